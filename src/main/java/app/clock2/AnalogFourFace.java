/*
 * Renders an analog clock face from ClockSettings, using FontProvider for the numeral typeface and
 * HandRenderer to build and paint hand shapes. drawDial repaints a caller-owned bitmap from
 * scratch with the ring, ticks, numerals, label, optional date boxes, optional digital time, the
 * hour and minute hands and the hub, all computed for the time read when the call runs.
 * drawSecondHand paints only the second hand and its hub onto a canvas the caller supplies, at a
 * caller-given centre. Each drawing method catches every Throwable and hands it to
 * ResultKt.createFailure, whose result is dropped, so a failure ends that drawing pass quietly
 * instead of propagating.
 */
package app.clock2;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.EmbossMaskFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.text.format.DateFormat;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import app.injection.WidgetUtils;

import app.clock.FontProvider;

import settings.ClockSettings;

import numerals.NumeralFormatter;

import kotlin.ResultKt;
import kotlin.jvm.internal.Intrinsics;

/**
 * Draws the analog clock dial, the date and digital-time overlays and the hands.
 */
public final class AnalogFourFace {

    /**
     * Read on every draw for colours, font, label and the showDate, showDigitalTime, showHandTails
     * and embossHands switches, so changes apply on the next drawDial or drawSecondHand call.
     */
    public final ClockSettings settings;
    public final FontProvider fontProvider;
    /**
     * Supplies buildHandPath, which fills the hand and outline paths, while its static
     * drawFaceRing and drawHand do the painting.
     */
    public final HandRenderer handRenderer;

    public AnalogFourFace(ClockSettings settings, FontProvider fontProvider, HandRenderer handRenderer) {
        this.settings = settings;
        this.fontProvider = fontProvider;
        this.handRenderer = handRenderer;
    }

    /**
     * Places a square bitmap centred on the canvas, or centred on a given point when an offset is
     * positive. Only the height is read and used as both sides, so a non-square bitmap is cropped
     * or padded to a square.
     */
    public static void drawBitmapCentered(Canvas canvas, Bitmap bitmap, float offsetX, float offsetY) {
        try {
            if (bitmap == null || bitmap.isRecycled()) {
                return;
            }
            if (canvas == null) {
                return;
            }
            int bitmapSize = bitmap.getHeight();
            // The subtraction and halving are integer arithmetic, so odd differences round toward
            // zero before conversion to float.
            float centeredX = (canvas.getWidth() - bitmapSize) / 2;
            // A positive offset moves the centre from the canvas middle to offsetX: canvas 400
            // wide, bitmap 200 gives 100, and offsetX 150 adds 150 - 200, so x = 50 and the bitmap
            // spans 50..250, centred on 150. Zero or negative offsets keep it centred.
            if (offsetX > 0.0f) {
                centeredX += offsetX - (canvas.getWidth() / 2);
            }
            float centeredY = (canvas.getHeight() - bitmapSize) / 2;
            if (offsetY > 0.0f) {
                centeredY += offsetY - (canvas.getHeight() / 2);
            }
            Paint highQualityPaint = new Paint();
            highQualityPaint.setAntiAlias(true);
            canvas.drawBitmap(bitmap,
                    new Rect(0, 0, bitmapSize, bitmapSize),
                    new Rect((int) centeredX + 0, (int) centeredY + 0,
                            ((int) centeredX) + bitmapSize, ((int) centeredY) + bitmapSize),
                    highQualityPaint);
        } catch (Throwable th) {
            ResultKt.createFailure(th);
        }
    }

    /**
     * Turns the glyphs into a Path at the baseline point and draws that path with the paint's
     * current style, so the result is filled or stroked depending on what the caller set. The text
     * is drawn this way rather than with drawText.
     */
    public static void drawTextOutline(Canvas canvas, String text, float x, float y, Paint paint) {
        try {
            Path textPath = new Path();
            paint.getTextPath(text, 0, text.length(), x, y, textPath);
            canvas.drawPath(textPath, paint);
        } catch (Throwable th) {
            ResultKt.createFailure(th);
        }
    }

    /**
     * Redraws the whole static face into faceBitmap: the ring, the ticks and numerals, the label,
     * the optional date boxes and text, the optional digital time, then the hour and minute hands
     * and the hub. Sizes scale from dialSize, but positions centre on half the bitmap
     * height, so the two are expected to match.
     */
    public final void drawDial(Context context, Bitmap faceBitmap, int dialSize) {
        Bitmap bitmap = faceBitmap;
        Intrinsics.checkNotNullParameter(context, "context");
        // A null or recycled bitmap cannot back a Canvas, so the method returns without drawing.
        if (bitmap == null || (bitmap.isRecycled() ? null : bitmap) == null) {
            return;
        }
        try {
            // Clearing to transparent first means nothing from the previous minute's face shows
            // through, since every element is redrawn on top.
            bitmap.eraseColor(Color.TRANSPARENT);
            Canvas canvas = new Canvas(bitmap);
            Paint drawingPaint = new Paint();
            drawingPaint.setAntiAlias(true);
            drawingPaint.setTypeface(fontProvider.loadTypeface(settings.font));

            float bitmapSize = dialSize;
            float halfSize = bitmapSize / 2.0f;
            // All radii are fractions of halfSize; for dialSize 400 the ring radius is 182, the
            // tick outer edge 176, the minute and hour tick inner ends 164 and 162, and the
            // numerals sit at 141.8 or 136.
            float radius = halfSize * 0.91f;
            float tickOuterRadius = halfSize * 0.88f;
            float minuteTickInnerRadius = halfSize * 0.82f;
            float numeralRadius = halfSize * 0.709f;
            float twoDigitNumeralRadius = halfSize * 0.68f;
            // Integer division: for dialSize 400 the thick stroke is 5 and the thin one 2, with
            // fractions dropped.
            float thickTickStrokeWidth = dialSize / 75;
            float thinTickStrokeWidth = dialSize / 160;
            // The centre comes from the bitmap height rather than from dialSize, so a bitmap
            // taller or shorter than dialSize shifts the drawing.
            float center = bitmap.getHeight() / 2.0f;
            float hourTickInnerRadius = halfSize * 0.81f;
            drawingPaint.setColor(settings.faceColor);

            HandRenderer.drawFaceRing(canvas, center, center, radius, halfSize, -1, -1);

            drawingPaint.setShader(null);
            drawingPaint.setColor(Color.WHITE);

            drawingPaint.setColor(Color.BLACK);

            // Round caps soften the tick ends. The text size of one 9.5th of the bitmap gives
            // about 42 px numerals for a 400 px dial.
            drawingPaint.setStrokeCap(Paint.Cap.ROUND);
            drawingPaint.setTextSize(bitmapSize / 9.5f);
            drawingPaint.setTextAlign(Paint.Align.CENTER);

            drawingPaint.setColor(settings.numeralColor);
            // One tick per minute; every fifth tick is thicker and gets an hour numeral.
            for (int i = 0; i < 60; i++) {
                // Converts i × 6 degrees to radians, because 60 ticks cover 360 degrees; i = 15
                // gives 90 degrees, about 1.571 rad.
                float rotation = i * 6 * 0.017453292f;
                if (i % 5 == 0) {
                    float x2 = WidgetUtils.polarX(rotation, hourTickInnerRadius, center);
                    float y2 = WidgetUtils.polarY(rotation, hourTickInnerRadius, center);
                    drawingPaint.setStrokeWidth(thickTickStrokeWidth);
                    canvas.drawLine(WidgetUtils.polarX(rotation, tickOuterRadius, center), WidgetUtils.polarY(rotation, tickOuterRadius, center), x2, y2, drawingPaint);
                } else {
                    float x3 = WidgetUtils.polarX(rotation, minuteTickInnerRadius, center);
                    float y3 = WidgetUtils.polarY(rotation, minuteTickInnerRadius, center);
                    drawingPaint.setStrokeWidth(thinTickStrokeWidth);
                    canvas.drawLine(WidgetUtils.polarX(rotation, tickOuterRadius, center), WidgetUtils.polarY(rotation, tickOuterRadius, center), x3, y3, drawingPaint);
                }
                if (i % 5 == 0) {
                    int hour = i / 5;
                    // Tick 0 carries the 12 numeral rather than 0.
                    if (hour == 0) {
                        hour = 12;
                    }
                    float textRadius;
                    // The two-digit numerals 10, 11 and 12 use the smaller radius, so their wider
                    // text stays clear of the hour ticks.
                    if (hour >= 10) {
                        textRadius = twoDigitNumeralRadius;
                    } else {
                        textRadius = numeralRadius;
                    }
                    float x4 = WidgetUtils.polarX(rotation, textRadius, center);
                    float y4 = WidgetUtils.polarY(rotation, textRadius, center);
                    String text = NumeralFormatter.format(settings, String.valueOf(hour));
                    // Shifts the baseline so the glyphs centre on the polar point. Ascent is
                    // negative, so ascent −40 and descent 10 give (−40 + 9) / 2 = −15.5, and the
                    // baseline lands 15.5 px below the point.
                    canvas.drawText(text, x4, y4 - ((drawingPaint.ascent() + (drawingPaint.descent() * 0.9f)) / 2.0f), drawingPaint);
                }
            }
            float minuteHandWidth = halfSize * 0.06f;
            float accentDotRadius = halfSize * 0.04f;
            // dialSize / 2 is integer division here and in the other box and text sizes below, so
            // an odd dialSize loses half a pixel before scaling.
            float calendarOutlineStrokeWidth = (dialSize / 2) * 0.007f;
            Calendar calendar = Calendar.getInstance(Locale.getDefault());
            drawingPaint.setTextAlign(Paint.Align.CENTER);
            drawingPaint.setColor(settings.labelColor);
            drawingPaint.setTextSize((dialSize / 2) / 9.0f);
            // The label is centred horizontally and sits 0.35 of the half size above the centre,
            // for example 70 px up on a 400 px dial.
            canvas.drawText(settings.label, center, center - (0.35f * (dialSize / 2)), drawingPaint);

            drawingPaint.setColor(Color.BLACK);

            drawingPaint.setTextSize((dialSize / 2) / 13.0f);
            drawingPaint.setColor(settings.dateColor);
            // The alpha is set after setColor because setColor also replaces alpha. At 192 of 255,
            // the box outlines draw partly transparent, and the later setColor(dateColor) restores
            // full date-colour alpha for the text.
            drawingPaint.setAlpha(192);
            if (settings.showDate) {
                // Three boxes share one vertical band from 0.085 above to 0.095 below the centre.
                // Right of centre are the weekday box (0.17..0.38) and the day box (0.38..0.53);
                // the month box is left of centre.
                float dayBoxLeft = 0.38f * (dialSize / 2) + center;
                float boxTop = center - 0.085f * (dialSize / 2);
                float boxBottom = 0.095f * (dialSize / 2) + center;
                RectF dayBox = new RectF(dayBoxLeft, boxTop, 0.53f * (dialSize / 2) + center, boxBottom);
                drawingPaint.setStyle(Paint.Style.STROKE);
                // This first stroke uses whatever stroke width the tick loop left on the paint;
                // the repeat below uses calendarOutlineStrokeWidth.
                canvas.drawRect(dayBox, drawingPaint);
                drawingPaint.setShader(null);
                drawingPaint.setStrokeWidth(calendarOutlineStrokeWidth);
                drawingPaint.setStyle(Paint.Style.STROKE);
                drawingPaint.setStrokeWidth(calendarOutlineStrokeWidth);
                canvas.drawRect(dayBox, drawingPaint);
                RectF weekdayBox = new RectF(0.17f * (dialSize / 2) + center, boxTop, dayBoxLeft, boxBottom);
                drawingPaint.setStyle(Paint.Style.STROKE);
                canvas.drawRect(weekdayBox, drawingPaint);
                drawingPaint.setShader(null);
                drawingPaint.setStrokeWidth(calendarOutlineStrokeWidth);
                drawingPaint.setStyle(Paint.Style.STROKE);
                drawingPaint.setStrokeWidth(calendarOutlineStrokeWidth);
                canvas.drawRect(weekdayBox, drawingPaint);
                RectF monthBox = new RectF(center - (dialSize / 2) * 0.2f, boxTop, center - 0.45f * (dialSize / 2), boxBottom);
                drawingPaint.setStyle(Paint.Style.STROKE);
                canvas.drawRect(monthBox, drawingPaint);
                drawingPaint.setShader(null);
                drawingPaint.setStrokeWidth(calendarOutlineStrokeWidth);
                drawingPaint.setStyle(Paint.Style.STROKE);
                drawingPaint.setStrokeWidth(calendarOutlineStrokeWidth);
                canvas.drawRect(monthBox, drawingPaint);
            }

            drawingPaint.setAntiAlias(true);
            drawingPaint.setStyle(Paint.Style.FILL);
            drawingPaint.setColor(settings.dateColor);
            if (settings.showDate) {
                // One formatter is reused for weekday, day and month by switching its pattern with
                // applyPattern. Weekday and month are upper-cased in the default locale.
                SimpleDateFormat dayLabelFormat = new SimpleDateFormat("EE", Locale.getDefault());
                drawingPaint.setTextSize((dialSize / 2) / 10.0f);
                String weekday = dayLabelFormat.format(calendar.getTime());
                Intrinsics.checkNotNullExpressionValue(weekday, "simpleDateFormat.format(calendar.time)");
                Locale locale = Locale.getDefault();
                Intrinsics.checkNotNullExpressionValue(locale, "getDefault()");
                String weekdayUpper = weekday.toUpperCase(locale);
                Intrinsics.checkNotNullExpressionValue(weekdayUpper, "toUpperCase(...)");
                float startY = drawingPaint.ascent();
                float endY = drawingPaint.descent();
                // x = 0.28 of the half size puts the weekday near the middle of its 0.17..0.38
                // box. The y formula centres the text on the centre line: ascent −20 and descent 5
                // give (−20 + 2.5) / 2 = −8.75, so the baseline sits 8.75 px below centre.
                drawTextOutline(canvas, weekdayUpper, center + (0.28f * (dialSize / 2)), center - ((startY + (endY / 2.0f)) / 2.0f), drawingPaint);
                dayLabelFormat.applyPattern("dd");
                String dayNumberRaw = dayLabelFormat.format(calendar.getTime());
                Intrinsics.checkNotNullExpressionValue(dayNumberRaw, "simpleDateFormat.format(calendar.time)");
                String dayNumber = NumeralFormatter.format(settings, dayNumberRaw);
                float startY1 = drawingPaint.ascent();
                float endY1 = drawingPaint.descent();
                // 0.46 lands near the middle of the 0.38..0.53 day box; the two-digit day goes
                // through NumeralFormatter like the hour numerals.
                drawTextOutline(canvas, dayNumber, center + (0.46f * (dialSize / 2)), center - ((startY1 + (endY1 / 2.0f)) / 2.0f), drawingPaint);
                dayLabelFormat.applyPattern("MMM");
                drawingPaint.setTextSize((dialSize / 2) / 10.0f);
                String month = dayLabelFormat.format(calendar.getTime());
                Intrinsics.checkNotNullExpressionValue(month, "simpleDateFormat.format(calendar.time)");
                Locale localeMonth = Locale.getDefault();
                Intrinsics.checkNotNullExpressionValue(localeMonth, "getDefault()");
                String monthUpper = month.toUpperCase(localeMonth);
                Intrinsics.checkNotNullExpressionValue(monthUpper, "toUpperCase(...)");
                float startY2 = drawingPaint.ascent();
                float endY2 = drawingPaint.descent();
                // 0.33 to the left matches the middle of the month box, whose edges are 0.2 and
                // 0.45 left of centre.
                drawTextOutline(canvas, monthUpper, center - ((dialSize / 2) * 0.33f), center - ((startY2 + (endY2 / 2.0f)) / 2.0f), drawingPaint);
            }
            drawingPaint.setColor(settings.digitalTimeColor);
            if (settings.showDigitalTime) {
                // The 12 or 24-hour choice follows the device setting for this context, not a
                // value in ClockSettings.
                boolean is24Hours = DateFormat.is24HourFormat(context);
                String timePattern = is24Hours ? "HH:mm" : "hh:mm";
                SimpleDateFormat timeFormat = new SimpleDateFormat(timePattern, Locale.getDefault());
                String timeText = timeFormat.format(calendar.getTime());
                drawingPaint.setTextAlign(Paint.Align.CENTER);
                drawingPaint.setTextSize(dialSize / 13);
                Intrinsics.checkNotNullExpressionValue(timeText, "text");
                canvas.drawText(NumeralFormatter.format(settings, timeText), center, center + (0.4f * halfSize), drawingPaint);
                if (!is24Hours) {
                    String amPm = new SimpleDateFormat("a", Locale.getDefault()).format(calendar.getTime());
                    // AM/PM markers longer than two characters are replaced with AM or PM, chosen
                    // from HOUR_OF_DAY, so they fit beside the time.
                    if (amPm.length() > 2) {
                        amPm = calendar.get(Calendar.HOUR_OF_DAY) < 12 ? "AM" : "PM";
                    }
                    // The width is measured at the large time size, before the text shrinks. The
                    // marker then starts at the right edge of the centred time, slightly above its
                    // baseline. The raw timeText is measured, not the NumeralFormatter output.
                    float measuredTextWidth = drawingPaint.measureText(timeText);
                    drawingPaint.setTextSize(halfSize / 13.0f);
                    drawingPaint.setTextAlign(Paint.Align.LEFT);
                    canvas.drawText(amPm, (measuredTextWidth / 2.0f) + center, center + (0.355f * halfSize), drawingPaint);
                }
            }

            float minute = calendar.get(Calendar.MINUTE);
            // HOUR runs 0..11, and the minute fraction makes the hour hand sweep between marks:
            // 3:30 gives 3.5 hours and 105 degrees, while the minute hand gets 6 × 30 = 180
            // degrees. Seconds do not move either hand.
            float hours = calendar.get(Calendar.HOUR) + (minute / 60.0f);
            float hourHandWidth = 0.08f * halfSize;
            float shadowRadius = dialSize * 0.005f;
            float shadowDistance = dialSize * 0.008f;
            Matrix matrix = new Matrix();
            Path handPath = new Path();
            Path outlinePath = new Path();
            float minuteHandLength = halfSize * 0.74f;
            float tailLength = halfSize * 0.2f;
            float embossBlur = dialSize * 0.003f;
            EmbossMaskFilter emboss = new EmbossMaskFilter(new float[]{1.0f, 1.0f, 1.0f}, 0.5f, 5.0f, embossBlur);
            float hourHandLength = halfSize * 0.64f;

            // Each hand is built pointing along the base direction at the centre and then rotated
            // into place. The same two Path objects and one Matrix are reused for every hand.
            handRenderer.buildHandPath(handPath, outlinePath, center, center, hourHandLength, hourHandWidth, halfSize);
            float hourHandAngle = (hours * 360.0f) / 12;
            matrix.postRotate(hourHandAngle, center, center);
            handPath.transform(matrix);
            outlinePath.transform(matrix);
            HandRenderer.drawHand(canvas, drawingPaint, handPath, outlinePath, settings.handColor, settings.accentColor, settings.embossHands, emboss, shadowRadius, shadowDistance);

            if (settings.showHandTails) {
                handRenderer.buildHandPath(handPath, outlinePath, center, center, tailLength, hourHandWidth, halfSize);
                // postRotate accumulates onto the matrix, so it is reset before each new rotation.
                // Without the reset, a tail would add the hour angle twice.
                matrix.reset();
                // Tails point the opposite way, at angle + 180, use the short tailLength, and are
                // never embossed.
                float hourBackHandAngle = hourHandAngle + 180.0f;
                matrix.postRotate(hourBackHandAngle, center, center);
                handPath.transform(matrix);
                outlinePath.transform(matrix);
                HandRenderer.drawHand(canvas, drawingPaint, handPath, outlinePath, settings.handColor, settings.accentColor, false, emboss, shadowRadius, shadowDistance);
            }

            handRenderer.buildHandPath(handPath, outlinePath, center, center, minuteHandLength, minuteHandWidth, halfSize);
            matrix.reset();
            float minuteHandAngle = 6.0f * minute;
            matrix.postRotate(minuteHandAngle, center, center);
            handPath.transform(matrix);
            outlinePath.transform(matrix);
            HandRenderer.drawHand(canvas, drawingPaint, handPath, outlinePath, settings.handColor, settings.accentColor, settings.embossHands, emboss, shadowRadius, shadowDistance);

            if (settings.showHandTails) {
                handRenderer.buildHandPath(handPath, outlinePath, center, center, tailLength, minuteHandWidth, halfSize);
                matrix.reset();
                matrix.postRotate(minuteHandAngle + 180.0f, center, center);
                handPath.transform(matrix);
                outlinePath.transform(matrix);
                HandRenderer.drawHand(canvas, drawingPaint, handPath, outlinePath, settings.handColor, settings.accentColor, false, emboss, shadowRadius, shadowDistance);
            }
            // The hub is a circle of the minute-hand width drawn through drawHand with no accent.
            // It is then filled again in hand colour and topped with a smaller accent dot at 0.04
            // of the half size.
            handPath.reset();

            handPath.addCircle(center, center, minuteHandWidth, Path.Direction.CW);
            HandRenderer.drawHand(canvas, drawingPaint, handPath, outlinePath, settings.handColor, 0, false, emboss, shadowRadius, shadowDistance);
            drawingPaint.setColor(settings.handColor);
            canvas.drawCircle(center, center, minuteHandWidth, drawingPaint);
            drawingPaint.setColor(settings.accentColor);

            // The shadow layer is cleared before the accent dot, so the dot is drawn without
            // whatever shadow the paint still carries.
            drawingPaint.clearShadowLayer();
            canvas.drawCircle(center, center, accentDotRadius, drawingPaint);
        } catch (Throwable th) {
            ResultKt.createFailure(th);
        }
    }

    /**
     * Draws the second hand, its optional tail and a hub on the caller's canvas around (cx, cy),
     * reading the seconds when called. It does not touch the face bitmap, so it can be layered
     * over a face drawn by drawDial.
     */
    public final void drawSecondHand(Canvas canvas, int dialSize, float cx, float cy) {
        if (canvas == null) {
            return;
        }
        try {
            Calendar calendar = Calendar.getInstance();
            Path handPath = new Path();
            Path outlinePath = new Path();
            // Sizes use dialSize / 2 with integer division: for 400 the hand is 156 long, the tail
            // 40 and the width 6.
            float secondHandLength = (dialSize / 2) * 0.78f;
            float tailLength = (dialSize / 2) * 0.2f;
            float secondHandWidth = (dialSize / 2) * 0.03f;
            float shadowRadius = dialSize * 0.005f;
            float shadowDistance = dialSize * 0.008f;
            // Same emboss light direction as the dial hands, but with a lower ambient value of
            // 0.25 instead of 0.5.
            EmbossMaskFilter emboss = new EmbossMaskFilter(new float[]{1.0f, 1.0f, 1.0f}, 0.25f, 5.0f, dialSize * 0.003f);
            Matrix secondMatrix = new Matrix();
            Paint handPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            handPaint.setMaskFilter(emboss);
            handPaint.setColor(Color.RED);

            handRenderer.buildHandPath(handPath, outlinePath, cx, cy, secondHandLength, secondHandWidth, dialSize / 2);
            secondMatrix.reset();
            // Six degrees per second, so 45 seconds rotates the hand 270 degrees about (cx, cy).
            secondMatrix.postRotate(calendar.get(Calendar.SECOND) * 6, cx, cy);
            handPath.transform(secondMatrix);
            outlinePath.transform(secondMatrix);
            HandRenderer.drawHand(canvas, handPaint, handPath, outlinePath, settings.accentColor, 0, false, emboss, shadowRadius, shadowDistance);
            if (settings.showHandTails) {
                handRenderer.buildHandPath(handPath, outlinePath, cx, cy, tailLength, secondHandWidth, dialSize / 2);
                secondMatrix.reset();
                int angle = 180;
                // The tail takes the second angle plus 180, pointing opposite the hand.
                secondMatrix.postRotate((calendar.get(Calendar.SECOND) * 6) + angle, cx, cy);
                handPath.transform(secondMatrix);
                outlinePath.transform(secondMatrix);
                HandRenderer.drawHand(canvas, handPaint, handPath, outlinePath, settings.accentColor, 0, false, emboss, shadowRadius, shadowDistance);
            }
            // The hub radius matches the accent dot in drawDial (0.04 of the half size), so the
            // two centres line up when the hand is drawn over that face.
            float centerRadius = 0.04f * (dialSize / 2);
            handPath.reset();
            handPath.addCircle(cx, cy, centerRadius, Path.Direction.CW);
            HandRenderer.drawHand(canvas, handPaint, handPath, outlinePath, settings.accentColor, 0, false, emboss, shadowRadius, shadowDistance);
        } catch (Throwable th) {
            ResultKt.createFailure(th);
        }
    }
}
