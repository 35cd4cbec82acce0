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
            // A null or recycled bitmap, or a null canvas, draws nothing, and any failure while
            // drawing is reported instead of thrown.
            if (bitmap != null && !bitmap.isRecycled() && canvas != null) {
                // The width is taken equal to the height: both the source and destination rects
                // are size by size, so a non-square bitmap is cropped or left short on one side.
                int size = bitmap.getHeight();
                // The offset is applied only for a positive posX (likewise posY below); zero or
                // negative keeps the bitmap centred. Example: canvas width 400, bitmap 100, posX
                // 300 gives left = 150 + (300 - 200) = 250, so the bitmap centre sits at x = 300.
                int left = (int) ((canvas.getWidth() - size) / 2 + (posX > 0.0f ? posX - canvas.getWidth() / 2 : 0.0f));
                int top = (int) ((canvas.getHeight() - size) / 2 + (posY > 0.0f ? posY - canvas.getHeight() / 2 : 0.0f));
                Paint paint = new Paint();
                paint.setAntiAlias(true);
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
            // The outline is built with its baseline at (x, y), so the text keeps the same
            // placement drawText would give it; the emboss filter set on the paint then shades the
            // glyph shapes.
            paint.getTextPath(text, 0, text.length(), x, y, path);
            canvas.drawPath(path, paint);
        } catch (Throwable e) {
            ResultKt.createFailure(e);
        }
    }

    /**
     * Renders the static dial into backgroundBitmap: ring, minute ticks, hour numerals, dial text,
     * optional date boxes and digital time, then the hour and minute hands and the hub. The second
     * hand is drawn separately by drawSecondHand. A null or recycled bitmap leaves it untouched,
     * and any error is reported rather than thrown.
     */
    public final void drawClockFace(Context context, Bitmap backgroundBitmap, int sizePixels) {
        HandRenderer handRenderer = this.handRenderer;
        ClockSettings settings = this.settings;
        Intrinsics.checkNotNullParameter(context, "context");
        if (backgroundBitmap != null) {
            try {
                Bitmap backgroundBitmap2 = backgroundBitmap.isRecycled() ? null : backgroundBitmap;
                if (backgroundBitmap2 != null) {
                    // Clears the bitmap to transparent so that nothing from the previous frame
                    // shows through the redrawn face.
                    backgroundBitmap2.eraseColor(0);
                    Canvas canvas = new Canvas(backgroundBitmap2);
                    // Both centre coordinates come from the bitmap height, so the face is centred
                    // only when the bitmap is square.
                    float centerX = backgroundBitmap.getHeight() / 2.0f;
                    float centerY = backgroundBitmap.getHeight() / 2.0f;
                    Paint paint = new Paint();
                    paint.setAntiAlias(true);
                    paint.setTypeface(fontLoader.loadTypeface(settings.font));
                    float sizePixels2 = sizePixels;
                    // Every radius below is a fraction of sizePixels, not of the bitmap size.
                    // Example: sizePixels 400 gives radius 200, the tick circle at 168, one-digit
                    // numerals at about 141.8 and "10" to "12" at 136.
                    float radius = sizePixels2 / 2.0f;
                    float secondsRadius = radius * 0.709f;
                    float minutesRadius = radius * 0.68f;
                    paint.setColor(settings.faceColor);
                    handRenderer.getClass();
                    float mediumTickRadius = radius * 0.84f;
                    float outerRadius = radius;
                    float radius2 = radius * 0.91f;
                    HandRenderer.drawFaceRing(canvas, centerX, centerY, radius2, outerRadius, Color.WHITE, Color.WHITE);
                    paint.setShader(null);
                    paint.setColor(Color.WHITE);
                    paint.setColor(Color.BLACK);
                    paint.setStrokeCap(Paint.Cap.ROUND);
                    paint.setTextSize(sizePixels2 / 9.5f);
                    paint.setTextAlign(Paint.Align.CENTER);
                    paint.setColor(settings.numeralColor);
                    float mediumTickLength = 0.02f * outerRadius;
                    float smallTickLength = 0.007f * outerRadius;
                    for (int angle1 = 0; angle1 < 60; angle1 = angle1 + 1) {
                        // 6 degrees per minute mark, converted to radians
                        float angle = angle1 * 6 * 0.017453292f;
                        // Every fifth mark is an hour position and gets the larger dot: 0.02 of
                        // the radius, against 0.007 for the others.
                        float tickLength = angle1 % 5 == 0 ? mediumTickLength : smallTickLength;
                        canvas.drawCircle(WidgetUtils.polarX(angle, mediumTickRadius, centerX), WidgetUtils.polarY(angle, mediumTickRadius, centerY), tickLength, paint);
                        if (angle1 % 5 == 0) {
                            int hour = angle1 / 5;
                            // Mark 0 is at the top, and it is labelled 12, not 0.
                            if (hour == 0) {
                                hour = 12;
                            }
                            // Two-digit numerals sit on the smaller circle, so their wider text
                            // does not run into the tick ring.
                            float hourTextRadius = hour >= 10 ? minutesRadius : secondsRadius;
                            float x = WidgetUtils.polarX(angle, hourTextRadius, centerX);
                            float y = WidgetUtils.polarY(angle, hourTextRadius, centerY);
                            String hourReal = NumeralFormatter.format(settings, String.valueOf(hour));
                            // Shifts the baseline by about half the text height, taken from the
                            // ascent and descent, so that each numeral is vertically centred on
                            // its polar point rather than resting on it.
                            canvas.drawText(hourReal, x, y - ((paint.ascent() + (paint.descent() * 0.9f)) / 2), paint);
                        }
                    }
                    // Integer division happens before the conversion to float, so an odd
                    // sizePixels loses half a pixel. The same applies to timeTextSize below.
                    float shortHandRadius = sizePixels / 2;
                    float secondHandLength = radius;
                    float arrowSize = 0.08f * secondHandLength;
                    float secondHandSize = 0.04f * secondHandLength;
                    float shadowOffset = 0.005f * sizePixels2;
                    float shadowBias = 0.008f * sizePixels2;
                    float shadowScale = secondHandLength * 0.06f;
                    float timeTextSize = sizePixels / 13;
                    java.util.Calendar calendar = java.util.Calendar.getInstance(java.util.Locale.getDefault());
                    paint.setTextAlign(Paint.Align.CENTER);
                    paint.setColor(settings.labelColor);
                    paint.setTextSize(shortHandRadius / 9.0f);
                    String dialText = settings.label;
                    canvas.drawText(dialText, centerX, centerY - (0.35f * shortHandRadius), paint);
                    paint.setColor(Color.BLACK);
                    paint.setTextSize(shortHandRadius / 13.0f);
                    paint.setColor(settings.dateColor);
                    paint.setAlpha(192);
                    if(settings.showDate) {
                        // Each date box is stroked twice: first with the paint's current stroke
                        // width and then with strokeWidth set. The boxes are weekday, day and
                        // month. rect3 has left greater than right, so it is given inverted.
                        RectF rect1 = new RectF(centerX + (shortHandRadius * 0.38f), centerY - (shortHandRadius * 0.085f), centerX + (shortHandRadius * 0.53f), centerY + (shortHandRadius * 0.095f));
                        paint.setStyle(Paint.Style.STROKE);
                        canvas.drawRect(rect1, paint);
                        paint.setShader(null);
                        float strokeWidth = 0.007f * shortHandRadius;
                        paint.setStrokeWidth(strokeWidth);
                        paint.setStyle(Paint.Style.STROKE);
                        paint.setStrokeWidth(strokeWidth);
                        canvas.drawRect(rect1, paint);
                        RectF rect2 = new RectF(centerX + (shortHandRadius * 0.17f), centerY - (shortHandRadius * 0.085f), centerX + (shortHandRadius * 0.38f), centerY + (shortHandRadius * 0.095f));
                        paint.setStyle(Paint.Style.STROKE);
                        canvas.drawRect(rect2, paint);
                        paint.setShader(null);
                        paint.setStrokeWidth(strokeWidth);
                        paint.setStyle(Paint.Style.STROKE);
                        paint.setStrokeWidth(strokeWidth);
                        canvas.drawRect(rect2, paint);
                        RectF rect3 = new RectF(centerX - (shortHandRadius * 0.2f), centerY - (shortHandRadius * 0.085f), centerX - (shortHandRadius * 0.45f), centerY + (shortHandRadius * 0.095f));
                        paint.setStyle(Paint.Style.STROKE);
                        canvas.drawRect(rect3, paint);
                        paint.setShader(null);
                        paint.setStrokeWidth(strokeWidth);
                        paint.setStyle(Paint.Style.STROKE);
                        paint.setStrokeWidth(strokeWidth);
                        canvas.drawRect(rect3, paint);
                    }
                    paint.setAntiAlias(true);
                    paint.setStyle(Paint.Style.FILL);
                    paint.setColor(settings.dateColor);
                    if(settings.showDate) {
                        // The same formatter is reused for the weekday ("EE"), the day ("dd") and
                        // the month ("MMM"), all taken from one calendar snapshot, so the three
                        // fields always agree.
                        java.text.SimpleDateFormat simpleDateFormat = new java.text.SimpleDateFormat("EE", java.util.Locale.getDefault());
                        paint.setTextSize(shortHandRadius / 10.0f);
                        String dateString = simpleDateFormat.format(calendar.getTime());
                        Intrinsics.checkNotNullExpressionValue(dateString, "simpleDateFormat.format(calendar.time)");
                        Locale locale = java.util.Locale.getDefault();
                        Intrinsics.checkNotNullExpressionValue(locale, "getDefault()");
                        String upperCase = dateString.toUpperCase(locale);
                        Intrinsics.checkNotNullExpressionValue(upperCase, "toUpperCase(...)");
                        // The weekday and month are upper-cased with the default locale, matching
                        // the locale the formatter used.
                        drawTextOnPath(canvas, upperCase, centerX + (shortHandRadius * 0.28f), centerY - ((paint.ascent() + (paint.descent() / 2.0f)) / 2), paint);
                        simpleDateFormat.applyPattern("dd");
                        String dayString = simpleDateFormat.format(calendar.getTime());
                        Intrinsics.checkNotNullExpressionValue(dayString, "simpleDateFormat.format(calendar.time)");
                        String numberReal = NumeralFormatter.format(settings, dayString);
                        drawTextOnPath(canvas, numberReal, centerX + (shortHandRadius * 0.46f), centerY - ((paint.ascent() + (paint.descent() / 2.0f)) / 2), paint);
                        simpleDateFormat.applyPattern("MMM");
                        paint.setTextSize(shortHandRadius / 10.0f);
                        String monthString = simpleDateFormat.format(calendar.getTime());
                        Intrinsics.checkNotNullExpressionValue(monthString, "simpleDateFormat.format(calendar.time)");
                        Locale locale2 = java.util.Locale.getDefault();
                        Intrinsics.checkNotNullExpressionValue(locale2, "getDefault()");
                        String upperCaseMonth = monthString.toUpperCase(locale2);
                        Intrinsics.checkNotNullExpressionValue(upperCaseMonth, "toUpperCase(...)");
                        drawTextOnPath(canvas, upperCaseMonth, centerX - (shortHandRadius * 0.33f), centerY - ((paint.ascent() + (paint.descent() / 2.0f)) / 2), paint);
                    }
                    paint.setColor(settings.digitalTimeColor);
                    if(settings.showDigitalTime) {
                        boolean is24HourFormat = DateFormat.is24HourFormat(context);
                        // Follows the system 12/24-hour setting. The 12-hour form uses "hh", so
                        // midnight and noon show as 12.
                        String timeText = is24HourFormat ? new java.text.SimpleDateFormat("HH:mm", Locale.getDefault()).format(calendar.getTime()) : new java.text.SimpleDateFormat("hh:mm", Locale.getDefault()).format(calendar.getTime());
                        paint.setTextAlign(Paint.Align.CENTER);
                        paint.setTextSize(timeTextSize);
                        final String time = "" + timeText;
                        final String text = NumeralFormatter.format(settings, time);
                        canvas.drawText(text, centerX, centerY + (0.4f * radius), paint);
                        if (!is24HourFormat) {
                            String amPm = new java.text.SimpleDateFormat("a", Locale.getDefault()).format(calendar.getTime());
                            // Any AM/PM marker longer than two characters is replaced by the
                            // English "AM" or "PM", chosen from HOUR_OF_DAY, so that it fits
                            // beside the time.
                            if (amPm.length() > 2 ) {
                                if (calendar.get(Calendar.HOUR_OF_DAY) < 12) {
                                    amPm = "AM";
                                } else {
                                    amPm = "PM";
                                }
                            }
                            // The width is measured at the time's text size before the size is
                            // shrunk for the marker. This places the marker just after the right
                            // edge of the centred time.
                            float textWidth = paint.measureText(timeText);
                            paint.setTextSize(radius / 13.0f);
                            paint.setTextAlign(Paint.Align.LEFT);
                            canvas.drawText(amPm, centerX + (textWidth / 2), centerY + (0.355f * radius), paint);
                        }
                    }
                    float minutes = calendar.get(Calendar.MINUTE);
                    // HOUR runs from 0 to 11, and the minutes are added as a fraction so the hour
                    // hand moves between numerals. Example: 3:30 gives 3.5 hours, and 3.5 × 30 =
                    // 105 degrees.
                    float hours = calendar.get(Calendar.HOUR) + (minutes / 60);
                    Matrix matrix = new Matrix();
                    Path handPath = new Path();
                    Path borderPath = new Path();
                    float halfLength = secondHandLength * 0.74f;
                    float quarterLength = 0.2f * secondHandLength;
                    EmbossMaskFilter embossMaskFilter = new EmbossMaskFilter(new float[]{1.0f, 1.0f, 1.0f}, 0.5f, 5.0f, sizePixels2 * 0.003f);
                    // Hand paths appear to be built pointing at 12 o'clock about the centre and
                    // are then rotated into place. Each path is rebuilt before every rotation, and
                    // the matrix is reset, because transform changes the path in place.
                    handRenderer.buildHandPath(handPath, borderPath, centerX, centerY, secondHandLength * 0.64f, arrowSize, secondHandLength);
                    float hourAngle = (hours * 360.0f) / 12;
                    matrix.postRotate(hourAngle, centerX, centerY);
                    handPath.transform(matrix);
                    borderPath.transform(matrix);
                    int handColor = settings.handColor;
                    int accentColor = settings.accentColor;
                    final boolean leadOffset = settings.embossHands;
                    handRenderer.getClass();
                    HandRenderer.drawHand(canvas, paint, handPath, borderPath, handColor, accentColor, leadOffset, embossMaskFilter, shadowOffset, shadowBias);
                    if (settings.showHandTails) {
                        handRenderer.buildHandPath(handPath, borderPath, centerX, centerY, quarterLength, arrowSize, secondHandLength);
                        matrix.reset();
                        // The tail is the same kind of shape pointing the opposite way, rotated a
                        // further 180 degrees.
                        matrix.postRotate(180.0f + hourAngle, centerX, centerY);
                        handPath.transform(matrix);
                        borderPath.transform(matrix);
                        handRenderer.getClass();
                        HandRenderer.drawHand(canvas, paint, handPath, borderPath, settings.handColor, settings.accentColor, false, embossMaskFilter, shadowOffset, shadowBias);
                    }
                    handRenderer.buildHandPath(handPath, borderPath, centerX, centerY, halfLength, shadowScale, secondHandLength);
                    matrix.reset();
                    // The minute hand moves 6 degrees per whole minute; seconds do not affect it.
                    float minuteAngle = 6.0f * minutes;
                    matrix.postRotate(minuteAngle, centerX, centerY);
                    handPath.transform(matrix);
                    borderPath.transform(matrix);
                    int minuteHandColor = settings.handColor;
                    int minuteAccentColor = settings.accentColor;
                    boolean hasGlowEffect = settings.embossHands;
                    handRenderer.getClass();
                    HandRenderer.drawHand(canvas, paint, handPath, borderPath, minuteHandColor, minuteAccentColor, hasGlowEffect, embossMaskFilter, shadowOffset, shadowBias);
                    if (settings.showHandTails) {
                        handRenderer.buildHandPath(handPath, borderPath, centerX, centerY, quarterLength, shadowScale, secondHandLength);
                        matrix.reset();
                        matrix.postRotate(180.0f + minuteAngle, centerX, centerY);
                        handPath.transform(matrix);
                        borderPath.transform(matrix);
                        handRenderer.getClass();
                        HandRenderer.drawHand(canvas, paint, handPath, borderPath, settings.handColor, settings.accentColor, false, embossMaskFilter, shadowOffset, shadowBias);
                    }
                    // The hub circle is drawn last so that it covers the point where the hands
                    // meet. The accent disc is drawn after the shadow layer is cleared.
                    handPath.reset();
                    handPath.addCircle(centerX, centerY, shadowScale, Path.Direction.CW);
                    handRenderer.getClass();
                    HandRenderer.drawHand(canvas, paint, handPath, borderPath, settings.handColor, 0, false, embossMaskFilter, shadowOffset, shadowBias);
                    paint.setColor(settings.handColor);
                    canvas.drawCircle(centerX, centerY, shadowScale, paint);
                    paint.setColor(settings.accentColor);
                    paint.clearShadowLayer();
                    canvas.drawCircle(centerX, centerY, secondHandSize, paint);
                }
            } catch (Throwable e) {
                ResultKt.createFailure(e);
            }
        }
    }

    /**
     * Draws only the second hand, pivoting at (onlySecondPosX, onlySecondPosY), so it can be
     * redrawn every second over the cached face. A null canvas draws nothing.
     */
    public final void drawSecondHand(Canvas canvas, int sizePixels, float onlySecondPosX, float onlySecondPosY) {
        HandRenderer handRenderer = this.handRenderer;
        ClockSettings settings = this.settings;
        if (canvas == null) {
            return;
        }
        try {
            final java.util.Calendar mainCalendar = java.util.Calendar.getInstance();
            Path handPath = new Path();
            Path outlinePath = new Path();
            // Integer division: an odd sizePixels is rounded down before the conversion to float.
            float radius = sizePixels / 2;
            float secondsHandLength = radius * 0.78f;
            float seconds180Length = radius * 0.2f;
            float secondsHandWidth = radius * 0.03f;
            float secondsShadowOffset = sizePixels * 0.005f;
            float secondsShadowBias = sizePixels * 0.008f;
            EmbossMaskFilter embossMaskFilter = new EmbossMaskFilter(new float[]{1.0f, 1.0f, 1.0f}, 0.25f, 5.0f, sizePixels * 0.003f);
            Matrix matrix = new Matrix();
            // The argument 1 is Paint.ANTI_ALIAS_FLAG.
            Paint paint = new Paint(1);
            paint.setMaskFilter(embossMaskFilter);
            paint.setColor(Color.RED);
            handRenderer.buildHandPath(handPath, outlinePath, onlySecondPosX, onlySecondPosY, secondsHandLength, secondsHandWidth, radius);
            matrix.reset();
            // 6 degrees per second. The calendar is read separately for the tail, but both
            // readings come from the same snapshot, so the hand and its tail stay aligned.
            matrix.postRotate(mainCalendar.get(Calendar.SECOND) * 6, onlySecondPosX, onlySecondPosY);
            handPath.transform(matrix);
            outlinePath.transform(matrix);
            final int mainColor = settings.accentColor;
            handRenderer.getClass();
            HandRenderer.drawHand(canvas, paint, handPath, outlinePath, mainColor, 0, false, embossMaskFilter, secondsShadowOffset, secondsShadowBias);
            if (settings.showHandTails) {
                handRenderer.buildHandPath(handPath, outlinePath, onlySecondPosX, onlySecondPosY, seconds180Length, secondsHandWidth, radius);
                matrix.reset();
                matrix.postRotate((mainCalendar.get(Calendar.SECOND) * 6) + 180, onlySecondPosX, onlySecondPosY);
                handPath.transform(matrix);
                outlinePath.transform(matrix);
                handRenderer.getClass();
                HandRenderer.drawHand(canvas, paint, handPath, outlinePath, settings.accentColor, 0, false, embossMaskFilter, secondsShadowOffset, secondsShadowBias);
            }
            float hubRadius = radius * 0.04f;
            handPath.reset();
            handPath.addCircle(onlySecondPosX, onlySecondPosY, hubRadius, Path.Direction.CW);
            handRenderer.getClass();
            HandRenderer.drawHand(canvas, paint, handPath, outlinePath, settings.accentColor, 0, false, embossMaskFilter, secondsShadowOffset, secondsShadowBias);
        } catch (Throwable th) {
            ResultKt.createFailure(th);
        }
    }
}
