/*
 * Renders a digital clock dial into a bitmap. The dial is a white disc with a double accent
 * outline and the settings label above the center. Below the center it shows a weekday, day and
 * month line, then the current time, with an AM/PM marker when the device uses 12-hour time.
 * Colors, label and font name come from the ClockSettings given at construction, and the typeface
 * comes from the FontProvider; date and time text passes through NumeralFormatter before drawing.
 * The static drawCenteredBitmap copies such a bitmap onto a canvas, centered or around a chosen
 * point. Both methods catch throwables rather than passing them to the caller.
 */
package app.clock2;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.text.format.DateFormat;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import app.clock.FontProvider;
import numerals.NumeralFormatter;
import settings.ClockSettings;
import kotlin.ResultKt;
import kotlin.jvm.internal.Intrinsics;

public final class DigitalFace
{
    /**
     * Read at draw time, not copied, for the font name, the accent, label, date and time colors,
     * and the label text.
     */
    public final ClockSettings style;
    /**
     * Asked once per drawDial call for the typeface named by style.font.
     */
    public final FontProvider fonts;

    public DigitalFace(ClockSettings style, FontProvider fonts)
    {
        this.style = style;
        this.fonts = fonts;
    }

    /**
     * Draws the bitmap as a square whose side is the bitmap's height, centered on the canvas. A
     * positive offset moves the bitmap's center to that canvas coordinate instead. Example: a
     * canvas 400 wide, a bitmap 200 high and offsetX 250 give left = 100 + (250 - 200) = 150, so
     * the center lands at 250. Zero or negative offsets keep the centered position, so a center at
     * exactly 0 cannot be requested. Throwables are caught and are not
     * propagated.
     */
    public static void drawCenteredBitmap(Canvas canvas, Bitmap bitmap,
                                          float offsetX, float offsetY)
    {
        try {
            // The ternary turns a recycled bitmap into null, so drawing happens only for a live
            // bitmap and a non-null canvas; otherwise the call does nothing.
            if (bitmap != null && (!bitmap.isRecycled() ? bitmap : null) != null && canvas != null) {
                // Only a square whose side is the height is copied, so for a bitmap 300 wide and
                // 200 high, columns 200 to 299 are not drawn.
                int size = bitmap.getHeight();
                // This is negative when the bitmap height exceeds the canvas width, which puts the
                // copy partly left of the origin, where the canvas clips it.
                int halfDialWidth = (canvas.getWidth() - size) / 2;
                int halfDialHeight = (canvas.getHeight() - size) / 2;

                int left = halfDialWidth;
                int top = halfDialHeight;

                if (offsetX > 0) {
                    int halfImageWidth = canvas.getWidth() / 2;
                    left = (int) (halfDialWidth + (offsetX - halfImageWidth));
                }
                if (offsetY > 0) {
                    int halfImageHeight = canvas.getHeight() / 2;
                    top = (int) (halfDialHeight + (offsetY - halfImageHeight));
                }

                Paint paint = new Paint();
                paint.setAntiAlias(true);
                // Source and destination are the same size, so the copy is not scaled.
                Rect source = new Rect(0, 0, size, size);
                Rect destination = new Rect(0 + left, 0 + top, size + left, size + top);
                canvas.drawBitmap(bitmap, source, destination, paint);
            }
        } catch (Throwable e) {
            // createFailure only builds a Kotlin Result failure object, and that value is not
            // kept, so the throwable is neither logged nor rethrown.
            ResultKt.createFailure(e);
        }
    }

    /**
     * Erases the bitmap to transparent and redraws the whole dial. A null or recycled bitmap draws
     * nothing. The center comes from the bitmap height while sizes come from dialSize, so the dial
     * stays centered in a larger bitmap. A throwable after the erase is caught and
     * can leave the dial partly drawn.
     */
    public final void drawDial(Context context, Bitmap targetBitmap, int dialSize)
    {
        ClockSettings settings = style;

        // This check sits outside the try block, so a null context throws to the caller instead of
        // being caught.
        Intrinsics.checkNotNullParameter(context, "context");
        if (targetBitmap != null) {
            try {
                Bitmap liveBitmap = !targetBitmap.isRecycled() ? targetBitmap : null;
                if (liveBitmap != null) {
                    // Clearing first keeps the previous frame from showing through the transparent
                    // corners outside the disc.
                    targetBitmap.eraseColor(Color.TRANSPARENT);

                    Canvas canvas = new Canvas(targetBitmap);

                    Paint paint = new Paint();
                    paint.setAntiAlias(true);
                    Typeface typeface = fonts.loadTypeface(settings.font);
                    paint.setTypeface(typeface);
                    // dialSize / 2 and dialSize / 12 are integer divisions done before the float
                    // conversion, so a dialSize of 301 gives a halfSize of 150 and a text size of
                    // 25.
                    float halfSize    = dialSize / 2;
                    float labelTextSize    = dialSize / 12;
                    // For a halfSize of 150 the disc radius is 135, which leaves a margin inside
                    // the dial square.
                    float discRadius    = halfSize * 0.9F;
                    // Both center coordinates use half the bitmap height, so the dial is laid out
                    // for a square bitmap.
                    float center = ((float) targetBitmap.getHeight()) / 2;
                    //=============Drawing the background================================================
                    paint.setColor(Color.WHITE);
                    paint.setStyle(Paint.Style.FILL);
                    canvas.drawCircle(center, center, discRadius, paint);
                    paint.setColor(settings.accentColor);
                    paint.setStyle(Paint.Style.STROKE);
                    // The outline is one percent of halfSize, so a halfSize of 150 gives a 1.5
                    // pixel stroke.
                    float strokeWidth = halfSize * 0.01F;
                    paint.setStrokeWidth(strokeWidth);
                    canvas.drawCircle(center, center, discRadius, paint);
                    // The same stroke paint is reused at 98 percent of the radius, 132.3 for a
                    // radius of 135, which gives the double outline.
                    canvas.drawCircle(center, center, (float) (discRadius - discRadius * 0.02), paint);
                    paint.setStyle(Paint.Style.FILL);
                    paint.setShader(null);

                    paint.setColor(Color.BLACK);
                    paint.setTextAlign(Paint.Align.CENTER);
                    paint.setColor(settings.labelColor);
                    paint.setTextSize(labelTextSize);
                    // For a halfSize of 150 this is about 68.2; the label baseline sits that far
                    // above center and the date line the same distance below.
                    float textYOffset = halfSize / 2.2F;

                    String label = settings.label;

                    canvas.drawText(label, center, center - textYOffset, paint);

                    //============Drawing the Date============================================

                    float textStrokeWidth    = dialSize / 175;
                    float weekdayTextSize  = dialSize / 19;
                    // These are integer divisions too: a dialSize of 300 gives 75 for the time and
                    // 25 for the date line.
                    float timeTextSize = dialSize / 4;
                    float dateTextSize = dialSize / 12;
                    // A single Calendar snapshot feeds the weekday, date, time and AM/PM, so all
                    // parts agree even if a minute or day boundary passes mid-draw.
                    Calendar calendar = Calendar.getInstance(Locale.getDefault());
                    paint.setTextAlign(Paint.Align.CENTER);
                    paint.setARGB(255, 128, 128, 128);
                    paint.setStrokeWidth(textStrokeWidth);
                    paint.setShader(null);

                    //============Drawing the Day of week============================================

                    paint.setColor(settings.dateColor);
                    paint.setTextSize(weekdayTextSize);
                    SimpleDateFormat formatter = new SimpleDateFormat("EEE", Locale.getDefault());
                    String dateString = formatter.format(calendar.getTime());
                    Intrinsics.checkNotNullExpressionValue(dateString, "simpleDateFormat.format(calendar.time)");
                    Locale locale = Locale.getDefault();
                    Intrinsics.checkNotNullExpressionValue(locale, "getDefault()");
                    String upperCase = dateString.toUpperCase(locale);
                    Intrinsics.checkNotNullExpressionValue(upperCase, "toUpperCase(...)");
                    String day = upperCase;
                    // Abbreviations longer than three characters keep only their first three, so
                    // the weekday never exceeds three characters.
                    if (day.length() > 3) {
                        day = day.substring(0, 3);
                        Intrinsics.checkNotNullExpressionValue(day, "substring(...)");
                    }

                    // The combined date line below is drawn at this size.
                    paint.setTextSize(dateTextSize);
                    formatter = new SimpleDateFormat("MMM", Locale.getDefault());
                    dateString = formatter.format(calendar.getTime());
                    Intrinsics.checkNotNullExpressionValue(dateString, "simpleDateFormatMonth.format(calendar.time)");
                    Locale locale3 = Locale.getDefault();
                    Intrinsics.checkNotNullExpressionValue(locale3, "getDefault()");
                    upperCase = dateString.toUpperCase(locale3);
                    Intrinsics.checkNotNullExpressionValue(upperCase, "toUpperCase(...)");
                    // The month is upper-cased but not shortened.
                    String month = upperCase;

                    // The day of month always has two digits with a leading zero, such as 05.
                    formatter = new SimpleDateFormat("dd", Locale.getDefault());
                    dateString = formatter.format(calendar.getTime());
                    String date = dateString;

                    StringBuilder sb = new StringBuilder();
                    sb.append(day);
                    sb.append(", ");
                    sb.append(date);
                    sb.append(" ");
                    sb.append(month);
                    // This produces text such as "MON, 05 JAN".
                    dateString = sb.toString();
                    canvas.drawText(
                            NumeralFormatter.format(settings, dateString),
                            center,
                            center + textYOffset,
                            paint
                    );

                    paint.setColor(settings.digitalTimeColor);
                    // The choice follows the device's 12- or 24-hour system setting, read through
                    // the context; hh yields hours 01 to 12 and HH yields 00 to 23.
                    boolean is24Hour = DateFormat.is24HourFormat(context);
                    String dateFormat = "hh:mm";
                    if (is24Hour) {
                        dateFormat = "HH:mm";
                    }
                    Locale normedLocale3 = Locale.getDefault();
                    SimpleDateFormat formatterTime = new SimpleDateFormat(dateFormat, normedLocale3);
                    String time = formatterTime.format(calendar.getTime());
                    Intrinsics.checkNotNullExpressionValue(time, "simpleDateFormat.format(calendar.time)");
                    paint.setTextAlign(Paint.Align.CENTER);
                    paint.setTextSize(timeTextSize);
                    // The time is shifted halfSize / 12 left of center and below it, 12.5 pixels
                    // each way for a halfSize of 150.
                    canvas.drawText(
                            NumeralFormatter.format(settings, time),
                            center - (halfSize / 12.0F),
                            center + (halfSize / 12.0F),
                            paint
                    );

                    if (!is24Hour) {
                        Locale normedLocale = Locale.getDefault();
                        SimpleDateFormat formatterAM = new SimpleDateFormat("a", normedLocale);
                        String am_pm = formatterAM.format(calendar.getTime());
                        // Markers longer than two characters are replaced with AM or PM chosen
                        // from the 24-hour hour, so hour 14 gives PM.
                        if (am_pm.length() > 2) {
                            int currentHour = calendar.get (Calendar.HOUR_OF_DAY);
                            boolean isAM = (currentHour < 12);
                            am_pm = (isAM) ? "AM" : "PM";
                        }
                        // The width is measured while the paint still has timeTextSize, so this
                        // line must stay before the size change below.
                        float timeTextLength = paint.measureText(time);
                        paint.setTextSize(halfSize / 9.0F);
                        paint.setTextAlign(Paint.Align.LEFT);
                        // The marker is left-aligned at center plus the time width divided by 2.1,
                        // so it starts near the right end of the time. For a halfSize of 150 it is
                        // about 16.7 in size and raised about 26.6 pixels above center.
                        canvas.drawText(
                                am_pm,
                                center + (timeTextLength / 2.1F),
                                center - ((halfSize / 2.0F) * 0.355F),
                                paint
                        );
                    }
                }
            } catch (Throwable e) {
                // As in drawCenteredBitmap, the failure object is discarded, so a throwable ends
                // the drawing silently and leaves whatever was already drawn.
                ResultKt.createFailure(e);
            }
        }
    }
}
