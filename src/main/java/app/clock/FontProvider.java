/*
 * Turns a numeric font choice into a Typeface read from the app's bundled assets under fonts/,
 * using the Context given at construction to reach its AssetManager. Each call reads the asset
 * again, because no Typeface is kept between calls.
 */
package app.clock;

import android.content.Context;
import android.graphics.Typeface;

import kotlin.jvm.internal.Intrinsics;

public final class FontProvider {
  public final Context context;

  public FontProvider(Context mContext) {
    super();
    this.context = mContext;
  }

  /**
   * Indexes 1 to 5 each pick their own file. Index 0 and every other value, including negatives
   * and numbers above 5, load the same dyna_puff_variable file. For example, 7 takes the default
   * branch and gives the same typeface as 0.
   */
  public final Typeface loadTypeface(final int fontIndex) {
    final Context context = this.context;
    Typeface typeface = null;
    switch (fontIndex) {
      default: {
        typeface = Typeface.createFromAsset(context.getAssets(), "fonts/dyna_puff_variable.ttf");
        // The Kotlin check throws a NullPointerException with this text if the asset call returned
        // null, so a caller never receives null from this method.
        Intrinsics.checkNotNullExpressionValue(typeface, "createFromAsset(mContext\u2026/dyna_puff_variable.ttf\")");
        break;
      }
      case 5: {
        typeface = Typeface.createFromAsset(context.getAssets(), "fonts/my_riadpro_regular.otf");
        Intrinsics.checkNotNullExpressionValue(typeface, "createFromAsset(mContext\u2026/my_riadpro_regular.otf\")");
        break;
      }
      case 4: {
        typeface = Typeface.createFromAsset(context.getAssets(), "fonts/little_lord_font_leroy.ttf");
        Intrinsics.checkNotNullExpressionValue(typeface, "createFromAsset(mContext\u2026tle_lord_font_leroy.ttf\")");
        break;
      }
      case 3: {
        typeface = Typeface.createFromAsset(context.getAssets(), "fonts/monu_menta.ttf");
        Intrinsics.checkNotNullExpressionValue(typeface, "createFromAsset(mContext\u2026, \"fonts/monu_menta.ttf\")");
        break;
      }
      case 2: {
        typeface = Typeface.createFromAsset(context.getAssets(), "fonts/digital_dreams_kew.ttf");
        Intrinsics.checkNotNullExpressionValue(typeface, "createFromAsset(mContext\u2026/digital_dreams_kew.ttf\")");
        break;
      }
      case 1: {
        typeface = Typeface.createFromAsset(context.getAssets(), "fonts/love_letters.ttf");
        Intrinsics.checkNotNullExpressionValue(typeface, "createFromAsset(mContext\u2026\"fonts/love_letters.ttf\")");
        break;
      }
      case 0: {
        typeface = Typeface.createFromAsset(context.getAssets(), "fonts/dyna_puff_variable.ttf");
        Intrinsics.checkNotNullExpressionValue(typeface, "createFromAsset(mContext\u2026/dyna_puff_variable.ttf\")");
        break;
      }
    }
    return typeface;
  }
}
