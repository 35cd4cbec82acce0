package app.clock.wallpaper

import android.graphics.Bitmap
import app.injection.computeOddSize
import app.injection.computeXPosition
import app.injection.computeYPosition
import java.util.Calendar
import kotlin.math.min
import kotlinx.coroutines.yield

/**
 * Loops while visible. Per-frame exceptions are discarded so one bad frame does not end rendering.
 */
internal suspend fun RomanClockEngine.renderFrames() {
    while (visible) {
        runCatching {
            renderFrame()
        }

        // Suspends between frames so the coroutine stays cancellable and shares its dispatcher.
        yield()
    }
}

private fun RomanClockEngine.renderFrame() {
    // Skips drawing while the surface is absent or invalid.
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

    // Allocated only once, at the shorter canvas side, then reused.
    if (bitmap == null) {
        bitmap = Bitmap.createBitmap(min, min, Bitmap.Config.ARGB_8888)
    }

    // The static face is only redrawn into the buffer when the minute changes.
    if (calendar[Calendar.MINUTE] != service.cacheVersion) {
        service.cacheVersion = calendar[Calendar.MINUTE]

        service.commonRepository.romanFace.drawDial(
            service.applicationContext,
            bitmap!!,
            oddSize
        )
    }

    // Clears the old frame before the buffered dial is drawn over it.
    canvas.drawColor(service.commonRepository.settings.backgroundColor)

    service.commonRepository.romanFace.drawBitmapCentered(
        canvas = canvas,
        buffer = bitmap!!,
        xPos = xPos,
        yPos = yPos
    )

    // Drawn live on every frame, since the buffered dial only changes when the minute does.
    if (service.commonRepository.settings.showSecondHand) {
        service.commonRepository.romanFace.drawSecondHand(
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
