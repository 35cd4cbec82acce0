package app.clock.wallpaper

import android.graphics.Bitmap
import app.injection.computeOddSize
import app.injection.computeXPosition
import app.injection.computeYPosition
import java.util.Calendar
import kotlin.math.min
import kotlinx.coroutines.yield

/**
 * Renders repeatedly while visible. A throwing frame is ignored and the next one is tried.
 */
internal suspend fun MinimalClockEngine.renderFrames() {
    while (visible) {
        runCatching {
            renderFrame()
        }

        // Suspends between frames so cancellation and other coroutines can run.
        yield()
    }
}

private fun MinimalClockEngine.renderFrame() {
    // Returns early if there is no holder or its surface is invalid.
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

    // Created once, square at the shorter canvas side, and reused.
    if (bitmap == null) {
        bitmap = Bitmap.createBitmap(min, min, Bitmap.Config.ARGB_8888)
    }

    // The static face is only redrawn into the buffer when the minute changes.
    if (calendar[Calendar.MINUTE] != service.cacheVersion) {
        service.cacheVersion = calendar[Calendar.MINUTE]

        service.commonRepository.minimalFace.drawClockFace(
            context = service.applicationContext,
            buffer = bitmap!!,
            size = oddSize
        )
    }

    // Wipes the previous frame before the cached face is drawn.
    canvas.drawColor(service.commonRepository.settings.backgroundColor)

    service.commonRepository.minimalFace.drawBitmapCentered(
        canvas = canvas,
        buffer = bitmap!!,
        xPos = xPos,
        yPos = yPos
    )

    // Not part of the buffer. It is redrawn on every frame so it advances between minute updates.
    if (service.commonRepository.settings.showSecondHand) {
        service.commonRepository.minimalFace.drawSecondHand(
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
