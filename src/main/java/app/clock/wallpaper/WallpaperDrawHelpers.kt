package app.clock.wallpaper

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import app.clock2.BarDrawer
import app.clock2.ClockFace
import app.clock2.ClockFaceDrawer
import app.clock2.ClockFaceRenderer
import app.clock2.ClockFaceRenderer2
import app.clock2.ClockFaceRenderer3
import app.clock2.DotDrawer
import app.clock2.FaceRenderer
import app.clock2.FaceRenderer2
import settings.ClockSettings

// Helpers the wallpaper draw loops and render jobs call.

/** The size/position helpers of app.injection.WidgetUtils (WidgetUtils.kt), as the draw loops call them. */
internal object WallpaperGeometry {
    fun computeOddSize(size: Int, settings: ClockSettings): Int = app.injection.computeOddSize(size, settings)
    fun computeXPosition(canvas: Canvas, offset: Int, settings: ClockSettings): Float =
        app.injection.computeXPosition(canvas, offset, settings)
    fun computeYPosition(canvas: Canvas, offset: Int, settings: ClockSettings): Float =
        app.injection.computeYPosition(canvas, offset, settings)
}

// The render jobs call the same helpers on the size and the canvas.
internal fun Int.computeOddSize(settings: ClockSettings): Int = app.injection.computeOddSize(this, settings)
internal fun Canvas.computeXPosition(offset: Int, settings: ClockSettings): Float =
    app.injection.computeXPosition(this, offset, settings)
internal fun Canvas.computeYPosition(offset: Int, settings: ClockSettings): Float =
    app.injection.computeYPosition(this, offset, settings)

// Centring a bitmap is static in the renderers; the loops call it on the renderer they hold.
internal fun FaceRenderer.drawBitmapCentered(canvas: Canvas, buffer: Bitmap, xPos: Float, yPos: Float) =
    FaceRenderer.drawCenteredBitmap(canvas, buffer, xPos, yPos)
internal fun ClockFaceRenderer.drawBitmapCentered(canvas: Canvas, buffer: Bitmap, xPos: Float, yPos: Float) =
    ClockFaceRenderer.drawBitmapCentered(canvas, buffer, xPos, yPos)
internal fun ClockFace.drawBitmapCentered(canvas: Canvas, buffer: Bitmap, xPos: Float, yPos: Float) =
    ClockFace.drawBitmapCentered(canvas, buffer, xPos, yPos)
internal fun FaceRenderer2.drawBitmapCentered(canvas: Canvas, buffer: Bitmap, xPos: Float, yPos: Float) =
    FaceRenderer2.drawCenteredBitmap(canvas, buffer, xPos, yPos)
internal fun ClockFaceRenderer2.drawCenteredBitmap(canvas: Canvas, buffer: Bitmap, xPos: Float, yPos: Float) =
    ClockFaceRenderer2.drawCenteredBitmap(canvas, buffer, xPos, yPos)
internal fun ClockFaceDrawer.drawBitmapCentered(canvas: Canvas, buffer: Bitmap, xPos: Float, yPos: Float) =
    ClockFaceDrawer.drawBitmapCentered(canvas, buffer, xPos, yPos)
internal fun BarDrawer.drawBitmapCentered(canvas: Canvas, buffer: Bitmap, xPos: Float, yPos: Float) =
    BarDrawer.drawCenteredBitmap(canvas, buffer, xPos, yPos)
internal fun DotDrawer.drawBitmapCentered(canvas: Canvas, buffer: Bitmap, xPos: Float, yPos: Float) =
    DotDrawer.drawCenteredBitmap(canvas, buffer, xPos, yPos)
internal fun ClockFaceRenderer3.drawBitmapCentered(canvas: Canvas, buffer: Bitmap, xPos: Float, yPos: Float) =
    ClockFaceRenderer3.drawBitmapCentered(canvas, buffer, xPos, yPos)

// The Digital and Minimal dials are drawDial in their renderers.
internal fun BarDrawer.drawClockFace(context: Context, buffer: Bitmap, size: Int) = drawDial(context, buffer, size)
internal fun DotDrawer.drawClockFace(context: Context, buffer: Bitmap, size: Int) = drawDial(context, buffer, size)
