// Stand-in for the AppLovin MAX SDK, not the real SDK: no ad ever loads, failure callbacks fire.
package com.applovin.mediation;

public interface MaxAd {
    String getAdUnitId();
}
