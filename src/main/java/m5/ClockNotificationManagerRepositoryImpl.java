/*
 * Wraps NotificationManagerCompat for the given context and sets up the app's notification channel
 * when the object is built.
 */
package m5;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationManagerCompat;

import com.prilavex.clocklivewallpaper.R;

import java.util.Map;

/**
 * Posts notifications on the app's channel (id = package name), created here on Android 8+.
 */
public final class ClockNotificationManagerRepositoryImpl implements ClockNotificationManagerRepository {
    public final Context context;
    public final NotificationManagerCompat notificationManager;

    public ClockNotificationManagerRepositoryImpl(Context context) {
        this.context = context;
        this.notificationManager = NotificationManagerCompat.from(context);
        // Channels exist only from API 26. The channel is created on each construction, but
        // creating an existing id again adds no second channel.
        if (Build.VERSION.SDK_INT >= 26) {
            notificationManager.createNotificationChannel(new NotificationChannel(context.getPackageName(),
                    context.getString(R.string.app_name), NotificationManager.IMPORTANCE_HIGH));
        }
    }

    @Override
    public boolean canNotify() {
        // Reflects the app-level notification switch that the user controls.
        return notificationManager.areNotificationsEnabled();
    }

    /**
     * Copies each entry as a string extra using String.valueOf, so null keys or values become
     * "null". Keys that print alike overwrite each other in the map's iteration order.
     */
    public static void putExtras(Intent intent, Map<?, ?> extras) {
        for (Map.Entry<?, ?> entry : extras.entrySet()) {
            intent.putExtra(String.valueOf(entry.getKey()), String.valueOf(entry.getValue()));
        }
    }
}
