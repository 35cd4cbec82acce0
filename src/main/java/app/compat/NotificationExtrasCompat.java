package app.compat;

import android.app.Notification;
import android.os.Bundle;

public abstract class NotificationExtrasCompat {
    /**
     * Returns the same builder so the call can be chained. The extras are merged into those the
     * builder already carries.
     */
    public static Notification.Builder addExtras(Notification.Builder builder, Bundle bundle) {
        return builder.addExtras(bundle);
    }
}
