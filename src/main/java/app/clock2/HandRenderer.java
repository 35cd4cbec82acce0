/*
 * Builds and paints the clock's hand shapes and bezel discs. buildHandPath writes a hand pointing
 * from (cx, cy) toward smaller y into one path and a thinner inset outline into another, choosing
 * the shape from settings.handStyle on every call. Callers rotate both paths and pass them to
 * drawHand, which paints a shadow pass, then an embossed fill, then optionally the outline, all on
 * the caller's Paint. drawFaceRing paints one disc as black with a diagonal gradient on top.
 * drawHand leaves the paint at alpha 255 with the given mask filter still set, unless an outline
 * was drawn.
 */
package app.clock2;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.EmbossMaskFilter;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Shader;

import kotlin.ResultKt;
import kotlin.jvm.internal.Intrinsics;
import settings.ClockSettings;

public final class HandRenderer {
    /**
     * handStyle is read from here on each buildHandPath call, so a change of style shows on the
     * next redraw.
     */
    public final ClockSettings settings;

    public HandRenderer(ClockSettings clockSettings) {
        super();
        this.settings = clockSettings;
    }

    /**
     * Draws p three times on the caller's paint: first at alpha 0 with a translucent black shadow
     * offset down and right by shadowDistance, then at full alpha with the filter and no shadow,
     * then, when outline is true, ol in strokeColor without the filter. The paint style is left
     * untouched, so ol is filled or stroked as the caller set it.
     */
    public static void drawHand(final Canvas canvas, Paint paint, Path p, Path ol, int fillColor, int strokeColor, boolean outline, EmbossMaskFilter filter, float shadowRadius, float shadowDistance) {
        try {
            paint.setColor(fillColor);
            paint.setMaskFilter(null);
            paint.setShadowLayer(shadowRadius, shadowDistance, shadowDistance, Color.argb(0x40, 0x00, 0x00, 0x00));
            // The shadow color has alpha 0x40, not full opacity, so Paint keeps that alpha for the
            // shadow while the path itself is invisible.
            paint.setAlpha(0);
            canvas.drawPath(p, paint);
            // Clearing the shadow here means only the first pass casts one.
            paint.clearShadowLayer();


            paint.setAlpha(255);
            paint.setMaskFilter(filter);
            canvas.drawPath(p, paint);

            if (outline) {
                paint.setMaskFilter(null);
                paint.setColor(strokeColor);
                canvas.drawPath(ol, paint);
            }
        } catch (Throwable ex) {
            ResultKt.createFailure(ex);
        }
    }

/**
 * Paints an opaque black disc of startRadius, then paints the same disc again with a gradient
 * running from darkStroke at (cx - factor, cy - factor) to lightStroke at (cx + factor, cy +
 * factor). CLAMP holds the end colors beyond those points. The black underlay shows through
 * wherever the gradient colors are translucent.
 */
public static void drawFaceRing(Canvas canvas, float cx, float cy, float startRadius, float factor, int darkStroke, int lightStroke) {
    try {
        Paint paint = new Paint();
        paint.setAntiAlias(true);

        paint.setColor(Color.BLACK);
        canvas.drawCircle(cx, cy, startRadius, paint);
        paint.setShader(
                new LinearGradient(
                        cx - factor,
                        cy - factor,
                        cx + factor,
                        cy + factor,
                        darkStroke, lightStroke, Shader.TileMode.CLAMP));
        canvas.drawCircle(cx, cy, startRadius, paint);
    } catch (Throwable ex) {
        ResultKt.createFailure(ex);
    }
}

    // Builds the hand shape into p and its inner outline into ol.
    public void buildHandPath(Path p, Path ol, float cx, float cy, float l, float w, float size) {
        // w2 is the half-width: w = 22 gives w2 = 10. The outline is inset to w2l = 6.1, leaving
        // owd = 3.9, and starts h2l = 0.351·size out from the centre. h2 is how far below the tip
        // the default style's rounding begins.
        float w2 = w / 2.2f;
        float h2 = w * 2f / 3f;
        float h2l = 0.351f * size;
        final float ow = 0.61f;
        float w2l = w2 * (ow);
        float owd = w2 - w2l;
        // Only style 6 and the default set these, to run the outline back to cy - h2l before
        // close(); the other styles finish their outline without it.
        Number closeY = null;
        Float closeX = null;
        float x = 1.2f;
        try {
            // Both paths are reset so that paths reused from an earlier hand don't gain extra
            // segments.
            p.reset();
            ol.reset();
            int handType = this.settings.handStyle;
            float aw2;
            // Style 1 is a rectangle. Style 2 is a shaft that widens into a curved bulb with a
            // narrow tip. Style 3 is a shaft stepping out to a pointed head. Style 4 is a tapering
            // shaft with an arrowhead. Style 5 flares toward a curved point. Style 6 is a
            // rectangle with a pointed tip. Any other value gives a rectangle with a rounded tip.
            switch (handType) {
                case 1: {
                    p.moveTo(cx - w2, cy);
                    p.lineTo(cx - w2, cy - l);
                    p.lineTo(cx + w2, cy - l);
                    p.lineTo(cx + w2, cy);

                    ol.moveTo(cx - w2l, cy - h2l);
                    ol.lineTo(cx - w2l, cy - l + owd);

                    ol.lineTo(cx + w2l, cy - l + owd);
                    ol.lineTo(cx + w2l, cy - h2l);
                    break;
                }
                case 2: {
                    float ofstY = 0.69f;
                    float ofstQstart = 0.74f;
                    float ofstQend = 0.79f;
                    float ofst1c = 0.84f;
                    float nh = 0.94f;
                    // aw2 is the shaft's half-width and neckFrom the bulb's. For w = 20, aw2 = 24
                    // / 4.01 ≈ 5.99, neckFrom = 14 and the tip half-width w2s ≈ 2.40. The bulb
                    // runs from 0.69 to 0.84 of l out from the centre.
                    aw2 = (w * x) / 4.01f;
                    float w2s = (w * x) / 10.01f;
                    float neckFrom = w * .7f;

                    p.moveTo(cx - aw2, cy);
                    p.lineTo(cx - aw2, cy - l * ofstY);
                    p.quadTo(cx - neckFrom, cy - l * ofstY, cx - neckFrom, cy - l * ofstQstart);


                    p.cubicTo(cx - neckFrom, cy - l * ofstQend, cx, cy - l * ofst1c, cx - w2s, cy - l);
                    p.lineTo(cx + w2s, cy - l);
                    p.cubicTo(cx, cy - l * ofst1c, cx + neckFrom, cy - l * ofstQend, cx + neckFrom, cy - l * ofstQstart);

                    p.quadTo(cx + neckFrom, cy - l * ofstY, cx + aw2, cy - l * ofstY);
                    p.lineTo(cx + aw2, cy);

                    ol.moveTo(cx, cy - l * ofstY - owd);
                    float xd = owd;
                    ol.quadTo(cx - neckFrom + xd, cy - l * ofstY, cx - neckFrom + xd, cy - l * ofstQstart);

                    ol.cubicTo(cx - neckFrom + xd, cy - l * ofstQend, cx, cy - l * ofst1c, cx, cy - l * nh);

                    ol.cubicTo(cx, cy - l * ofst1c, cx + neckFrom - owd, cy - l * ofstQend,
                            cx + neckFrom - owd,
                            cy - l * ofstQstart
                    );

                    ol.quadTo(cx + neckFrom - owd, cy - l * ofstY, cx, cy - l * ofstY - owd);
                    break;
                }
                case 3: {
                    aw2 = 1f * w / 6.1f;
                    float w2x = 3f * w / 8.1f;

                    // neckY sits at a fixed 0.1·size above the centre whatever l is; there the
                    // shaft angles out from aw2 to w2.
                    float neckY = cy - 0.1f * size;
                    float owdStep = owd / 4.1f;
                    p.moveTo(cx - aw2, cy);
                    p.lineTo(cx - aw2, neckY);
                    p.lineTo(cx - w2, neckY - (w2 - aw2));
                    p.lineTo(cx - w2x, cy - l + w2x);
                    p.lineTo(cx, cy - l);
                    p.lineTo(cx + w2x, cy - l + w2x);
                    p.lineTo(cx + w2, neckY - (w2 - aw2));

                    p.lineTo(cx + aw2, neckY);
                    p.lineTo(cx + aw2, cy);
                    ol.moveTo(cx - w2l + owdStep, cy - h2l);
                    ol.lineTo(cx - w2x + owd, cy - l + w2x);
                    ol.lineTo(cx, cy - l + owd + owdStep);
                    ol.lineTo(cx + w2x - owd, cy - l + w2x);
                    ol.lineTo(cx + w2l - owdStep, cy - h2l);
                    break;
                }
                case 4: {
                    // we start at cx, cy
                    aw2 = w / 4.1f;
                    p.moveTo(cx - w2, cy);
                    float hy = cy - l;
                    // Head points are measured from the tip hy. With w2 = 10, the barbs sit 41
                    // below the tip at ±21, and the waist sits 35.1 below it at ±aw2.
                    p.lineTo(cx - aw2, hy + 3.51f * w2);
                    p.lineTo(cx - 2.1f * w2, hy + 4.1f * w2);
                    p.lineTo(cx, cy - l);
                    p.lineTo(cx + 2.1f * w2, hy + 4.1f * w2);
                    p.lineTo(cx + aw2, hy + 3.51f * w2);
                    p.lineTo(cx + w2, cy);

                    ol.moveTo(cx, hy + 3.51f * w2 - owd);
                    ol.lineTo(cx - 2.1f * w2 + owd, hy + 4.1f * w2 - owd);
                    ol.lineTo(cx, cy - l + owd);
                    ol.lineTo(cx + 2.1f * w2 - owd, hy + 4.1f * w2 - owd);

                    break;
                }
                case 5: {
                    aw2 = w2 * 1.61f;
                    float pr = 0.840f;
                    // oh and ox shrink the flare for the outline, to 0.84·aw2 at 0.61·l and to
                    // 0.77·aw2 at the outline's start.
                    float oh = aw2 * pr;
                    float ox = aw2 * 0.77f;
                    p.moveTo(cx - w2, cy);
                    p.lineTo(cx - aw2, cy - l * .61f);
                    p.quadTo(cx - aw2 / 3f, cy - l, cx, cy - l);
                    p.quadTo(cx + aw2 / 3f, cy - l, cx + aw2, cy - l * .61f);
                    p.lineTo(cx + w2, cy);

                    ol.moveTo(cx - ox, cy - h2l);
                    ol.lineTo(cx - oh, cy - l * .61f);
                    ol.quadTo(cx - oh / 3f, cy - l + owd, cx, cy - l + owd);
                    ol.quadTo(cx + oh / 3f, cy - l + owd, cx + oh, cy - l * .61f);
                    ol.lineTo(cx + oh, cy - l * .61f);
                    ol.lineTo(cx + ox, cy - h2l);
                    break;
                }
                case 6: {
                    p.moveTo(cx - w2, cy);
                    // The sides stop w2 short of cy - l and meet at cx, which gives a 45-degree
                    // point.
                    p.lineTo(cx - w2, cy - l + w2);
                    p.lineTo(cx, cy - l);
                    p.lineTo(cx + w2, cy - l + w2);
                    p.lineTo(cx + w2, cy);

                    ol.moveTo(cx - w2l, cy - h2l);
                    ol.lineTo(cx - w2l, cy - l + w2);
                    ol.lineTo(cx, cy - l + owd);
                    ol.lineTo(cx + w2l, cy - l + w2);
                    closeX = cx + w2l;
                    closeY = cy - h2l;
                    break;
                }
                default:
                    p.moveTo(cx - w2, cy);
                    // The sides stop h2 short of the tip, and two quadratic curves round them to a
                    // point on the centre line at cy - l.
                    p.lineTo(cx - w2, cy - l + h2);
                    p.quadTo(cx - w2, cy - l, cx, cy - l);
                    p.quadTo(cx + w2, cy - l, cx + w2, cy - l + h2);
                    p.lineTo(cx + w2, cy);

                    ol.moveTo(cx - w2l, cy - h2l);
                    ol.lineTo(cx - w2l, cy - l + h2);
                    ol.quadTo(cx - w2l, cy - l + owd, cx, cy - l + owd);

                    ol.quadTo(cx + w2l, cy - l + owd, cx + w2l, cy - l + h2);
                    closeX = cx + w2l;
                    closeY = cy - h2l;
                    break;
            }
            if (closeX != null && closeY != null)
                ol.lineTo(closeX, closeY.floatValue());
            // close() joins each path's last point to its first; for p this draws the straight
            // base edge along cy.
            p.close();
            ol.close();
        } catch (Throwable ex) {
            // The wrapped failure is discarded, so a failed build leaves whatever was added to p
            // and ol before the error.
            ResultKt.createFailure(ex);
        }
    }
}
