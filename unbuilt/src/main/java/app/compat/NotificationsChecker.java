/*
 * Answers whether this app may post notifications and chooses the check by API level. The
 * NotificationManager is looked up once in the constructor and is used only on API 24 and up.
 */
package app.compat;

import android.app.AppOpsManager;
import android.app.NotificationManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Build;

import java.lang.reflect.InvocationTargetException;
import java.util.HashSet;

import app.compat.m0_2;

public final class NotificationsChecker {
    public final Context context;
    public final NotificationManager notificationManager;

    static {
        new HashSet<>();
    }

    public NotificationsChecker(Context context) {
        this.context = context;
        this.notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    public final boolean areNotificationsEnabled() {
        if (Build.VERSION.SDK_INT >= 24) {
            return m0_2.a(this.notificationManager);
        }
        // older releases: read the notification app-op through reflection, assuming enabled on failure
        Context context = this.context;
        AppOpsManager appOpsManager = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
        ApplicationInfo applicationInfo = context.getApplicationInfo();
        String packageName = context.getApplicationContext().getPackageName();
        int uid = applicationInfo.uid;
        try {
            // The op code is a static field, so the object passed to get is ignored.
            // checkOpNoThrow is then invoked with that code, the app's uid and its package name.
            Class<?> cls = Class.forName(AppOpsManager.class.getName());
            // A result of 0 is AppOpsManager.MODE_ALLOWED; any other mode yields false.
            return ((Integer) cls.getMethod("checkOpNoThrow", new Class[]{Integer.TYPE, Integer.TYPE, String.class}).invoke(appOpsManager, new Object[]{(Integer) cls.getDeclaredField("OP_POST_NOTIFICATION").get(Integer.class), Integer.valueOf(uid), packageName})).intValue() == 0;
        } catch (ClassNotFoundException | NoSuchMethodException | NoSuchFieldException | InvocationTargetException | IllegalAccessException | RuntimeException unused) {
            // RuntimeException is caught too, so a ClassCastException from an unexpected return
            // type also ends here.
            return true;
        }
    }
}
