/*
 * Gives the face renderers instance-call names for their static drawing helpers. Each bitmap
 * wrapper ignores its receiver and passes its arguments unchanged to the class's static method,
 * whose name is drawCenteredBitmap for some faces and drawBitmapCentered for others.
 */
package app.clock.wallpaper

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import app.clock2.DigitalFace
import app.clock2.AnalogFiveFace
import app.clock2.AnalogThreeFace
import app.clock2.AnalogFourFace
import app.clock2.AnalogTwoFace
import app.clock2.RomanFace
import app.clock2.MinimalFace
import app.clock2.AnalogOneFace
import app.clock2.AnalogSixFace

// Centring a bitmap is static in the renderers; the loops call it on the renderer they hold.
internal fun AnalogOneFace.drawBitmapCentered(canvas: Canvas, buffer: Bitmap, xPos: Float, yPos: Float) =
    AnalogOneFace.drawCenteredBitmap(canvas, buffer, xPos, yPos)
internal fun AnalogFourFace.drawBitmapCentered(canvas: Canvas, buffer: Bitmap, xPos: Float, yPos: Float) =
    AnalogFourFace.drawBitmapCentered(canvas, buffer, xPos, yPos)
internal fun AnalogFiveFace.drawBitmapCentered(canvas: Canvas, buffer: Bitmap, xPos: Float, yPos: Float) =
    AnalogFiveFace.drawBitmapCentered(canvas, buffer, xPos, yPos)
internal fun AnalogSixFace.drawBitmapCentered(canvas: Canvas, buffer: Bitmap, xPos: Float, yPos: Float) =
    AnalogSixFace.drawCenteredBitmap(canvas, buffer, xPos, yPos)
/**
 * AnalogTwoFace is the only face whose extension is named drawCenteredBitmap, so callers holding
 * it must use that name rather than drawBitmapCentered.
 */
internal fun AnalogTwoFace.drawCenteredBitmap(canvas: Canvas, buffer: Bitmap, xPos: Float, yPos: Float) =
    AnalogTwoFace.drawCenteredBitmap(canvas, buffer, xPos, yPos)
internal fun AnalogThreeFace.drawBitmapCentered(canvas: Canvas, buffer: Bitmap, xPos: Float, yPos: Float) =
    AnalogThreeFace.drawBitmapCentered(canvas, buffer, xPos, yPos)
internal fun DigitalFace.drawBitmapCentered(canvas: Canvas, buffer: Bitmap, xPos: Float, yPos: Float) =
    DigitalFace.drawCenteredBitmap(canvas, buffer, xPos, yPos)
internal fun MinimalFace.drawBitmapCentered(canvas: Canvas, buffer: Bitmap, xPos: Float, yPos: Float) =
    MinimalFace.drawCenteredBitmap(canvas, buffer, xPos, yPos)
internal fun RomanFace.drawBitmapCentered(canvas: Canvas, buffer: Bitmap, xPos: Float, yPos: Float) =
    RomanFace.drawBitmapCentered(canvas, buffer, xPos, yPos)

// The Digital and Minimal dials are drawDial in their renderers.
internal fun DigitalFace.drawClockFace(context: Context, buffer: Bitmap, size: Int) = drawDial(context, buffer, size)
/**
 * Like the Digital wrapper above, this renames the renderer's instance method drawDial and passes
 * context, buffer and size through. Unlike the bitmap wrappers, it uses its receiver.
 */
internal fun MinimalFace.drawClockFace(context: Context, buffer: Bitmap, size: Int) = drawDial(context, buffer, size)
