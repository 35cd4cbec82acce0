/*
 * Holds shimmer state for a text view and paints it. The constructor reads an optional font asset
 * path and a secondary color from XML attributes. updateShader then puts a horizontal three-stop
 * gradient (primary, secondary, primary) on the view's paint, positioned one view width to the
 * left of the origin.
 */
package shimmer;

import android.content.res.TypedArray;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import res.Styleables;

public final class ShimmerTextHelper {
    public final View view;
    public final Paint paint;
    public Matrix matrix;
    public AnimationSetupCallback animationSetup;
    public boolean isAnimating;
    public boolean isShimmering;
    public float gradientWidth;
    public String fontPath;
    public LinearGradient gradient;
    public int primaryColor;
    public int secondaryColor;

    public ShimmerTextHelper(View view, TextPaint paint, AttributeSet attrs) {
        this.view = view;
        this.paint = paint;
        // -1 stays as the secondary color when attrs is null or the attribute is absent.
        secondaryColor = -1;
        if (attrs != null) {
            TypedArray typedArray = view.getContext().obtainStyledAttributes(attrs, Styleables.shimmerView, 0, 0);
            if (typedArray != null) {
                try {
                    fontPath = typedArray.getString(0);
                    secondaryColor = typedArray.getColor(1, -1);
                    if (fontPath != null) {
                        // The cast requires the view to be an AppCompatTextView once a font path
                        // is set; a failed cast or an unreadable asset is swallowed by the catch.
                        Typeface typeface = Typeface.createFromAsset(view.getContext().getAssets(), fontPath);
                        ((AppCompatTextView) view).setTypeface(typeface);
                    }
                } catch (Exception e) {
                    // a font that cannot be loaded keeps the default typeface
                } finally {
                    // Recycled in finally, so the TypedArray is released even when font loading
                    // throws.
                    typedArray.recycle();
                }
            }
        }
        matrix = new Matrix();
    }

    public final void updateShader() {
        int primary = primaryColor;
        // With width 100, the gradient spans x -100 to 0: primary at -100, secondary at -50 and
        // primary at 0. CLAMP repeats the edge color beyond that, so text at x > 0 is painted in
        // the primary color.
        gradient = new LinearGradient(
                -view.getWidth(),
                0f,
                0f,
                0f,
                new int[]{primary, secondaryColor, primary},
                new float[]{0f, 0.5f, 1f},
                Shader.TileMode.CLAMP);
        paint.setShader(gradient);
    }
}
