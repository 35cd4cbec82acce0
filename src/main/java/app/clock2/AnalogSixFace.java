/*
 * Renders an analog clock face into a caller-supplied square bitmap: stacked rounded-square rings,
 * a clipped band of 60 ticks, twelve numerals set along the sides of a square, a label, optional
 * date boxes and digital time, then hour and minute hands with optional tails and a pivot.
 * Colours, font and switches come from the shared settings. Each hand follows the same three
 * steps: HandRenderer.buildHandPath fills a hand path and an outline path, a Matrix rotates both
 * about the centre, and HandRenderer.drawHand paints them. The seconds hand is drawn separately by
 * drawSecondsHand, which reads the clock itself. All four drawing methods catch any Throwable, so
 * a failure ends that draw part-way without reaching the caller.
 */
package app.clock2;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.EmbossMaskFilter;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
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

/**
 * Holds no drawing state between calls; every Paint, Path, Matrix and Calendar is created fresh
 * inside each draw.
 */
public final class AnalogSixFace {
  /**
   * Read on every draw for colours, font, label and the date, digital-time, tail and emboss
   * switches, so changes show on the next draw.
   */
  public final ClockSettings settings;
  public final FontProvider fonts;
  /**
   * Builds and paints every hand; drawHand is called statically, buildHandPath on this instance.
   */
  public final HandRenderer handRenderer;

  public AnalogSixFace(ClockSettings clockSettings, FontProvider fontProvider, HandRenderer handRenderer) {
    this.settings = clockSettings;
    this.fonts = fontProvider;
    this.handRenderer = handRenderer;
  }

  /**
   * Draws the bitmap as a square centred on the canvas, or centred on (offsetX, offsetY) when an
   * offset is positive; zero or negative offsets keep the canvas centre.
   */
  public static void drawCenteredBitmap(Canvas canvas, Bitmap resource, float offsetX, float offsetY) {
    try {
      if (resource != null && !resource.isRecycled()) {
        Bitmap bitmap = resource;
        if (canvas != null) {
          // The bitmap's height is used for both sides, so a non-square bitmap is cropped or
          // padded to a height-by-height square.
          int size = bitmap.getHeight();
          // The centring term uses integer division. Example: canvas 400 wide, bitmap 100 high
          // gives left 150; offsetX 250 adds 250 - 200, giving left 200, which centres the bitmap
          // on x = 250.
          int left = (int) ((canvas.getWidth() - size) / 2 + (offsetX > 0 ? (offsetX - canvas.getWidth() / 2) : 0F));
          int top = (int) ((canvas.getHeight() - size) / 2 + (offsetY > 0 ? (offsetY - canvas.getHeight() / 2) : 0F));
          Paint paint = new Paint();
          paint.setAntiAlias(true);
          Rect src = new Rect(0, 0, size, size);
          Rect dst = new Rect(0 + left, 0 + top, size + left, size + top);
          canvas.drawBitmap(resource, src, dst, paint);
        }
      }
    } catch (Throwable ex) {
      // A failure here only skips this bitmap; it is not passed to the caller.
      ResultKt.createFailure(ex);
    }
  }

  /**
   * Converts the text to glyph outlines at (x, y) and draws them as a path, so the paint's style,
   * mask filter and shader apply to the outlines. A null text or paint throws and is caught below.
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
   * Draws the seconds hand, an optional tail, and a hub at (cx, cy); size is the face's full
   * width, and every length is a fraction of size / 2 in integer division.
   */
  public final void drawSecondsHand(Canvas canvas, int size, float cx, float cy) {
    if (canvas == null) return;
    try {
      // The clock is read once, so the hand and its tail always use the same second.
      Calendar calendar = Calendar.getInstance();
      Path handPath = new Path();
      Path outlinePath = new Path();
      float tailLength = (float)(size / 2) * 0.2f;
      float handWidth = (float)(size / 2) * 0.03f;
      // Same emboss setup as the hour and minute hands in drawFace except for the ambient level,
      // 0.25 here against 0.5.
      EmbossMaskFilter emboss = new EmbossMaskFilter(
              new float[]{1.0f, 1.0f, 1.0f}, 0.25f, 5.0f, (float)size * 0.003f
      );
      Matrix matrix = new Matrix();
      Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
      paint.setMaskFilter(emboss);
      paint.setColor(Color.RED);

      // The hand reaches 72% of the half size; for size 400 that is 144 pixels long and 6 wide.
      handRenderer.buildHandPath(
              handPath,
              outlinePath,
              cx,
              cy,
              (float)(size / 2) * 0.72f,
              handWidth,
              size / 2
      );
      matrix.reset();
      // Six degrees per second from twelve o'clock; at 15 seconds the hand is rotated 90 degrees.
      matrix.postRotate(calendar.get(Calendar.SECOND) * 6, cx, cy);
      handPath.transform(matrix);
      outlinePath.transform(matrix);

      // The paint's red colour is passed in, but the accent colour, 0 and false are the colour
      // arguments drawHand receives; the last two arguments match drawFace's shadowDx and
      // shadowDy.
      HandRenderer.drawHand(canvas, paint, handPath, outlinePath, settings.accentColor, 0, false, emboss, (float)size * 0.005f, (float)size * 0.008f);
      if (settings.showHandTails) {
        handRenderer.buildHandPath(
                handPath,
                outlinePath,
                cx,
                cy,
                tailLength,
                handWidth,
                size / 2
        );
        // postRotate adds to whatever the matrix holds, so the reset is required before turning
        // the tail.
        matrix.reset();
        // The tail points the opposite way, 180 degrees past the hand.
        matrix.postRotate(calendar.get(Calendar.SECOND) * 6 + 180, cx, cy);
        handPath.transform(matrix);
        outlinePath.transform(matrix);

        HandRenderer.drawHand(canvas, paint, handPath, outlinePath, settings.accentColor, 0, false, emboss, (float)size * 0.005f, (float)size * 0.008f);
      }
      float hubRadius = (float)(size / 2) * 0.04f;
      // The hub circle replaces the hand path, but outlinePath still holds the last rotated shape. It
      // is drawn again with the hub.
      handPath.reset();
      handPath.addCircle(cx, cy, hubRadius, Path.Direction.CW);
      HandRenderer.drawHand(canvas, paint, handPath, outlinePath, settings.accentColor, 0, false, emboss, (float)size * 0.005f, (float)size * 0.008f);
    } catch (Throwable ex) {
      ResultKt.createFailure(ex);
    }
  }

  /**
   * Redraws the whole face into input, which must be square with side size; nothing is drawn for a
   * null or recycled bitmap.
   */
  public final void drawFace(Context context, Bitmap input, int size) {
    Paint paint;
    if (input == null) return;
    try {
      if (input.isRecycled()) return;
      // Clearing first keeps the previous frame's hands from showing through the transparent
      // corners.
      input.eraseColor(Color.TRANSPARENT);
      Canvas canvas = new Canvas(input);
      paint = new Paint();
      paint.setAntiAlias(true);
      // Every radius is a fraction of size / 2; for size 400 the outer ring is 184, the clip edge
      // 162 and the inner fill 150.
      float outerRingRadius = size * 0.92f / 2.0f;
      float secondRingRadius = size * 0.87f / 2.0f;
      float fourthRingRadius = size * 0.85f / 2.0f;
      float clipRadius = size * 0.81f / 2.0f;
      float innerFillRadius = size * 0.75f / 2.0f;
      float numeralDistance = size * 0.64f / 2.0f;
      float outerRingCorner = size * 0.1f;
      float secondRingCorner = size * 0.08f;
      float fourthRingCorner = size * 0.07f;
      // Ticks run from 1.3 to 0.5 times the outer radius, past both the clip and the inner fill,
      // so only the band between those two edges stays visible.
      float tickOuter = outerRingRadius * 1.3f;
      float tickInner = outerRingRadius * 0.5f;
      float roundRectRadius = size * 0.15f;
      float hourTickWidth = size * 0.015f;
      float minuteTickWidth = size * 0.0025f;
      float numeralNudge = size * 0.0005f;
      float numeralSideOffset = numeralDistance * 0.6f;
      // The centre is taken from the bitmap's height, not from size, so both must agree for the
      // rings and hands to line up.
      float center = input.getHeight() / 2f;
      float textSize = size * 0.09f;
      paint.setColor(settings.faceColor);
      // A set shader supplies the fill colour, so faceColor's RGB does not appear in the outer
      // ring.
      LinearGradient shader2 = new LinearGradient(0f, 0f, size, size, Color.rgb(80, 80, 80), 0xFF000000, Shader.TileMode.CLAMP);
      paint.setShader(shader2);
      RectF outerRingRect = new RectF(center - outerRingRadius, center - outerRingRadius, center + outerRingRadius, center + outerRingRadius);
      canvas.drawRoundRect(outerRingRect, outerRingCorner, outerRingCorner, paint);
      // Gradient from black to the accent colour along the diagonal; with CLAMP the ends keep
      // their colours.
      LinearGradient shader = new LinearGradient(0f, 0f, size, size, 0xFF000000, settings.accentColor, Shader.TileMode.CLAMP);
      paint.setShader(shader);
      RectF secondRingRect = new RectF(center - secondRingRadius, center - secondRingRadius, center + secondRingRadius, center + secondRingRadius);
      canvas.drawRoundRect(secondRingRect, secondRingCorner, secondRingCorner, paint);
      paint.setShader(null);
      paint.setColor(Color.WHITE);
      RectF fourthRingRect = new RectF(center - fourthRingRadius, center - fourthRingRadius, center + fourthRingRadius, center + fourthRingRadius);
      canvas.drawRoundRect(fourthRingRect, fourthRingCorner, fourthRingCorner, paint);
      Path clipPath = new Path();
      RectF clipRect = new RectF(center - clipRadius, center - clipRadius, center + clipRadius, center + clipRadius);
      clipPath.addRoundRect(clipRect, roundRectRadius, roundRectRadius, Path.Direction.CW);
      // No save or restore wraps this clip, so every later drawing, including numerals, date, time
      // and hands, is cut to this rounded square.
      canvas.clipPath(clipPath);
      paint.setColor(settings.numeralColor);
      for (int tick = 0; tick < 60; ++tick) {
        // Despite the name this is in radians: 6 degrees per tick times pi / 180.
        float degrees = (tick * 6) * 0.017453292f;
        // Every fifth tick marks an hour and gets the thicker stroke; for size 400, 6 pixels
        // against 1. drawLine uses the stroke width whatever the paint's style.
        if (tick % 5 == 0) {
          paint.setStrokeWidth(hourTickWidth);
        } else {
          paint.setStrokeWidth(minuteTickWidth);
        }

        float outerX = WidgetUtils.polarX(degrees, tickOuter, center);
        float outerY = WidgetUtils.polarY(degrees, tickOuter, center);
        float innerX = WidgetUtils.polarX(degrees, tickInner, center);
        float innerY = WidgetUtils.polarY(degrees, tickInner, center);
        canvas.drawLine(outerX, outerY, innerX, innerY, paint);
      }

      // The white inner fill covers the inner ends of the ticks, leaving them as a ring of marks.
      paint.setColor(Color.WHITE);
      RectF innerFillRect = new RectF(center - innerFillRadius, center - innerFillRadius, center + innerFillRadius, center + innerFillRadius);
      canvas.drawRoundRect(innerFillRect, roundRectRadius, roundRectRadius, paint);
      paint.setTypeface(this.fonts.loadTypeface(settings.font));
      paint.setTextSize(textSize);
      paint.setTextAlign(Paint.Align.CENTER);
      paint.setColor(Color.BLACK);
      int paintColor = settings.numeralColor;
      paint.setColor(paintColor);
      // Ascent is negative, so this offset is positive and moves each baseline down by 35% of the
      // ascent, roughly centring the glyphs on their anchor; an ascent of -40 gives 14.
      float numeralVerticalOffset = -paint.ascent() * 0.35F;
      String caption = NumeralFormatter.format(settings, "12");
      // Each numeral string goes through NumeralFormatter.format with the settings before drawing.
      canvas.drawText(caption, center, center - numeralDistance + numeralVerticalOffset, paint);
      caption = NumeralFormatter.format(settings, "6");
      canvas.drawText(caption, center, center + numeralDistance + numeralVerticalOffset, paint);
      caption = NumeralFormatter.format(settings, "3");
      // numeralNudge is tiny; for size 400 it is 0.2 pixels per unit.
      canvas.drawText(caption, center + numeralDistance - numeralNudge, center + numeralVerticalOffset, paint);
      caption = NumeralFormatter.format(settings, "9");
      canvas.drawText(caption, center - numeralDistance + 2F * numeralNudge, center + numeralVerticalOffset, paint);
      // 2, 4, 10 and 8 sit on the left and right sides of a square, 0.6 of numeralDistance above
      // or below the 3 and 9; for size 400 that is 128 across and 76.8 up or down.
      caption = NumeralFormatter.format(settings, "2");
      canvas.drawText(caption, center + numeralDistance - numeralNudge, center + numeralVerticalOffset - numeralSideOffset, paint);
      caption = NumeralFormatter.format(settings, "4");
      canvas.drawText(caption, center + numeralDistance - numeralNudge, center + numeralVerticalOffset + numeralSideOffset, paint);
      caption = NumeralFormatter.format(settings, "10");
      canvas.drawText(caption, center - numeralDistance + 3F * numeralNudge, center + numeralVerticalOffset - numeralSideOffset, paint);
      caption = NumeralFormatter.format(settings, "8");
      canvas.drawText(caption, center - numeralDistance + 2F * numeralNudge, center + numeralVerticalOffset + numeralSideOffset, paint);
      // 5, 7, 1 and 11 sit on the top and bottom sides at the same 0.6 spacing, so the numerals
      // trace a square, not a circle.
      caption = NumeralFormatter.format(settings, "5");
      canvas.drawText(caption, center + numeralSideOffset, center + numeralDistance + numeralVerticalOffset, paint);
      caption = NumeralFormatter.format(settings, "7");
      canvas.drawText(caption, center - numeralSideOffset, center + numeralDistance + numeralVerticalOffset, paint);
      caption = NumeralFormatter.format(settings, "1");
      canvas.drawText(caption, center + numeralSideOffset, center - numeralDistance + numeralVerticalOffset, paint);
      caption = NumeralFormatter.format(settings, "11");
      canvas.drawText(caption, center - numeralSideOffset, center - numeralDistance + numeralVerticalOffset, paint);

      paint.setColor(settings.labelColor);
      // size / 2 is integer division before the float conversion, so an odd size loses half a
      // pixel.
      float halfSize = size / 2;
      paint.setTextSize(halfSize / 9.0F);
      // The label is centred halfway between the centre and the 12.
      canvas.drawText(settings.label, center, center - numeralDistance * 0.5f, paint);

      float boxStroke = halfSize * 0.007f;
      float accentDotRadius = halfSize * 0.04f;
      // The clock is read once for date, digital time and both hands, so all show the same moment.
      Calendar calendar = Calendar.getInstance(Locale.getDefault());
      paint.setColor(settings.dateColor);
      // setColor at the start of the text section resets this alpha, so only the boxes use 192;
      // the text keeps dateColor's own alpha.
      paint.setAlpha(192);
      if (settings.showDate) {
        // The weekday box spans 0.17 to 0.38 of the half size right of centre and this day box
        // 0.38 to 0.53, so they share an edge.
        RectF dayBox = new RectF(center + 0.38f * halfSize, center - 0.085f * halfSize, center + 0.53f * halfSize, center + 0.095f * halfSize);
        paint.setStyle(Paint.Style.STROKE);
        // Each box is stroked twice: first with the stroke width left by tick 59, the minute-tick
        // width, then again with boxStroke.
        canvas.drawRect(dayBox, paint);
        paint.setShader(null);
        paint.setStrokeWidth(boxStroke);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(boxStroke);
        canvas.drawRect(dayBox, paint);
        RectF weekdayBox = new RectF(center + 0.17f * halfSize, center - 0.085f * halfSize, center + 0.38f * halfSize, center + 0.095f * halfSize);
        paint.setStyle(Paint.Style.STROKE);
        canvas.drawRect(weekdayBox, paint);
        paint.setShader(null);
        paint.setStrokeWidth(boxStroke);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(boxStroke);
        canvas.drawRect(weekdayBox, paint);
        // The month box's left value is larger than its right value.
        RectF monthBox = new RectF(center - 0.2f * halfSize, center - 0.085f * halfSize, center - 0.45f * halfSize, center + 0.095f * halfSize);
        paint.setStyle(Paint.Style.STROKE);
        canvas.drawRect(monthBox, paint);
        paint.setShader(null);
        paint.setStrokeWidth(boxStroke);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(boxStroke);
        canvas.drawRect(monthBox, paint);
      }
      paint.setAntiAlias(true);
      Paint.Style style = Paint.Style.FILL;
      paint.setStyle(style);
      // Back to fill style and dateColor's own alpha for the date text.
      paint.setColor(settings.dateColor);
      if (settings.showDate) {
        // Text align is still CENTER, so each date string is centred on its x: weekday at 0.28,
        // day at 0.46 and month at -0.33 of the half size, close to the box centres 0.275, 0.455
        // and -0.325.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("EE", Locale.getDefault());
        float textDateSize = halfSize / 10.0F;
        paint.setTextSize(textDateSize);
        String date = simpleDateFormat.format(calendar.getTime());
        Locale locale = Locale.getDefault();
        String value = date.toUpperCase(locale);
        float textOffsetX = halfSize * 0.28F;
        // The baseline is centre - (ascent + descent / 2) / 2; if the ascent were -20 and the
        // descent 5 this gives centre + 8.75, placing the text near the boxes' vertical middle.
        drawTextPath(canvas, value, center + textOffsetX, center - (paint.ascent() + paint.descent() / 2.0f) / 2.0f, paint);
        // applyPattern reads the standard ASCII pattern letters, whatever the default locale's
        // pattern symbols are.
        simpleDateFormat.applyPattern("dd");

        String date2 = simpleDateFormat.format(calendar.getTime());
        // Only the day number goes through NumeralFormatter; weekday and month are upper-cased for
        // the default locale instead.
        String value2 = NumeralFormatter.format(settings, date2);
        textOffsetX = halfSize * 0.46F;
        drawTextPath(canvas, value2, center + textOffsetX, center - (paint.ascent() + paint.descent() / 2.0f) / 2.0f, paint);

        simpleDateFormat.applyPattern("MMM");

        paint.setTextSize(textDateSize);

        String date3 = simpleDateFormat.format(calendar.getTime());
        locale = Locale.getDefault();
        String value3 = date3.toUpperCase(locale);
        textOffsetX = halfSize * 0.33F;
        drawTextPath(canvas, value3, center - textOffsetX, center - (paint.ascent() + paint.descent() / 2.0f) / 2.0f, paint);
      }
      paint.setColor(settings.digitalTimeColor);
      if (settings.showDigitalTime) {
        String timePattern = "hh:mm";
        String amPmPattern = "a";
        // The 12- or 24-hour choice follows the device setting from the Context, not the locale.
        boolean is24format = DateFormat.is24HourFormat(context);
        if (is24format) {
          timePattern = "HH:mm";
        }
        SimpleDateFormat simpleDateFormat2 = new SimpleDateFormat(timePattern, Locale.getDefault());
        paint.setTextAlign(Paint.Align.CENTER);
        // Time text size reuses fourthRingCorner, 7% of size.
        paint.setTextSize(fourthRingCorner);
        String time = simpleDateFormat2.format(calendar.getTime());
        canvas.drawText(NumeralFormatter.format(settings, time), center, center + 0.4f * halfSize, paint);
        if (!is24format) {
          String amPm = new SimpleDateFormat(amPmPattern, Locale.getDefault()).format(calendar.getTime());
          // Markers longer than two characters are replaced by AM or PM, chosen from the 24-hour
          // field.
          if (amPm.length() > 2) {
            if (calendar.get(Calendar.HOUR_OF_DAY) < 12) {
              amPm = "AM";
            } else {
              amPm = "PM";
            }
          }
          // the AM/PM label starts right after the time text, measured at its own size
          float labelAMPMX = paint.measureText(time) / 2.0f + center;
          // The marker is smaller and left-aligned so it begins at the measured edge, with its
          // baseline slightly above the time's.
          paint.setTextSize(halfSize / 13.0F);
          paint.setTextAlign(Paint.Align.LEFT);
          canvas.drawText(amPm, labelAMPMX, center + 0.36f * halfSize, paint);
        }
      }
      // Only whole minutes are read, so the minute hand moves in 6-degree steps once a minute.
      float minutes = calendar.get(Calendar.MINUTE);
      // HOUR runs 0 to 11, and the minutes add a fraction so the hour hand moves between hours;
      // 3:30 gives 3.5.
      float hours = calendar.get(Calendar.HOUR) + minutes / 60;
      float hourHandWidth = halfSize * 0.08f;
      float shadowDx = size * 0.005f;
      float tailLength = halfSize * 0.2f; // 20% della lunghezza
      // One matrix and one pair of paths are reused for every hand, so each later rotation needs a
      // reset.
      Matrix matrix = new Matrix();
      Path handPath = new Path();
      Path outlinePath = new Path();
      float minuteHandWidth = halfSize * 0.06f;
      float minuteHandLength = halfSize * 0.72f;
      float shadowDy = size * 0.008f;
      float hourHandLength = halfSize * 0.64f;       // 64% della lunghezza
      float embossBlur = size * 0.003f;

      EmbossMaskFilter emboss = new EmbossMaskFilter(
              new float[]{1, 1, 1}, 0.5f, 5, embossBlur
      );

      // lancetta ore
      handRenderer.buildHandPath(
              handPath,
              outlinePath,
              center,
              center,
              hourHandLength,
              hourHandWidth,
              halfSize
      );
      // Thirty degrees per hour: 3.5 hours gives 105 degrees.
      float hoursAngle = (hours * 360) / 12;
      // The matrix is new here, so no reset is needed before this first rotation.
      matrix.postRotate(hoursAngle, center, center);
      handPath.transform(matrix);
      outlinePath.transform(matrix);

      HandRenderer.drawHand(
              canvas, paint,
              handPath,
              outlinePath,
              settings.handColor,
              settings.accentColor,
              settings.embossHands,
              emboss,
              shadowDx,
              shadowDy
      );

      // Tails are 20% of the half size, keep their hand's width, point 180 degrees away and are
      // never embossed.
      if (settings.showHandTails) {
        // lancetta ore contrappeso
        handRenderer.buildHandPath(
                handPath,
                outlinePath,
                center,
                center,
                tailLength,
                hourHandWidth,
                halfSize
        );
        matrix.reset();
        matrix.postRotate(hoursAngle + 180, center, center);
        handPath.transform(matrix);
        outlinePath.transform(matrix);

        HandRenderer.drawHand(
                canvas, paint,
                handPath,
                outlinePath,
                settings.handColor,
                settings.accentColor,
                false,
                emboss,
                shadowDx,
                shadowDy
        );
      }
      // lancetta minuti
      handRenderer.buildHandPath(
              handPath,
              outlinePath,
              center,
              center,
              minuteHandLength,
              minuteHandWidth,
              halfSize
      );
      matrix.reset();
      // Six degrees per minute; 30 minutes gives 180.
      float minutesAngle = minutes * 6;
      matrix.postRotate(minutesAngle, center, center);
      handPath.transform(matrix);
      outlinePath.transform(matrix);

      HandRenderer.drawHand(
              canvas, paint,
              handPath,
              outlinePath,
              settings.handColor,
              settings.accentColor,
              settings.embossHands,
              emboss,
              shadowDx,
              shadowDy
      );

      if (settings.showHandTails) {
        // lancetta minuti contrappeso
        handRenderer.buildHandPath(
                handPath,
                outlinePath,
                center,
                center,
                tailLength,
                minuteHandWidth,
                halfSize
        );
        matrix.reset();
        matrix.postRotate(minutesAngle + 180, center, center);
        handPath.transform(matrix);
        outlinePath.transform(matrix);

        HandRenderer.drawHand(
                canvas, paint,
                handPath,
                outlinePath,
                settings.handColor,
                settings.accentColor,
                false,
                emboss,
                shadowDx,
                shadowDy
        );
      }
      // pivot lancette
      handPath.reset();
      // The pivot is as wide as the minute hand. outlinePath still holds the minute tail's outline
      // when tails are shown, otherwise the minute hand's.
      handPath.addCircle(center, center, minuteHandWidth, Path.Direction.CW);

      HandRenderer.drawHand(
              canvas, paint,
              handPath,
              outlinePath,
              settings.handColor,
              0,
              false,
              emboss,
              shadowDx,
              shadowDy
      );

      paint.setColor(settings.accentColor);
      // Removes any shadow layer set on the paint so the accent dot draws without one; it uses the
      // paint's current style.
      paint.clearShadowLayer();
      canvas.drawCircle(center, center, accentDotRadius, paint);
    } catch (Throwable ex) {
      // A failure part-way leaves the bitmap with only the steps drawn before it.
      ResultKt.createFailure(ex);
    }
  }

}
