package app.clock.wallpaper

import android.graphics.Bitmap
import app.injection.computeOddSize
import app.injection.computeXPosition
import app.injection.computeYPosition
import java.util.Calendar
import kotlin.math.min
import kotlinx.coroutines.yield

/**
 * Frames are drawn back to back until the engine is no longer visible. Any exception from one
 * frame is discarded so the loop keeps going.
 */
internal suspend fun AnalogClockThreeEngine.renderFrames() {
    while (visible) {
        runCatching {
            renderFrame()
        }

        // Suspends between frames, so the coroutine can be cancelled and other work on its
        // dispatcher can run.
        yield()
    }
}

private fun AnalogClockThreeEngine.renderFrame() {
    // Skips the frame when there is no holder or its surface is not valid yet.
    val surface = surfaceHolder?.takeIf { it.surface?.isValid == true } ?: return

    val canvas = surface.lockCanvas() ?: return
    // The frame is drawn inside try, and finally gives the canvas back even when a drawing call
    // throws, so the next frame can lock it again.
    try {

    val calendar = Calendar.getInstance()
    val min = min(canvas.width, canvas.height)
    val oddSize = computeOddSize(min, service.commonRepository.settings)

    val xPos = computeXPosition(canvas, oddSize, service.commonRepository.settings)
    val yPos = computeYPosition(canvas, oddSize, service.commonRepository.settings)

    // The buffer is created once at the canvas's shorter side and then reused for every later
    // frame.
    if (bitmap == null) {
        bitmap = Bitmap.createBitmap(min, min, Bitmap.Config.ARGB_8888)
    }

    // The static face is only redrawn into the buffer when the minute changes.
    if (calendar[Calendar.MINUTE] != service.cacheVersion) {
        service.cacheVersion = calendar[Calendar.MINUTE]

        service.commonRepository.analogThreeFace.drawClockFace(
            service.applicationContext,
            bitmap!!,
            oddSize
        )
    }

    // Clears the previous frame before the cached face is copied on top.
    canvas.drawColor(service.commonRepository.settings.backgroundColor)

    service.commonRepository.analogThreeFace.drawBitmapCentered(
        canvas = canvas,
        buffer = bitmap!!,
        xPos = xPos,
        yPos = yPos
    )

    // The second hand is drawn on every frame, straight onto the canvas, because the cached face
    // only changes once a minute.
    if (service.commonRepository.settings.showSecondHand) {
        service.commonRepository.analogThreeFace.drawSecondHand(
            canvas,
            oddSize,
            xPos,
            yPos
        )
    }

    } finally {
    surface.unlockCanvasAndPost(canvas)
    }
}
