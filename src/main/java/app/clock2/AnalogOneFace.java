/*
 * Renders an analog clock face into a square bitmap and draws a separate seconds hand onto a
 * caller's canvas, taking colours, font, label and on/off switches from ClockSettings. drawDial
 * clears the bitmap and then paints, in order, the rings, 60 tick dots with numerals, label,
 * optional date boxes and date text, optional digital time, and finally the hour and minute hands
 * with a centre dot. A single Paint is shared through all those steps, so each step depends on the
 * colour, size, alignment and style left by the steps before it. drawSecondHand reads the current
 * second on its own, which lets the caller redraw it without the dial. All four drawing methods
 * catch every Throwable and pass it to ResultKt.createFailure, so no error reaches the caller.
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

import settings.ClockSettings;

import app.clock.FontProvider;

import numerals.NumeralFormatter;

import kotlin.ResultKt;
import kotlin.jvm.internal.Intrinsics;

import app.injection.WidgetUtils;

/**
 * Immutable holder of the settings, font source and hand builder that both drawing passes use; all
 * three are set once in the constructor.
 */
public final class AnalogOneFace {
    public final ClockSettings settings;
    public final FontProvider fonts;
    public final HandRenderer hands;

    public AnalogOneFace(ClockSettings settings, FontProvider fonts, HandRenderer hands) {
        this.settings = settings;
        this.fonts = fonts;
        this.hands = hands;
    }

    /**
     * Treats the bitmap as a square whose side is its height, centres it on the canvas and shifts
     * it when x or y is positive. A zero or negative coordinate keeps the plain centre on that
     * axis. Example: canvas 400 wide, bitmap 100, x = 250 gives left = 150 + (250 - 200) = 200. A
     * recycled bitmap is skipped without drawing.
     */
    public static void drawCenteredBitmap(Canvas canvas, Bitmap bitmap, float x, float y) {
        try {
            Bitmap bitmapNotRecycled = bitmap != null && !bitmap.isRecycled() ? bitmap : null;
            if (bitmapNotRecycled != null && canvas != null) {
                int size = bitmapNotRecycled.getHeight();
                // The centring term uses integer division before the float offset is added, and
                // the sum is truncated to int. A 401 wide canvas with a 100 px bitmap gives (301)
                // / 2 = 150.
                int left = (int) ((canvas.getWidth() - size) / 2 + (x > 0 ? x - canvas.getWidth() / 2 : 0));
                int top = (int) ((canvas.getHeight() - size) / 2 + (y > 0 ? y - canvas.getHeight() / 2 : 0));
                Paint paint = new Paint();
                paint.setAntiAlias(true);
                canvas.drawBitmap(bitmapNotRecycled,
                        new Rect(0, 0, size, size),
                        new Rect(left, top, left + size, top + size),
                        paint);
            }
        } catch (Throwable t) {
            // Any failure, including on a null bitmap or canvas, is caught and does
            // not propagate to the caller.
            ResultKt.createFailure(t);
        }
    }

    /**
     * Converts the glyphs to an outline path with its baseline at (x, y), then draws that path
     * with the paint's current style, filters and colour. A null text or paint throws, and the
     * error is caught.
     */
    public static void drawTextPath(Canvas canvas, String text, float x, float y, Paint paint) {
        try {
            Path path = new Path();
            // The outline uses the paint's current text size, typeface and alignment, so callers
            // must set these before the call; with CENTER alignment, x is the middle of the text.
            paint.getTextPath(text, 0, text.length(), x, y, path);
            canvas.drawPath(path, paint);
        } catch (Throwable t) {
            // Errors are caught so one failed label does not abort the rest of the
            // face.
            ResultKt.createFailure(t);
        }
    }

    // Draws the dial, date boxes, digital time and the hour and minute hands into the bitmap.
    public final void drawDial(Context context, Bitmap faceBitmap, int size) {
        // A null bitmap returns at once and draws nothing.
        if (faceBitmap != null) {
            try {
                // Drawing into a recycled bitmap would fail, so that case is skipped as well.
                Bitmap bitmapNotRecycled = faceBitmap != null && !faceBitmap.isRecycled() ? faceBitmap : null;
                if (bitmapNotRecycled != null) {
                    // Clearing first lets the same bitmap be redrawn each tick without the earlier
                    // frame showing through.
                    bitmapNotRecycled.eraseColor(Color.TRANSPARENT);

                    Canvas canvas = new Canvas(bitmapNotRecycled);
                    Paint paint = new Paint();
                    paint.setAntiAlias(true);
                    // This typeface is used for the numerals, label, date text and digital time.
                    paint.setTypeface(fonts.loadTypeface(settings.font));
                    // Radii come from the size argument, but the centre comes from the bitmap
                    // height. For size 400: radius 200, middle ring 186, disc 182, numerals at
                    // 141.8 or 136.
                    final float radius = size / 2f;
                    final float middleRingRadius = radius * 0.93f;
                    final float discRadius = radius * 0.91f;
                    final float radius3 = radius * 0.709f;
                    final float radius4 = radius * 0.68f;
                    // The centre uses the height for both axes, so the bitmap is treated as
                    // square.
                    final float ox = bitmapNotRecycled.getHeight() / 2f;
                    final float oy = ox;
                    // For size 400 the numerals are about 42.1 px tall.
                    final float numeralTextSize = size / 9.5f;

                    paint.setColor(settings.faceColor);

                    // The three ring calls share the outer radius of 0.98 of the radius and differ
                    // only in the inner radius and the colours.
                    HandRenderer.drawFaceRing(canvas,
                            ox,
                            oy,
                            radius * 0.98f,
                            radius * 0.98f,
                            Color.rgb(80, 80, 80),
                            Color.rgb(32, 32, 32));

                    HandRenderer.drawFaceRing(canvas,
                            ox,
                            oy,
                            middleRingRadius,
                            radius * 0.98f,
                            Color.rgb(0, 0, 0),
                            Color.rgb(128, 128, 128));

                    // Each -1 colour is the ARGB int 0xFFFFFFFF, which is opaque white.
                    HandRenderer.drawFaceRing(canvas,
                            ox,
                            oy,
                            discRadius,
                            radius * 0.98f,
                            -1,
                            -1);

                    paint.setShader(null);
                    paint.setColor(Color.WHITE);
                    paint.setColor(Color.BLACK);
                    paint.setStrokeCap(Paint.Cap.ROUND);

                    paint.setTextSize(numeralTextSize);
                    paint.setTextAlign(Paint.Align.CENTER);
                    // The tick dots drawn in the loop below also use this numeral colour, because
                    // the colour stays unchanged through the loop.
                    paint.setColor(settings.numeralColor);

                    final float numeralRadius1 = radius3;
                    final float numeralRadius2 = radius4;
                    final float bigDotSize = radius * 0.02f;
                    final float smallDotSize = radius * 0.007f;
                    // Dots sit at 0.84 of the radius, between the numerals (0.68 to 0.709) and the
                    // disc edge (0.91).
                    final float tickDistance = radius * 0.84f;

                    // Each tick is 6 degrees apart. Every fifth tick gets a big dot and a numeral,
                    // so tick 15 has an angle of 90 degrees, a 0.02 radius dot and the numeral 3.
                    for (int tick = 0; tick < 60; tick++) {
                        // degrees to radians
                        final float tickAngle = 6 * tick * 0.017453292f;
                        float dotSize;
                        dotSize = tick % 5 == 0 ? bigDotSize : smallDotSize;
                        final float dotX = WidgetUtils.polarX(tickAngle, tickDistance, ox);
                        final float dotY = WidgetUtils.polarY(tickAngle, tickDistance, oy);
                        canvas.drawCircle(dotX, dotY, dotSize, paint);
                        if (tick % 5 == 0) {
                            int number = tick / 5;
                            // Tick 0 would give 0, so it is labelled 12 instead.
                            if (number == 0) number = 12;
                            // The two-digit numerals 10, 11 and 12 are placed slightly further in,
                            // at 0.68 rather than 0.709 of the radius.
                            final float textRadius = number >= 10 ? numeralRadius2 : numeralRadius1;
                            final float textX = WidgetUtils.polarX(tickAngle, textRadius, ox);
                            final float textY = WidgetUtils.polarY(tickAngle, textRadius, oy);
                            String content = NumeralFormatter.format(settings, String.valueOf(number));
                            // Ascent is negative, so textH is negative, and subtracting it lowers
                            // the baseline to centre the glyphs on the point. Example: ascent -40
                            // and descent 10 give (9 - 40) / 2 = -15.5, so the baseline is 15.5 px
                            // below textY.
                            final float textH = (paint.descent() * 0.90f + paint.ascent()) / 2f;
                            canvas.drawText(content, textX, textY - textH, paint);
                        }
                    }

                    // size / 2 is integer division here, so an odd size loses half a pixel: 401
                    // gives 200 * 0.35 = 70.
                    final float TEXT_SHIFT_Y = size / 2 * 0.35f;
                    final float TEXT_SHIFT_X_A = size / 2 * 0.17f;
                    final float TEXT_SHIFT_X_B = size / 2 * 0.38f;

                    // Integer division before the float conversion: 400 / 13 gives 30, not 30.77.
                    final float DIGITAL_CONTENT_SIZE = size / 13;

                    final float DATE_BOX_STROKE = size / 2 * 0.007f;

                    paint.setTextAlign(Paint.Align.CENTER);
                    paint.setColor(settings.labelColor);
                    paint.setTextSize(size / 2 / 9f);
                    // The label is centred 0.35 of the half-size above the centre, 70 px for size
                    // 400.
                    canvas.drawText(settings.label, ox, oy - TEXT_SHIFT_Y, paint);

                    paint.setColor(Color.BLACK);
                    paint.setTextSize(size / 2 / 13f);

                    // One Calendar snapshot feeds the date, digital time and both hands, so they
                    // all show the same moment.
                    Calendar calendar = Calendar.getInstance(Locale.getDefault());

                    paint.setColor(settings.dateColor);
                    // Alpha 192 applies to the date box outlines. The setColor call further down
                    // replaces the whole ARGB value, so the date text returns to dateColor's own
                    // alpha.
                    paint.setAlpha(192);

                    if (settings.showDate) {
                        // For size 400 the boxes reach 17 px above and 19 px below the centre
                        // line.
                        final float date_margin_top = .085f * (size / 2), margin_bottom = .095f * (size / 2);
                        //region <<< Date boxes >>>
                        RectF dayRect = new RectF(TEXT_SHIFT_X_B + ox, oy - date_margin_top, ox + .53f * (size / 2), oy + margin_bottom);
                        paint.setStyle(Paint.Style.STROKE);
                        canvas.drawRect(dayRect, paint);
                        paint.setShader(null);
                        paint.setStrokeWidth(DATE_BOX_STROKE);
                        paint.setStyle(Paint.Style.STROKE);
                        paint.setStrokeWidth(DATE_BOX_STROKE);
                        canvas.drawRect(dayRect, paint);

                        RectF numberDayRect = new RectF(TEXT_SHIFT_X_A + ox, oy - date_margin_top, TEXT_SHIFT_X_B + ox, oy + margin_bottom);
                        paint.setStyle(Paint.Style.STROKE);
                        canvas.drawRect(numberDayRect, paint);
                        paint.setShader(null);
                        paint.setStrokeWidth(DATE_BOX_STROKE);
                        paint.setStyle(Paint.Style.STROKE);
                        paint.setStrokeWidth(DATE_BOX_STROKE);
                        canvas.drawRect(numberDayRect, paint);

                        RectF monthRect = new RectF(ox - size / 2 * .2F, oy - date_margin_top, ox - .45F * (size / 2), oy + margin_bottom);
                        paint.setStyle(Paint.Style.STROKE);
                        canvas.drawRect(monthRect, paint);
                        paint.setShader(null);
                        paint.setStrokeWidth(DATE_BOX_STROKE);
                        paint.setStyle(Paint.Style.STROKE);
                        paint.setStrokeWidth(DATE_BOX_STROKE);
                        canvas.drawRect(monthRect, paint);
                        //endregion
                    }

                    paint.setAntiAlias(true);
                    // drawTextPath draws a path with the paint's current style, so switching back
                    // from STROKE is what fills the glyphs instead of only outlining them.
                    paint.setStyle(Paint.Style.FILL);
                    paint.setColor(settings.dateColor); // Text color

                    {
                        if (settings.showDate) {
                            // "EE" gives the short weekday name in the default locale. It is
                            // upper-cased in the same locale and placed at 0.28 of the half-size,
                            // about the middle of the 0.17 to 0.38 box.
                            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("EE", Locale.getDefault());
                            float dateSize = size / 2 / 10f;
                            // For size 400 the date text is 20 px.
                            paint.setTextSize(size / 2 / 10f);

                            String contentDayWeek = simpleDateFormat.format(calendar.getTime());
                            Intrinsics.checkNotNullExpressionValue(contentDayWeek, "simpleDateFormat.format(calendar.time)");
                            Locale locale = Locale.getDefault();
                            Intrinsics.checkNotNullExpressionValue(locale, "getDefault()");
                            String contentUpperCase = contentDayWeek.toUpperCase(locale);
                            Intrinsics.checkNotNullExpressionValue(contentUpperCase, "toUpperCase(...)");
                            // This is the same vertical-centring idea used for the numerals, with
                            // half the descent. For an ascent of -18.5 and a descent of 4.9 the
                            // shift is about -8, so the baseline falls 8 px below the centre.
                            float weekdayBaselineShift = (paint.descent() / 2 + paint.ascent()) / 2f;
                            drawTextPath(canvas, contentUpperCase, ox + .28f * (size / 2), oy - weekdayBaselineShift, paint);

                            //region <<< Date text >>>
                            simpleDateFormat.applyPattern("dd");
                            String dayOfMonth = simpleDateFormat.format(calendar.getTime());
                            Intrinsics.checkNotNullExpressionValue(dayOfMonth, "simpleDateFormat.format(calendar.time)");
                            // Only the day number goes through NumeralFormatter; the weekday and
                            // month names do not.
                            String localDayOfMonth = NumeralFormatter.format(settings, dayOfMonth);
                            float ascent = paint.ascent();
                            float descent = paint.descent();
                            float ascentPlusHalfDescent = ascent + (descent / 2);
                            float dayBaselineShift = ascentPlusHalfDescent / 2;
                            // 0.46 is about the middle of the 0.38 to 0.53 box.
                            float dayOffsetX = .46f * (size / 2);
                            float dayY = oy - dayBaselineShift;
                            drawTextPath(canvas, localDayOfMonth, ox + dayOffsetX, dayY, paint);
                            //endregion

                            //region <<< Date text - month >>>
                            simpleDateFormat.applyPattern("MMM");
                            paint.setTextSize(dateSize);

                            String contentDayMonth = simpleDateFormat.format(calendar.getTime());
                            Intrinsics.checkNotNullExpressionValue(contentDayMonth, "simpleDateFormat.format(calendar.time)");
                            Locale localeM = Locale.getDefault();
                            Intrinsics.checkNotNullExpressionValue(localeM, "getDefault()");
                            String contentDayMonthUpperCase = contentDayMonth.toUpperCase(localeM);
                            Intrinsics.checkNotNullExpressionValue(contentDayMonthUpperCase, "toUpperCase(...)");
                            float monthBaselineShift = (paint.descent() / 2 + paint.ascent()) / 2f;
                            // -0.33 of the half-size is about the middle of the span between -0.2
                            // and -0.45.
                            drawTextPath(canvas, contentDayMonthUpperCase,
                                    ox - .33f * (size / 2), oy - monthBaselineShift, paint);
                            //endregion
                        }
                    }

                    paint.setColor(settings.digitalTimeColor);


                    /// ------------------------------------------------
                    /// ------ Digital clock ---------------------------
                    /// ------------------------------------------------
                    if (settings.showDigitalTime) {
                        // The context is used only to read the system 12/24-hour preference.
                        boolean is24Hour = DateFormat.is24HourFormat(context);
                        // "hh" gives 01 to 12 with a leading zero, and "HH" gives 00 to 23.
                        SimpleDateFormat simpleDateFormat = is24Hour ?
                                new SimpleDateFormat("HH:mm", Locale.getDefault()) :
                                new SimpleDateFormat("hh:mm", Locale.getDefault());
                        String text = null;
                        text = simpleDateFormat.format(calendar.getTime());
                        paint.setTextAlign(Paint.Align.CENTER);
                        paint.setTextSize(DIGITAL_CONTENT_SIZE);

                        Intrinsics.checkNotNullExpressionValue(text, "text");

                        // The time is centred 0.4 of the radius below the centre, 80 px for radius
                        // 200.
                        canvas.drawText(NumeralFormatter.format(settings, text), ox, oy + (0.4f * radius), paint);

                        if (!is24Hour) {
                            // Is AM/PM
                            String pattern = "a";
                            simpleDateFormat = new SimpleDateFormat(pattern, Locale.getDefault());
                            String amPm = simpleDateFormat.format(calendar.getTime());
                            // A locale marker longer than two characters is replaced by AM or PM,
                            // chosen from the 24-hour field. For example, 14:05 gives PM.
                            if (amPm.length() > 2)
                                amPm = calendar.get(Calendar.HOUR_OF_DAY) < 12 ? "AM" : "PM";

                            // The width is measured at the digital text size before that size is
                            // changed, so half of it is the right edge of the centred time, and
                            // the marker starts there.
                            final float textSize1 = paint.measureText(text);
                            final float amPmSize = radius / 13f;

                            paint.setTextSize(amPmSize);
                            paint.setTextAlign(Paint.Align.LEFT);
                            // The marker baseline is at 0.355 of the radius, above the digits' 0.4
                            // (71 vs 80 px for radius 200), so it sits raised.
                            canvas.drawText(amPm, ox + textSize1 / 2, oy + (0.355f * radius), paint);
                        }
                    }


                    float minute = calendar.get(Calendar.MINUTE);
                    // HOUR runs 0 to 11, and the minute fraction moves the hand smoothly. At 3:30
                    // the value is 3.5, which is 105 degrees. Seconds are ignored, so both hands
                    // move once per minute.
                    float hour = calendar.get(Calendar.HOUR) + (minute / 60);
                    float HOUR_HANDLE_SIZE = radius * 0.08f;
                    float MINUTE_HANDLE_SIZE = radius * 0.06f;

                    float HOUR_HANDLE_OUTLINE = size * 0.005f;
                    float MINUTE_HANDLE_OUTLINE = size * 0.005f;

                    float HOUR_HANDLE_SHADOW = size * 0.008f;
                    float MINUTE_HANDLE_SHADOW = size * 0.008f;

                    // Matrices
                    Matrix matrix = new Matrix();

                    Path hand_path = new Path();
                    Path hand_outline = new Path();

                    final float HOUR_HANDLE_LENGTH = radius * 0.64f;
                    final float MINUTE_HANDLE_LENGTH = radius * 0.74f;
                    final float HOUR_DECORATION_HANDLE_LENGTH = radius * 0.20f;
                    final float MINUTE_DECORATION_HANDLE_LENGTH = radius * 0.20f;

                    // Light comes from direction (1,1,1) with ambient 0.5, specular 5 and a blur
                    // of 0.003 of the size. It is handed to drawHand together with the emboss
                    // flag.
                    EmbossMaskFilter emboss = new EmbossMaskFilter(new float[]{1, 1, 1}, 0.5f, 5, size * 0.003f);

                    //region Hour hand
                    // Hour hand front
                    hands.buildHandPath(hand_path, hand_outline, ox, oy, HOUR_HANDLE_LENGTH, HOUR_HANDLE_SIZE, radius);
                    float hours = (hour) * 360.0f / 12.0f;
                    // The matrix is new here, so this is the only rotation. Every later hand
                    // resets it first, because it is reused.
                    matrix.postRotate(hours, ox, oy);
                    hand_path.transform(matrix);
                    hand_outline.transform(matrix);
                    // Only the front hands use settings.embossHands; the tails and the centre dot
                    // pass false.
                    HandRenderer.drawHand(canvas, paint, hand_path, hand_outline, settings.handColor, settings.accentColor, settings.embossHands, emboss, HOUR_HANDLE_OUTLINE, HOUR_HANDLE_SHADOW);
                    // Hour hand rear tail
                    if (settings.showHandTails) {
                        hands.buildHandPath(hand_path, hand_outline, ox, oy, HOUR_DECORATION_HANDLE_LENGTH, HOUR_HANDLE_SIZE, radius);
                        // Without the reset, the extra 180 degrees would be added on top of the
                        // hour rotation already held in the matrix.
                        matrix.reset();
                        matrix.postRotate(hours + 180, ox, oy); // Rotate by 180°
                        hand_path.transform(matrix); // Transform path directly
                        hand_outline.transform(matrix); // Transform outline
                        HandRenderer.drawHand(canvas, paint, hand_path, hand_outline, settings.handColor, settings.accentColor, false, emboss, HOUR_HANDLE_OUTLINE, HOUR_HANDLE_SHADOW);
                    }
                    //endregion

                    //region Minute hand
                    // Minute hand
                    hands.buildHandPath(hand_path, hand_outline, ox, oy, MINUTE_HANDLE_LENGTH, MINUTE_HANDLE_SIZE, radius);
                    matrix.reset();
                    // Each minute is 6 degrees, so 30 minutes points the hand at 180 degrees.
                    matrix.postRotate(6 * minute, ox, oy);
                    hand_path.transform(matrix);
                    hand_outline.transform(matrix);
                    HandRenderer.drawHand(canvas, paint, hand_path, hand_outline, settings.handColor, settings.accentColor, settings.embossHands, emboss, MINUTE_HANDLE_OUTLINE, MINUTE_HANDLE_SHADOW);
                    // Minute hand decoration
                    if (settings.showHandTails) {
                        hands.buildHandPath(hand_path, hand_outline, ox, oy, MINUTE_DECORATION_HANDLE_LENGTH, MINUTE_HANDLE_SIZE, radius);
                        matrix.reset();
                        matrix.postRotate((6 * minute) + 180, ox, oy); // Rotate by 180°
                        hand_path.transform(matrix); // Transform path directly
                        hand_outline.transform(matrix); // Transform outline
                        HandRenderer.drawHand(canvas, paint, hand_path, hand_outline, settings.handColor, settings.accentColor, false, emboss, MINUTE_HANDLE_OUTLINE, MINUTE_HANDLE_SHADOW);
                    }
                    //endregion

                    //region Source dot (hand pivot point center)
                    // Source dot
                    hand_path.reset();
                    // The centre dot reuses hand_path and has the minute hand's width as its
                    // radius, 12 px for radius 200.
                    hand_path.addCircle(ox, oy, MINUTE_HANDLE_SIZE, Path.Direction.CW);
                    HandRenderer.drawHand(canvas, paint, hand_path, hand_outline, settings.handColor, Color.TRANSPARENT, false, emboss, MINUTE_HANDLE_OUTLINE, MINUTE_HANDLE_SHADOW);
                    paint.setColor(settings.handColor);
                    canvas.drawCircle(ox, oy, MINUTE_HANDLE_SIZE, paint);
                    paint.setColor(settings.accentColor);
                    // Any shadow layer left on the shared paint is removed before the small accent
                    // dot, which is 0.04 of the radius.
                    paint.clearShadowLayer();
                    canvas.drawCircle(ox, oy, radius * 0.04f, paint);
                    //endregion
                }
            } catch (Throwable t) {
                // A failure partway through leaves the bitmap already cleared and only partly
                // drawn.
                ResultKt.createFailure(t);
            }
        }
    }

    /// Draws the red second hand with its optional tail and pivot dot.
    public final void drawSecondHand(Canvas canvas, int size, float ox, float oy) {
        // A null canvas returns before any work is done.
        if (canvas == null) return;
        try {
            // Only whole seconds are read, at 6 degrees each, so 15 s gives 90 degrees.
            Calendar calendar = Calendar.getInstance();

            Path path = new Path();
            Path outline = new Path();

            Paint paint;

            float SECONDS_HANDLE_LENGTH;
            float SECONDS_DECORATION_HANDLE_LENGTH;
            float SECONDS_HANDLE_SIZE;
            float SECONDS_HANDLE_OUTLINE;
            float SECONDS_HANDLE_SHADOW;

            float PIVOT_POINT_SCALE;

            EmbossMaskFilter emboss;

            Matrix matrix;
            paint = new Paint(Paint.ANTI_ALIAS_FLAG);

            // Integer division, as in drawDial: half the face size.
            float halfSize = size / 2;

            /// seconds hand
            SECONDS_HANDLE_LENGTH = halfSize * 0.78f;
            // For size 400: the hand is 156 long, the tail 40 and the width 6.
            SECONDS_DECORATION_HANDLE_LENGTH = halfSize * 0.20f;
            SECONDS_HANDLE_SIZE = halfSize * 0.03f;

            SECONDS_HANDLE_OUTLINE = size * 0.005f;
            SECONDS_HANDLE_SHADOW = size * 0.008f;

            // The ambient light here is 0.25, compared with 0.5 for the hour and minute hands.
            emboss = new EmbossMaskFilter(new float[]{1, 1, 1}, 0.25f, 5, size * 0.003f);
            matrix = new Matrix();

            // Unlike drawDial, the emboss filter is set directly on this paint for every later
            // draw.
            paint.setMaskFilter(emboss);

            // Color red
            paint.setColor(Color.RED);

            // halfSize is passed as the radius argument, which differs by 0.5 from drawDial's
            // float radius when the size is odd.
            hands.buildHandPath(path, outline, ox, oy, SECONDS_HANDLE_LENGTH, SECONDS_HANDLE_SIZE, halfSize);
            matrix.reset();
            // The centre ox, oy comes from the caller and should match the dial's centre so the
            // hand pivots in the same place.
            matrix.postRotate(calendar.get(Calendar.SECOND) * 6, ox, oy);
            path.transform(matrix);
            outline.transform(matrix);
            // The same colour pair (accentColor and transparent) and the same false emboss flag
            // are used for the hand, the tail and the pivot.
            HandRenderer.drawHand(canvas, paint, path, outline, settings.accentColor, Color.TRANSPARENT, false, emboss, SECONDS_HANDLE_OUTLINE, SECONDS_HANDLE_SHADOW);
            // Red seconds hand, decoration
            if (settings.showHandTails) {
                hands.buildHandPath(path, outline, ox, oy, SECONDS_DECORATION_HANDLE_LENGTH, SECONDS_HANDLE_SIZE, halfSize);
                // The reset keeps the 180 degree tail rotation from stacking on the hand's
                // rotation.
                matrix.reset();
                matrix.postRotate(calendar.get(Calendar.SECOND) * 6 + 180, ox, oy); // Rotate by 180°
                path.transform(matrix); // Transform path directly
                outline.transform(matrix); // Transform outline
                HandRenderer.drawHand(canvas, paint, path, outline, settings.accentColor, Color.TRANSPARENT, false, emboss, SECONDS_HANDLE_OUTLINE, SECONDS_HANDLE_SHADOW);
            }
            // Seconds pivot point
            PIVOT_POINT_SCALE = (halfSize * 0.04f);
            // The pivot circle is 0.04 of the half-size, 8 px for size 400.
            path.reset();
            path.addCircle(ox, oy, PIVOT_POINT_SCALE, Path.Direction.CW);
            HandRenderer.drawHand(canvas, paint, path, outline, settings.accentColor, Color.TRANSPARENT, false, emboss, SECONDS_HANDLE_OUTLINE, SECONDS_HANDLE_SHADOW);
        } catch (Throwable t) {
            // Errors are swallowed here as in the other methods, so the second hand may be left
            // partly drawn.
            ResultKt.createFailure(t);
        }
    }
}
