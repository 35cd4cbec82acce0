// Stand-in for Firebase Cloud Messaging (firebase-messaging), not the real SDK: no connection to Firebase; the host delivers a message as an Intent whose extras are the message, as the system does.
package com.google.firebase.messaging;

import android.os.Bundle;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/** A push message read from the Bundle the system delivers ("gcm.notification.*" keys carry the notification). */
public final class RemoteMessage {
    final Bundle bundle;
    private Map<String, String> data;
    private Notification notification;

    public RemoteMessage(Bundle bundle) { this.bundle = bundle; }

    public Map<String, String> getData() {
        if (data == null) {
            Map<String, String> map = new LinkedHashMap<>();
            for (String key : bundle.keySet()) {
                Object value = bundle.get(key);
                if (!(value instanceof String)) continue;
                if (key.startsWith("google.") || key.startsWith("gcm.") || key.equals("from")
                        || key.equals("message_type") || key.equals("collapse_key")) continue;
                map.put(key, (String) value);
            }
            data = Collections.unmodifiableMap(map);
        }
        return data;
    }

    public Notification getNotification() {
        if (notification == null && isNotification(bundle)) notification = new Notification(bundle);
        return notification;
    }

    private static boolean isNotification(Bundle b) {
        return "1".equals(b.getString("gcm.n.e")) || "1".equals(b.getString("gcm.notification.e"))
                || b.getString("gcm.notification.title") != null || b.getString("gcm.notification.body") != null
                || b.getString("gcm.n.title") != null || b.getString("gcm.n.body") != null;
    }

    public static class Notification {
        private final String title;
        private final String body;

        Notification(Bundle b) {
            this.title = first(b, "gcm.notification.title", "gcm.n.title");
            this.body = first(b, "gcm.notification.body", "gcm.n.body");
        }

        private static String first(Bundle b, String key, String alt) {
            String v = b.getString(key);
            return v != null ? v : b.getString(alt);
        }

        public String getTitle() { return title; }

        public String getBody() { return body; }
    }
}
