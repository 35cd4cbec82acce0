/*
 * Paints an analog clock into a bitmap: a white face ring, 60 tick dots with hour numerals, a
 * label, optional weekday/day/month boxes, optional digital time, and the hour and minute hands
 * with a hub. drawSecondHand is separate and draws onto any canvas around a given pivot, so the
 * caller can lay it over the face bitmap each second. Colours and flags come from settings, the
 * numeral typeface from fontLoader, and every hand shape from handRenderer. Each drawing method
 * catches any Throwable and passes it to ResultKt.createFailure, discarding the result, so an
 * error just stops drawing partway.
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

import java.util.Calendar;
import java.util.Locale;

import numerals.NumeralFormatter;

import app.injection.WidgetUtils;

import settings.ClockSettings;

import app.clock.FontProvider;

import kotlin.ResultKt;
import kotlin.jvm.internal.Intrinsics;

/**
 * Holds only the three collaborators passed to the constructor; each drawing call reads the
 * current time itself, so nothing about the clock state is cached between calls.
 */
public final class AnalogThreeFace {
    public final ClockSettings settings;
    public final FontProvider fontLoader;
    public final HandRenderer handRenderer;

    public AnalogThreeFace(ClockSettings settings, FontProvider fontLoader, HandRenderer handRenderer) {
        this.settings = settings;
        this.fontLoader = fontLoader;
        this.handRenderer = handRenderer;
    }

    /* Draws a square bitmap centered on the canvas, shifted towards the given position when it is positive */
    public static void drawBitmapCentered(Canvas canvas, Bitmap bitmap, float posX, float posY) {
        try {
            if (bitmap != null && !bitmap.isRecycled() && canvas != null) {
                int size = bitmap.getHeight();
                // When posX is positive the two terms reduce to left = posX - size/2, which
                // centres the bitmap on posX. Example: canvas width 400, size 100, posX 300 gives
                // 150 + (300 - 200) = 250, so the bitmap spans 250..350. A zero or negative
                // position centres it on the canvas. The halving is integer division, so odd
                // differences round down.
                int left = (int) ((canvas.getWidth() - size) / 2 + (posX > 0.0f ? posX - canvas.getWidth() / 2 : 0.0f));
                int top = (int) ((canvas.getHeight() - size) / 2 + (posY > 0.0f ? posY - canvas.getHeight() / 2 : 0.0f));
                Paint paint = new Paint();
                paint.setAntiAlias(true);
                // Both rectangles use the height for width too, so a non-square bitmap is cropped
                // or stretched to a square.
                canvas.drawBitmap(bitmap, new Rect(0, 0, size, size), new Rect(left, top, left + size, top + size), paint);
            }
        } catch (Throwable e) {
            ResultKt.createFailure(e);
        }
    }

    /* Draws the text as a path so that the paint's filters apply to the glyph outlines */
    public static void drawTextOnPath(Canvas canvas, String text, float x, float y, Paint paint) {
        try {
            Path path = new Path();
            // The outline is built at baseline (x, y) from the paint's text size, typeface and
            // alignment, then stroked or filled according to the paint's style.
            paint.getTextPath(text, 0, text.length(), x, y, path);
            canvas.drawPath(path, paint);
        } catch (Throwable e) {
            ResultKt.createFailure(e);
        }
    }

    /**
     * Draws every part of the face except the second hand. Nothing happens for a null or recycled
     * bitmap. The ring and hand sizes come from sizePixels, while the centre comes from the
     * bitmap's height.
     */
    public final void drawClockFace(Context context, Bitmap backgroundBitmap, int sizePixels) {
        HandRenderer handRenderer = this.handRenderer;
        ClockSettings settings = this.settings;
        Intrinsics.checkNotNullParameter(context, "context");
        if (backgroundBitmap != null) {
            try {
                Bitmap backgroundBitmap2 = backgroundBitmap.isRecycled() ? null : backgroundBitmap;
                if (backgroundBitmap2 != null) {
                    // Clears the previous frame, since the same bitmap is redrawn in place.
                    backgroundBitmap2.eraseColor(Color.TRANSPARENT);
                    Canvas canvas = new Canvas(backgroundBitmap2);
                    // Both coordinates use the height, which puts the centre on the diagonal only
                    // for a square bitmap.
                    float centerX = backgroundBitmap.getHeight() / 2.0f;
                    float centerY = backgroundBitmap.getHeight() / 2.0f;
                    Paint paint = new Paint();
                    paint.setAntiAlias(true);
                    paint.setTypeface(fontLoader.loadTypeface(settings.font));
                    float sizePixels2 = sizePixels;
                    // Example with sizePixels 400: radius 200, numerals at 141.8, two-digit
                    // numerals at 136, dot ring at 168, disc from 182 to 200.
                    float radius = sizePixels2 / 2.0f;
                    float numeralRadius = radius * 0.709f;
                    // 10, 11 and 12 sit slightly further in, because their wider text would
                    // otherwise crowd the dot ring.
                    float twoDigitNumeralRadius = radius * 0.68f;
                    paint.setColor(settings.faceColor);
                    float dotRingRadius = radius * 0.84f;
                    float outerRadius = radius;
                    float discRadius = radius * 0.91f;
                    // Drawn first, so the ticks, numerals and hands all paint over the ring.
                    HandRenderer.drawFaceRing(canvas, centerX, centerY, discRadius, outerRadius, Color.WHITE, Color.WHITE);
                    paint.setShader(null);
                    paint.setColor(Color.WHITE);
                    paint.setColor(Color.BLACK);
                    paint.setStrokeCap(Paint.Cap.ROUND);
                    paint.setTextSize(sizePixels2 / 9.5f);
                    paint.setTextAlign(Paint.Align.CENTER);
                    paint.setColor(settings.numeralColor);
                    // At radius 200, hour dots get a radius of 4 px and minute dots 1.4 px.
                    float hourDotRadius = 0.02f * outerRadius;
                    float minuteDotRadius = 0.007f * outerRadius;
                    for (int tick = 0; tick < 60; tick = tick + 1) {
                        // 6 degrees per minute mark, converted to radians
                        float tickAngle = tick * 6 * 0.017453292f;
                        float dotRadius = tick % 5 == 0 ? hourDotRadius : minuteDotRadius;
                        canvas.drawCircle(WidgetUtils.polarX(tickAngle, dotRingRadius, centerX), WidgetUtils.polarY(tickAngle, dotRingRadius, centerY), dotRadius, paint);
                        if (tick % 5 == 0) {
                            // tick / 5 runs from 0 to 11, and 0 becomes 12, so tick 0 carries the
                            // 12.
                            int hour = tick / 5;
                            if (hour == 0) {
                                hour = 12;
                            }
                            float hourTextRadius = hour >= 10 ? twoDigitNumeralRadius : numeralRadius;
                            float x = WidgetUtils.polarX(tickAngle, hourTextRadius, centerX);
                            float y = WidgetUtils.polarY(tickAngle, hourTextRadius, centerY);
                            String numeral = NumeralFormatter.format(settings, String.valueOf(hour));
                            // Shifts the baseline so the glyphs sit roughly centred on the polar
                            // point. With ascent -40 and descent 10, the offset is -(-40 + 9) / 2
                            // = +15.5 px downward.
                            canvas.drawText(numeral, x, y - ((paint.ascent() + (paint.descent() * 0.9f)) / 2), paint);
                        }
                    }
                    // This is integer division before the float conversion, so an odd size such as
                    // 401 gives 200. timeTextSize below truncates the same way: 400 / 13 gives 30.
                    float halfSize = sizePixels / 2;
                    float handRadius = radius;
                    float hourHandWidth = 0.08f * handRadius;
                    float accentDotRadius = 0.04f * handRadius;
                    float shadowRadius = 0.005f * sizePixels2;
                    float shadowDistance = 0.008f * sizePixels2;
                    float minuteHandWidth = handRadius * 0.06f;
                    float timeTextSize = sizePixels / 13;
                    // Read once, so the date, the digital time and the hand angles all show the
                    // same instant.
                    java.util.Calendar calendar = java.util.Calendar.getInstance(java.util.Locale.getDefault());
                    paint.setTextAlign(Paint.Align.CENTER);
                    paint.setColor(settings.labelColor);
                    paint.setTextSize(halfSize / 9.0f);
                    String label = settings.label;
                    canvas.drawText(label, centerX, centerY - (0.35f * halfSize), paint);
                    paint.setColor(Color.BLACK);
                    paint.setTextSize(halfSize / 13.0f);
                    paint.setColor(settings.dateColor);
                    // Makes the box strokes three-quarters opaque. The setColor further down
                    // resets the alpha, so the date text uses dateColor's own alpha.
                    paint.setAlpha(192);
                    if(settings.showDate) {
                        // Each date box is stroked twice: first with the paint's current stroke
                        // width and then with strokeWidth set. The boxes are weekday, day and
                        // month. monthBox has left greater than right, so it is given inverted.
                        RectF dayBox = new RectF(centerX + (halfSize * 0.38f), centerY - (halfSize * 0.085f), centerX + (halfSize * 0.53f), centerY + (halfSize * 0.095f));
                        paint.setStyle(Paint.Style.STROKE);
                        canvas.drawRect(dayBox, paint);
                        paint.setShader(null);
                        float strokeWidth = 0.007f * halfSize;
                        paint.setStrokeWidth(strokeWidth);
                        paint.setStyle(Paint.Style.STROKE);
                        paint.setStrokeWidth(strokeWidth);
                        canvas.drawRect(dayBox, paint);
                        RectF weekdayBox = new RectF(centerX + (halfSize * 0.17f), centerY - (halfSize * 0.085f), centerX + (halfSize * 0.38f), centerY + (halfSize * 0.095f));
                        paint.setStyle(Paint.Style.STROKE);
                        canvas.drawRect(weekdayBox, paint);
                        paint.setShader(null);
                        paint.setStrokeWidth(strokeWidth);
                        paint.setStyle(Paint.Style.STROKE);
                        paint.setStrokeWidth(strokeWidth);
                        canvas.drawRect(weekdayBox, paint);
                        RectF monthBox = new RectF(centerX - (halfSize * 0.2f), centerY - (halfSize * 0.085f), centerX - (halfSize * 0.45f), centerY + (halfSize * 0.095f));
                        paint.setStyle(Paint.Style.STROKE);
                        canvas.drawRect(monthBox, paint);
                        paint.setShader(null);
                        paint.setStrokeWidth(strokeWidth);
                        paint.setStyle(Paint.Style.STROKE);
                        paint.setStrokeWidth(strokeWidth);
                        canvas.drawRect(monthBox, paint);
                    }
                    paint.setAntiAlias(true);
                    // Switches back to FILL. Otherwise, after the STROKE boxes, the date text
                    // drawn as paths would come out as outlines only.
                    paint.setStyle(Paint.Style.FILL);
                    paint.setColor(settings.dateColor);
                    if(settings.showDate) {
                        // "EE" gives the abbreviated weekday in the default locale, and it is
                        // upper-cased with that same locale.
                        java.text.SimpleDateFormat simpleDateFormat = new java.text.SimpleDateFormat("EE", java.util.Locale.getDefault());
                        paint.setTextSize(halfSize / 10.0f);
                        String dateString = simpleDateFormat.format(calendar.getTime());
                        Intrinsics.checkNotNullExpressionValue(dateString, "simpleDateFormat.format(calendar.time)");
                        Locale locale = java.util.Locale.getDefault();
                        Intrinsics.checkNotNullExpressionValue(locale, "getDefault()");
                        String upperCase = dateString.toUpperCase(locale);
                        Intrinsics.checkNotNullExpressionValue(upperCase, "toUpperCase(...)");
                        // The text is still centre-aligned, so each x is roughly the middle of its
                        // box: 0.28 against the weekday box midpoint 0.275, 0.46 against the day
                        // box's 0.455, and -0.33 against the month box's -0.325.
                        drawTextOnPath(canvas, upperCase, centerX + (halfSize * 0.28f), centerY - ((paint.ascent() + (paint.descent() / 2.0f)) / 2), paint);
                        simpleDateFormat.applyPattern("dd");
                        String dayString = simpleDateFormat.format(calendar.getTime());
                        Intrinsics.checkNotNullExpressionValue(dayString, "simpleDateFormat.format(calendar.time)");
                        // Only the day digits pass through NumeralFormatter; the weekday and month
                        // names are drawn as the locale formats them.
                        String localDay = NumeralFormatter.format(settings, dayString);
                        drawTextOnPath(canvas, localDay, centerX + (halfSize * 0.46f), centerY - ((paint.ascent() + (paint.descent() / 2.0f)) / 2), paint);
                        simpleDateFormat.applyPattern("MMM");
                        paint.setTextSize(halfSize / 10.0f);
                        String monthString = simpleDateFormat.format(calendar.getTime());
                        Intrinsics.checkNotNullExpressionValue(monthString, "simpleDateFormat.format(calendar.time)");
                        Locale locale2 = java.util.Locale.getDefault();
                        Intrinsics.checkNotNullExpressionValue(locale2, "getDefault()");
                        String upperCaseMonth = monthString.toUpperCase(locale2);
                        Intrinsics.checkNotNullExpressionValue(upperCaseMonth, "toUpperCase(...)");
                        drawTextOnPath(canvas, upperCaseMonth, centerX - (halfSize * 0.33f), centerY - ((paint.ascent() + (paint.descent() / 2.0f)) / 2), paint);
                    }
                    paint.setColor(settings.digitalTimeColor);
                    if(settings.showDigitalTime) {
                        boolean is24HourFormat = DateFormat.is24HourFormat(context);
                        // "hh" gives 01 to 12, so noon and midnight both read 12. The choice
                        // between the two patterns follows the device's 24-hour system setting.
                        String timeText = is24HourFormat ? new java.text.SimpleDateFormat("HH:mm", Locale.getDefault()).format(calendar.getTime()) : new java.text.SimpleDateFormat("hh:mm", Locale.getDefault()).format(calendar.getTime());
                        paint.setTextAlign(Paint.Align.CENTER);
                        paint.setTextSize(timeTextSize);
                        final String time = "" + timeText;
                        final String text = NumeralFormatter.format(settings, time);
                        canvas.drawText(text, centerX, centerY + (0.4f * radius), paint);
                        if (!is24HourFormat) {
                            String amPm = new java.text.SimpleDateFormat("a", Locale.getDefault()).format(calendar.getTime());
                            // A locale marker longer than two characters is replaced by AM or PM
                            // based on HOUR_OF_DAY. At 14:05, for example, it becomes "PM".
                            if (amPm.length() > 2 ) {
                                if (calendar.get(Calendar.HOUR_OF_DAY) < 12) {
                                    amPm = "AM";
                                } else {
                                    amPm = "PM";
                                }
                            }
                            // Measured before the text size changes, so this is the width of the
                            // time at timeTextSize. Note that it measures the raw timeText, not
                            // the formatted text that was drawn.
                            float textWidth = paint.measureText(timeText);
                            paint.setTextSize(radius / 13.0f);
                            paint.setTextAlign(Paint.Align.LEFT);
                            // Left-aligned at the right edge of the centred time. A width of 100
                            // starts the marker at centerX + 50, with its baseline 0.045 of the
                            // radius above the time's baseline.
                            canvas.drawText(amPm, centerX + (textWidth / 2), centerY + (0.355f * radius), paint);
                        }
                    }
                    float minutes = calendar.get(Calendar.MINUTE);
                    // HOUR runs from 0 to 11 and the minutes add a fraction, so 3:30 gives 3.5 and
                    // an hour angle of 105 degrees. Seconds are ignored, so both hands move once
                    // per minute.
                    float hours = calendar.get(Calendar.HOUR) + (minutes / 60);
                    Matrix matrix = new Matrix();
                    Path handPath = new Path();
                    Path outlinePath = new Path();
                    float minuteHandLength = handRadius * 0.74f;
                    float tailLength = 0.2f * handRadius;
                    // The arguments are the light direction, the ambient level 0.5, the specular
                    // exponent 5 and a blur radius that scales with size (1.2 px at 400).
                    EmbossMaskFilter embossMaskFilter = new EmbossMaskFilter(new float[]{1.0f, 1.0f, 1.0f}, 0.5f, 5.0f, sizePixels2 * 0.003f);
                    // The hour hand is 0.64 of the radius long and 0.08 of it wide. The paths are
                    // rebuilt at the pivot and only then rotated.
                    handRenderer.buildHandPath(handPath, outlinePath, centerX, centerY, handRadius * 0.64f, hourHandWidth, handRadius);
                    float hourAngle = (hours * 360.0f) / 12;
                    // The matrix is still fresh here. Every later hand calls reset first, because
                    // postRotate adds to whatever rotation the matrix already holds.
                    matrix.postRotate(hourAngle, centerX, centerY);
                    handPath.transform(matrix);
                    outlinePath.transform(matrix);
                    HandRenderer.drawHand(canvas, paint, handPath, outlinePath, settings.handColor, settings.accentColor, settings.embossHands, embossMaskFilter, shadowRadius, shadowDistance);
                    if (settings.showHandTails) {
                        handRenderer.buildHandPath(handPath, outlinePath, centerX, centerY, tailLength, hourHandWidth, handRadius);
                        matrix.reset();
                        // Adding 180 degrees points the tail opposite the hand. Tails are always
                        // drawn without emboss, whatever embossHands says.
                        matrix.postRotate(180.0f + hourAngle, centerX, centerY);
                        handPath.transform(matrix);
                        outlinePath.transform(matrix);
                        HandRenderer.drawHand(canvas, paint, handPath, outlinePath, settings.handColor, settings.accentColor, false, embossMaskFilter, shadowRadius, shadowDistance);
                    }
                    handRenderer.buildHandPath(handPath, outlinePath, centerX, centerY, minuteHandLength, minuteHandWidth, handRadius);
                    matrix.reset();
                    // Six degrees per minute, so minute 30 gives 180.
                    float minuteAngle = 6.0f * minutes;
                    matrix.postRotate(minuteAngle, centerX, centerY);
                    handPath.transform(matrix);
                    outlinePath.transform(matrix);
                    HandRenderer.drawHand(canvas, paint, handPath, outlinePath, settings.handColor, settings.accentColor, settings.embossHands, embossMaskFilter, shadowRadius, shadowDistance);
                    if (settings.showHandTails) {
                        handRenderer.buildHandPath(handPath, outlinePath, centerX, centerY, tailLength, minuteHandWidth, handRadius);
                        matrix.reset();
                        matrix.postRotate(180.0f + minuteAngle, centerX, centerY);
                        handPath.transform(matrix);
                        outlinePath.transform(matrix);
                        HandRenderer.drawHand(canvas, paint, handPath, outlinePath, settings.handColor, settings.accentColor, false, embossMaskFilter, shadowRadius, shadowDistance);
                    }
                    handPath.reset();
                    // The hub is the same radius as the minute hand's width. It is drawn through
                    // drawHand for the shadow, then filled plainly in handColor and topped with an
                    // accent dot 0.04 of the radius wide.
                    handPath.addCircle(centerX, centerY, minuteHandWidth, Path.Direction.CW);
                    HandRenderer.drawHand(canvas, paint, handPath, outlinePath, settings.handColor, 0, false, embossMaskFilter, shadowRadius, shadowDistance);
                    paint.setColor(settings.handColor);
                    canvas.drawCircle(centerX, centerY, minuteHandWidth, paint);
                    paint.setColor(settings.accentColor);
                    // Clears any shadow layer left on the shared paint, so the accent dot is drawn
                    // without one.
                    paint.clearShadowLayer();
                    canvas.drawCircle(centerX, centerY, accentDotRadius, paint);
                }
            } catch (Throwable e) {
                ResultKt.createFailure(e);
            }
        }
    }

    /**
     * Draws only the second hand, pivoting at (centerX, centerY), so it can be
     * redrawn every second over the cached face. A null canvas draws nothing.
     */
    public final void drawSecondHand(Canvas canvas, int sizePixels, float centerX, float centerY) {
        HandRenderer handRenderer = this.handRenderer;
        ClockSettings settings = this.settings;
        if (canvas == null) {
            return;
        }
        try {
            // A separate calendar read from the face's, so the seconds reflect the moment this
            // method runs.
            final java.util.Calendar mainCalendar = java.util.Calendar.getInstance();
            Path handPath = new Path();
            Path outlinePath = new Path();
            // Integer division again, so an odd sizePixels loses half a pixel of radius.
            float radius = sizePixels / 2;
            float secondsHandLength = radius * 0.78f;
            float tailLength = radius * 0.2f;
            float secondsHandWidth = radius * 0.03f;
            float shadowRadius = sizePixels * 0.005f;
            float shadowDistance = sizePixels * 0.008f;
            // Uses a lower ambient level (0.25) than the face hands' 0.5.
            EmbossMaskFilter embossMaskFilter = new EmbossMaskFilter(new float[]{1.0f, 1.0f, 1.0f}, 0.25f, 5.0f, sizePixels * 0.003f);
            Matrix matrix = new Matrix();
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setMaskFilter(embossMaskFilter);
            paint.setColor(Color.RED);
            handRenderer.buildHandPath(handPath, outlinePath, centerX, centerY, secondsHandLength, secondsHandWidth, radius);
            matrix.reset();
            // Six degrees per second, so 15 seconds gives 90 degrees. The hand therefore steps
            // once per second rather than sweeping.
            matrix.postRotate(mainCalendar.get(Calendar.SECOND) * 6, centerX, centerY);
            handPath.transform(matrix);
            outlinePath.transform(matrix);
            // The hand colour is accentColor with 0 as the second colour and emboss off, whatever
            // embossHands says.
            HandRenderer.drawHand(canvas, paint, handPath, outlinePath, settings.accentColor, 0, false, embossMaskFilter, shadowRadius, shadowDistance);
            if (settings.showHandTails) {
                handRenderer.buildHandPath(handPath, outlinePath, centerX, centerY, tailLength, secondsHandWidth, radius);
                matrix.reset();
                matrix.postRotate((mainCalendar.get(Calendar.SECOND) * 6) + 180, centerX, centerY);
                handPath.transform(matrix);
                outlinePath.transform(matrix);
                HandRenderer.drawHand(canvas, paint, handPath, outlinePath, settings.accentColor, 0, false, embossMaskFilter, shadowRadius, shadowDistance);
            }
            // At sizePixels 400 the hub radius is 8 px, which covers the pivot ends of the hand
            // and its tail.
            float hubRadius = radius * 0.04f;
            handPath.reset();
            handPath.addCircle(centerX, centerY, hubRadius, Path.Direction.CW);
            HandRenderer.drawHand(canvas, paint, handPath, outlinePath, settings.accentColor, 0, false, embossMaskFilter, shadowRadius, shadowDistance);
        } catch (Throwable th) {
            ResultKt.createFailure(th);
        }
    }
}
