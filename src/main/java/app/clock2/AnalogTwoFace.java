/*
 * Renders an analog clock into a square bitmap. drawClockFace layers a three-disc bezel, 60 ticks
 * with hour numerals, a label, optional day/date/month boxes, an optional digital time, and the
 * hour and minute hands with a hub, reading every option from ClockSettings at call time.
 * HandRenderer supplies the bezel discs and the hand shapes, which are built pointing straight up
 * from the centre and then rotated here about (cx, cy) with a Matrix. drawSecondHand draws only
 * the second hand and its hub onto a canvas the caller supplies, using its own Paint and Calendar.
 * Inside drawClockFace one Paint is reused throughout, so each section depends on the state that
 * earlier sections leave behind.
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
     * Clears and redraws the whole face into faceBitmap. Returns without drawing if the bitmap is
     * null or recycled; any exception is caught instead of escaping.
     */
    public void drawClockFace(Context ctx, Bitmap faceBitmap, int size) {
        HandRenderer handRenderer = this.handRenderer;
        ClockSettings settings = this.settings;
        if (faceBitmap == null)
            return;
        try {
            // A recycled bitmap can't be drawn into, so it is handled the same way as null.
            Bitmap bitmap = !faceBitmap.isRecycled() ? faceBitmap : null;
            if (bitmap == null)
                return;
            // Erasing to transparent first makes each call repaint from scratch instead of drawing
            // over the previous frame.
            bitmap.eraseColor(Color.TRANSPARENT);
            Canvas canvas = new Canvas(bitmap);
            Paint paint = new Paint();
            paint.setAntiAlias(true);
            Typeface typeface = fontLoader.loadTypeface(settings.font);
            paint.setTypeface(typeface);
            // All ring, tick and numeral positions are fractions of radius. For size 400 and
            // radius 200, the outer ring is at 196, ticks run from 176 inward to 162 for hours and
            // 164 for minutes, and numerals sit at 141.8, or 136 for hours 10 to 12.
            float radius = size / 2f;
            float middleRingRadius = radius * 0.93f;
            float discRadius = radius * 0.910f;
            float startTickRadius = radius * 0.88f;
            float hourTickInnerRadius = radius * 0.810f;
            float numeralRadius = radius * 0.709f;
            float twoDigitNumeralRadius = radius * 0.68f;
            // size / 75 and size / 160 are int divisions. For size 400 the widths are 5 and 2
            // pixels, not 5.33 and 2.5.
            float hourTickWidth = size / 75;
            float minuteTickWidth = size / 160;
            // The centre is taken from the bitmap height on both axes, so the face assumes a
            // square bitmap.
            float cx = bitmap.getHeight() / 2f;
            float cy = bitmap.getHeight() / 2f;
            float textSize = size / 9.5f;
            paint.setColor(settings.faceColor);
            float outerRingRadius = radius * 0.98f;
            float minuteTickInnerRadius = radius * 0.82f;
            // The discs are drawn largest first, so each smaller one covers the middle of the one
            // before. Every gradient spans outerRingRadius, giving all three the same diagonal.
            // For the last disc, -1 as an ARGB int is opaque white, so that disc is solid white.
            handRenderer.drawFaceRing(canvas, cx, cy, outerRingRadius, outerRingRadius, Color.rgb(80, 80, 80), Color.rgb(32, 32, 32));
            handRenderer.drawFaceRing(canvas, cx, cy, middleRingRadius, outerRingRadius, Color.rgb(0, 0, 0), Color.rgb(128, 128, 128));
            handRenderer.drawFaceRing(canvas, cx, cy, discRadius, outerRingRadius, -1, -1);
            paint.setShader(null);
            paint.setColor(Color.WHITE);
            paint.setColor(Color.BLACK);
            paint.setStrokeCap(Paint.Cap.ROUND);
            paint.setTextSize(textSize);
            paint.setTextAlign(Paint.Align.CENTER);
            // Ticks and numerals both use numeralColor; nothing inside the loop changes the color.
            paint.setColor(settings.numeralColor);
            int hour = 12;
            float tickAngle;
            // The index runs over 60 positions 6 degrees apart. Every fifth index (0, 5, ..., 55)
            // is an hour tick, which is longer and thicker than the rest.
            for (int angle = 0; angle < 60; angle++) {
                // tick index to radians
                tickAngle = 0.017453292f * (angle * 6);
                float xStartTick;
                float yStartTick;
                float xEndTick;
                float yEndTick;
                // Both kinds of tick start at startTickRadius; only the inner end and the stroke
                // width differ.
                if (angle % 5 == 0) {
                    xStartTick = WidgetUtils.polarX(tickAngle, startTickRadius, cx);
                    yStartTick = WidgetUtils.polarY(tickAngle, startTickRadius, cy);
                    xEndTick = WidgetUtils.polarX(tickAngle, hourTickInnerRadius, cx);
                    yEndTick = WidgetUtils.polarY(tickAngle, hourTickInnerRadius, cy);
                    paint.setStrokeWidth(hourTickWidth);
                } else {
                    xStartTick = WidgetUtils.polarX(tickAngle, startTickRadius, cx);
                    yStartTick = WidgetUtils.polarY(tickAngle, startTickRadius, cy);
                    xEndTick = WidgetUtils.polarX(tickAngle, minuteTickInnerRadius, cx);
                    yEndTick = WidgetUtils.polarY(tickAngle, minuteTickInnerRadius, cy);
                    paint.setStrokeWidth(minuteTickWidth);
                }
                canvas.drawLine(xStartTick, yStartTick, xEndTick, yEndTick, paint);

                if (angle % 5 == 0) {
                    float labelRadius = numeralRadius;
                    // Index 5·h gives hour h, and index 0 gives 12, so 12 shares the first tick's
                    // angle. For example, index 15 gives 3. The starting value 12 is always
                    // overwritten here before use.
                    if ((hour = angle / 5) == 0)
                        hour = 12;

                    // Hours 10, 11 and 12 are placed closer to the centre, at 0.68 of radius
                    // instead of 0.709.
                    if (hour >= 10)
                        labelRadius = twoDigitNumeralRadius;
                    float xPos = WidgetUtils.polarX(tickAngle, labelRadius, cx);
                    float yPos = WidgetUtils.polarY(tickAngle, labelRadius, cy);
                    String s = NumeralFormatter.format(settings, Integer.toString(hour));
                    float yd = 0.9f;
                    // ascent is negative, so subtracting the shift moves the baseline down and
                    // centres the glyphs on the polar point. With ascent -30 and descent 8, the
                    // shift is (-30 + 7.2) / 2 = -11.4, so the baseline lands 11.4 pixels below
                    // yPos.
                    float baselineShift = (paint.ascent() + (paint.descent() * yd)  ) / 2f;
                    float yPos1 = yPos - baselineShift;
                    canvas.drawText(s, xPos, yPos1, paint);
                }
            }

            // half of the size, rounded down
            float halfSize = size / 2;
            // minuteHandWidth is also used as the radius of the hub disc.
            float minuteHandWidth = radius * 0.06f;
            float accentDotRadius = radius * 0.04f;
            float dateBoxStroke = 0.007f * halfSize;

            float timeTextSize = size / 13;
            // A single Calendar snapshot feeds the date boxes, the digital time and the hands, so
            // all of them show the same instant.
            Calendar calendar = Calendar.getInstance(Locale.getDefault());

            // Label
            paint.setTextAlign(Paint.Align.CENTER);

            paint.setColor(settings.labelColor);
            paint.setTextSize(halfSize / 9f);
            // The label is centred on cx, 0.35·halfSize above the centre.
            canvas.drawText(settings.label, cx, cy - halfSize * 0.35f, paint);

            paint.setColor(Color.BLACK);
            paint.setTextSize(halfSize / 13f);
            paint.setColor(settings.dateColor);
            paint.setAlpha(192);
            // Each box is drawn twice: first with the current stroke width, then with
            // dateBoxStroke. Alpha 192 is set above and carries into these boxes.
            if (settings.showDate) {
                // Boxes run from 0.085·halfSize above the centre to 0.095·halfSize below it; for
                // halfSize 200 that is cy - 17 to cy + 19.
                float boxTopOffset = halfSize * - 0.085f;
                float boxBottomOffset = halfSize * 0.095f;
                // day of month box
                RectF box = new RectF(cx + halfSize * 0.38f, cy + boxTopOffset, cx + halfSize * 0.53f, cy + boxBottomOffset);
                paint.setStyle(Paint.Style.STROKE);
                // The first pass on the day-of-month box uses the stroke width last set in the
                // tick loop, which is minuteTickWidth from index 59. By the time the later boxes
                // get their first pass, the width is already dateBoxStroke.
                canvas.drawRect(box, paint);
                paint.setShader(null);
                paint.setStrokeWidth(dateBoxStroke);
                paint.setStyle(Paint.Style.STROKE);
                paint.setStrokeWidth(dateBoxStroke);
                canvas.drawRect(box, paint);

                // day of week box
                box = new RectF(cx + halfSize * 0.17f, cy + boxTopOffset, cx + halfSize * 0.38f, cy + boxBottomOffset);
                paint.setStyle(Paint.Style.STROKE);
                canvas.drawRect(box, paint);
                paint.setShader(null);
                paint.setStrokeWidth(dateBoxStroke);
                paint.setStyle(Paint.Style.STROKE);
                paint.setStrokeWidth(dateBoxStroke);
                canvas.drawRect(box, paint);

                // month box
                box = new RectF(cx - halfSize * 0.2f, cy + boxTopOffset, cx - halfSize * 0.45f, cy + boxBottomOffset);
                paint.setStyle(Paint.Style.STROKE);
                canvas.drawRect(box, paint);
                paint.setShader(null);
                paint.setStrokeWidth(dateBoxStroke);
                paint.setStyle(Paint.Style.STROKE);
                paint.setStrokeWidth(dateBoxStroke);
                canvas.drawRect(box, paint);
            }

            paint.setAntiAlias(true);

            paint.setStyle(Paint.Style.FILL);
            // setColor replaces the alpha of 192 with dateColor's own alpha, so the text is not
            // faded the way the boxes are.
            paint.setColor(settings.dateColor);
            if (settings.showDate) {

                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("EE", Locale.getDefault());
                paint.setTextSize(halfSize / 10f);
                String text = simpleDateFormat.format(calendar.getTime());
                // Day of week
                String upperCaseText = text.toUpperCase();
                // This uses the same centring idea as the numerals, but with half the descent. The
                // x offsets land near the middles of their boxes: 0.28 against 0.17–0.38, 0.46
                // against 0.38–0.53, and -0.33 against -0.45 to -0.2.
                float baselineShift = (paint.ascent() + (paint.descent()  / 2f) ) / 2f;
                float yPos = cy;
                float xPos = cx + halfSize * 0.28f;
                drawTextPath(canvas, upperCaseText, xPos, yPos - baselineShift, paint);

                // Day of month
                simpleDateFormat.applyPattern("dd");
                text = simpleDateFormat.format(calendar.getTime());
                text = NumeralFormatter.format(settings, text);
                baselineShift = (paint.ascent() + (paint.descent()  / 2f) ) / 2f;
                yPos = cy;
                xPos = cx + halfSize * 0.46f;
                drawTextPath(canvas, text, xPos, yPos - baselineShift, paint);

                // Month
                simpleDateFormat.applyPattern("MMM");
                paint.setTextSize(halfSize / 10f);
                text = simpleDateFormat.format(calendar.getTime());
                upperCaseText = text.toUpperCase();
                baselineShift = (paint.ascent() + (paint.descent()  / 2f) ) / 2f;
                yPos = cy;
                xPos = cx - halfSize * 0.33f;
                drawTextPath(canvas, upperCaseText, xPos, yPos - baselineShift, paint);
            }


            // Draw digital time
            float yPos;
            // The time baseline is 0.4·radius below the centre. The AM/PM marker below uses a
            // smaller size and sits slightly higher, at 0.355·radius.
            yPos = cy + (radius * 0.4f);
            paint.setColor(settings.digitalTimeColor);
            if (settings.showDigitalTime) {

                // check for 24 or 12 hour
                boolean is24Hours = DateFormat.is24HourFormat(ctx);

                SimpleDateFormat simpleDateFormat;
                if (is24Hours)
                    simpleDateFormat = new SimpleDateFormat("HH:mm", Locale.getDefault());
                else
                    simpleDateFormat = new SimpleDateFormat("hh:mm", Locale.getDefault());

                String text = simpleDateFormat.format(calendar.getTime());
                paint.setTextAlign(Paint.Align.CENTER);
                paint.setTextSize(timeTextSize);

                canvas.drawText(NumeralFormatter.format(settings, text), cx, yPos, paint);

                if (!is24Hours) {
                    String amPm = new SimpleDateFormat("a", Locale.getDefault()).format(calendar.getTime());
                    // If the locale's marker is longer than two characters, the code falls back to
                    // AM or PM chosen from the 24-hour field; 14:05 gives PM.
                    if (amPm.length() > 2) {
                        amPm = calendar.get(Calendar.HOUR_OF_DAY) < 12 ? "AM" : "PM";
                    }
                    // Measured at timeTextSize, before the text size changes, so the width
                    // matches the time just drawn.
                    float timeWidth = paint.measureText(text);
                    paint.setTextSize(radius / 13f);
                    paint.setTextAlign(Paint.Align.LEFT);
                    // Left alignment at cx + timeWidth / 2 starts the marker at the right edge of
                    // the centred time text.
                    canvas.drawText(amPm, (timeWidth / 2f) + cx, cy + (radius * 0.355f), paint);
                }
            }

            float minutes = calendar.get(Calendar.MINUTE);
            // HOUR runs from 0 to 11, so 3:30 gives hours 3.5 and an hourAngle of 105 degrees. The
            // minute angle uses whole minutes only, so minute 30 gives 180 degrees.
            float hours = calendar.get(Calendar.HOUR);
            hours = hours + minutes / 60;

            // HOUR AND MINUTE HANDS
            float hourHandLength = radius * 0.64f;

            float hourHandWidth = radius * 0.08f;

            float shadowRadius = 0.005f * size;
            float shadowDistance = 0.008f * size;
            float minuteHandLength = radius * 0.74f;
            float hourBackHandLength = radius * 0.2f;
            float minuteBackHandLength = radius * 0.2f;

            // One matrix and two paths are reused for every hand. buildHandPath resets both paths,
            // and xform.reset is needed before each later rotation because postRotate adds to the
            // existing transform.
            Matrix xform = new Matrix();
            Path handPath = new Path();
            Path outlinePath = new Path();

            float embossBlur = 0.003f * size;
            // create the emboss filter
            float[] direction = new float[]{1f, 1f, 1f};
            // The arguments are the light direction, ambient 0.5, specular 5 and a blur radius
            // that scales with size.
            EmbossMaskFilter emboss = new EmbossMaskFilter(direction, 0.5f, 5.0f, embossBlur);
            float hourAngle = (float) ((hours * 360f) / 12f);
            // Each hand is built pointing from the centre toward smaller y, then turned clockwise
            // on screen by its angle about (cx, cy).
            handRenderer.buildHandPath(handPath, outlinePath, cx, cy, hourHandLength, hourHandWidth, radius);
            float timeTiltInDegrees = hourAngle;
            xform.postRotate(timeTiltInDegrees, cx, cy);
            handPath.transform(xform);
            outlinePath.transform(xform);

            handRenderer.drawHand(canvas, paint, handPath, outlinePath, settings.handColor, settings.accentColor, settings.embossHands, emboss, shadowRadius, shadowDistance);

            // A tail is the same hand shape built shorter and rotated another 180 degrees, and it
            // is drawn without the emboss filter flag or an outline.
            if (settings.showHandTails) {
                handRenderer.buildHandPath(handPath, outlinePath, cx, cy, hourBackHandLength, hourHandWidth, radius);
                xform.reset();
                timeTiltInDegrees = hourAngle + 180f;
                xform.postRotate(timeTiltInDegrees, cx, cy);
                handPath.transform(xform);
                outlinePath.transform(xform);

                handRenderer.drawHand(canvas, paint, handPath, outlinePath, settings.handColor, settings.accentColor, false, emboss, shadowRadius, shadowDistance);
            }

            final float minuteAngle = (6f * minutes);

            handRenderer.buildHandPath(handPath, outlinePath, cx, cy, minuteHandLength, minuteHandWidth, radius);
            xform.reset();
            timeTiltInDegrees = minuteAngle;
            xform.postRotate(timeTiltInDegrees, cx, cy);
            handPath.transform(xform);
            outlinePath.transform(xform);

            handRenderer.drawHand(canvas, paint, handPath, outlinePath, settings.handColor, settings.accentColor, settings.embossHands, emboss, shadowRadius, shadowDistance);

            if (settings.showHandTails) {
                handRenderer.buildHandPath(handPath, outlinePath, cx, cy, minuteBackHandLength, minuteHandWidth, radius);
                xform.reset();
                timeTiltInDegrees = minuteAngle + 180f;
                xform.postRotate(timeTiltInDegrees, cx, cy);
                handPath.transform(xform);
                outlinePath.transform(xform);

                handRenderer.drawHand(canvas, paint, handPath, outlinePath, settings.handColor, settings.accentColor, false, emboss, shadowRadius, shadowDistance);
            }

            // The hub disc first goes through drawHand to get its shadow and emboss, then is
            // painted again, and a smaller accent dot is drawn on top.
            handPath.reset();
            handPath.addCircle(cx, cy, minuteHandWidth, Path.Direction.CW);
            handRenderer.drawHand(canvas, paint, handPath, outlinePath, settings.handColor, 0, false, emboss, shadowRadius, shadowDistance);

            // paint still holds the emboss mask filter set by the last drawHand call, so this disc
            // and the accent dot are embossed as well.
            paint.setColor(settings.handColor);
            canvas.drawCircle(cx, cy, minuteHandWidth, paint);

            paint.setColor(settings.accentColor);
            paint.clearShadowLayer();

            canvas.drawCircle(cx, cy, accentDotRadius, paint);
        } catch (Throwable ex) {
            // createFailure only wraps the Throwable and its result is discarded, so a failure
            // stops drawing silently and leaves the bitmap partly drawn.
            ResultKt.createFailure(ex);
        }
    }

    /**
     * Draws a square bitmap, whose side is taken from its height, so that its centre lands on (cx,
     * cy); a coordinate that is not positive uses the canvas centre instead. On a 400-wide canvas,
     * a 200-pixel bitmap with cx 250 gets dx = 100 + (250 - 200) = 150.
     */
    public static void drawCenteredBitmap(Canvas canvas, Bitmap bitmap, float cx, float cy) {
        try {
            if (bitmap == null || bitmap.isRecycled() || canvas == null)
                return;
            int len = bitmap.getHeight();
            int dx = (int) ((canvas.getWidth() - len) / 2 + (cx > 0 ? (cx - canvas.getWidth() / 2) : 0f));
            int dy = (int) ((canvas.getHeight() - len) / 2 + (cy > 0 ? (cy - canvas.getHeight() / 2) : 0f));

            Paint paint = new Paint();
            paint.setAntiAlias(true);
            Rect src = new Rect(0, 0, len, len);
            Rect dst = new Rect(dx + 0, dy + 0, dx + len, dy + len);
            canvas.drawBitmap(bitmap, src, dst, paint);
        } catch (Throwable ex) {
            ResultKt.createFailure(ex);
        }
    }

    /**
     * Converts the text to an outline path using the paint's size and typeface, then draws that
     * path with the paint's current style. The date fields are drawn this way.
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
     * Draws the second hand, an optional tail and a hub for the current whole second, around (cx,
     * cy). Sizes come from parentSize / 2 as an int, so parentSize 401 uses 200. Each call creates
     * its own Paint and Calendar and shares no paint state with drawClockFace.
     */
    public void drawSecondHand(Canvas canvas, int parentSize, float cx, float cy) {
        if (canvas == null)
            return;

        HandRenderer handRenderer = this.handRenderer;
        ClockSettings settings = this.settings;
        try {

            Calendar calendar = Calendar.getInstance();

            Path handPath = new Path();
            Path outlinePath = new Path();

            float secondHandLength = (parentSize / 2) * 0.78f;
            // Whole seconds only, 6 degrees each: 15 s gives 90 degrees.
            float degrees = (float) calendar.get(Calendar.SECOND) * 6f;

            float secondHandWidth = (parentSize / 2) * 0.03f;
            float tailLength = (parentSize / 2) * 0.20f;
            float shadowRadius = 0.005f * parentSize;
            float shadowDistance = 0.008f * parentSize;

            float embossBlur = 0.003f * parentSize;
            // create the emboss filter
            float[] direction = new float[]{1f, 1f, 1f};
            // The ambient level is 0.25 here, against 0.5 for the hour and minute hands.
            EmbossMaskFilter emboss = new EmbossMaskFilter(direction, 0.25f, 5.0f, embossBlur);

            Matrix xform = new Matrix();
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

            // drawHand replaces both the red color and this mask filter, and fills the hand with
            // accentColor.
            paint.setMaskFilter(emboss);
            paint.setColor(Color.RED);
            handRenderer.buildHandPath(handPath, outlinePath, cx, cy, secondHandLength, secondHandWidth, parentSize / 2);
            xform.reset();
            xform.postRotate(degrees, cx, cy);
            handPath.transform(xform);
            outlinePath.transform(xform);
            int strokeColor = 0;
            // strokeColor is not used because outline is false.
            handRenderer.drawHand(canvas, paint, handPath, outlinePath, settings.accentColor, strokeColor, false, emboss, shadowRadius, shadowDistance);

            if (settings.showHandTails) {
                // draw back tail
                handRenderer.buildHandPath(handPath, outlinePath, cx, cy, tailLength, secondHandWidth, parentSize / 2);
                xform.reset();
                xform.postRotate(degrees + 180, cx, cy);
                handPath.transform(xform);
                outlinePath.transform(xform);

                handRenderer.drawHand(canvas, paint, handPath, outlinePath, settings.accentColor, 0, false, emboss, shadowRadius, shadowDistance);
            }

            // The hub radius is 0.04 of the half size; for parentSize 400 that is 8.
            float hubCircleRadius = (parentSize / 2) * 0.04f;

            handPath.reset();
            handPath.addCircle(cx, cy, hubCircleRadius, Path.Direction.CW);
            handRenderer.drawHand(canvas, paint, handPath, outlinePath, settings.accentColor, 0, false, emboss, shadowRadius, shadowDistance);
        } catch (Throwable ex) {
            ResultKt.createFailure(ex);
        }
    }


}
