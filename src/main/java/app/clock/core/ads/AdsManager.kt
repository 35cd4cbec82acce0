package app.clock.core.ads

import android.app.Activity
import android.app.Application
import android.os.Bundle
import app.ads2.AdManager
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback
import com.prilavex.clocklivewallpaper.AppClocks

/**
 * The ad step of the other-version main screen (AppClocks.adsManager): the interstitial that the
 * app's AdManager holds is shown over the resumed screen, and when it closes that screen (an
 * AdsCallback) opens the option the tap asked for. Made by AppClocks at start, so it sees every
 * screen resume.
 */
class AdsManager(private val app: AppClocks) : Application.ActivityLifecycleCallbacks {
    /**
     * Only the screen between its resume and pause. Null while none is in the foreground.
     */
    private var resumed: Activity? = null

    /**
     * Registered on construction. Screens resumed before this object is made are not seen.
     */
    init {
        app.registerActivityLifecycleCallbacks(this)
    }

    /**
     * Looked up on each use, not stored.
     */
    private val adManager: AdManager
        get() = AppClocks.getRepository(app).adManager

    fun isAdLoaded(): Boolean = adManager.interstitialAd != null

    fun showAd(position: Int) {
        // With no resumed screen the tap is dropped, and no option opens.
        val activity = resumed ?: return
        // A screen that is not an AdsCallback still gets the ad but is told nothing afterwards.
        val callback = activity as? AdsCallback
        val ad = adManager.interstitialAd
        if (ad == null) {
            callback?.onOptionSelected(position)
            return
        }
        // An interstitial shows once; the next one is requested when this one is gone.
        adManager.interstitialAd = null
        // Dismissal and failure both reload and open the option, so a tap that took an ad is never
        // lost.
        ad.setFullScreenContentCallback(object : FullScreenContentCallback() {
            override fun onAdDismissedFullScreenContent() = done()

            override fun onAdFailedToShowFullScreenContent(error: AdError) = done()

            private fun done() {
                adManager.loadAdMobInterstitial()
                callback?.onOptionSelected(position)
            }
        })
        ad.show(activity)
    }

    override fun onActivityResumed(activity: Activity) {
        resumed = activity
        // A screen with the ad step asks for an interstitial while it has none.
        if (activity is AdsCallback) adManager.showInterstitialIfReady(activity)
    }

    override fun onActivityPaused(activity: Activity) {
        // Identity check: a late pause of an older screen must not clear a screen that has since
        // resumed.
        if (resumed === activity) resumed = null
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}

    override fun onActivityStarted(activity: Activity) {}

    override fun onActivityStopped(activity: Activity) {}

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    override fun onActivityDestroyed(activity: Activity) {}
}
