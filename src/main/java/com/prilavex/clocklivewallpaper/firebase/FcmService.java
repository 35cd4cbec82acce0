/*
 * Receives Firebase push messages and, when a message carries a non-blank title and body, posts a
 * local notification that opens MainActivity with the message's data map as intent extras. The
 * component manager is built lazily and shared across threads through double-checked locking.
 * onCreate must inject the repository before either callback runs, since both throw if it is still
 * unset.
 */
package com.prilavex.clocklivewallpaper.firebase;

import kotlin.jvm.internal.Intrinsics;

import kotlin.text.StringsKt;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import kotlin.ResultKt;

import androidx.core.app.NotificationCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.prilavex.clocklivewallpaper.R;
import com.prilavex.clocklivewallpaper.ui.MainActivity;

import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

import java.util.Collections;
import java.util.Map;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;

import app.injection.ServiceComponent;

import m5.ClockNotificationManagerRepository;
import m5.ClockNotificationManagerRepositoryImpl;
import m5.FcmServiceInjector;

/**
 * Firebase messaging service that shows incoming push messages as notifications.
 */
public final class FcmService extends FirebaseMessagingService implements GeneratedComponentManager<Object> {

    /**
     * Volatile so that a thread passing the unlocked null check in generatedComponent sees a fully
     * constructed manager.
     */
    public volatile ServiceComponentManager componentManager;

    /**
     * Assigned in onCreate; both callbacks throw UninitializedPropertyAccessException while it is
     * null.
     */
    public ClockNotificationManagerRepository clockNotificationManagerRepository;

    public final Object componentManagerLock = new Object();

    /**
     * Makes injection in onCreate run at most once per service instance.
     */
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        // The outer check skips the lock once the manager exists, and the inner check stops two
        // racing threads from each creating one.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new ServiceComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final void onMessageReceived(RemoteMessage remoteMessage) {
        ClockNotificationManagerRepository repositoryField = clockNotificationManagerRepository;
        if (repositoryField == null) {
            Intrinsics.throwUninitializedPropertyAccessException("clockNotificationManagerRepository");
            throw null;
        }
        // Requires the injected implementation to be ClockNotificationManagerRepositoryImpl,
        // because its context, canNotify, putExtras and notificationManager are used below; any
        // other implementation throws ClassCastException here.
        ClockNotificationManagerRepositoryImpl repository = (ClockNotificationManagerRepositoryImpl) repositoryField;
        try {
            // Joins at most 30 data entries with ", " and appends "..." when truncated; any
            // Throwable is caught so formatting cannot stop the notification path.
            CollectionsKt.joinToString(remoteMessage.getData().entrySet(), ", ", "", "", 30, "...", null);
        } catch (Throwable error) {
            ResultKt.createFailure(error);
        }
        RemoteMessage.Notification pushNotification = remoteMessage.getNotification();
        String title = pushNotification != null ? pushNotification.getTitle() : null;
        // Both title and body must be non-blank, so a message with title "Hi" and body "  "
        // returns without posting anything.
        if (title != null && !StringsKt.isBlank(title)) {
            pushNotification = remoteMessage.getNotification();
            String body = pushNotification != null ? pushNotification.getBody() : null;
            if (body != null && !StringsKt.isBlank(body)) {
                pushNotification = remoteMessage.getNotification();
                String contentTitle = pushNotification != null ? pushNotification.getTitle() : null;
                if (contentTitle == null) {
                    contentTitle = "";
                }
                pushNotification = remoteMessage.getNotification();
                String contentText = pushNotification != null ? pushNotification.getBody() : null;
                if (contentText == null) {
                    contentText = "";
                }
                Map extras = remoteMessage.getData();
                Context context = repository.context;
                // Posts only when notifications are allowed.
                if ((!StringsKt.isBlank(contentTitle) || !StringsKt.isBlank(contentText)) && repository.canNotify()) {
                    Throwable failure = null;
                    try {
                        // Substitutes an empty map so putExtras always receives a non-null map.
                        if (extras == null) {
                            extras = Collections.emptyMap();
                        }
                        Intent launchIntent = new Intent(context, MainActivity.class);
                        ClockNotificationManagerRepositoryImpl.putExtras(launchIntent, extras);
                        // Request code 0 with FLAG_UPDATE_CURRENT makes every notification share
                        // one PendingIntent, so the newest message's extras replace those seen by
                        // earlier notifications; FLAG_IMMUTABLE is required for PendingIntents on
                        // Android 12 and later.
                        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, launchIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                        // Uses the package name as the channel id, so on Android 8 and later a
                        // channel with that id must already exist for the notification to appear.
                        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(context, context.getPackageName());
                        notificationBuilder.setContentIntent(pendingIntent);
                        notificationBuilder.setSmallIcon(R.drawable.ic_app_logo);
                        notificationBuilder.setColor(context.getColor(R.color.primaryColor));
                        notificationBuilder.setContentTitle(contentTitle);
                        notificationBuilder.setContentText(contentText);
                        // Tapping the notification dismisses it.
                        notificationBuilder.setAutoCancel(true);
                        notificationBuilder.setPriority(NotificationCompat.PRIORITY_HIGH);
                        Notification notification = notificationBuilder.build();
                        Intrinsics.checkNotNullExpressionValue(notification, "build(...)");
                        // The id is the current time in milliseconds truncated to int, so separate
                        // messages normally get separate notifications, while two posted in the
                        // same millisecond share an id and the second replaces the first.
                        repository.notificationManager.notify((int) System.currentTimeMillis(), notification);
                    } catch (Throwable error) {
                        // Failures from building or posting are kept here so the callback still
                        // returns normally.
                        failure = error;
                    }
                    if (failure != null) {
                        failure.getMessage();
                    }
                }
            }
        }
    }

    @Override
    public final void onNewToken(String token) {
        // The token must be non-null, and the repository must already be injected or this throws.
        Intrinsics.checkNotNullParameter(token, "token");
        if (clockNotificationManagerRepository == null) {
            Intrinsics.throwUninitializedPropertyAccessException("clockNotificationManagerRepository");
            throw null;
        }
    }

    @Override
    public final void onCreate() {
        // Injects the repository once, before the service starts.
        if (!injected) {
            injected = true;
            // Each cast requires generatedComponent to return the ServiceComponent type; the
            // provider is queried only on the first onCreate.
            clockNotificationManagerRepository = (ClockNotificationManagerRepository) ((ServiceComponent) (FcmServiceInjector) generatedComponent()).appComponent.clockNotificationManagerRepositoryProvider.get();
        }
        // Injection runs before super.onCreate so the repository is set before the messaging
        // callbacks can be delivered.
        super.onCreate();
    }
}
