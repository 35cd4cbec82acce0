// Stand-in for the AppLovin MAX SDK, not the real SDK: no ad ever loads, failure callbacks fire.
package com.applovin.sdk;

public final class AppLovinMediationProvider {
    public static final String MAX = "max";

    private AppLovinMediationProvider() {}
}
