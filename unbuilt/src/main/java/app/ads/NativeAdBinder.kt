package app.ads

import android.app.Activity
import android.database.sqlite.SQLiteDatabase
import android.util.Log
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import app.ads2.AdManager
import builders.ResultBuilder
import callbacks.CursorCallback
import com.applovin.impl.hb_2
import com.applovin.impl.x_2
import com.applovin.impl.yb_2
import com.applovin.impl.zb_2
import com.applovin.mediation.MaxDebuggerAdUnitDetailActivity
import com.google.android.gms.ads.nativead.MediaView
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import com.google.android.gms.internal.ads.zzbwb
import com.prilavex.clocklivewallpaper.R
import results.QueryResult
import signal.CancelListener
import storage.SqliteStore
import storage.StorageFunction

/**
 * Holds four captured values; each callback below reads them as its own types.
 */
class NativeAdBinder(
    val first: Any,
    val second: Any,
    val third: Any,
    val fourth: Any
) : CancelListener, zb_2.a_2, com.applovin.impl.r_2.b_2, StorageFunction, NativeAd.OnNativeAdLoadedListener {

    override fun a(activity: Activity) {
        x_2.b(first as yb_2, second as com.applovin.impl.z_2, third as com.applovin.impl.a0_2, fourth as com.applovin.impl.sdk.k_2, activity as MaxDebuggerAdUnitDetailActivity)
    }

    /**
     * The argument must be an open SQLiteDatabase; any other type throws ClassCastException.
     */
    override fun apply(o: Any): Any? {
        val helper = first as SqliteStore
        val sql = second as String
        val params = third as Map<*, *>
        val filter = fourth as ResultBuilder
        val database = o as SQLiteDatabase
        // The query passes an empty argument array, so the SQL must carry no unbound placeholders.
        return SqliteStore.withCursor(database.rawQuery(sql, arrayOf<String>()), CursorCallback(helper, params, filter, 4)) as QueryResult?
    }

    override fun onCancel() {
        val view = first as View
        val fragment = second as EffectsController
        val animationInfo = third as ViewAnimationInfo
        val operation = fourth as EffectOperation
        // Cancellation ends the animation, lets the container release the transitioning view, then
        // marks the animation info complete, in that order.
        view.clearAnimation()
        fragment.container.endViewTransition(view)
        animationInfo.complete()
        // Logging happens only when verbose fragment logging, level 2, is enabled.
        if (FragmentLogging.isEnabled(2)) {
            Log.v("FragmentManager", "Animation from operation $operation has been cancelled.")
        }
    }

    override fun a(event: hb_2, info: yb_2) {
        x_2.c(first as x_2, second as com.applovin.impl.sdk.k_2, third as com.applovin.impl.z_2, fourth as com.applovin.impl.a0_2, event, info)
    }

    override fun a(nativeAd: zzbwb?) {
        val root = first as FrameLayout
        val adManager = second as AdManager
        val adView = third as NativeAdView
        val container = fourth as FrameLayout

        root.background = adManager.config.backgroundDrawable

        // Binding runs while holding the AdManager's lock, so other code synchronized on the same
        // manager cannot interleave with it.
        synchronized(adManager) {
            // Any failure while wiring views, such as a missing view id, a cast mismatch or a null
            // nativeAd, is swallowed here, so the container below is still cleared and shown with
            // whatever binding succeeded.
            runCatching {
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

                (adView.headlineView as TextView).text = nativeAd!!.b()
                (adView.bodyView as TextView).text = nativeAd.a()
                (adView.callToActionView as TextView).text = nativeAd.f()
                (adView.advertiserView as TextView).text = nativeAd.e()
                (adView.callToActionView as TextView).visibility = if ((nativeAd.f() ?: "").isNotEmpty()) View.VISIBLE else View.GONE

                // An absent icon hides the icon view; a present one shows it, and the null check
                // on iconView only guards the visibility change, not the cast below.
                if (nativeAd.c != null) {
                    if (adView.iconView != null) {
                        adView.iconView?.visibility = View.VISIBLE
                    }
                    (adView.iconView as ImageView).setImageDrawable(nativeAd.c?.b)
                } else if (adView.iconView != null) {
                    adView.iconView?.visibility = View.GONE
                }
                // Registering the ad comes after every asset view is assigned and filled, so the
                // ad view is bound with its final views.
                adView.setNativeAd(nativeAd)
            }
        }

        // Clearing first keeps only one ad view in the container; adding a view that already has
        // another parent would throw.
        container.removeAllViews()
        container.addView(adView)
        container.visibility = View.VISIBLE
    }
}
