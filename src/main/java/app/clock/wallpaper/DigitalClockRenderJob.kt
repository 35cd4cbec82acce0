package app.clock.wallpaper

import android.graphics.Bitmap
import app.injection.computeOddSize
import app.injection.computeXPosition
import app.injection.computeYPosition
import java.util.Calendar.MINUTE
import java.util.Calendar.getInstance
import kotlin.math.min
import kotlinx.coroutines.yield

/**
 * Draws frames continuously while visible. Exceptions from a single frame are swallowed so
 * rendering continues.
 */
internal suspend fun DigitalClockEngine.renderFrames() {
    while (visible) {
        runCatching {
            renderFrame()
        }

        // Suspends between frames so the loop can be cancelled and does not hold the dispatcher.
        yield()
    }
}

private fun DigitalClockEngine.renderFrame() {
    // Does nothing until a valid surface exists.
    val surface = surfaceHolder?.takeIf { it.surface?.isValid == true } ?: return

    val canvas = surface.lockCanvas() ?: return
    // The frame is drawn inside try, and finally gives the canvas back even when a drawing call
    // throws, so the next frame can lock it again.
    try {
    val calendar = getInstance()

    val min = min(canvas.width, canvas.height)
    val oddSize = computeOddSize(min, service.commonRepository.settings)

    val xPos = computeXPosition(canvas, oddSize, service.commonRepository.settings)
    val yPos = computeYPosition(canvas, oddSize, service.commonRepository.settings)

    // The buffer is sized to the shorter canvas side on first use and kept after that.
    if (bitmap == null) {
        bitmap = Bitmap.createBitmap(min, min, Bitmap.Config.ARGB_8888)
    }

    // The static face is only redrawn into the buffer when the minute changes.
    if (calendar[MINUTE] != service.cacheVersion) {
        service.cacheVersion = calendar[MINUTE]

        service.commonRepository.digitalFace.drawClockFace(
            context = service.applicationContext,
            buffer = bitmap!!,
            size = oddSize
        )
    }

    // Fills the background first so nothing from the previous frame shows through.
    canvas.drawColor(service.commonRepository.settings.backgroundColor)

    service.commonRepository.digitalFace.drawBitmapCentered(
        canvas = canvas,
        buffer = bitmap!!,
        xPos = xPos,
        yPos = yPos
    )

    } finally {
    surface.unlockCanvasAndPost(canvas)
    }
}
