package app.clock2;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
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
    public final ClockSettings settings;
    public final FontProvider fontLoader;
    public final HandRenderer hands;

    public AnalogFiveFace(ClockSettings clockSettings, FontProvider fontProvider, HandRenderer handRenderer) {
        this.settings = clockSettings;
        this.fontLoader = fontProvider;
        this.hands = handRenderer;
    }

    /**
     * Draws the bitmap so its centre lands on (f, f2), or on the canvas centre for any axis whose
     * value is not positive. It does nothing if the bitmap is null or recycled, or if the canvas
     * is null, and it reports any failure instead of throwing.
     */
    public static void drawBitmapCentered(Canvas canvas, Bitmap bitmap, float f, float f2) {
        Bitmap bitmap2 = null;
        try {
            if (!(bitmap == null || bitmap.isRecycled())) {
                bitmap2 = bitmap;
            }
            if (!(bitmap2 == null || canvas == null)) {
                int height = bitmap.getHeight();
                // The bitmap is treated as a square of side getHeight(). A positive f or f2 moves
                // the centre from the canvas midpoint to that coordinate, and zero or less keeps
                // it centred. For example, with a 400 px canvas and a 200 px bitmap, the left edge
                // is (400-200)/2 = 100; with f = 250 it becomes 100 + (250-200) = 150.
                int width = (int) (((float) ((canvas.getWidth() - height) / 2)) + (f > 0.0f ? f - ((float) (canvas.getWidth() / 2)) : 0.0f));
                int height2 = (int) (((float) ((canvas.getHeight() - height) / 2)) + (f2 > 0.0f ? f2 - ((float) (canvas.getHeight() / 2)) : 0.0f));
                Paint paint = new Paint();
                paint.setAntiAlias(true);
                canvas.drawBitmap(bitmap, new Rect(0, 0, height, height), new Rect(width, height2, width + height, height + height2), paint);
            }
        } catch (Throwable e) {
            ResultKt.createFailure(e);
        }
    }

    /**
     * Converts the text to an outline path and fills it with the paint, so that mask filters and
     * the current style apply to the glyph shapes. Any failure is reported and the text is
     * skipped.
     */
    public static void drawTextOnPath(Canvas canvas, String str, float f, float f2, Paint paint) {
        try {
            Path path = new Path();
            paint.getTextPath(str, 0, str.length(), f, f2, path);
            canvas.drawPath(path, paint);
        } catch (Throwable e) {
            ResultKt.createFailure(e);
        }
    }

    /**
     * Repaints the whole static dial into bmpFace: the frame, ticks, numerals, label, date boxes,
     * digital time, and the hour and minute hands with their cap. Only minute resolution is used,
     * so the second hand is drawn separately by drawSecondHand. A null or recycled bitmap is
     * skipped, and any failure is reported instead of thrown.
     */
    public final void drawDial(Context context, Bitmap bmpFace, int size) {
        HandRenderer handRenderer = this.hands;
        ClockSettings settings3 = this.settings;
        Intrinsics.checkNotNullParameter(context, "context");
        if (bmpFace != null) {
            try {
                Bitmap bitmap2 = null;
                if (!bmpFace.isRecycled()) {
                    bitmap2 = bmpFace;
                }
                if (bitmap2 != null) {
                    // The bitmap is reused between calls, so it is cleared to transparent before
                    // anything is drawn on it.
                    bitmap2.eraseColor(0);
                    Canvas canvas = new Canvas(bitmap2);
                    Paint paint = new Paint();
                    paint.setAntiAlias(true);
                    float fSize = size;
                    float r = 0.92f * fSize / 2.0f;
                    float oRadius = 0.84f * fSize / 2.0f;
                    float cRadius = 0.81f * fSize / 2.0f;
                    float fRadius = 0.75f * fSize / 2.0f;
                    float radius2 = fSize * 0.64f / 2.0f;
                    float fRoundRady = fSize * 0.07f;
                    // The ticks run from r*1.3 inward to r*0.5. The outer ends are cut by the clip
                    // above. The inner ends are covered by the fill at line 119, which must be
                    // drawn after the ticks so that only a band of tick marks stays visible.
                    float majorTickR0 = r * 1.3f;
                    float majorTickR1 = r * 0.5f;
                    float fRoundRCorners = fSize * 0.15f;
                    float majorTickWidth = fSize * 0.015f;
                    float minorTickWidth = fSize * 0.0025f;
                    float radiusNumeral = fSize * 0.09f;
                    float offset = 0.0005f * fSize;
                    float offs_n = 0.6f * radius2;
                    // The centre is taken from the bitmap height for both axes, while all radii
                    // come from size. The layout therefore expects a square bitmap whose side
                    // matches size.
                    float cx = bitmap2.getHeight() / 2.0f;
                    float cy = cx;
                    paint.setColor(-1);
                    float left = cx - oRadius;
                    float top = cy - oRadius;
                    float right = oRadius + cx;
                    float bottom = oRadius + cy;
                    canvas.drawRoundRect(new RectF(left, top, right, bottom), fRoundRady, fRoundRady, paint);
                    Path path = new Path();
                    path.addRoundRect(new RectF(cx - cRadius, cy - cRadius, cx + cRadius, cy + cRadius), fRoundRCorners, fRoundRCorners, Path.Direction.CW);
                    // No save/restore surrounds this clip, so every later draw on this canvas,
                    // including the hands, is limited to the cRadius rounded rectangle.
                    canvas.clipPath(path);
                    paint.setColor(settings3.numeralColor);
                    // 60 ticks, every fifth one drawn thicker
                    for (int i = 0; i < 60; i++) {
                        // Converts degrees to radians: 6° per tick times pi/180. For example, i =
                        // 15 gives 90°, which is about 1.5708 rad.
                        float f = i * 6 * 0.017453292f;
                        if (i % 5 == 0) {
                            paint.setStrokeWidth(majorTickWidth);
                        } else {
                            paint.setStrokeWidth(minorTickWidth);
                        }
                        canvas.drawLine(WidgetUtils.polarX(f, majorTickR0, cx), WidgetUtils.polarY(f, majorTickR0, cy),
                                WidgetUtils.polarX(f, majorTickR1, cx), WidgetUtils.polarY(f, majorTickR1, cy), paint);
                    }
                    paint.setColor(-1);
                    canvas.drawRoundRect(new RectF(cx - fRadius, cy - fRadius, cx + fRadius, cy + fRadius), fRoundRCorners, fRoundRCorners, paint);
                    paint.setTypeface(this.fontLoader.loadTypeface(settings3.font));
                    paint.setTextSize(radiusNumeral);
                    paint.setTextAlign(Paint.Align.CENTER);
                    paint.setColor(-16777216);
                    paint.setColor(settings3.numeralColor);
                    // ascent() is negative, so this value is positive. It moves each baseline down
                    // by about a third of the glyph height so the numerals sit roughly centred on
                    // their anchor points.
                    float fontsize2 = -paint.ascent() * 0.35f;
                    canvas.drawText(NumeralFormatter.format(settings3, "12"), cx, (cy - radius2) + fontsize2, paint);
                    canvas.drawText(NumeralFormatter.format(settings3, "6"), cx, (cy + radius2) + fontsize2, paint);
                    canvas.drawText(NumeralFormatter.format(settings3, "3"), (cx + radius2) - offset, fontsize2 + cy, paint);
                    canvas.drawText(NumeralFormatter.format(settings3, "9"), offset * 2.0f + (cx - radius2), fontsize2 + cy, paint);
                    canvas.drawText(NumeralFormatter.format(settings3, "2"), (cx + radius2) - offset, (fontsize2 + cy) - offs_n, paint);
                    canvas.drawText(NumeralFormatter.format(settings3, "4"), (cx + radius2) - offset, (fontsize2 + cy) + offs_n, paint);
                    canvas.drawText(NumeralFormatter.format(settings3, "10"), offset * 3.0f + (cx - radius2), (fontsize2 + cy) - offs_n, paint);
                    canvas.drawText(NumeralFormatter.format(settings3, "8"), offset * 2.0f + (cx - radius2), (fontsize2 + cy) + offs_n, paint);
                    canvas.drawText(NumeralFormatter.format(settings3, "5"), cx + offs_n, (cy + radius2) + fontsize2, paint);
                    canvas.drawText(NumeralFormatter.format(settings3, "7"), cx - offs_n, (cy + radius2) + fontsize2, paint);
                    canvas.drawText(NumeralFormatter.format(settings3, "1"), cx + offs_n, (cy - radius2) + fontsize2, paint);
                    canvas.drawText(NumeralFormatter.format(settings3, "11"), cx - offs_n, (cy - radius2) + fontsize2, paint);
                    paint.setColor(settings3.labelColor);
                    // size / 2 is integer division, so an odd size drops the half: 301 gives 150.
                    float w = size / 2;
                    paint.setTextSize(w / 9.0f);
                    canvas.drawText(settings3.label, cx, cy - radius2 * 0.5f, paint);
                    // radius2 is reused from here on as a thin stroke width for the date boxes. It
                    // no longer holds the numeral radius.
                    radius2 = 0.007f * w;
                    float offX = 0.04f * w;
                    Calendar currCalendar = Calendar.getInstance(Locale.getDefault());
                    paint.setColor(settings3.dateColor);
                    // This alpha stays on the paint until the next setColor call, which only
                    // happens once the boxes are drawn.
                    paint.setAlpha(192);
                    if (settings3.showDate) {
                        RectF rectDay = new RectF(0.38f * w + cx, cy - 0.085f * w, 0.53f * w + cx, 0.095f * w + cy);
                        paint.setStyle(Paint.Style.STROKE);
                        canvas.drawRect(rectDay, paint);
                        paint.setShader(null);
                        paint.setStrokeWidth(radius2);
                        paint.setStyle(Paint.Style.STROKE);
                        paint.setStrokeWidth(radius2);
                        canvas.drawRect(rectDay, paint);
                        RectF rectMonth = new RectF(0.17f * w + cx, cy - 0.085f * w, 0.38f * w + cx, 0.095f * w + cy);
                        paint.setStyle(Paint.Style.STROKE);
                        canvas.drawRect(rectMonth, paint);
                        paint.setShader(null);
                        paint.setStrokeWidth(radius2);
                        paint.setStyle(Paint.Style.STROKE);
                        paint.setStrokeWidth(radius2);
                        canvas.drawRect(rectMonth, paint);
                        RectF rectWeek = new RectF(cx - w * 0.2f, cy - 0.085f * w, cx - 0.45f * w, 0.095f * w + cy);
                        paint.setStyle(Paint.Style.STROKE);
                        canvas.drawRect(rectWeek, paint);
                        paint.setShader(null);
                        paint.setStrokeWidth(radius2);
                        paint.setStyle(Paint.Style.STROKE);
                        paint.setStrokeWidth(radius2);
                        canvas.drawRect(rectWeek, paint);
                    }
                    paint.setAntiAlias(true);
                    paint.setStyle(Paint.Style.FILL);
                    paint.setColor(settings3.dateColor);
                    if (settings3.showDate) {
                        // A single formatter is reused. Its pattern is switched to the day number
                        // and then the month with applyPattern, so each format call
                        // depends on the pattern set just before it.
                        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("EE", Locale.getDefault());
                        float font_size2 = w / 10.0f;
                        paint.setTextSize(font_size2);
                        String format = simpleDateFormat.format(currCalendar.getTime());
                        Intrinsics.checkNotNullExpressionValue(format, "simpleDateFormat.format(calendar.time)");
                        Locale locale = Locale.getDefault();
                        Intrinsics.checkNotNullExpressionValue(locale, "getDefault()");
                        String upperCase = format.toUpperCase(locale);
                        Intrinsics.checkNotNullExpressionValue(upperCase, "toUpperCase(...)");
                        float ascent2 = paint.ascent();
                        // ascent is negative, so the y offset is positive and lowers the baseline
                        // to centre the text vertically in its box.
                        drawTextOnPath(canvas, upperCase, 0.28f * w + cx, cy - (paint.descent() / 2.0f + ascent2) / 2.0f, paint);
                        simpleDateFormat.applyPattern("dd");
                        String format2 = simpleDateFormat.format(currCalendar.getTime());
                        Intrinsics.checkNotNullExpressionValue(format2, "simpleDateFormat.format(calendar.time)");
                        String dayText = NumeralFormatter.format(settings3, format2);
                        float ascent3 = paint.ascent();
                        drawTextOnPath(canvas, dayText, 0.46f * w + cx, cy - (paint.descent() / 2.0f + ascent3) / 2.0f, paint);
                        simpleDateFormat.applyPattern("MMM");
                        paint.setTextSize(font_size2);
                        String format3 = simpleDateFormat.format(currCalendar.getTime());
                        Intrinsics.checkNotNullExpressionValue(format3, "simpleDateFormat.format(calendar.time)");
                        Locale locale2 = Locale.getDefault();
                        Intrinsics.checkNotNullExpressionValue(locale2, "getDefault()");
                        String upperCase2 = format3.toUpperCase(locale2);
                        Intrinsics.checkNotNullExpressionValue(upperCase2, "toUpperCase(...)");
                        float ascent4 = paint.ascent();
                        drawTextOnPath(canvas, upperCase2, cx - 0.33f * w, cy - (paint.descent() / 2.0f + ascent4) / 2.0f, paint);
                    }
                    paint.setColor(settings3.digitalTimeColor);
                    if (settings3.showDigitalTime) {
                        boolean z = DateFormat.is24HourFormat(context);
                        String format4 = (z ? new SimpleDateFormat("HH:mm", Locale.getDefault()) : new SimpleDateFormat("hh:mm", Locale.getDefault())).format(currCalendar.getTime());
                        paint.setTextAlign(Paint.Align.CENTER);
                        paint.setTextSize(fRoundRady);
                        Intrinsics.checkNotNullExpressionValue(format4, "text");
                        canvas.drawText(NumeralFormatter.format(settings3, format4), cx, 0.4f * w + cy, paint);
                        if (!z) {
                            String format5 = new SimpleDateFormat("a", Locale.getDefault()).format(currCalendar.getTime());
                            // long localized markers are replaced by the short form
                            if (format5.length() > 2) {
                                // Field 11 is Calendar.HOUR_OF_DAY, on a 0 to 23 scale.
                                if (currCalendar.get(11) < 12) {
                                    format5 = "AM";
                                } else {
                                    format5 = "PM";
                                }
                            }
                            // The width is measured while the text size is still the one used for
                            // the time. This must happen before the size is reduced, because it
                            // positions the AM/PM marker just right of the time's right edge.
                            float textW = paint.measureText(format4);
                            paint.setTextSize(w / 13.0f);
                            paint.setTextAlign(Paint.Align.LEFT);
                            canvas.drawText(format5, textW / 2.0f + cx, w * 0.36f + cy, paint);
                        }
                    }
                    // Field 12 is Calendar.MINUTE and field 10 is Calendar.HOUR, on a 0 to 11
                    // scale.
                    float minutes = currCalendar.get(12);
                    // Fractional hours let the hour hand move between numerals. For example, at
                    // 3:30 this gives 3.5 and 3.5*30 = 105°.
                    float hours = minutes / 60.0f + currCalendar.get(10);
                    float widthDialHold = 0.08f * w;
                    float strokeW = fSize * 0.008f;
                    float widthCounter = w * 0.2f;
                    Matrix matrix = new Matrix();
                    Path path2 = new Path();
                    Path path3 = new Path();
                    float widthMinuteHold = 0.06f * w;
                    float lengthMinute = 0.72f * w;
                    float shadowDx = 0.005f * fSize;
                    EmbossMaskFilter embossMaskFilter = new EmbossMaskFilter(new float[]{1.0f, 1.0f, 1.0f}, 0.5f, 5.0f, fSize * 0.003f);
                    // hour hand
                    handRenderer.buildHandPath(path2, path3, cx, cy, w * 0.64f, widthDialHold, w);
                    float angle = hours * 360.0f / 12.0f;
                    matrix.postRotate(angle, cx, cy);
                    path2.transform(matrix);
                    path3.transform(matrix);
                    HandRenderer handRenderer2 = this.hands;
                    int l = settings3.handColor;
                    int i8 = settings3.accentColor;
                    boolean z2 = settings3.embossHands;
                    // This call throws a NullPointerException when the renderer is null, before
                    // the static drawHand call runs.
                    handRenderer2.getClass();
                    HandRenderer.drawHand(canvas, paint, path2, path3, l, i8, z2, embossMaskFilter, shadowDx, strokeW);
                    if (settings3.showHandTails) {
                        handRenderer.buildHandPath(path2, path3, cx, cy, widthCounter, widthDialHold, w);
                        // The matrix has to be reset before each new rotation. postRotate
                        // accumulates, so without a reset the tail would be turned by both angles.
                        matrix.reset();
                        // The tail points opposite the hand, so its angle is the hand's angle plus
                        // 180°.
                        matrix.postRotate(angle + 180.0f, cx, cy);
                        path2.transform(matrix);
                        path3.transform(matrix);
                        HandRenderer handRenderer3 = this.hands;
                        int l3 = settings3.handColor;
                        int i3 = settings3.accentColor;
                        handRenderer3.getClass();
                        HandRenderer.drawHand(canvas, paint, path2, path3, l3, i3, false, embossMaskFilter, shadowDx, strokeW);
                    }
                    // minute hand
                    handRenderer.buildHandPath(path2, path3, cx, cy, lengthMinute, widthMinuteHold, w);
                    matrix.reset();
                    // At 6° per whole minute, the minute hand moves in steps and does not glide.
                    // For example, minute 45 gives 270°.
                    float angle2 = 6.0f * minutes;
                    matrix.postRotate(angle2, cx, cy);
                    path2.transform(matrix);
                    path3.transform(matrix);
                    HandRenderer handRenderer4 = this.hands;
                    int l4 = settings3.handColor;
                    int i4 = settings3.accentColor;
                    boolean z4 = settings3.embossHands;
                    handRenderer4.getClass();
                    HandRenderer.drawHand(canvas, paint, path2, path3, l4, i4, z4, embossMaskFilter, shadowDx, strokeW);
                    if (settings3.showHandTails) {
                        handRenderer.buildHandPath(path2, path3, cx, cy, widthCounter, widthMinuteHold, w);
                        matrix.reset();
                        matrix.postRotate(angle2 + 180.0f, cx, cy);
                        path2.transform(matrix);
                        path3.transform(matrix);
                        HandRenderer handRenderer5 = this.hands;
                        int l5 = settings3.handColor;
                        int i13 = settings3.accentColor;
                        handRenderer5.getClass();
                        HandRenderer.drawHand(canvas, paint, path2, path3, l5, i13, false, embossMaskFilter, shadowDx, strokeW);
                    }
                    // center cap
                    path2.reset();
                    path2.addCircle(cx, cy, widthMinuteHold, Path.Direction.CW);
                    HandRenderer handRenderer6 = this.hands;
                    int l6 = settings3.handColor;
                    handRenderer6.getClass();
                    // An accent colour of 0 is passed for the cap.
                    HandRenderer.drawHand(canvas, paint, path2, path3, l6, 0, false, embossMaskFilter, shadowDx, strokeW);
                    paint.setColor(settings3.accentColor);
                    paint.clearShadowLayer();
                    // offX is used as the radius of a small accent dot drawn over the cap.
                    canvas.drawCircle(cx, cy, offX, paint);
                }
            } catch (Throwable e) {
                ResultKt.createFailure(e);
            }
        }
    }

    /**
     * Draws only the second hand, plus its optional tail and its centre circle, around (oCenterX,
     * oCenterY). It returns immediately on a null canvas and reports failures without throwing.
     */
    public final void drawSecondHand(Canvas canvas, int size, float oCenterX, float oCenterY) {
        int l, r;
        if (canvas == null) {
            return;
        }
        try {
            Calendar currCalendar = Calendar.getInstance();
            Path path2 = new Path();
            Path path3 = new Path();
            // Integer division again, so an odd size loses half a pixel.
            float half = size / 2;
            float widthSecond = half * 0.2f;
            float widthS = half * 0.03f;
            float sDx = ((float) size) * 0.005f;
            float sDy = ((float) size) * 0.008f;
            EmbossMaskFilter embossMaskFilter = new EmbossMaskFilter(new float[]{1.0f, 1.0f, 1.0f}, 0.25f, 5.0f, ((float) size) * 0.003f);
            Matrix matrix = new Matrix();
            // Flag 1 is Paint.ANTI_ALIAS_FLAG.
            Paint paint = new Paint(1);
            paint.setMaskFilter(embossMaskFilter);
            paint.setColor(-65536);
            this.hands.buildHandPath(path2, path3, oCenterX, oCenterY, half * 0.7f, widthS, half);
            matrix.reset();
            // Field 13 is Calendar.SECOND. At 6° per second the hand jumps once per second, for
            // example 15 s gives 90°.
            matrix.postRotate((float) (currCalendar.get(13) * 6), oCenterX, oCenterY);
            path2.transform(matrix);
            path3.transform(matrix);
            HandRenderer handRenderer = this.hands;
            l = this.settings.accentColor;
            handRenderer.getClass();
            HandRenderer.drawHand(canvas, paint, path2, path3, l, 0, false, embossMaskFilter, sDx, sDy);
            if (this.settings.showHandTails) {
                this.hands.buildHandPath(path2, path3, oCenterX, oCenterY, widthSecond, widthS, half);
                matrix.reset();
                // The tail is rotated 180° from the hand so that it extends past the centre on the
                // other side.
                matrix.postRotate((float) (currCalendar.get(13) * 6 + 180), oCenterX, oCenterY);
                path2.transform(matrix);
                path3.transform(matrix);
                HandRenderer handRenderer2 = this.hands;
                r = this.settings.accentColor;
                handRenderer2.getClass();
                HandRenderer.drawHand(canvas, paint, path2, path3, r, 0, false, embossMaskFilter, sDx, sDy);
            }
            float diam = half * 0.04f;
            path2.reset();
            path2.addCircle(oCenterX, oCenterY, diam, Path.Direction.CW);
            HandRenderer handRenderer3 = this.hands;
            l = this.settings.accentColor;
            handRenderer3.getClass();
            HandRenderer.drawHand(canvas, paint, path2, path3, l, 0, false, embossMaskFilter, sDx, sDy);
        } catch (Throwable e) {
            ResultKt.createFailure(e);
        }
    }
}
