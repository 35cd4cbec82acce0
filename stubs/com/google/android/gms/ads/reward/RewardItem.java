// Stand-in for the Google Mobile Ads SDK (AdMob), not the real SDK: no ad ever loads, failure callbacks fire.
package com.google.android.gms.ads.reward;

/** The reward a watched rewarded video grants. */
public interface RewardItem {
}
