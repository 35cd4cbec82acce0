/*
 * Redraws the analog four face on the wallpaper surface, frame after frame, while the engine stays
 * visible. Each frame locks the canvas and derives the clock size and position from the settings.
 * It then paints the background, draws the cached dial bitmap at that spot and adds the second
 * hand if the setting allows. The dial itself is painted into the bitmap only when the current
 * minute differs from the service's cached minute.
 */
package app.clock.wallpaper

import android.graphics.Bitmap
import app.injection.computeOddSize
import app.injection.computeXPosition
import app.injection.computeYPosition
import android.graphics.Canvas
import kotlinx.coroutines.yield
import java.util.Calendar

suspend fun AnalogClockFourEngine.analogFourDrawLoop() {
    val engine = this
    val service = service
    while (engine.visible) {
        try {
            val holder = surfaceHolder
            if (holder?.surface?.isValid == true) {
                val canvas: Canvas? = holder.lockCanvas()
                if (canvas != null) try {
                    val calendar = Calendar.getInstance()
                    // min(width, height) gives a square area that fits either orientation; a 1440
                    // by 900 canvas yields 900.
                    val width = canvas.width.coerceAtMost(canvas.height)
                    val clockSize = computeOddSize(width, service.commonRepository.settings)
                    val positionX = computeXPosition(canvas, clockSize, service.commonRepository.settings)
                    val positionY = computeYPosition(canvas, clockSize, service.commonRepository.settings)
                    // The bitmap is created on the first frame and kept in the engine's bitmap
                    // field, so later frames reuse it.
                    val bmp = bitmap ?: Bitmap.createBitmap(
                        width,
                        width,
                        Bitmap.Config.ARGB_8888
                    ).also { bitmap = it }
                    val minute = calendar.get(Calendar.MINUTE)
                    // Calendar.MINUTE runs from 0 to 59. Going from 59 to 0 at the hour still
                    // counts as a change and triggers a repaint.
                    if (minute != service.cacheVersion) {
                        service.cacheVersion = minute
                        service.commonRepository.analogFourFace.drawDial(service.applicationContext, bmp, clockSize)
                    }
                    canvas.drawColor(service.commonRepository.settings.backgroundColor)
                    service.commonRepository.analogFourFace.drawBitmapCentered(canvas, bmp, positionX, positionY)
                    if(service.commonRepository.settings.showSecondHand){
                        service.commonRepository.analogFourFace.drawSecondHand(canvas, clockSize, positionX, positionY)
                    }
                } finally {
                    // Posting happens only after a successful lock. An exception thrown before
                    // the drawing ends still comes here, so the canvas is never left locked.
                    holder.unlockCanvasAndPost(canvas)
                }
            }
        } catch (e: Throwable) {
            // A failure in any frame is printed, and the loop goes on to the next frame.
            e.printStackTrace()
        }

        yield()
    }
}
