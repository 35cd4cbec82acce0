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
import android.graphics.Typeface;
import android.text.format.DateFormat;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import kotlin.ResultKt;
import kotlin.jvm.internal.Intrinsics;
import settings.ClockSettings;
import app.clock.FontProvider;
import numerals.NumeralFormatter;
import app.injection.WidgetUtils;

/**
 * Draws an analog clock face, date boxes, digital time and hour/minute hands into a square bitmap;
 * the second hand is drawn separately by drawSecondHand so it can be layered on top.
 */
public final class AnalogTwoFace {
    public final ClockSettings settings;
    public final FontProvider fontLoader;
    public final HandRenderer handRenderer;

    public AnalogTwoFace(
            ClockSettings clockSettings,
            FontProvider fontProvider,
            HandRenderer handRenderer) {
        super();
        this.settings = clockSettings;
        this.fontLoader = fontProvider;
        this.handRenderer = handRenderer;
    }

    /**
     * Clears and redraws the whole face into myBitmap. Returns without drawing if the bitmap is
     * null or recycled; any exception is caught instead of escaping.
     */
    public void drawClockFace(Context ctx, Bitmap myBitmap, int size) {
        HandRenderer hr = this.handRenderer;
        ClockSettings st = this.settings;
        if (myBitmap == null)
            return;
        try {
            Bitmap b = !myBitmap.isRecycled() ? myBitmap : null;
            if (b == null)
                return;
            // Erasing to transparent first means a reused bitmap never shows the previous frame
            // under the new one.
            b.eraseColor(Color.TRANSPARENT);
            Canvas canvas2 = new Canvas(b);
            Paint paint = new Paint();
            paint.setAntiAlias(true);
            Typeface tp = fontLoader.loadTypeface(st.font);
            paint.setTypeface(tp);
            // All radii below are fractions of size / 2, so a size of 400 gives radius 200, ticks
            // from 176 inward and hour labels at about 142.
            float radius = size / 2f;
            float outerRadius = radius * 0.93f;
            float innerRadius = radius * 0.910f;
            float startTickRadius = radius * 0.88f;
            float startLabelRadius2 = radius * 0.810f;
            float startLabelRadius = radius * 0.709f;
            float startLabelRadiusm = radius * 0.68f;
            // Integer division: size 400 gives 5 for the five-minute ticks and 2 for the minute
            // ticks; sizes under 160 give a minute-tick width of 0.
            float tickSmallWidth = size / 75;
            float tickLargeWidth = size / 160;
            // Both centre coordinates come from the bitmap height, so the face is centred only
            // when the bitmap is square.
            float cx = b.getHeight() / 2f;
            float cy = b.getHeight() / 2f;
            float textSize = size / 9.5f;
            paint.setColor(st.faceColor);
            float radius2 = radius * 0.98f;
            float tickInnerRadius = radius * 0.82f;
            // The three rings are drawn largest first so each smaller disc covers the centre of
            // the one before, leaving visible bands.
            hr.drawFaceRing(canvas2, cx, cy, radius2, radius2, Color.rgb(80, 80, 80), Color.rgb(32, 32, 32));
            hr.drawFaceRing(canvas2, cx, cy, outerRadius, radius2, Color.rgb(0, 0, 0), Color.rgb(128, 128, 128));
            hr.drawFaceRing(canvas2, cx, cy, innerRadius, radius2, -1, -1);
            paint.setShader(null);
            paint.setColor(-1);
            paint.setColor(-16777216);
            paint.setStrokeCap(Paint.Cap.ROUND);
            paint.setTextSize(textSize);
            paint.setTextAlign(Paint.Align.CENTER);
            paint.setColor(st.numeralColor);
            int dh = 12;
            float tickAngleDegr;
            // Sixty ticks at 6 degrees each; every fifth tick is an hour mark that is longer,
            // thicker and gets a numeral.
            for (int angle = 0; angle < 60; angle++) {
                // tick index to radians
                tickAngleDegr = 0.017453292f * (angle * 6);
                float xStartTick;
                float yStartTick;
                float xEndTick;
                float yEndTick;
                if (angle % 5 == 0) {
                    xStartTick = WidgetUtils.polarX(tickAngleDegr, startTickRadius, cx);
                    yStartTick = WidgetUtils.polarY(tickAngleDegr, startTickRadius, cy);
                    xEndTick = WidgetUtils.polarX(tickAngleDegr, startLabelRadius2, cx);
                    yEndTick = WidgetUtils.polarY(tickAngleDegr, startLabelRadius2, cy);
                    paint.setStrokeWidth(tickSmallWidth);
                } else {
                    xStartTick = WidgetUtils.polarX(tickAngleDegr, startTickRadius, cx);
                    yStartTick = WidgetUtils.polarY(tickAngleDegr, startTickRadius, cy);
                    xEndTick = WidgetUtils.polarX(tickAngleDegr, tickInnerRadius, cx);
                    yEndTick = WidgetUtils.polarY(tickAngleDegr, tickInnerRadius, cy);
                    paint.setStrokeWidth(tickLargeWidth);
                }
                canvas2.drawLine(xStartTick, yStartTick, xEndTick, yEndTick, paint);

                if (angle % 5 == 0) {
                    float labelRadius = startLabelRadius;
                    // Tick 0 is labelled 12, not 0; the others are labelled angle / 5, giving 1 to
                    // 11.
                    if ((dh = angle / 5) == 0)
                        dh = 12;

                    // Two-digit numerals (10, 11, 12) sit slightly closer to the centre so their
                    // wider text stays inside the tick ring.
                    if (dh >= 10)
                        labelRadius = startLabelRadiusm;
                    float xPos = WidgetUtils.polarX(tickAngleDegr, labelRadius, cx);
                    float yPos = WidgetUtils.polarY(tickAngleDegr, labelRadius, cy);
                    String s = NumeralFormatter.format(st, Integer.toString(dh));
                    float yd = 0.9f;
                    // Shifts the baseline so the glyphs are roughly centred vertically on the
                    // label point; ascent is negative, so the offset usually moves the text down.
                    float dlt = (paint.ascent() + (paint.descent() * yd)  ) / 2f;
                    float yPos1 = yPos - dlt;
                    canvas2.drawText(s, xPos, yPos1, paint);
                }
            }

            // half of the size, rounded down
            float halfSize = size / 2;
            float hubLength = radius * 0.06f;
            float tickLength = radius * 0.04f;
            float centerCircleStroke = 0.007f * halfSize;

            float smallTypeSize = size / 13;
            Calendar cal = Calendar.getInstance(Locale.getDefault());

            // Label
            paint.setTextAlign(Paint.Align.CENTER);

            paint.setColor(st.labelColor);
            paint.setTextSize(halfSize / 9f);
            // The label is centred horizontally at 35% of the half size above the centre.
            canvas2.drawText(st.label, cx, cy - halfSize * 0.35f, paint);

            paint.setColor(Color.BLACK);
            paint.setTextSize(halfSize / 13f);
            paint.setColor(st.dateColor);
            paint.setAlpha(192);
            // Each box is drawn twice: first with the current stroke width, then with
            // centerCircleStroke. Alpha 192 is set above and carries into these boxes.
            if (st.showDate) {
                float delta = halfSize * - 0.085f;
                float deltaEb = halfSize * 0.095f;
                // day of month box
                RectF oval1 = new RectF(cx + halfSize * 0.38f, cy + delta, cx + halfSize * 0.53f, cy + deltaEb);
                paint.setStyle(Paint.Style.STROKE);
                canvas2.drawRect(oval1, paint);
                paint.setShader(null);
                paint.setStrokeWidth(centerCircleStroke);
                paint.setStyle(Paint.Style.STROKE);
                paint.setStrokeWidth(centerCircleStroke);
                canvas2.drawRect(oval1, paint);

                // day of week box
                oval1 = new RectF(cx + halfSize * 0.17f, cy + delta, cx + halfSize * 0.38f, cy + deltaEb);
                paint.setStyle(Paint.Style.STROKE);
                canvas2.drawRect(oval1, paint);
                paint.setShader(null);
                paint.setStrokeWidth(centerCircleStroke);
                paint.setStyle(Paint.Style.STROKE);
                paint.setStrokeWidth(centerCircleStroke);
                canvas2.drawRect(oval1, paint);

                // month box
                oval1 = new RectF(cx - halfSize * 0.2f, cy + delta, cx - halfSize * 0.45f, cy + deltaEb);
                paint.setStyle(Paint.Style.STROKE);
                canvas2.drawRect(oval1, paint);
                paint.setShader(null);
                paint.setStrokeWidth(centerCircleStroke);
                paint.setStyle(Paint.Style.STROKE);
                paint.setStrokeWidth(centerCircleStroke);
                canvas2.drawRect(oval1, paint);
            }

            paint.setAntiAlias(true);

            paint.setStyle(Paint.Style.FILL);
            paint.setColor(st.dateColor);
            if (st.showDate) {

                // "EE" gives the short weekday name in the default locale; it is then upper-cased.
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("EE", Locale.getDefault());
                paint.setTextSize(halfSize / 10f);
                String s1 = simpleDateFormat.format(cal.getTime());
                // Day of week
                String dayOfName = s1.toUpperCase();
                // Vertical centring with half the descent, a looser version of the one used for
                // the hour numerals.
                float dlt = (paint.ascent() + (paint.descent()  / 2f) ) / 2f;
                float yPos = cy;
                float xPos = cx + halfSize * 0.28f;
                // Drawn as a path rather than drawText. Paint is still FILL with no text-align
                // change, so the CENTER alignment set earlier applies.
                drawTextPath(canvas2, dayOfName, xPos, yPos - dlt, paint);

                // Day of month
                simpleDateFormat.applyPattern("dd");
                s1 = simpleDateFormat.format(cal.getTime());
                s1 = NumeralFormatter.format(st, s1);
                dlt = (paint.ascent() + (paint.descent()  / 2f) ) / 2f;
                yPos = cy;
                xPos = cx + halfSize * 0.46f;
                drawTextPath(canvas2, s1, xPos, yPos - dlt, paint);

                // Month
                simpleDateFormat.applyPattern("MMM");
                paint.setTextSize(halfSize / 10f);
                s1 = simpleDateFormat.format(cal.getTime());
                dayOfName = s1.toUpperCase();
                dlt = (paint.ascent() + (paint.descent()  / 2f) ) / 2f;
                yPos = cy;
                xPos = cx - halfSize * 0.33f;
                drawTextPath(canvas2, dayOfName, xPos, yPos - dlt, paint);
            }


            // Draw digital time
            float yPos;
            yPos = cy + (radius * 0.4f);
            paint.setColor(st.digitalTimeColor);
            if (st.showDigitalTime) {

                // check for 24 or 12 hour
                boolean is24Hours = DateFormat.is24HourFormat(ctx);

                SimpleDateFormat simpleDateFormat;
                // Follows the system 12/24-hour setting, not the locale default.
                if (is24Hours)
                    simpleDateFormat = new SimpleDateFormat("HH:mm", Locale.getDefault());
                else
                    simpleDateFormat = new SimpleDateFormat("hh:mm", Locale.getDefault());

                String s1 = simpleDateFormat.format(cal.getTime());
                paint.setTextAlign(Paint.Align.CENTER);
                paint.setTextSize(smallTypeSize);

                canvas2.drawText(NumeralFormatter.format(st, s1), cx, yPos, paint);

                // The AM/PM marker goes to the right of the centred time, starting half the time
                // width right of cx.
                if (!is24Hours) {
                    String amPm = new SimpleDateFormat("a", Locale.getDefault()).format(cal.getTime());
                    // Some locales give a marker longer than two characters; this falls back to
                    // "AM"/"PM" based on the 24-hour field.
                    if (amPm.length() > 2) {
                        amPm = cal.get(Calendar.HOUR_OF_DAY) < 12 ? "AM" : "PM";
                    }
                    // Measured at smallTypeSize, before the text size changes, so the width
                    // matches the time just drawn.
                    float ts = paint.measureText(s1);
                    paint.setTextSize(radius / 13f);
                    paint.setTextAlign(Paint.Align.LEFT);
                    canvas2.drawText(amPm, (ts / 2f) + cx, cy + (radius * 0.355f), paint);
                }
            }

            float minutes = cal.get(Calendar.MINUTE);
            // Calendar.HOUR is 0-11, so adding minutes / 60 gives fractional hours. For example,
            // 3:30 gives 3.5 and an angle of 105 degrees.
            float timesInHour = cal.get(Calendar.HOUR);
            timesInHour = timesInHour + minutes / 60;

            // HOUR AND MINUTE HANDS
            float hourHandLength = radius * 0.64f;

            float hourHandWidth = radius * 0.08f;

            float shadowRadius = 0.005f * size;
            float shadowDistance = 0.008f * size;
            float minuteHandLength = radius * 0.74f;
            float hourBackHandLength = radius * 0.2f;
            float minuteBackHandLength = radius * 0.2f;

            Matrix xform = new Matrix();
            Path handPath = new Path();
            Path outlinePath = new Path();

            float k = 0.003f * size;
            // create the emboss filter
            float[] direction = new float[]{1f, 1f, 1f};
            // Light from the upper-left front, with ambient 0.5, specular 5 and a blur that scales
            // with size.
            EmbossMaskFilter emboss = new EmbossMaskFilter(direction, 0.5f, 5.0f, k);
            float hourAngle = (float) ((timesInHour * 360f) / 12f);
            // Hand paths point straight up from the centre; they are rotated about (cx, cy) to the
            // time angle.
            handRenderer.buildHandPath(handPath, outlinePath, cx, cy, hourHandLength, hourHandWidth, radius);
            float timeTiltInDegrees = hourAngle;
            xform.postRotate(timeTiltInDegrees, cx, cy);
            handPath.transform(xform);
            outlinePath.transform(xform);

            handRenderer.drawHand(canvas2, paint, handPath, outlinePath, st.handColor, st.accentColor, st.embossHands, emboss, shadowRadius, shadowDistance);

            if (st.showHandTails) {
                handRenderer.buildHandPath(handPath, outlinePath, cx, cy, hourBackHandLength, hourHandWidth, radius);
                // The matrix must be reset before each new rotation, or the angles would add up.
                xform.reset();
                timeTiltInDegrees = hourAngle + 180f;
                xform.postRotate(timeTiltInDegrees, cx, cy);
                handPath.transform(xform);
                outlinePath.transform(xform);

                handRenderer.drawHand(canvas2, paint, handPath, outlinePath, st.handColor, st.accentColor, false, emboss, shadowRadius, shadowDistance);
            }

            final float minuteAngle = (6f * minutes);

            handRenderer.buildHandPath(handPath, outlinePath, cx, cy, minuteHandLength, hubLength, radius);
            xform.reset();
            timeTiltInDegrees = minuteAngle;
            xform.postRotate(timeTiltInDegrees, cx, cy);
            handPath.transform(xform);
            outlinePath.transform(xform);

            handRenderer.drawHand(canvas2, paint, handPath, outlinePath, st.handColor, st.accentColor, st.embossHands, emboss, shadowRadius, shadowDistance);

            if (st.showHandTails) {
                handRenderer.buildHandPath(handPath, outlinePath, cx, cy, minuteBackHandLength, hubLength, radius);
                xform.reset();
                timeTiltInDegrees = minuteAngle + 180f;
                xform.postRotate(timeTiltInDegrees, cx, cy);
                handPath.transform(xform);
                outlinePath.transform(xform);

                handRenderer.drawHand(canvas2, paint, handPath, outlinePath, st.handColor, st.accentColor, false, emboss, shadowRadius, shadowDistance);
            }

            // The hub is a filled circle drawn through drawHand so it gets the same shadow and
            // emboss. outlinePath still holds the last hand outline, but outline is false here, so
            // it is not drawn.
            handPath.reset();
            handPath.addCircle(cx, cy, hubLength, Path.Direction.CW);
            handRenderer.drawHand(canvas2, paint, handPath, outlinePath, st.handColor, 0, false, emboss, shadowRadius, shadowDistance);

            paint.setColor(st.handColor);
            canvas2.drawCircle(cx, cy, hubLength, paint);

            paint.setColor(st.accentColor);
            // A leftover shadow layer from drawHand is cleared so the accent dot has no shadow.
            paint.clearShadowLayer();

            canvas2.drawCircle(cx, cy, tickLength, paint);
        } catch (Throwable ex) {
            ResultKt.createFailure(ex);
        }
    }

    /**
     * Draws a square bitmap with side equal to its height, centred on the canvas, offset toward
     * (cx, cy) when they are positive. A zero or negative value keeps that axis centred on the
     * canvas.
     */
    public static void drawCenteredBitmap(Canvas canvas, Bitmap b, float cx, float cy) {
        try {
            if (b == null || b.isRecycled() || canvas == null)
                return;
            int len = b.getHeight();
            int dx = (int) ((canvas.getWidth() - len) / 2 + (cx > 0 ? (cx - canvas.getWidth() / 2) : 0f));
            int dy = (int) ((canvas.getHeight() - len) / 2 + (cy > 0 ? (cy - canvas.getHeight() / 2) : 0f));

            Paint paint = new Paint();
            paint.setAntiAlias(true);
            Rect src = new Rect(0, 0, len, len);
            Rect dst = new Rect(dx + 0, dy + 0, dx + len, dy + len);
            canvas.drawBitmap(b, src, dst, paint);
        } catch (Throwable ex) {
            ResultKt.createFailure(ex);
        }
    }

    /**
     * Converts the text to an outline path and fills it with the paint, so the paint's mask filter
     * and style apply to the glyph shapes.
     */
    public static void drawTextPath(Canvas canvas, String text, float x, float y, Paint paint) {
        try {
            Path path = new Path();
            paint.getTextPath(text, 0, text.length(), x, y, path);
            canvas.drawPath(path, paint);
        } catch (Throwable ex) {
            ResultKt.createFailure(ex);
        }
    }

    /**
     * Draws only the second hand, with its optional tail and hub, in the accent colour. It rounds
     * to whole seconds and uses parentSize / 2 with integer division as its radius.
     */
    public void drawSecondHand(Canvas canvas, int parentSize, float cx, float cy) {
        if (canvas == null)
            return;

        HandRenderer handRenderer = this.handRenderer;
        ClockSettings st = this.settings;
        try {

            Calendar calendar = Calendar.getInstance();

            Path handPath = new Path();
            Path outlinePath = new Path();

            float secondHandLength = (parentSize / 2) * 0.78f;
            // Whole seconds only: 45 seconds gives 270 degrees, so the hand jumps once per second.
            float degrees = (float) calendar.get(Calendar.SECOND) * 6f;

            float secondHandWidth = (parentSize / 2) * 0.03f;
            float hubLengthBack = (parentSize / 2) * 0.20f;
            float shadowRadius = 0.005f * parentSize;
            float shadowDistance = 0.008f * parentSize;

            float k = 0.003f * parentSize;
            // create the emboss filter
            float[] direction = new float[]{1f, 1f, 1f};
            EmbossMaskFilter emboss = new EmbossMaskFilter(direction, 0.25f, 5.0f, k);

            Matrix xform = new Matrix();
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

            paint.setMaskFilter(emboss);
            paint.setColor(Color.RED);
            handRenderer.buildHandPath(handPath, outlinePath, cx, cy, secondHandLength, secondHandWidth, parentSize / 2);
            xform.reset();
            xform.postRotate(degrees, cx, cy);
            handPath.transform(xform);
            outlinePath.transform(xform);
            int p = 0;
            // The Color.RED set above is replaced by accentColor inside drawHand.
            handRenderer.drawHand(canvas, paint, handPath, outlinePath, st.accentColor, p, false, emboss, shadowRadius, shadowDistance);

            if (st.showHandTails) {
                // draw back tail
                handRenderer.buildHandPath(handPath, outlinePath, cx, cy, hubLengthBack, secondHandWidth, parentSize / 2);
                xform.reset();
                xform.postRotate(degrees + 180, cx, cy);
                handPath.transform(xform);
                outlinePath.transform(xform);

                handRenderer.drawHand(canvas, paint, handPath, outlinePath, st.accentColor, 0, false, emboss, shadowRadius, shadowDistance);
            }

            float hubCircleRadius = (parentSize / 2) * 0.04f;

            handPath.reset();
            handPath.addCircle(cx, cy, hubCircleRadius, Path.Direction.CW);
            handRenderer.drawHand(canvas, paint, handPath, outlinePath, st.accentColor, 0, false, emboss, shadowRadius, shadowDistance);
        } catch (Throwable ex) {
            ResultKt.createFailure(ex);
        }
    }


}
