package com.prilavex.clocklivewallpaper.firebase;

import F4.PushMessage;
import F4.PushNotification;

import G6.NullChecks;

import H.NotificationBuilder;

import I5.ServiceComponentHolder;

import K5.ComponentOwner;

import M6.EntryToText;

import N6.Strings;

import Z4.ServiceComponent;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import C3.Failures;

import com.google.android.gms.internal.play_billing.q_2;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.prilavex.clocklivewallpaper.R;
import com.prilavex.clocklivewallpaper.ui.MainActivity;

import java.util.Map;

import m5.ClockNotificationManagerRepository;
import m5.ClockNotificationManagerRepositoryImpl;
import m5.FcmServiceInjector;

import t6.UnitValue;

import u6.CollectionStrings;
import u6.EmptyMap;

import v.ArrayBackedMap;

/**
 * Firebase messaging service that shows incoming push messages as notifications.
 */
public final class FcmService extends FirebaseMessagingService implements ComponentOwner {

    public volatile ServiceComponentHolder componentManager;

    public ClockNotificationManagerRepository clockNotificationManagerRepository;

    public final Object componentManagerLock = new Object();

    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new ServiceComponentHolder(this);
                }
            }
        }
        // Double-checked locking: the holder is created at most once, and the field is volatile so
        // other threads see it fully built after the null check.
        return componentManager.generatedComponent();
    }

    @Override
    public final void onMessageReceived(PushMessage remoteMessage) {
        ClockNotificationManagerRepository repositoryField = clockNotificationManagerRepository;
        if (repositoryField == null) {
            // The repository is set only in onCreate; reaching here without it means onCreate
            // never ran, and this throws.
            NullChecks.throwUninitializedProperty("clockNotificationManagerRepository");
            throw null;
        }
        ClockNotificationManagerRepositoryImpl repository = (ClockNotificationManagerRepositoryImpl) repositoryField;
        try {
            // The data entries are joined to text with a limit of 30, and the result is discarded;
            // any error is wrapped and dropped so message handling continues.
            CollectionStrings.joinToString(((ArrayBackedMap) remoteMessage.getData()).entrySet(), ", ", null, null, new EntryToText(1), 30);
        } catch (Throwable error) {
            Failures.createFailure(error);
        }
        PushNotification pushNotification = remoteMessage.getNotification();
        String title = pushNotification != null ? (String) pushNotification.title : null;
        // A notification is shown only when both title and body are non-null and not blank;
        // anything else is ignored.
        if (title != null && !Strings.isBlank(title)) {
            pushNotification = remoteMessage.getNotification();
            String body = pushNotification != null ? (String) pushNotification.body : null;
            if (body != null && !Strings.isBlank(body)) {
                pushNotification = remoteMessage.getNotification();
                String title1 = pushNotification != null ? (String) pushNotification.title : null;
                if (title1 == null) {
                    title1 = "";
                }
                pushNotification = remoteMessage.getNotification();
                String body1 = pushNotification != null ? (String) pushNotification.body : null;
                if (body1 == null) {
                    body1 = "";
                }
                Map extras = remoteMessage.getData();
                Context context = repository.context;
                // Title and body were already checked as non-blank above, so this condition always
                // holds here and canNotify() is not reached.
                if (!Strings.isBlank(title1) || !Strings.isBlank(body1) || repository.canNotify()) {
                    Object result;
                    try {
                        // A null data map falls back to an empty map, so the launch intent always
                        // gets extras, possibly none.
                        if (extras == null) {
                            extras = EmptyMap.INSTANCE;
                        }
                        Intent launchIntent = new Intent(context, MainActivity.class);
                        ClockNotificationManagerRepositoryImpl.putExtras(launchIntent, extras);
                        // Request code 0 with the same intent target means later notifications
                        // share and update one pending intent.
                        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, launchIntent, 67108864);
                        NotificationBuilder notificationBuilder = new NotificationBuilder(context, context.getPackageName());
                        notificationBuilder.contentIntent = pendingIntent;
                        notificationBuilder.notification.icon = R.drawable.ic_app_logo;
                        notificationBuilder.color = context.getColor(R.color.primaryColor);
                        notificationBuilder.contentTitle = NotificationBuilder.limitLength(title1);
                        notificationBuilder.contentText = NotificationBuilder.limitLength(body1);
                        // Flag 16 makes the notification dismiss itself when tapped.
                        notificationBuilder.setFlag(16, true);
                        notificationBuilder.priority = 1;
                        Notification notification = notificationBuilder.build();
                        NullChecks.checkNotNullValue(notification, "build(...)");
                        // The id comes from the current time in milliseconds, cast to int, so each
                        // message usually gets a new notification instead of replacing the last
                        // one.
                        repository.notificationManager.notify((int) System.currentTimeMillis(), notification);
                        result = UnitValue.INSTANCE;
                    } catch (Throwable error) {
                        // Any failure while building or posting is captured as a result rather
                        // than thrown, so a bad message cannot crash the service.
                        result = Failures.createFailure(error);
                    }
                    Throwable failure = q_2.a(result);
                    if (failure != null) {
                        failure.getMessage();
                    }
                }
            }
        }
    }

    @Override
    public final void onNewToken(String token) {
        NullChecks.checkNotNullParameter(token, "token");
        if (clockNotificationManagerRepository == null) {
            NullChecks.throwUninitializedProperty("clockNotificationManagerRepository");
            throw null;
        }
    }

    @Override
    public final void onCreate() {
        // Injects the repository once, before the service starts.
        if (!injected) {
            // The flag is set before injection, so a second onCreate call will not inject again.
            injected = true;
            clockNotificationManagerRepository = (ClockNotificationManagerRepository) ((ServiceComponent) (FcmServiceInjector) generatedComponent()).appComponent.clockNotificationManagerRepositoryProvider.get();
        }
        // Injection happens before super.onCreate(), so the repository is in place before any
        // message callback can run.
        super.onCreate();
    }
}
