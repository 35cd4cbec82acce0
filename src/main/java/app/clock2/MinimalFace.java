/*
 * Renders a minimal clock dial into a bitmap and, separately, draws a minute progress arc with a
 * seconds bubble onto a given canvas. drawDial draws a black disc covered by a smaller white disc,
 * which leaves a dark ring. It then adds the label, a weekday, day and month line, and the time,
 * with an AM/PM marker in 12-hour mode. drawSecondHand draws an arc whose sweep follows the
 * current minute, plus a small circle holding the seconds, placed at the seconds angle around a
 * given center. Both instance methods take colors, label and font through the ClockSettings and
 * FontProvider given at construction, and each reads the clock itself when called. The static
 * drawCenteredBitmap copies a finished bitmap onto a canvas. Throwables in all three methods are
 * caught and end there.
 */
package app.clock2;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.text.format.DateFormat;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import app.clock.FontProvider;
import numerals.NumeralFormatter;
import app.injection.WidgetUtils;
import settings.ClockSettings;
import kotlin.ResultKt;
import kotlin.jvm.internal.Intrinsics;

public final class MinimalFace
{
    /**
     * Read at each draw for the font name, the label text and the label, date, time and accent
     * colors.
     */
    public final ClockSettings style;
    /**
     * Called for the typeface named by style.font three times in drawDial and once in
     * drawSecondHand.
     */
    public final FontProvider fonts;

    public MinimalFace(ClockSettings style, FontProvider fonts)
    {
        this.style = style;
        this.fonts = fonts;
    }

    /**
     * Same placement as the Digital face. The source is a square the size of the bitmap's height,
     * centered on the canvas, and a positive offset moves its center to that coordinate.
     */
    public static void drawCenteredBitmap(Canvas canvas, Bitmap bitmap, float offsetX, float offsetY)
    {
        try {
            if (bitmap != null) {
                // A recycled bitmap becomes null here, so only a live bitmap with a non-null
                // canvas is drawn.
                Bitmap localBitmap = !bitmap.isRecycled() ? bitmap : null;
                if (localBitmap != null && canvas != null) {
                    // The copied square has the bitmap height as its side, so a bitmap 300 wide
                    // and 200 high loses columns 200 to 299.
                    int size = localBitmap.getHeight();
                    int halfDialWidth = (canvas.getWidth() - size) / 2;
                    int halfDialHeight = (canvas.getHeight() - size) / 2;
                    int left = halfDialWidth;
                    int top = halfDialHeight;
                    if (offsetX > 0.0F) {
                        int halfImageWidth = canvas.getWidth() / 2;
                        // This is the centered position shifted by how far offsetX lies from the
                        // canvas midpoint; the cast truncates toward zero.
                        left = (int) (halfDialWidth + (offsetX - halfImageWidth));
                    }

                    if (offsetY > 0.0F) {
                        int halfImageHeight = canvas.getHeight() / 2;
                        top = (int) (halfDialHeight + (offsetY - halfImageHeight));
                    }

                    Paint paint = new Paint();
                    paint.setAntiAlias(true);
                    Rect source = new Rect(0, 0, size, size);
                    Rect destination = new Rect(0 + left, 0 + top, size + left, size + top);
                    canvas.drawBitmap(localBitmap, source, destination, paint);
                }
            }
        } catch (Throwable e) {
            // The Result failure built here is not kept, so the throwable ends without being
            // logged or rethrown.
            ResultKt.createFailure(e);
        }
    }

    /**
     * Erases the bitmap and redraws the full dial; a null or recycled bitmap draws nothing. The
     * center comes from the bitmap height and sizes from dialSize. Throwables are
     * caught, so a failure can leave a partly drawn dial.
     */
    public final void drawDial(Context context, Bitmap targetBitmap, int dialSize)
    {
        ClockSettings settings = style;
        FontProvider fontGetter = fonts;
        if (targetBitmap != null) {
            try {
                // A recycled bitmap is neither erased nor drawn.
                if (!targetBitmap.isRecycled()) {
                    // Clearing to transparent keeps the previous frame out of the corners outside
                    // the black disc.
                    targetBitmap.eraseColor(Color.TRANSPARENT);
                    Canvas canvas = new Canvas(targetBitmap);
                    Paint paint = new Paint();
                    paint.setAntiAlias(true);
                    paint.setStrokeCap(Paint.Cap.ROUND);
                    paint.setTextAlign(Paint.Align.CENTER);
                    paint.setColor(Color.BLACK);
                    // This uses float division, so a height of 301 puts the center at 150.5 on
                    // both axes; the layout assumes a square bitmap.
                    float center = targetBitmap.getHeight() / 2.0F;

                    Typeface typeface = fontGetter.loadTypeface(settings.font);
                    paint.setTypeface(typeface);

                    // A dialSize of 300 gives an outer radius of 142.5 and a disc radius of about
                    // 126.8, so the black ring is about 15.7 pixels wide.
                    float outerRadius = (dialSize / 2.0F) * 0.95F;
                    float discRadius = outerRadius * (float)0.89;

                    // Drawing Shade shadow

                    try {
                        // The inner try absorbs a failure while painting the two discs, so the
                        // label, date and time are still attempted.
                        Paint shadePaint = new Paint();
                        shadePaint.setAntiAlias(true);
                        shadePaint.setColor(Color.BLACK);
                        // The black disc takes the outer radius, so the smaller disc drawn over it
                        // leaves a black ring.
                        canvas.drawCircle(
                                (float) center,
                                (float) center,
                                outerRadius,
                                shadePaint
                        );

                        // Drawing the Shade ring
                        shadePaint.setShader(new LinearGradient(
                                (float)center - outerRadius,
                                (float)center - outerRadius,
                                (float)center + outerRadius,
                                (float)center + outerRadius,
                                Color.WHITE,
                                Color.WHITE,
                                Shader.TileMode.CLAMP
                        ));
                        // Both gradient stops are white, so this disc paints as solid white over
                        // the black one.
                        canvas.drawCircle(
                                (float) center,
                                (float) center,
                                discRadius,
                                shadePaint
                        );
                    } catch (Throwable e) {
                        // Only the disc drawing is abandoned here; the method goes on to the text.
                        ResultKt.createFailure(e);
                    }

                    typeface = fontGetter.loadTypeface(settings.font);
                    paint.setTypeface(typeface);
                    // This is integer division, so a dialSize of 300 gives a label size of 18.
                    float labelTextSize = dialSize / 16;
                    float numeralTextSize = dialSize / 9.5F;

                    paint.setTextSize(numeralTextSize);
                    typeface = fontGetter.loadTypeface(settings.font);
                    paint.setTypeface(typeface);
                    paint.setColor(settings.labelColor);
                    paint.setTextSize(labelTextSize);
                    // For an outer radius of 142.5 this is 47.5; the label sits that far above
                    // center and the date line the same distance below.
                    float textYOffset = outerRadius / 3;
                    String label = settings.label;

                    canvas.drawText(
                            label,
                            (float) center,
                            ((float)center) - textYOffset,
                            paint
                    );

                    // These are integer divisions; a dialSize of 300 gives 1, 13, 60 and 21.
                    float textStrokeWidth = dialSize / 175;
                    float weekdayTextSize = dialSize / 22;
                    float timeTextSize = dialSize / 5;
                    float dateTextSize = dialSize / 14;
                    // One Calendar snapshot serves the weekday, date, time and AM/PM, so they
                    // cannot disagree within a single draw.
                    Calendar calendar = Calendar.getInstance(Locale.getDefault());
                    paint.setStrokeWidth(textStrokeWidth);
                    paint.setColor(settings.dateColor);
                    paint.setTextSize(weekdayTextSize);
                    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("EEE", Locale.getDefault());
                    String formatted = simpleDateFormat.format(calendar.getTime());
                    Intrinsics.checkNotNullExpressionValue(formatted, "simpleDateFormat.format(calendar.time)");
                    Locale locale = Locale.getDefault();
                    Intrinsics.checkNotNullExpressionValue(locale, "getDefault()");
                    String upperCase = formatted.toUpperCase(locale);
                    Intrinsics.checkNotNullExpressionValue(upperCase, "toUpperCase(...)");
                    String day = upperCase;

                    // This keeps at most three characters of the weekday abbreviation.
                    if (day.length() > 3) {
                        day = day.substring(0, 3);
                        Intrinsics.checkNotNullExpressionValue(day, "substring(...)");
                    }

                    paint.setStyle(Paint.Style.FILL);
                    // The combined date line is drawn at this size.
                    paint.setTextSize(dateTextSize);
                    simpleDateFormat = new SimpleDateFormat("MMM", Locale.getDefault());
                    formatted = simpleDateFormat.format(calendar.getTime());
                    Intrinsics.checkNotNullExpressionValue(formatted, "simpleDateFormatMonth.format(calendar.time)");
                    Locale locale3 = Locale.getDefault();
                    Intrinsics.checkNotNullExpressionValue(locale3, "getDefault()");
                    upperCase = formatted.toUpperCase(locale3);
                    Intrinsics.checkNotNullExpressionValue(upperCase, "toUpperCase(...)");
                    String upperCaseMonth = upperCase;

                    simpleDateFormat = new SimpleDateFormat("dd", Locale.getDefault());
                    formatted = simpleDateFormat.format(calendar.getTime());
                    // The day of month always has two digits with a leading zero, such as 05.
                    String dayOfMonth = formatted;

                    StringBuilder sb = new StringBuilder();
                    sb.append(day);
                    sb.append(", ");
                    sb.append(dayOfMonth);
                    sb.append(" ");
                    sb.append(upperCaseMonth);
                    // This produces text such as "MON, 05 JAN"; the month keeps its full locale
                    // abbreviation.
                    formatted = sb.toString();

                    // The text passes through NumeralFormatter with the settings before it is
                    // drawn.
                    canvas.drawText(
                            NumeralFormatter.format(settings, formatted),
                            (float)center,
                            (float)center + (outerRadius / 3),
                            paint
                    );
                    paint.setColor(settings.digitalTimeColor);

                    Locale locale4;
                    // The format follows the device's 12- or 24-hour setting; hh gives 01 to 12
                    // and HH gives 00 to 23.
                    boolean is24Hour = DateFormat.is24HourFormat(context);
                    String dateFormat = "hh:mm";
                    if (is24Hour == true) {
                        dateFormat = "HH:mm";
                    }

                    locale4 = Locale.getDefault();
                    simpleDateFormat = new SimpleDateFormat(dateFormat, locale4);
                    formatted = simpleDateFormat.format(calendar.getTime());
                    Intrinsics.checkNotNullExpressionValue(formatted, "simpleDateFormat.format(calendar.time)");
                    paint.setTextAlign(Paint.Align.CENTER);
                    paint.setTextSize(timeTextSize);
                    // The time is shifted outerRadius / 12 left of center and below it, about 11.9
                    // pixels each way for an outer radius of 142.5.
                    canvas.drawText(
                            NumeralFormatter.format(settings, formatted),
                            ((float)center) - (outerRadius / 12),
                            ((float)center) + (outerRadius / 12),
                            paint
                    );

                    // Drawing the AM/PM when time is not in 24 houres format.
                    if (is24Hour == false) {
                        Locale locale5 = Locale.getDefault();
                        simpleDateFormat = new SimpleDateFormat("a", locale5);
                        String am_pm = simpleDateFormat.format(calendar.getTime());
                        // Markers longer than two characters are replaced by AM or PM chosen from
                        // the 24-hour hour, so hour 9 gives AM.
                        if (am_pm.length() > 2) {
                            int currentHour = calendar.get (Calendar.HOUR_OF_DAY);
                            boolean isAM = (currentHour < 12);
                            am_pm = (isAM == true) ? "AM" : "PM";
                        }
                        // The width is measured at timeTextSize, so this must run before the size
                        // change below; the marker starts at center plus that width divided by
                        // 2.3.
                        float timeTextLength = paint.measureText(formatted);
                        // For an outer radius of 142.5 the marker is about 15.8 in size and drawn
                        // about 25.3 pixels above center.
                        paint.setTextSize(outerRadius / 9);
                        paint.setTextAlign(Paint.Align.LEFT);
                        canvas.drawText(
                                am_pm,
                                (float)center + (timeTextLength / 2.3F),
                                ((float)center) - ((outerRadius / 2.0F) * 0.355F),
                                paint
                        );
                    }
                }
            } catch (Throwable e) {
                // Any other throwable also ends here, leaving whatever was drawn up to that point.
                ResultKt.createFailure(e);
            }
        }
    }

    /**
     * Draws the minute progress arc and a seconds marker around (dialCenterX, dialCenterY). The
     * geometry is computed even when canvas is null, but drawing is skipped. Throwables are
     * caught.
     */
    public final void drawSecondHand(Canvas canvas, int dialSize, float dialCenterX, float dialCenterY)
    {
        ClockSettings settings = style;
        try {
            // This is the current minute as a fraction of an hour: minute 15 gives 0.25 and a 90
            // degree sweep.
            float angleRatioInMinutes = Calendar.getInstance().get(Calendar.MINUTE) / 60.0F;
            // Canvas angles start at three o'clock and grow clockwise, so 270 is twelve o'clock
            // and the arc grows clockwise from the top.
            float minutesSweepStart = 270.0F;
            float minutesSweepEnd = 360;
            float minutesSweepAperture = angleRatioInMinutes * minutesSweepEnd;

            // dialSize / 2 is integer division; a dialSize of 300 gives an inner radius of 112.5
            // and an outer radius of 150.
            float smallerCircleRadius = dialSize / 2 * 0.75F;
            float biggerCircleRadius = dialSize / 2;
            // The stroke is a sixth of the band between those radii, 6.25 for a dialSize of 300.
            float ringStrokeWidth = (biggerCircleRadius - smallerCircleRadius) / 6;

            float ringOuterRadius = smallerCircleRadius;
            float halfBandWidth = (1 - 0.75F) / 2 * (dialSize / 2);

            Paint ringPaint = new Paint();
            ringPaint.setAntiAlias(true);
            ringPaint.setColor(settings.accentColor);

            RectF oval = new RectF();
            ringPaint.setStyle(Paint.Style.STROKE);
            ringPaint.setStrokeCap(Paint.Cap.ROUND);
            ringPaint.setStrokeWidth(ringStrokeWidth);

            // With a half band of 18.75, the oval's half side is 131.25, which places the arc
            // midway between the 112.5 and 150 radii.
            float squareDimension = ringOuterRadius + halfBandWidth;
            float leftSideX = dialCenterX - squareDimension;
            float topSideY = dialCenterY - squareDimension;
            float rightSideX = dialCenterX + squareDimension;
            float bottomSideY = dialCenterY + squareDimension;
            oval.set(leftSideX, topSideY, rightSideX, bottomSideY);

            if (canvas != null) {
                canvas.drawArc(oval, minutesSweepStart, minutesSweepAperture, false, ringPaint);
            }

            Paint textPainter = new Paint();
            // For a dialSize of 300 the bubble center sits 130.5 from the dial center, inside the
            // band, and the seconds text size is about 17.
            float textDistanceFromCenter = dialSize / 2 * 0.87F;
            textPainter.setTextSize(dialSize / 2 / 8.8F);
            textPainter.setColor(settings.digitalTimeColor);
            textPainter.setTextAlign(Paint.Align.CENTER);

            textPainter.setTypeface(fonts.loadTypeface(settings.font));

            // This is a second read of the clock, separate from the minute read above, so the
            // seconds can belong to a later minute than the arc shows.
            int seconds = Calendar.getInstance().get(Calendar.SECOND);
            // Six degrees per second are converted with the pi over 180 factor, so 15 seconds
            // gives about 1.571 radians.
            float radians = seconds * 6 * 0.017453292F;
            // Single digits are padded, so 7 gives "07", 0 gives "00" and 42 stays "42".
            String secondsText = (seconds != 0 && seconds >= 10) ? String.valueOf(seconds) : "0" + seconds;
            // The angle and distance go to WidgetUtils.polarX and polarY together with the dial
            // center to place the bubble.
            float textCenterX = WidgetUtils.polarX(radians, textDistanceFromCenter, dialCenterX);
            float textCenterY = WidgetUtils.polarY(radians, textDistanceFromCenter, dialCenterY);
            // The bubble radius is half the band, 18.75 for a dialSize of 300, so the bubble spans
            // roughly from the inner to the outer radius.
            float bubbleRadius = (biggerCircleRadius - smallerCircleRadius) / 2;

            // ringPaint is reused for the marker: it is filled in the accent color first, then
            // switched to a width-3 stroke in digitalTimeColor for the outline. Keeping this order leaves
            // the arc and the fill in the accent color.
            ringPaint.setStyle(Paint.Style.FILL);
            if (canvas != null) {
                canvas.drawCircle(textCenterX, textCenterY, bubbleRadius, ringPaint);
            }
            ringPaint.setStyle(Paint.Style.STROKE);
            ringPaint.setColor(settings.digitalTimeColor);
            ringPaint.setStrokeWidth(3F);
            if (canvas != null) {
                canvas.drawCircle(textCenterX, textCenterY, bubbleRadius, ringPaint);
            }

            if (canvas != null) {
                // The seconds text is formatted only when a canvas exists to draw on.
                secondsText = NumeralFormatter.format(settings, secondsText);
                // Ascent is negative and descent positive; with an ascent of -16 and a descent of
                // 4 the shift is -7, so the baseline goes 7 pixels below the bubble center and the
                // digits sit roughly centered.
                float textBaseline = (textPainter.ascent() + (textPainter.descent() / 2.0F)) / 2.0F;
                canvas.drawText(secondsText, textCenterX, textCenterY - textBaseline, textPainter);
            }
        } catch (Throwable e) {
            // Throwables stop here without being reported, after any parts already drawn.
            ResultKt.createFailure(e);
        }
    }
}
