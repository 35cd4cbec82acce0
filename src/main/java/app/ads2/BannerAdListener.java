/*
 * Handles AdMob load results for either a banner or a native ad, picked by which constructor built
 * it. For a banner, a loaded AdView replaces what the container held, and a failure tries an
 * AppLovin banner in the same container when adProvider is 1. For a native ad, NativeAdBinder
 * fills in the view, and a failure hides the container and, for provider 1, requests an AppLovin
 * native ad.
 */
package app.ads2;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;

public final class BannerAdListener extends AdListener {
    // 0: AdMob banner, 1: AdMob native ad
    public final int variant;
    public final FrameLayout container;
    /**
     * The AdView for a banner; for a native ad it is the container passed a second time, which the
     * failure path casts back to FrameLayout.
     */
    public final ViewGroup view;
    public final AdManager adManager;

    public BannerAdListener(FrameLayout frameLayout, AdView adView, AdManager adManager) {
        this.variant = 0;
        this.container = frameLayout;
        this.view = adView;
        this.adManager = adManager;
    }

    @Override
    public final void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
        switch (this.variant) {
            case 0:
                if (this.adManager.adProvider == 1) {
                    this.adManager.loadApplovinBanner(this.container);
                    return;
                }
                return;
            default:
                this.container.setVisibility(View.GONE);
                if (this.adManager.adProvider == 1) {
                    this.adManager.loadApplovinNative((FrameLayout) this.view);
                    return;
                }
                return;
        }
    }

    @Override
    public final void onAdLoaded() {
        switch (this.variant) {
            case 0:
                FrameLayout frameLayout = this.container;
                if (frameLayout != null) {
                    AdView adView = (AdView) this.view;
                    frameLayout.removeAllViews();
                    frameLayout.addView(adView);
                    return;
                }
                return;
            default:
                return;
        }
    }

    public BannerAdListener(FrameLayout frameLayout, AdManager adManager, FrameLayout view) {
        this.variant = 1;
        this.container = frameLayout;
        this.adManager = adManager;
        this.view = view;
    }
}
