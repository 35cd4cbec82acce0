/*
 * Static pass-throughs to Notification builder setters that set three custom content views, set
 * the remote input history, and set whether generated replies are allowed on an action.
 */
package app.compat;

import android.app.Notification;
import android.widget.RemoteViews;

public abstract class NotificationBuilderCompat {
    /**
     * Each method returns the builder it was given, as the platform setter does, so calls can be
     * chained.
     */
    public static Notification.Action.Builder setAllowGeneratedReplies(Notification.Action.Builder builder, boolean allow) {
        return builder.setAllowGeneratedReplies(allow);
    }

    public static Notification.Builder setCustomBigContentView(Notification.Builder builder, RemoteViews remoteViews) {
        return builder.setCustomBigContentView(remoteViews);
    }

    public static Notification.Builder setCustomContentView(Notification.Builder builder, RemoteViews remoteViews) {
        return builder.setCustomContentView(remoteViews);
    }

    public static Notification.Builder setCustomHeadsUpContentView(Notification.Builder builder, RemoteViews remoteViews) {
        return builder.setCustomHeadsUpContentView(remoteViews);
    }

    /**
     * The array becomes the reply history shown with the notification's remote input.
     */
    public static Notification.Builder setRemoteInputHistory(Notification.Builder builder, CharSequence[] charSequenceArr) {
        return builder.setRemoteInputHistory(charSequenceArr);
    }
}
