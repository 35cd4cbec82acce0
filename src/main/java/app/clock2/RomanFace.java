/*
 * Draws an analogue clock face into a caller-supplied bitmap and draws the second hand separately
 * onto any canvas. drawDial clears the bitmap and paints in fixed layers, each covering the ones
 * before it: rings and glass, tick marks and optional numerals, label, optional date windows,
 * optional digital time, hour and minute hands, then the centre screw. Both drawing methods read
 * the shared settings and use the hand renderer to build hand paths, which they then rotate about
 * the centre. Each method catches any Throwable raised inside its try block and discards it, so a
 * failed draw leaves a partial image rather than throwing.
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

import app.clock.FontProvider;
import app.injection.WidgetUtils;
import numerals.NumeralFormatter;
import settings.ClockSettings;
import kotlin.ResultKt;
import kotlin.jvm.internal.Intrinsics;

/**
 * Holds the settings, font source and hand renderer that drawDial and drawSecondHand both read, so
 * a change to any of them affects the full dial and the second-hand overlay alike.
 */
public final class RomanFace {

    public final ClockSettings settings;
    public final FontProvider font;
    public final HandRenderer hands;

    public RomanFace(ClockSettings settings, FontProvider font, HandRenderer hands) {
        this.settings = settings;
        this.font = font;
        this.hands = hands;
    }

    /**
     * Draws the bitmap at its own size, centred on the canvas by default; a positive x or y moves
     * that axis's centre to the given coordinate, while zero or negative keeps the canvas centre.
     */
    public static void drawBitmapCentered(Canvas canvas, Bitmap bitmap, float x, float y) {
        try {
            if (bitmap != null && !bitmap.isRecycled() && canvas != null) {
                // The bitmap is treated as square; its height is used for both sides.
                int side = bitmap.getHeight();
                // With canvas width 200 and side 50, x = 0 gives left 75, and x = 120 gives 75 +
                // (120 - 100) = 95, centring the bitmap at 120. Both halvings are integer
                // divisions, so odd sizes round down.
                int left = (int) ((canvas.getWidth() - side) / 2 + (x > 0.0f ? x - canvas.getWidth() / 2 : 0.0f));
                int top = (int) ((canvas.getHeight() - side) / 2 + (y > 0.0f ? y - canvas.getHeight() / 2 : 0.0f));
                Paint paint = new Paint();
                paint.setAntiAlias(true);
                canvas.drawBitmap(bitmap, new Rect(0, 0, side, side),
                        new Rect(left, top, left + side, side + top), paint);
            }
        } catch (Throwable th) {
            // The wrapped failure is discarded, so a null paint or text, or a canvas error, is
            // silently ignored.
            ResultKt.createFailure(th);
        }
    }

    /**
     * Turns the glyphs into an outline path and fills or strokes it with the same paint, so the
     * paint's style, colour and mask filter apply to the text shape.
     */
    public static void drawTextAsPath(Canvas canvas, String text, float x, float y, Paint paint) {
        try {
            Path path = new Path();
            paint.getTextPath(text, 0, text.length(), x, y, path);
            canvas.drawPath(path, paint);
        } catch (Throwable th) {
            ResultKt.createFailure(th);
        }
    }

    /**
     * Runs the null check on context before the try block, so a null context throws to the caller;
     * a null or recycled bitmap makes the method return without drawing anything.
     */
    public final void drawDial(Context context, Bitmap dialBitmap, int size) {
        ClockSettings clockSettings = this.settings;
        Intrinsics.checkNotNullParameter(context, "context");
        if (dialBitmap == null) {
            return;
        }
        try {
            Bitmap liveBitmap = dialBitmap;
            if (liveBitmap.isRecycled()) {
                liveBitmap = null;
            }
            if (liveBitmap == null) {
                return;
            }
            // Clearing to transparent is needed because the same bitmap is redrawn, and without it
            // old hands and dates would show through.
            liveBitmap.eraseColor(Color.TRANSPARENT);
            Canvas canvas2 = new Canvas(liveBitmap);
            Paint dialPaint2 = new Paint();
            dialPaint2.setAntiAlias(true);
            float width = size;
            // Every radius below is a fraction of R. With size 300, R is 150, ticks run from 133.5
            // to 124.5 for hours or to 126 for minutes, and numerals sit at about 106.
            float R = width / 2.0f;
            float TICK_OUTER = R * 0.89f;
            float HOUR_TICK_INNER = R * 0.83f;
            float MINUTE_TICK_INNER = R * 0.84f;
            float NUMERALS = R * 0.709f;
            float NUMERALS_10 = R * 0.7f;
            // Integer division: size 300 gives strokes of 4 and 1, and any size under 175 gives a
            // minute stroke of 0, which Android draws as a hairline.
            float MAIN_HOUR_STROKE = size / 75;
            float SECONDARY_MIN_STROKE = size / 175;
            // The centre comes from the bitmap's height, not from size, so the dial is centred in
            // a square bitmap even if size differs from it.
            float CENTER = liveBitmap.getHeight() / 2.0f;
            float FONT_SUBTITLE = width / 12.5f;
            float BORDER_MULTIPLIER = 0.98f;
            float GLASS_MULTIPLIER = 0.94f;
            float FACE_BORDER = R * BORDER_MULTIPLIER;
            int COLOR_BORDER_DARK = Color.rgb(80, 80, 80);
            int COLOR_BORDER_LIGHT = Color.rgb(32, 32, 32);
            float GLASS_RADIUS = R * GLASS_MULTIPLIER;
            // Three rings are layered from the outer border inward (border, glass and tick
            // radius), each receiving FACE_BORDER as its second radius; the white disc drawn next
            // covers the area inside GLASS_RADIUS.
            HandRenderer.drawFaceRing(canvas2, CENTER, CENTER, FACE_BORDER, FACE_BORDER, COLOR_BORDER_DARK, COLOR_BORDER_LIGHT);
            int COLOR_GLASS_DARK = Color.rgb(0, 0, 0);
            int COLOR_GLASS_LIGHT = Color.rgb(128, 128, 128);
            HandRenderer.drawFaceRing(canvas2, CENTER, CENTER, GLASS_RADIUS, FACE_BORDER, COLOR_GLASS_DARK, COLOR_GLASS_LIGHT);
            HandRenderer.drawFaceRing(canvas2, CENTER, CENTER, TICK_OUTER, FACE_BORDER, -1, -1);
            dialPaint2.setColor(Color.WHITE);
            canvas2.drawCircle(CENTER, CENTER, GLASS_RADIUS, dialPaint2);
            dialPaint2.setShader(null);
            dialPaint2.setColor(Color.WHITE);
            dialPaint2.setColor(Color.BLACK);
            dialPaint2.setStrokeCap(Paint.Cap.ROUND);
            dialPaint2.setTextSize(FONT_SUBTITLE);
            dialPaint2.setTextAlign(Paint.Align.CENTER);
            // Of the colours set in a row above, only this one is in effect for the ticks and
            // numerals.
            dialPaint2.setColor(clockSettings.numeralColor);
            boolean showNumerals = clockSettings.showNumerals;
            for (int i = 0; i < 60; i++) {
                // Each of the 60 ticks is 6 degrees apart, and multiplying by the degree-to-radian
                // factor gives the angle passed to the polar helpers.
                float tickAngle = i * 6 * 0.017453292f;
                float xOuter = WidgetUtils.polarX(tickAngle, TICK_OUTER, CENTER);
                float yOuter = WidgetUtils.polarY(tickAngle, TICK_OUTER, CENTER);
                // Every fifth tick is an hour mark: it starts at a smaller inner radius, so it is
                // longer, and it gets the thicker stroke.
                float xOuterTip = i % 5 == 0 ? WidgetUtils.polarX(tickAngle, HOUR_TICK_INNER, CENTER) : WidgetUtils.polarX(tickAngle, MINUTE_TICK_INNER, CENTER);
                float yOuterTip = i % 5 == 0 ? WidgetUtils.polarY(tickAngle, HOUR_TICK_INNER, CENTER) : WidgetUtils.polarY(tickAngle, MINUTE_TICK_INNER, CENTER);
                dialPaint2.setStrokeWidth(i % 5 == 0 ? MAIN_HOUR_STROKE : SECONDARY_MIN_STROKE);
                canvas2.drawLine(xOuter, yOuter, xOuterTip, yOuterTip, dialPaint2);
                if (i % 5 == 0 && showNumerals) {
                    // Index 0 is labelled 12 and index 50 is labelled 10; hour 10 uses the
                    // slightly smaller 0.7 radius instead of 0.709.
                    int hourNumber = i / 5;
                    if (hourNumber == 0) {
                        hourNumber = 12;
                    }
                    float radius = hourNumber == 10 ? NUMERALS_10 : NUMERALS;
                    float x = WidgetUtils.polarX(tickAngle, radius, CENTER);
                    float y = WidgetUtils.polarY(tickAngle, radius, CENTER);
                    String hourString = NumeralFormatter.format(clockSettings, Integer.toString(hourNumber));
                    float ascent = dialPaint2.ascent();
                    // The ascent is negative, so subtracting half of (0.9 × descent + ascent)
                    // moves the baseline down to centre the glyphs on the point. With ascent -20
                    // and descent 5 the baseline lands 7.75 px below y.
                    canvas2.drawText(hourString, x, y - ((dialPaint2.descent() * 0.9f) + ascent) / 2.0f, dialPaint2);
                }
            }
            // The typeface is set only after the loop, so numerals use the default typeface and
            // the label, date and time use the configured font.
            dialPaint2.setTypeface(this.font.loadTypeface(clockSettings.font));
            // Integer division, so for an odd size halfSize is 0.5 smaller than R.
            float halfSize = size / 2;
            float SCREW_OUTER = R * 0.06f;
            float SCREW_INNER = R * 0.04f;
            float DATE_BORDER = 0.007f * halfSize;
            float SHADOW_OFFSET = size / 150;
            float TEXT_BIG = size / 13;
            // A single Calendar snapshot feeds the date, digital time and hands, so they all show
            // the same instant.
            Calendar calendar = Calendar.getInstance(Locale.getDefault());
            dialPaint2.setTextAlign(Paint.Align.CENTER);
            dialPaint2.setColor(clockSettings.labelColor);
            dialPaint2.setTextSize(halfSize / 9.0f);
            canvas2.drawText(clockSettings.label, CENTER, CENTER - (0.35f * halfSize), dialPaint2);
            dialPaint2.setColor(Color.BLACK);
            dialPaint2.setTextSize(halfSize / 13.0f);
            dialPaint2.setColor(clockSettings.dateColor);
            // Paint.setColor also sets alpha, so this 192 applies only to the date window
            // outlines; the later setColor(color) restores the date colour's own alpha for the
            // text.
            dialPaint2.setAlpha(192);
            int color = clockSettings.dateColor;
            boolean showDate = clockSettings.showDate;
            if (showDate) {
                // The three boxes share top and bottom edges at -0.085 and +0.095 halfSize around
                // the centre; two lie to the right of the centre and one to the left.
                RectF dateWindowDayR = new RectF(CENTER + (0.4f * halfSize), CENTER - (0.085f * halfSize), CENTER + (0.55f * halfSize), CENTER + (0.095f * halfSize));
                dialPaint2.setShader(null);
                dialPaint2.setStyle(Paint.Style.STROKE);
                dialPaint2.setStrokeWidth(DATE_BORDER);
                canvas2.drawRect(dateWindowDayR, dialPaint2);
                RectF dateWindowNumR = new RectF(CENTER + (0.17f * halfSize), CENTER - (0.085f * halfSize), CENTER + (0.4f * halfSize), CENTER + (0.095f * halfSize));
                canvas2.drawRect(dateWindowNumR, dialPaint2);
                RectF dateWindowMonthR = new RectF(CENTER - (halfSize * 0.13f), CENTER - (0.085f * halfSize), CENTER - (0.53f * halfSize), CENTER + (0.095f * halfSize));
                canvas2.drawRect(dateWindowMonthR, dialPaint2);
            }
            dialPaint2.setAntiAlias(true);
            // FILL must be restored here because the date branch left the paint stroking, and the
            // text paths and hands below need solid fills.
            dialPaint2.setStyle(Paint.Style.FILL);
            dialPaint2.setColor(color);
            if (showDate) {
                // Draws the weekday, day-of-month and month, each uppercased in the default
                // locale, as outline paths reusing one formatter by switching its pattern; each is
                // placed at a fixed horizontal offset from the centre.
                SimpleDateFormat sdf = new SimpleDateFormat("EE", Locale.getDefault());
                dialPaint2.setTextSize(halfSize / 10.0f);
                String format = sdf.format(calendar.getTime());
                Intrinsics.checkNotNullExpressionValue(format, "simpleDateFormat.format(calendar.time)");
                Locale locale = Locale.getDefault();
                Intrinsics.checkNotNullExpressionValue(locale, "getDefault()");
                String upperCase = format.toUpperCase(locale);
                Intrinsics.checkNotNullExpressionValue(upperCase, "toUpperCase(...)");
                drawTextAsPath(canvas2, upperCase, CENTER + (0.28f * halfSize), CENTER - ((dialPaint2.ascent() + (dialPaint2.descent() / 2.0f)) / 2.0f), dialPaint2);
                sdf.applyPattern("dd");
                String dayOfMonth = sdf.format(calendar.getTime());
                Intrinsics.checkNotNullExpressionValue(dayOfMonth, "simpleDateFormat.format(calendar.time)");
                drawTextAsPath(canvas2, NumeralFormatter.format(clockSettings, dayOfMonth), CENTER + (0.46f * halfSize), CENTER - ((dialPaint2.ascent() + (dialPaint2.descent() / 2.0f)) / 2.0f), dialPaint2);
                sdf.applyPattern("MMM");
                dialPaint2.setTextSize(halfSize / 10.0f);
                String month = sdf.format(calendar.getTime());
                Intrinsics.checkNotNullExpressionValue(month, "simpleDateFormat.format(calendar.time)");
                Locale locale2 = Locale.getDefault();
                Intrinsics.checkNotNullExpressionValue(locale2, "getDefault()");
                String upperCase2 = month.toUpperCase(locale2);
                Intrinsics.checkNotNullExpressionValue(upperCase2, "toUpperCase(...)");
                drawTextAsPath(canvas2, upperCase2, CENTER - (0.33f * halfSize), CENTER - ((dialPaint2.ascent() + (dialPaint2.descent() / 2.0f)) / 2.0f), dialPaint2);
            }
            dialPaint2.setColor(clockSettings.digitalTimeColor);
            if (clockSettings.showDigitalTime) {
                boolean is24 = DateFormat.is24HourFormat(context);
                // The 12-hour pattern hh gives 12 rather than 0 at noon and midnight, and neither
                // pattern includes the AM/PM marker, which is drawn separately below.
                SimpleDateFormat timeFormat = is24 ? new SimpleDateFormat("HH:mm", Locale.getDefault()) : new SimpleDateFormat("hh:mm", Locale.getDefault());
                String time = timeFormat.format(calendar.getTime());
                dialPaint2.setTextAlign(Paint.Align.CENTER);
                dialPaint2.setTextSize(TEXT_BIG);
                Intrinsics.checkNotNullExpressionValue(time, "text");
                canvas2.drawText(NumeralFormatter.format(clockSettings, time), CENTER, CENTER + (0.4f * R), dialPaint2);
                if (!is24) {
                    String amText = new SimpleDateFormat("a", Locale.getDefault()).format(calendar.getTime());
                    // A locale's AM/PM marker longer than two characters is replaced with AM or PM
                    // based on HOUR_OF_DAY, so the small suffix stays short.
                    if (amText.length() > 2) {
                        amText = calendar.get(Calendar.HOUR_OF_DAY) < 12 ? "AM" : "PM";
                    }
                    // The width is measured while the paint still has the large time size, so the
                    // left-aligned suffix starts at the right edge of the centred time text.
                    float timeWidth = dialPaint2.measureText(time);
                    dialPaint2.setTextSize(R / 13.0f);
                    dialPaint2.setTextAlign(Paint.Align.LEFT);
                    canvas2.drawText(amText, CENTER + (timeWidth / 2.0f), CENTER + (0.355f * R), dialPaint2);
                }
            }
            float mins = calendar.get(Calendar.MINUTE);
            // HOUR is 0–11, and adding the minute fraction makes the hour hand move smoothly: at
            // 3:30, hour is 3.5 and hourAngle is 105 degrees.
            float hour = mins / 60.0f + calendar.get(Calendar.HOUR);
            float SW_HOUR_WIDTH = 0.08f * halfSize;
            float HAND_SHADOW_OFFSET = width * 0.008f;
            float SW_BACK = halfSize * 0.2f;
            Matrix matrix = new Matrix();
            Path handPath = new Path();
            Path outlinePath = new Path();
            float SW_MIN_WIDTH = 0.06f * halfSize;
            float SW_MIN = 0.78f * halfSize;
            float SHADOW_WIDTH = 0.005f * width;
            EmbossMaskFilter embossFilter = new EmbossMaskFilter(new float[]{1.0f, 1.0f, 1.0f}, 0.5f, 5.0f, width * 0.003f);
            // The same two Path objects and Matrix are reused for every hand; each build is
            // followed by a rotation about the centre, and the matrix is reset before each later
            // rotation so angles do not add up.
            this.hands.buildHandPath(handPath, outlinePath, CENTER, CENTER, halfSize * 0.64f, SW_HOUR_WIDTH, halfSize);
            float hourAngle = hour * 360.0f / 12.0f;
            matrix.postRotate(hourAngle, CENTER, CENTER);
            handPath.transform(matrix);
            outlinePath.transform(matrix);
            HandRenderer.drawHand(canvas2, dialPaint2, handPath, outlinePath, clockSettings.handColor, clockSettings.accentColor, clockSettings.embossHands, embossFilter, SHADOW_WIDTH, HAND_SHADOW_OFFSET);
            // Tails use the hand's angle plus 180 degrees, a fixed length of 0.2 halfSize and no
            // emboss.
            if (clockSettings.showHandTails) {
                this.hands.buildHandPath(handPath, outlinePath, CENTER, CENTER, SW_BACK, SW_HOUR_WIDTH, halfSize);
                matrix.reset();
                matrix.postRotate(hourAngle + 180.0f, CENTER, CENTER);
                handPath.transform(matrix);
                outlinePath.transform(matrix);
                HandRenderer.drawHand(canvas2, dialPaint2, handPath, outlinePath, clockSettings.handColor, clockSettings.accentColor, false, embossFilter, SHADOW_WIDTH, HAND_SHADOW_OFFSET);
            }
            this.hands.buildHandPath(handPath, outlinePath, CENTER, CENTER, SW_MIN, SW_MIN_WIDTH, halfSize);
            matrix.reset();
            // The minute hand uses whole minutes only, 6 degrees each, and is drawn after the hour
            // hand so it lies on top.
            float minAngle = 6.0f * mins;
            matrix.postRotate(minAngle, CENTER, CENTER);
            handPath.transform(matrix);
            outlinePath.transform(matrix);
            HandRenderer.drawHand(canvas2, dialPaint2, handPath, outlinePath, clockSettings.handColor, clockSettings.accentColor, clockSettings.embossHands, embossFilter, SHADOW_WIDTH, HAND_SHADOW_OFFSET);
            if (clockSettings.showHandTails) {
                this.hands.buildHandPath(handPath, outlinePath, CENTER, CENTER, SW_BACK, SW_MIN_WIDTH, halfSize);
                matrix.reset();
                matrix.postRotate(minAngle + 180.0f, CENTER, CENTER);
                handPath.transform(matrix);
                outlinePath.transform(matrix);
                HandRenderer.drawHand(canvas2, dialPaint2, handPath, outlinePath, clockSettings.handColor, clockSettings.accentColor, false, embossFilter, SHADOW_WIDTH, HAND_SHADOW_OFFSET);
            }
            // The hub is a filled circle the width of the minute hand, drawn over both hands with
            // accent 0 and no emboss.
            handPath.reset();
            handPath.addCircle(CENTER, CENTER, SW_MIN_WIDTH, Path.Direction.CW);
            HandRenderer.drawHand(canvas2, dialPaint2, handPath, outlinePath, clockSettings.handColor, 0, false, embossFilter, SHADOW_WIDTH, HAND_SHADOW_OFFSET);
            dialPaint2.setColor(Color.WHITE);
            dialPaint2.setStrokeCap(Paint.Cap.ROUND);
            // The shadow layer is on only for the white outer screw and is cleared before the
            // accent-coloured inner circle, which sits on top without a shadow.
            dialPaint2.setShadowLayer(SHADOW_WIDTH, SHADOW_OFFSET, SHADOW_OFFSET, Color.argb(128, 0, 0, 0));
            canvas2.drawCircle(CENTER, CENTER, SCREW_OUTER, dialPaint2);
            dialPaint2.setColor(clockSettings.accentColor);
            dialPaint2.clearShadowLayer();
            canvas2.drawCircle(CENTER, CENTER, SCREW_INNER, dialPaint2);
        } catch (Throwable th) {
            ResultKt.createFailure(th);
        }
    }

    /**
     * Draws onto the given canvas around the caller's cx and cy, which can differ from the dial
     * bitmap's centre; a null canvas returns without drawing.
     */
    public final void drawSecondHand(Canvas canvas, int size, float cx, float cy) {
        ClockSettings clockSettings = this.settings;
        if (canvas == null) {
            return;
        }
        try {
            Calendar calendar = Calendar.getInstance();
            Path handPath = new Path();
            Path outlinePath = new Path();
            float halfSize = size / 2;
            float SW_BACK = halfSize * 0.2f;
            // Despite its name, SW_MIN is passed as the width of the second hand (0.03 halfSize);
            // its length is 0.78 halfSize.
            float SW_MIN = halfSize * 0.03f;
            float sizeF = size;
            float SHADOW_WIDTH = sizeF * 0.005f;
            float SHADOW_OFFSET = sizeF * 0.008f;
            EmbossMaskFilter emboss = new EmbossMaskFilter(new float[]{1.0f, 1.0f, 1.0f}, 0.25f, 5.0f, sizeF * 0.003f);
            Matrix matrix = new Matrix();
            // The paint gets the emboss filter and red colour up front and is shared by the hand,
            // tail and cap, while each drawHand call receives the accent colour as its hand
            // colour.
            Paint handPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            handPaint.setMaskFilter(emboss);
            handPaint.setColor(Color.RED);
            this.hands.buildHandPath(handPath, outlinePath, cx, cy, halfSize * 0.78f, SW_MIN, halfSize);
            matrix.reset();
            // Each second adds 6 degrees, so 15 s gives 90 degrees; the hand jumps once per second
            // because the milliseconds are ignored.
            matrix.postRotate(calendar.get(Calendar.SECOND) * 6, cx, cy);
            handPath.transform(matrix);
            outlinePath.transform(matrix);
            HandRenderer.drawHand(canvas, handPaint, handPath, outlinePath, clockSettings.accentColor, 0, false, emboss, SHADOW_WIDTH, SHADOW_OFFSET);
            if (clockSettings.showHandTails) {
                this.hands.buildHandPath(handPath, outlinePath, cx, cy, SW_BACK, SW_MIN, halfSize);
                matrix.reset();
                matrix.postRotate(calendar.get(Calendar.SECOND) * 6 + 180, cx, cy);
                handPath.transform(matrix);
                outlinePath.transform(matrix);
                HandRenderer.drawHand(canvas, handPaint, handPath, outlinePath, clockSettings.accentColor, 0, false, emboss, SHADOW_WIDTH, SHADOW_OFFSET);
            }
            // The cap circle has radius 0.04 halfSize and is drawn last so it covers the joint of
            // the hand and its tail.
            float capSize = halfSize * 0.04f;
            handPath.reset();
            handPath.addCircle(cx, cy, capSize, Path.Direction.CW);
            HandRenderer.drawHand(canvas, handPaint, handPath, outlinePath, clockSettings.accentColor, 0, false, emboss, SHADOW_WIDTH, SHADOW_OFFSET);
        } catch (Throwable th) {
            ResultKt.createFailure(th);
        }
    }
}
