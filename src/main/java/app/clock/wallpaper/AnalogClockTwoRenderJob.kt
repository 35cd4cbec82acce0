package app.clock.wallpaper

import android.graphics.Bitmap
import app.injection.computeOddSize
import app.injection.computeXPosition
import app.injection.computeYPosition
import java.util.Calendar
import kotlin.math.min
import kotlinx.coroutines.yield

/**
 * Frames are drawn back to back while visible. A failed frame is dropped and the loop carries on.
 */
internal suspend fun AnalogClockTwoEngine.renderFrames() {
    while (visible) {
        runCatching {
            renderFrame()
        }

        // Suspends between frames so cancellation and other coroutines on the dispatcher get a
        // turn.
        yield()
    }
}

private fun AnalogClockTwoEngine.renderFrame() {
    // Returns without drawing when the holder is missing or its surface is not valid.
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

    // Allocated once at the shorter canvas side and reused afterwards.
    if (bitmap == null) {
        bitmap = Bitmap.createBitmap(min, min, Bitmap.Config.ARGB_8888)
    }

    // The static face is only redrawn into the buffer when the minute changes.
    if (calendar[Calendar.MINUTE] != service.cacheVersion) {
        service.cacheVersion = calendar[Calendar.MINUTE]

        service.commonRepository.analogTwoFace.drawClockFace(
            service.applicationContext,
            bitmap!!,
            oddSize
        )
    }

    // The background fill erases the last frame before the buffered face is drawn.
    canvas.drawColor(service.commonRepository.settings.backgroundColor)

    service.commonRepository.analogTwoFace.drawCenteredBitmap(
        canvas = canvas,
        buffer = bitmap!!,
        xPos = xPos,
        yPos = yPos
    )

    // Drawn on every frame, outside the buffer, so it moves between the once-a-minute face
    // redraws.
    if (service.commonRepository.settings.showSecondHand) {
        service.commonRepository.analogTwoFace.drawSecondHand(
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
