package app.ads

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import app.ads2.AdManager
import com.google.android.gms.ads.nativead.MediaView
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import com.prilavex.clocklivewallpaper.R

/**
 * Fills the inflated NativeAdView with a loaded AdMob native ad and shows it in the container; the
 * frame takes the configured background.
 */
class NativeAdBinder(
    val root: FrameLayout,
    val adManager: AdManager,
    val adView: NativeAdView,
    val container: FrameLayout
) : NativeAd.OnNativeAdLoadedListener {

    /**
     * Called with the loaded ad; the root background, the binding steps and the container update
     * all run in order on each call.
     */
    override fun onNativeAdLoaded(nativeAd: NativeAd?) {
        // The background is applied before binding, so it stays even if the binding steps below
        // fail.
        root.background = adManager.config.backgroundDrawable

        // Locks on the manager instance, so other code synchronizing on the same manager cannot
        // interleave with this binding.
        synchronized(adManager) {
            // If any step throws, such as a failed cast or a null ad, the remaining steps are
            // skipped and the exception is discarded; the container is still shown below.
            runCatching {
                // findViewById returns null for an id not in the layout, which makes the later
                // TextView cast throw.
                adView.headlineView = adView.findViewById(R.id.contentad_headline)
                adView.iconView = adView.findViewById(R.id.ad_app_icon)
                adView.advertiserView = adView.findViewById(R.id.native_ad_sponsored_label)
                adView.bodyView = adView.findViewById(R.id.contentad_body)
                adView.mediaView = adView.findViewById<MediaView>(R.id.contentad_imagevideo)
                adView.callToActionView = adView.findViewById(R.id.contentad_call_to_action)

                (adView.headlineView as TextView).setTextColor(adManager.config.textColor)
                (adView.bodyView as TextView).setTextColor(adManager.config.textColor)
                (adView.callToActionView as TextView).setTextColor(adManager.config.buttonTextColor)
                (adView.callToActionView as TextView).background = adManager.config.buttonBackground
                (adView.advertiserView as TextView).setTextColor(adManager.config.textColor)

                (adView.headlineView as TextView).text = nativeAd!!.headline
                (adView.bodyView as TextView).text = nativeAd.body
                (adView.callToActionView as TextView).text = nativeAd.callToAction
                (adView.advertiserView as TextView).text = nativeAd.advertiser
                (adView.callToActionView as TextView).visibility = if ((nativeAd.callToAction ?: "").isNotEmpty()) View.VISIBLE else View.GONE

                // With no icon, the icon view is hidden rather than left showing an old image.
                if (nativeAd.icon != null) {
                    if (adView.iconView != null) {
                        adView.iconView?.visibility = View.VISIBLE
                    }
                    (adView.iconView as ImageView).setImageDrawable(nativeAd.icon?.drawable)
                } else if (adView.iconView != null) {
                    adView.iconView?.visibility = View.GONE
                }
                // Called only after all asset views are assigned, so the SDK registers them with
                // this ad.
                adView.setNativeAd(nativeAd)
            }
        }

        // Clearing first means the container holds only this ad view, and adding it again after a
        // previous load does not fail.
        container.removeAllViews()
        container.addView(adView)
        container.visibility = View.VISIBLE
    }
}
