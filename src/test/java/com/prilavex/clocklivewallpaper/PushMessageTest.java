/*
 * These tests build MESSAGING_EVENT intents shaped like the ones the system delivers and run
 * FcmService through Robolectric's create and startCommand. They then inspect what reached the
 * NotificationManager shadow: the title, the text, the flags, and the intent saved inside each
 * notification's PendingIntent.
 */
package com.prilavex.clocklivewallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.prilavex.clocklivewallpaper.firebase.FcmService;
import com.prilavex.clocklivewallpaper.ui.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Job 12: a push message delivered to FcmService as the system delivers it (MESSAGING_EVENT intent,
 * the message in the extras) becomes a notification whose tap opens ui.MainActivity with the
 * message's data; a message without title and body posts nothing.
 */
@RunWith(RobolectricTestRunner.class)
public class PushMessageTest {

    /**
     * A null title or body leaves that key out entirely. The fixed message id, sender and "promo"
     * data key are added to every message, so only the notification fields vary between tests.
     */
    private static Intent message(String title, String body) {
        Intent intent = new Intent("com.google.firebase.MESSAGING_EVENT");
        intent.putExtra("google.message_id", "0:1");
        intent.putExtra("from", "1234");
        if (title != null) intent.putExtra("gcm.notification.title", title);
        if (body != null) intent.putExtra("gcm.notification.body", body);
        intent.putExtra("promo", "pro-week");
        return intent;
    }

    private static NotificationManager notifications() {
        return (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
    }

    @Test
    public void messageBecomesNotificationThatOpensTheMainScreenWithTheData() {
        // The service is started once per message with its own start id (1, then 2), as separate
        // deliveries would be.
        Robolectric.buildService(FcmService.class, message("New faces", "Two new clocks")).create().startCommand(0, 1);

        assertEquals(1, shadowOf(notifications()).size());
        Notification n = shadowOf(notifications()).getAllNotifications().get(0);
        assertEquals("New faces", n.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("Two new clocks", n.extras.getCharSequence(Notification.EXTRA_TEXT).toString());

        // The Robolectric shadow exposes the Intent wrapped in the PendingIntent, so the test can
        // check the screen it opens and its extras without firing it.
        Intent opens = shadowOf(n.contentIntent).getSavedIntent();
        assertEquals(MainActivity.class.getName(), opens.getComponent().getClassName());
        assertEquals("pro-week", opens.getStringExtra("promo"));
        assertTrue((n.flags & Notification.FLAG_AUTO_CANCEL) != 0);

        // A later message with other data: its notification opens with that data, not the first's.
        Intent second = message("Sale", "Pro for less").putExtra("promo", "pro-month");
        Robolectric.buildService(FcmService.class, second).create().startCommand(0, 2);
        // The notification is found by its title rather than by position, because the shadow may
        // hold both notifications in any order.
        Notification latest = shadowOf(notifications()).getAllNotifications().stream()
                .filter(each -> "Sale".contentEquals(each.extras.getCharSequence(Notification.EXTRA_TITLE))).findFirst().get();
        assertEquals("pro-month", shadowOf(latest.contentIntent).getSavedIntent().getStringExtra("promo"));
    }

    @Test
    public void emptyMessagePostsNothing() {
        Robolectric.buildService(FcmService.class, message(null, null)).create().startCommand(0, 1);
        // A title of only spaces counts as missing here: with a body present, this message must
        // still post nothing.
        Robolectric.buildService(FcmService.class, message("   ", "body")).create().startCommand(0, 2);
        assertEquals(0, shadowOf(notifications()).size());
    }
}
