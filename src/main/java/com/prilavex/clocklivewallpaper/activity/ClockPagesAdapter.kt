package com.prilavex.clocklivewallpaper.activity

import android.graphics.Bitmap
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.viewpager.widget.PagerAdapter
import app.injection.getShortestScreenSide
import com.prilavex.clocklivewallpaper.AppClocks

/**
 * The pages of the other-version main screen: its seven clocks in the order setLiveWallpaper and
 * the screensaver read (Analog One, Two, Digital, Three, Four, Five, Six), each page the clock's
 * dial drawn with the user's settings.
 */
class ClockPagesAdapter : PagerAdapter() {
    override fun getCount() = 7

    /**
     * Each page's ImageView is itself the key returned by instantiateItem.
     */
    override fun isViewFromObject(view: View, obj: Any) = view === obj

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val context = container.context
        // The repository lookup requires the application context to be AppClocks.
        val repository = AppClocks.getRepository(context)
        // The dials are drawn at an odd size, as the wallpapers draw them.
        val size = (context.getShortestScreenSide() * 3 / 4) or 1
        val bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888)
        // Position 0, and any position outside 1 to 6, draws Analog One.
        when (position) {
            1 -> repository.analogTwoFace.drawClockFace(context, bitmap, size)
            2 -> repository.digitalFace.drawDial(context, bitmap, size)
            3 -> repository.analogThreeFace.drawClockFace(context, bitmap, size)
            4 -> repository.analogFourFace.drawDial(context, bitmap, size)
            5 -> repository.analogFiveFace.drawDial(context, bitmap, size)
            6 -> repository.analogSixFace.drawFace(context, bitmap, size)
            else -> repository.analogOneFace.drawDial(context, bitmap, size)
        }
        val page = ImageView(context)
        page.setImageBitmap(bitmap)
        container.addView(page)
        return page
    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) = container.removeView(obj as View)
}
