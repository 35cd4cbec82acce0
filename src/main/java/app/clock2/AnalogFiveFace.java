/*
 * Paints a rounded-square analog clock face with Android canvas calls, reading colours, font,
 * label and visibility flags from ClockSettings on every call. drawDial clears a bitmap and
 * repaints the frame, tick ring, numerals, label, optional date boxes and digital time, then the
 * hour and minute hands and centre cap, all from one Calendar reading. drawSecondHand draws only
 * the second hand onto a caller's canvas around a caller-given centre. Both drawing methods build
 * hand outlines into two Path objects through the shared HandRenderer, rotate them with a Matrix
 * about the centre, and paint them with HandRenderer.drawHand. Each method catches its failures
 * and passes them to ResultKt.createFailure, whose result is discarded; only drawDial's non-null
 * context check can throw.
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
import settings.ClockSettings;
import numerals.NumeralFormatter;
import kotlin.ResultKt;
import kotlin.jvm.internal.Intrinsics;

public final class AnalogFiveFace {
    /**
     * Read again on every draw, so changed colours or flags show up on the next drawDial or
     * drawSecondHand call.
     */
    public final ClockSettings settings;
    public final FontProvider fontLoader;
    /**
     * Shared by both drawing methods to fill the two paths that describe each hand.
     */
    public final HandRenderer hands;

    public AnalogFiveFace(ClockSettings clockSettings, FontProvider fontProvider, HandRenderer handRenderer) {
        this.settings = clockSettings;
        this.fontLoader = fontProvider;
        this.hands = handRenderer;
    }

    /**
     * Copies a square bitmap onto the canvas, centred by default. A positive f or f2 instead
     * centres it on that x or y. A null or recycled bitmap, or a null canvas, draws nothing.
     */
    public static void drawBitmapCentered(Canvas canvas, Bitmap bitmap, float f, float f2) {
        Bitmap liveBitmap = null;
        try {
            if (!(bitmap == null || bitmap.isRecycled())) {
                liveBitmap = bitmap;
            }
            if (!(liveBitmap == null || canvas == null)) {
                int height = bitmap.getHeight();
                // Example: canvas width 400, bitmap height 100 gives (400-100)/2 = 150; with f =
                // 250 the shift is 250-200 = 50, so the left edge is 200 and the bitmap's centre
                // lands on x = 250. Integer division drops half pixels.
                int width = (int) (((float) ((canvas.getWidth() - height) / 2)) + (f > 0.0f ? f - ((float) (canvas.getWidth() / 2)) : 0.0f));
                int top = (int) (((float) ((canvas.getHeight() - height) / 2)) + (f2 > 0.0f ? f2 - ((float) (canvas.getHeight() / 2)) : 0.0f));
                Paint paint = new Paint();
                paint.setAntiAlias(true);
                // Only the height is used, so both source and destination rects are
                // height-by-height squares; a wider bitmap has its right part cut off.
                canvas.drawBitmap(bitmap, new Rect(0, 0, height, height), new Rect(width, top, width + height, height + top), paint);
            }
        } catch (Throwable e) {
            // The wrapped failure is discarded, so a drawing error leaves the canvas partly drawn
            // and is never seen by the caller.
            ResultKt.createFailure(e);
        }
    }

    /**
     * Turns the text into an outline path at (f, f2), using the paint's size, typeface and
     * alignment, then draws that path with the same paint. The paint's style decides whether the
     * glyphs are filled or stroked.
     */
    public static void drawTextOnPath(Canvas canvas, String text, float f, float f2, Paint paint) {
        try {
            Path path = new Path();
            // x is interpreted through the paint's text alignment, so with CENTER the text is
            // centred on f and f2 is its baseline.
            paint.getTextPath(text, 0, text.length(), f, f2, path);
            canvas.drawPath(path, paint);
        } catch (Throwable e) {
            ResultKt.createFailure(e);
        }
    }

    /**
     * Repaints the whole static dial into faceBitmap: the frame, ticks, numerals, label, date boxes,
     * digital time, and the hour and minute hands with their cap. Only minute resolution is used,
     * so the second hand is drawn separately by drawSecondHand. A null or recycled bitmap is
     * skipped, and any failure is reported instead of thrown.
     */
    public final void drawDial(Context context, Bitmap faceBitmap, int size) {
        HandRenderer handRenderer = this.hands;
        ClockSettings settings3 = this.settings;
        Intrinsics.checkNotNullParameter(context, "context");
        // A null bitmap skips all drawing. A null context has already failed the check above,
        // outside the try.
        if (faceBitmap != null) {
            try {
                Bitmap liveBitmap = null;
                if (!faceBitmap.isRecycled()) {
                    liveBitmap = faceBitmap;
                }
                if (liveBitmap != null) {
                    // The bitmap is cleared first because every element is redrawn from scratch,
                    // so leftovers from the previous minute must go.
                    liveBitmap.eraseColor(Color.TRANSPARENT);
                    Canvas canvas = new Canvas(liveBitmap);
                    Paint paint = new Paint();
                    paint.setAntiAlias(true);
                    float fSize = size;
                    // All radii scale with size. For size 400: r = 184, frame half-side 168, clip
                    // half-side 162, inner fill 150, numeral radius 128.
                    float r = 0.92f * fSize / 2.0f;
                    float faceRadius = 0.84f * fSize / 2.0f;
                    float clipRadius = 0.81f * fSize / 2.0f;
                    float innerFillRadius = 0.75f * fSize / 2.0f;
                    float radius2 = fSize * 0.64f / 2.0f;
                    float faceCornerRadius = fSize * 0.07f;
                    // Ticks run from 1.3r to 0.5r (239.2 to 92 for size 400), past both the clip
                    // edge and the inner fill. Only the band between those two shapes stays
                    // visible.
                    float majorTickR0 = r * 1.3f;
                    float majorTickR1 = r * 0.5f;
                    float clipCornerRadius = fSize * 0.15f;
                    float majorTickWidth = fSize * 0.015f;
                    float minorTickWidth = fSize * 0.0025f;
                    float numeralTextSize = fSize * 0.09f;
                    float offset = 0.0005f * fSize;
                    float numeralSideOffset = 0.6f * radius2;
                    // The centre comes from the bitmap's height, not from size, so the face is
                    // centred on the bitmap even if size differs from it.
                    float cx = liveBitmap.getHeight() / 2.0f;
                    float cy = cx;
                    paint.setColor(Color.WHITE);
                    float left = cx - faceRadius;
                    float top = cy - faceRadius;
                    float right = faceRadius + cx;
                    float bottom = faceRadius + cy;
                    canvas.drawRoundRect(new RectF(left, top, right, bottom), faceCornerRadius, faceCornerRadius, paint);
                    Path path = new Path();
                    path.addRoundRect(new RectF(cx - clipRadius, cy - clipRadius, cx + clipRadius, cy + clipRadius), clipCornerRadius, clipCornerRadius, Path.Direction.CW);
                    // No save/restore surrounds this clip, so every later draw on this canvas,
                    // including the hands, is limited to the clipRadius rounded rectangle.
                    canvas.clipPath(path);
                    paint.setColor(settings3.numeralColor);
                    // 60 ticks, every fifth one drawn thicker
                    for (int i = 0; i < 60; i++) {
                        // i*6 degrees converted to radians, giving one tick per minute position
                        // around the full circle.
                        float f = i * 6 * 0.017453292f;
                        if (i % 5 == 0) {
                            paint.setStrokeWidth(majorTickWidth);
                        } else {
                            paint.setStrokeWidth(minorTickWidth);
                        }
                        canvas.drawLine(WidgetUtils.polarX(f, majorTickR0, cx), WidgetUtils.polarY(f, majorTickR0, cy),
                                WidgetUtils.polarX(f, majorTickR1, cx), WidgetUtils.polarY(f, majorTickR1, cy), paint);
                    }
                    paint.setColor(Color.WHITE);
                    // Painting white over the tick centres after the clip leaves only a ring of
                    // tick ends between this rectangle and the clip outline.
                    canvas.drawRoundRect(new RectF(cx - innerFillRadius, cy - innerFillRadius, cx + innerFillRadius, cy + innerFillRadius), clipCornerRadius, clipCornerRadius, paint);
                    paint.setTypeface(this.fontLoader.loadTypeface(settings3.font));
                    paint.setTextSize(numeralTextSize);
                    paint.setTextAlign(Paint.Align.CENTER);
                    paint.setColor(Color.BLACK);
                    paint.setColor(settings3.numeralColor);
                    // ascent() is negative, so this is a positive downward shift of about a third
                    // of the ascent, which vertically centres each numeral near its anchor point.
                    float numeralBaselineShift = -paint.ascent() * 0.35f;
                    // Numerals sit on a square rather than a circle: 12 and 6 at the top and
                    // bottom centre, and 3 and 9 at the side centres, each radius2 from the
                    // centre.
                    canvas.drawText(NumeralFormatter.format(settings3, "12"), cx, (cy - radius2) + numeralBaselineShift, paint);
                    canvas.drawText(NumeralFormatter.format(settings3, "6"), cx, (cy + radius2) + numeralBaselineShift, paint);
                    canvas.drawText(NumeralFormatter.format(settings3, "3"), (cx + radius2) - offset, numeralBaselineShift + cy, paint);
                    canvas.drawText(NumeralFormatter.format(settings3, "9"), offset * 2.0f + (cx - radius2), numeralBaselineShift + cy, paint);
                    // 2, 4, 10 and 8 stay on the side edges, moved up or down by 0.6*radius2. The
                    // small offset multiples pull them slightly inward from the edge.
                    canvas.drawText(NumeralFormatter.format(settings3, "2"), (cx + radius2) - offset, (numeralBaselineShift + cy) - numeralSideOffset, paint);
                    canvas.drawText(NumeralFormatter.format(settings3, "4"), (cx + radius2) - offset, (numeralBaselineShift + cy) + numeralSideOffset, paint);
                    canvas.drawText(NumeralFormatter.format(settings3, "10"), offset * 3.0f + (cx - radius2), (numeralBaselineShift + cy) - numeralSideOffset, paint);
                    canvas.drawText(NumeralFormatter.format(settings3, "8"), offset * 2.0f + (cx - radius2), (numeralBaselineShift + cy) + numeralSideOffset, paint);
                    // 5, 7, 1 and 11 stay on the top and bottom edges, moved left or right by
                    // 0.6*radius2.
                    canvas.drawText(NumeralFormatter.format(settings3, "5"), cx + numeralSideOffset, (cy + radius2) + numeralBaselineShift, paint);
                    canvas.drawText(NumeralFormatter.format(settings3, "7"), cx - numeralSideOffset, (cy + radius2) + numeralBaselineShift, paint);
                    canvas.drawText(NumeralFormatter.format(settings3, "1"), cx + numeralSideOffset, (cy - radius2) + numeralBaselineShift, paint);
                    canvas.drawText(NumeralFormatter.format(settings3, "11"), cx - numeralSideOffset, (cy - radius2) + numeralBaselineShift, paint);
                    paint.setColor(settings3.labelColor);
                    // size/2 is integer division, so an odd size loses half a pixel here; for
                    // example size 401 gives halfSize 200.
                    float halfSize = size / 2;
                    paint.setTextSize(halfSize / 9.0f);
                    canvas.drawText(settings3.label, cx, cy - radius2 * 0.5f, paint);
                    // radius2 is reused from here on as the stroke width of the date boxes, 0.007
                    // of halfSize.
                    radius2 = 0.007f * halfSize;
                    float accentDotRadius = 0.04f * halfSize;
                    Calendar currCalendar = Calendar.getInstance(Locale.getDefault());
                    paint.setColor(settings3.dateColor);
                    // Alpha is applied after setColor, because setColor also replaces the alpha.
                    // The box outlines are therefore drawn at 192 over dateColor's RGB.
                    paint.setAlpha(192);
                    if (settings3.showDate) {
                        // The three boxes share the vertical band from cy-0.085h to cy+0.095h,
                        // where h is halfSize. The weekday box covers 0.17h to 0.38h and the day
                        // box 0.38h to 0.53h right of centre, so the two meet at 0.38h.
                        RectF dayBox = new RectF(0.38f * halfSize + cx, cy - 0.085f * halfSize, 0.53f * halfSize + cx, 0.095f * halfSize + cy);
                        paint.setStyle(Paint.Style.STROKE);
                        canvas.drawRect(dayBox, paint);
                        paint.setShader(null);
                        paint.setStrokeWidth(radius2);
                        paint.setStyle(Paint.Style.STROKE);
                        paint.setStrokeWidth(radius2);
                        canvas.drawRect(dayBox, paint);
                        RectF weekdayBox = new RectF(0.17f * halfSize + cx, cy - 0.085f * halfSize, 0.38f * halfSize + cx, 0.095f * halfSize + cy);
                        paint.setStyle(Paint.Style.STROKE);
                        canvas.drawRect(weekdayBox, paint);
                        paint.setShader(null);
                        paint.setStrokeWidth(radius2);
                        paint.setStyle(Paint.Style.STROKE);
                        paint.setStrokeWidth(radius2);
                        canvas.drawRect(weekdayBox, paint);
                        // The month box spans from 0.2h to 0.45h left of centre. Its left and
                        // right values are passed in reverse order.
                        RectF monthBox = new RectF(cx - halfSize * 0.2f, cy - 0.085f * halfSize, cx - 0.45f * halfSize, 0.095f * halfSize + cy);
                        paint.setStyle(Paint.Style.STROKE);
                        canvas.drawRect(monthBox, paint);
                        paint.setShader(null);
                        paint.setStrokeWidth(radius2);
                        paint.setStyle(Paint.Style.STROKE);
                        paint.setStrokeWidth(radius2);
                        canvas.drawRect(monthBox, paint);
                    }
                    paint.setAntiAlias(true);
                    // FILL must be restored because the box outlines left the paint in STROKE, and
                    // drawTextOnPath would otherwise draw only glyph outlines.
                    paint.setStyle(Paint.Style.FILL);
                    // This setColor also resets alpha to dateColor's own value, so the date text
                    // is not drawn at the 192 used for the boxes.
                    paint.setColor(settings3.dateColor);
                    if (settings3.showDate) {
                        // A single formatter is reused. Its pattern is switched to the day number
                        // and then the month with applyPattern, so each format call
                        // depends on the pattern set just before it.
                        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("EE", Locale.getDefault());
                        float dateTextSize = halfSize / 10.0f;
                        paint.setTextSize(dateTextSize);
                        String format = simpleDateFormat.format(currCalendar.getTime());
                        Intrinsics.checkNotNullExpressionValue(format, "simpleDateFormat.format(calendar.time)");
                        Locale locale = Locale.getDefault();
                        Intrinsics.checkNotNullExpressionValue(locale, "getDefault()");
                        String upperWeekday = format.toUpperCase(locale);
                        Intrinsics.checkNotNullExpressionValue(upperWeekday, "toUpperCase(...)");
                        float ascent2 = paint.ascent();
                        // Text is still centre-aligned from the numerals. 0.28h is close to the
                        // weekday box's midpoint of 0.275h. The y expression uses the current
                        // ascent and descent to drop the baseline below cy so the glyphs sit
                        // roughly centred in the band.
                        drawTextOnPath(canvas, upperWeekday, 0.28f * halfSize + cx, cy - (paint.descent() / 2.0f + ascent2) / 2.0f, paint);
                        simpleDateFormat.applyPattern("dd");
                        String dayOfMonth = simpleDateFormat.format(currCalendar.getTime());
                        Intrinsics.checkNotNullExpressionValue(dayOfMonth, "simpleDateFormat.format(calendar.time)");
                        String dayText = NumeralFormatter.format(settings3, dayOfMonth);
                        float ascent3 = paint.ascent();
                        // The day number passes through NumeralFormatter like the dial numerals
                        // and is centred at 0.46h, close to the day box's midpoint of 0.455h.
                        drawTextOnPath(canvas, dayText, 0.46f * halfSize + cx, cy - (paint.descent() / 2.0f + ascent3) / 2.0f, paint);
                        simpleDateFormat.applyPattern("MMM");
                        paint.setTextSize(dateTextSize);
                        String month = simpleDateFormat.format(currCalendar.getTime());
                        Intrinsics.checkNotNullExpressionValue(month, "simpleDateFormat.format(calendar.time)");
                        Locale locale2 = Locale.getDefault();
                        Intrinsics.checkNotNullExpressionValue(locale2, "getDefault()");
                        String upperMonth = month.toUpperCase(locale2);
                        Intrinsics.checkNotNullExpressionValue(upperMonth, "toUpperCase(...)");
                        float ascent4 = paint.ascent();
                        // The month is centred 0.33h left of centre, close to the month box's
                        // midpoint of 0.325h.
                        drawTextOnPath(canvas, upperMonth, cx - 0.33f * halfSize, cy - (paint.descent() / 2.0f + ascent4) / 2.0f, paint);
                    }
                    paint.setColor(settings3.digitalTimeColor);
                    if (settings3.showDigitalTime) {
                        boolean is24Hour = DateFormat.is24HourFormat(context);
                        // The system 24-hour preference chooses between HH (00 to 23) and hh (01
                        // to 12); the minutes are always two digits.
                        String time = (is24Hour ? new SimpleDateFormat("HH:mm", Locale.getDefault()) : new SimpleDateFormat("hh:mm", Locale.getDefault())).format(currCalendar.getTime());
                        paint.setTextAlign(Paint.Align.CENTER);
                        // The time text reuses faceCornerRadius, 0.07 of size, as its text size.
                        paint.setTextSize(faceCornerRadius);
                        Intrinsics.checkNotNullExpressionValue(time, "text");
                        canvas.drawText(NumeralFormatter.format(settings3, time), cx, 0.4f * halfSize + cy, paint);
                        if (!is24Hour) {
                            String amPm = new SimpleDateFormat("a", Locale.getDefault()).format(currCalendar.getTime());
                            // long localized markers are replaced by the short form
                            if (amPm.length() > 2) {
                                // HOUR_OF_DAY 0 to 11 is morning, so a long marker becomes AM, and
                                // 12 to 23 becomes PM; markers of one or two characters are kept
                                // as formatted.
                                if (currCalendar.get(Calendar.HOUR_OF_DAY) < 12) {
                                    amPm = "AM";
                                } else {
                                    amPm = "PM";
                                }
                            }
                            // The width is measured before the text size changes, so it reflects
                            // the large time digits. The marker then starts at the right edge of
                            // the centred time text.
                            float textW = paint.measureText(time);
                            paint.setTextSize(halfSize / 13.0f);
                            paint.setTextAlign(Paint.Align.LEFT);
                            canvas.drawText(amPm, textW / 2.0f + cx, halfSize * 0.36f + cy, paint);
                        }
                    }
                    float minutes = currCalendar.get(Calendar.MINUTE);
                    // HOUR runs 0 to 11, and minutes add a fraction. At 3:30, hours = 3.5, and the
                    // angle below is 3.5*30 = 105 degrees.
                    float hours = minutes / 60.0f + currCalendar.get(Calendar.HOUR);
                    float hourHandWidth = 0.08f * halfSize;
                    float shadowDistance = fSize * 0.008f;
                    float tailLength = halfSize * 0.2f;
                    // The matrix starts as identity, so the first rotation needs no reset. Every
                    // later reuse resets it, because postRotate builds on whatever rotation is
                    // already stored.
                    Matrix matrix = new Matrix();
                    Path path2 = new Path();
                    Path path3 = new Path();
                    float minuteHandWidth = 0.06f * halfSize;
                    float minuteHandLength = 0.72f * halfSize;
                    float shadowRadius = 0.005f * fSize;
                    // One emboss filter is shared by all hand draws; drawHand decides from the
                    // emboss flag whether to apply it.
                    EmbossMaskFilter embossMaskFilter = new EmbossMaskFilter(new float[]{1.0f, 1.0f, 1.0f}, 0.5f, 5.0f, fSize * 0.003f);
                    // hour hand
                    handRenderer.buildHandPath(path2, path3, cx, cy, halfSize * 0.64f, hourHandWidth, halfSize);
                    float angle = hours * 360.0f / 12.0f;
                    matrix.postRotate(angle, cx, cy);
                    path2.transform(matrix);
                    path3.transform(matrix);
                    HandRenderer.drawHand(canvas, paint, path2, path3, settings3.handColor, settings3.accentColor, settings3.embossHands, embossMaskFilter, shadowRadius, shadowDistance);
                    if (settings3.showHandTails) {
                        handRenderer.buildHandPath(path2, path3, cx, cy, tailLength, hourHandWidth, halfSize);
                        matrix.reset();
                        // Adding 180 degrees points the tail opposite the hand. Tails are always
                        // drawn without emboss, whatever embossHands says.
                        matrix.postRotate(angle + 180.0f, cx, cy);
                        path2.transform(matrix);
                        path3.transform(matrix);
                        HandRenderer.drawHand(canvas, paint, path2, path3, settings3.handColor, settings3.accentColor, false, embossMaskFilter, shadowRadius, shadowDistance);
                    }
                    // minute hand
                    handRenderer.buildHandPath(path2, path3, cx, cy, minuteHandLength, minuteHandWidth, halfSize);
                    matrix.reset();
                    // The minute hand moves only at whole minutes: 30 minutes gives 180 degrees,
                    // pointing straight down.
                    float minuteAngle = 6.0f * minutes;
                    matrix.postRotate(minuteAngle, cx, cy);
                    path2.transform(matrix);
                    path3.transform(matrix);
                    HandRenderer.drawHand(canvas, paint, path2, path3, settings3.handColor, settings3.accentColor, settings3.embossHands, embossMaskFilter, shadowRadius, shadowDistance);
                    if (settings3.showHandTails) {
                        handRenderer.buildHandPath(path2, path3, cx, cy, tailLength, minuteHandWidth, halfSize);
                        matrix.reset();
                        matrix.postRotate(minuteAngle + 180.0f, cx, cy);
                        path2.transform(matrix);
                        path3.transform(matrix);
                        HandRenderer.drawHand(canvas, paint, path2, path3, settings3.handColor, settings3.accentColor, false, embossMaskFilter, shadowRadius, shadowDistance);
                    }
                    // center cap
                    path2.reset();
                    path2.addCircle(cx, cy, minuteHandWidth, Path.Direction.CW);
                    HandRenderer.drawHand(canvas, paint, path2, path3, settings3.handColor, 0, false, embossMaskFilter, shadowRadius, shadowDistance);
                    paint.setColor(settings3.accentColor);
                    // Clears any shadow layer the shared paint may still carry from earlier draws,
                    // so the accent dot is drawn flat.
                    paint.clearShadowLayer();
                    // accentDotRadius is used as the radius of a small accent dot drawn over the cap.
                    canvas.drawCircle(cx, cy, accentDotRadius, paint);
                }
            } catch (Throwable e) {
                ResultKt.createFailure(e);
            }
        }
    }

    /**
     * Draws only the second hand, plus its optional tail and its centre circle, around (cx,
     * cy). It returns immediately on a null canvas and reports failures without throwing.
     */
    public final void drawSecondHand(Canvas canvas, int size, float cx, float cy) {
        // A null canvas returns before any allocation; all other failures are caught below.
        if (canvas == null) {
            return;
        }
        try {
            // The time is read fresh on each call, independent of the Calendar that drawDial used.
            Calendar currCalendar = Calendar.getInstance();
            Path path2 = new Path();
            Path path3 = new Path();
            // size/2 is integer division before the float conversion, as in drawDial.
            float half = size / 2;
            float tailLength = half * 0.2f;
            float secondHandWidth = half * 0.03f;
            float shadowRadius = ((float) size) * 0.005f;
            float shadowDistance = ((float) size) * 0.008f;
            EmbossMaskFilter embossMaskFilter = new EmbossMaskFilter(new float[]{1.0f, 1.0f, 1.0f}, 0.25f, 5.0f, ((float) size) * 0.003f);
            Matrix matrix = new Matrix();
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setMaskFilter(embossMaskFilter);
            paint.setColor(Color.RED);
            // The second hand is 0.7 of half long and 0.03 of half wide, longer and thinner than
            // the hour and minute hands.
            this.hands.buildHandPath(path2, path3, cx, cy, half * 0.7f, secondHandWidth, half);
            matrix.reset();
            // Each second is 6 degrees; for example 15 seconds rotates the hand 90 degrees
            // clockwise from its built direction.
            matrix.postRotate((float) (currCalendar.get(Calendar.SECOND) * 6), cx, cy);
            path2.transform(matrix);
            path3.transform(matrix);
            HandRenderer.drawHand(canvas, paint, path2, path3, this.settings.accentColor, 0, false, embossMaskFilter, shadowRadius, shadowDistance);
            if (this.settings.showHandTails) {
                this.hands.buildHandPath(path2, path3, cx, cy, tailLength, secondHandWidth, half);
                matrix.reset();
                // The tail repeats the seconds angle plus 180 so it points away from the hand.
                matrix.postRotate((float) (currCalendar.get(Calendar.SECOND) * 6 + 180), cx, cy);
                path2.transform(matrix);
                path3.transform(matrix);
                HandRenderer.drawHand(canvas, paint, path2, path3, this.settings.accentColor, 0, false, embossMaskFilter, shadowRadius, shadowDistance);
            }
            // The hub covers the roots of the hand and its tail at 0.04 of half.
            float hubRadius = half * 0.04f;
            path2.reset();
            path2.addCircle(cx, cy, hubRadius, Path.Direction.CW);
            HandRenderer.drawHand(canvas, paint, path2, path3, this.settings.accentColor, 0, false, embossMaskFilter, shadowRadius, shadowDistance);
        } catch (Throwable e) {
            ResultKt.createFailure(e);
        }
    }
}
