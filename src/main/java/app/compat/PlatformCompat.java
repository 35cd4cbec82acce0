/*
 * Static wrappers that call platform APIs on a passed-in object. They cover a permission check,
 * notification action and icon creation, icon tinting, a view's scroll indicators and
 * StaticLayout.Builder settings. The builder setters here return nothing, so a caller cannot chain
 * them.
 */
package app.compat;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.drawable.Icon;
import android.os.UserManager;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextUtils;
import android.view.View;

public abstract class PlatformCompat {
    /**
     * Returns the int from checkSelfPermission: PackageManager.PERMISSION_GRANTED (0) or
     * PERMISSION_DENIED (-1).
     */
    public static int checkMediaLocationPermission(Context context) {
        return context.checkSelfPermission("android.permission.ACCESS_MEDIA_LOCATION");
    }

    public static Notification.Action.Builder newActionBuilder(Icon icon, CharSequence charSequence, PendingIntent pendingIntent) {
        return new Notification.Action.Builder(icon, charSequence, pendingIntent);
    }

    /**
     * Takes the resource id first and the package second, the reverse of Icon.createWithResource.
     */
    public static Icon createIconWithResource(int resId, String packageName) {
        return Icon.createWithResource(packageName, resId);
    }

    /**
     * Typed as Object, so the caller must cast the result to UserManager.
     */
    public static Object getUserManager(Context context) {
        return context.getSystemService(UserManager.class);
    }

    /**
     * The indicators argument comes before the view, reversing the usual order.
     */
    public static void setScrollIndicators(int indicators, View view) {
        view.setScrollIndicators(indicators);
    }

    public static void setIconTintList(Icon icon, ColorStateList colorStateList) {
        icon.setTintList(colorStateList);
    }

    public static void setIconTintMode(Icon icon, PorterDuff.Mode mode) {
        icon.setTintMode(mode);
    }

    /**
     * Added spacing comes before the multiplier, matching the platform method.
     */
    public static void setLineSpacing(StaticLayout.Builder builder, float spacingAdd, float spacingMult) {
        builder.setLineSpacing(spacingAdd, spacingMult);
    }

    public static void setHyphenationFrequency(StaticLayout.Builder builder, int frequency) {
        builder.setHyphenationFrequency(frequency);
    }

    public static void setAlignment(StaticLayout.Builder builder, Layout.Alignment alignment) {
        builder.setAlignment(alignment);
    }

    public static void setEllipsize(StaticLayout.Builder builder, TextUtils.TruncateAt truncateAt) {
        builder.setEllipsize(truncateAt);
    }

    public static void setIncludePad(StaticLayout.Builder builder, boolean includePad) {
        builder.setIncludePad(includePad);
    }
}
