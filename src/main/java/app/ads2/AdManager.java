/*
 * Runs banner, native and interstitial ads across AdMob and, when the config enables it, AppLovin
 * MAX, gated by consent, a one-time initialization flag and the premium purchase state. The
 * constructor starts initialization only if consent already allows ad requests; otherwise initAds
 * has to be called later. AdMob initialization ends in InitCompleteListener, which preloads the
 * first interstitial, and the load and show callbacks write loaded ads back into the public fields
 * here. Screens call onActivityResumed so that the end of each interstitial, or a skipped one, is
 * reported through the host's onAdFinished with the code kept in pendingCode.
 */
package app.ads2;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.applovin.mediation.ads.MaxAdView;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.applovin.mediation.nativeAds.MaxNativeAdLoader;
import com.applovin.sdk.AppLovinMediationProvider;
import com.applovin.sdk.AppLovinPrivacySettings;
import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkUtils;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.prilavex.clocklivewallpaper.AppClocks;
import com.prilavex.clocklivewallpaper.R;

import java.util.concurrent.atomic.AtomicBoolean;

import app.ads.NativeAdBinder;
import adconfig.AdConfig;
import adhost.AdHost;
import kotlin.ResultKt;
import util.AdProviderResolver;

public final class AdManager {

    public final Context context;
    public final AdConfig config;

    /**
     * Always 1 from the constructor; AdProviderResolver turns it into the branch that picks which
     * network goes first, and the listeners compare it directly to decide on fallbacks.
     */
    public final int adProvider;

    /**
     * Set by InterstitialLoadCallback when an AdMob ad loads and cleared after dismissal, show
     * failure or load failure, so non-null means an AdMob interstitial is ready.
     */
    public InterstitialAd interstitialAd;

    /**
     * A new instance is built on every loadApplovinInterstitial call and exists before its ad
     * loads, so readiness is tested with isReady rather than with a null check.
     */
    public MaxInterstitialAd maxInterstitialAd;

    /**
     * Code the host gets from onAdFinished once the current interstitial ends or is skipped;
     * showAd passes -1.
     */
    public int pendingCode;

    /**
     * Turns true once initAds passes the premium check; until then the banner and interstitial
     * show paths return without doing anything.
     */
    public final AtomicBoolean initialized = new AtomicBoolean(false);

    /**
     * Every onAdFinished report goes through this field, so while it is null the report is
     * dropped.
     */
    public AdHost host;

    public AdManager(
            Context context,
            AdConfig config,
            ConsentSource consentManager
    ) {
        this.context = context;
        this.config = config;
        this.adProvider = 1;
        pendingCode = -1;


        // Without consent nothing starts here, and the banner and interstitial paths return early
        // until initAds runs.
        if (consentManager.consentInformation.canRequestAds()) {
            initAds();
        }
    }



    public final void initAds() {
        // getAndSet makes initialization run once even if called again after consent. Pro users
        // get no ads, so nothing is initialized or requested for them.
        if (isPremium() || initialized.getAndSet(true)) return;
        // InitCompleteListener starts the first AdMob interstitial load when the SDK reports it is
        // done.
        MobileAds.initialize(
                context,
                new InitCompleteListener(this)
        );
        if (config.useApplovin()){
            AppLovinSdk.getInstance(context).setMediationProvider(AppLovinMediationProvider.MAX);
            // Consent is reported to AppLovin as granted before its SDK is initialized.
            AppLovinPrivacySettings.setHasUserConsent(true, context);


            // The completion callback does nothing; AppLovin ads are requested later by the
            // banner, native and interstitial loaders.
            AppLovinSdk.getInstance(context).initializeSdk(config -> {

            });
        }
    }


    /**
     * Returns true when an AdMob interstitial is held or the AppLovin one reports ready. Otherwise
     * it starts an AdMob load and, if enabled, an AppLovin load, and returns false so the caller
     * skips showing. Before initialization it returns false without loading.
     */
    public final synchronized boolean showInterstitialIfReady(Activity activity) {
        if (!initialized.get()) return false;

        if (interstitialAd == null && !(maxInterstitialAd != null && maxInterstitialAd.isReady())) {
            loadAdMobInterstitial();
            if (this.config.useApplovin()){
                loadApplovinInterstitial(activity);
            }
            return false;
        }

        return true;
    }


    /**
     * Skipped before initialization and for premium users; a resolver result other than 0 or 1
     * leaves the container untouched.
     */
    public final synchronized void loadBanner(FrameLayout container) {
        if (!initialized.get() || isPremium()) return;

        switch (AdProviderResolver.resolve(adProvider)) {
            case 0 -> loadAdMobBanner(container);
            case 1 -> loadApplovinBanner(container);
            default -> { }
        }
    }

    public final synchronized void loadAdMobBanner(FrameLayout container) {
        try {
            // The whole display width is turned from pixels into dp because the adaptive size is
            // asked for in dp; for example 1080 px at density 2.625 gives 411 dp.
            DisplayMetrics displayMetrics = Resources.getSystem().getDisplayMetrics();
            float density = displayMetrics.density;
            int widthDp = (int) (Resources.getSystem().getDisplayMetrics().widthPixels / density);

            AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(context, widthDp);
            AdView adView = new AdView(context);
            adView.setAdSize(adSize);
            // An empty configured id falls back to the fixed unit id written here; the native and
            // interstitial loaders do the same.
            adView.setAdUnitId(config.admobBannerId.isEmpty() ? "ca-app-pub-3940256099942544/6300978111" : config.admobBannerId);
            AdRequest adRequest = new AdRequest.Builder().build();
            adView.loadAd(adRequest);
            // The view is not put into the container here; BannerAdListener.onAdLoaded swaps it
            // in, and a failure may switch to an AppLovin banner.
            adView.setAdListener(new BannerAdListener(container, adView, this));
        } catch (Throwable th) {
            // Any throwable during setup is wrapped in a Kotlin Result failure that is not used,
            // so the caller sees no error and the container keeps what it held.
            ResultKt.createFailure(th);
        }
    }

    /**
     * Falls back to the AdMob banner when AppLovin is off in the config.
     */
    public final synchronized void loadApplovinBanner(FrameLayout container) {
        if (!config.useApplovin()) {
            loadAdMobBanner(container);
            return;
        }
        if (container == null) return;
        MaxAdView adView = new MaxAdView(config.maxBannerId, container.getContext());
        MaxBannerListener listener = new MaxBannerListener(this, container);
        adView.setListener(listener);

        // Full width; height is 50 dp in pixels.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, AppLovinSdkUtils.dpToPx(container.getContext(), 50));
        adView.setLayoutParams(layoutParams);
        adView.setBackgroundColor(Color.BLACK);
        // Unlike the AdMob path, the MAX view goes into the container before it loads, so the
        // black 50 dp strip shows while the ad is on its way.
        container.addView(adView);
        adView.loadAd();
    }

    /**
     * The layout is inflated without attaching it; NativeAdBinder receives the view and the
     * container to fill in when an ad arrives, and BannerAdListener in native mode hides the
     * container and may try AppLovin on failure.
     */
    public final synchronized void loadAdMobNative(FrameLayout container) {
        if (container == null) return;
        try {
            LayoutInflater layoutInflater = LayoutInflater.from(container.getContext());
            NativeAdView nativeAdView = (NativeAdView) layoutInflater.inflate(R.layout.admob_native_ad_layout, container, false);
            AdLoader.Builder builder = new AdLoader.Builder(context, config.admobNativeId.isEmpty() ? "ca-app-pub-3940256099942544/2247696110" : config.admobNativeId);
            builder.forNativeAd(new NativeAdBinder(container, this, nativeAdView, container));
            builder.withAdListener(new BannerAdListener(container, this, container));
            AdLoader adLoader = builder.build();
            adLoader.loadAd(new AdRequest.Builder().build());
        } catch (Throwable th) {
            ResultKt.createFailure(th);
        }
    }

    /**
     * Falls back to the AdMob native loader when AppLovin is off; MaxNativeListener puts the
     * loaded view into the container.
     */
    public final synchronized void loadApplovinNative(FrameLayout container) {
        if (!config.useApplovin()) {
            loadAdMobNative(container);
            return;
        }
        if (container == null) return;
        try {
            MaxNativeAdLoader maxNativeAdLoader = new MaxNativeAdLoader(config.maxNativeId, container.getContext());
            maxNativeAdLoader.setNativeAdListener(new MaxNativeListener(container));
            maxNativeAdLoader.loadAd();
        } catch (Throwable th) {
            ResultKt.createFailure(th);
        }
    }

    /**
     * Requests a new AdMob interstitial; InterstitialLoadCallback stores it or clears the field.
     * Called after SDK initialization, after each dismissal and whenever a show finds nothing
     * ready.
     */
    public final synchronized void loadAdMobInterstitial() {

        AdRequest adRequest = new AdRequest.Builder().build();
        InterstitialAd.load(
                context,
                config.admobInterstitialId.isEmpty() ? "ca-app-pub-3940256099942544/1033173712" : config.admobInterstitialId,
                adRequest,
                new InterstitialLoadCallback(this)
        );
    }

    public final void loadApplovinInterstitial(Activity activity) {
        if (!this.config.useApplovin()) return;
        // Any earlier instance is replaced by one bound to this activity, and its listener reloads
        // with that same activity after the ad is hidden.
        maxInterstitialAd = new MaxInterstitialAd(this.config.maxInterstitialId, activity);
        maxInterstitialAd.setListener(new MaxInterstitialListener(this, activity));

        if (maxInterstitialAd != null) {
            maxInterstitialAd.loadAd();
        }
    }


    /** Pro state (the purchase flag the billing code stores in the settings). */
    public final boolean isPremium() {
        return AppClocks.getPreferences().getPreservedFlag();
    }

    /** The resumed screen becomes the host told about finished interstitials when it is one. */
    public final void onActivityResumed(Activity activity) {
        host = activity instanceof AdHost ? (AdHost) activity : null;
    }

    /** On a screen's start: shows a ready interstitial (no action waits on it), else starts loading one. */
    public final synchronized void showAd(Activity activity) {
        // Premium users get neither a show nor the preload that showInterstitialIfReady would
        // start.
        if (isPremium()) return;
        if (showInterstitialIfReady(activity)) {
            showInterstitial(-1, activity);
        }
    }

    /**
     * Shows an interstitial and has the host told afterActionCode when it ends, or at once when
     * none can be shown, so the waiting action goes on either way.
     */
    public final synchronized void showInterstitial(
            int afterActionCode,
            Activity activity
    ) {

        // Saved before any branch because the dismissal callbacks run later and read it from here.
        pendingCode = afterActionCode;
        // No ad can show before initialization, so the host is released straight away.
        if (!initialized.get()) {
            if (host != null) {
                host.onAdFinished(pendingCode);
            }
            return;
        }

        switch (AdProviderResolver.resolve(adProvider)) {
            // Case 0 tries AdMob first and then a ready AppLovin ad; case 1 turns the order round.
            // For example, in case 0 with no AdMob ad and a ready MAX ad, MAX shows and the method
            // returns, and MaxInterstitialListener tells the host later.
            case 0 -> {
                if (interstitialAd != null && activity != null) {
                    interstitialAd.show(activity);
                } else {
                    if (this.config.useApplovin()) {
                        if (maxInterstitialAd != null && maxInterstitialAd.isReady()) {
                            maxInterstitialAd.showAd();
                            return;
                        } else {
                            loadApplovinInterstitial(activity);

                        }
                    }
                    // Nothing could show: loads are started and the host is told at once, so the
                    // action continues without an ad.
                    loadAdMobInterstitial();
                    if (host != null) {
                        host.onAdFinished(pendingCode);
                    }
                }
            }

            case 1 -> {
                if (this.config.useApplovin()) {
                    if (maxInterstitialAd != null && maxInterstitialAd.isReady()) {
                        maxInterstitialAd.showAd();
                        return;
                    } else {
                        loadApplovinInterstitial(activity);

                    }
                }

                if (interstitialAd != null && activity != null) {
                    interstitialAd.show(activity);
                    return;
                } else {
                    loadAdMobInterstitial();
                    if (host != null) {
                        host.onAdFinished(pendingCode);
                    }
                }


            }

            // A resolver result other than 0 or 1 skips the ad and releases the host.
            default -> {
                if (host != null) {
                    host.onAdFinished(pendingCode);
                }
            }
        }
    }
}
