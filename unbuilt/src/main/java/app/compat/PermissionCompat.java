/*
 * Requests runtime permissions and answers rationale queries. It first handles POST_NOTIFICATIONS,
 * which exists as a runtime permission only from API 33, then dispatches to an SDK-specific
 * helper.
 */
package app.compat;

import android.app.Activity;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import java.util.Arrays;
import java.util.HashSet;

import app.compat.b_2;
import app.compat.c_2;
import app.compat.d_2;
import app.compat.e_2;
import app.compat.f_2;

public abstract class PermissionCompat extends ContextCompat {
    public static final int NONE;

    static {
        NONE = 0;
    }

    public static void requestPermissionsCompat(Activity activity, String[] permissions, int requestCode) {
        String[] permissionsArray;
        HashSet skipped = new HashSet();
        int outIndex = 0;
        // The first pass validates every entry and records the indexes to drop; a null or empty
        // entry throws before any request is made.
        for (int i = 0; i < permissions.length; i++) {
            if (TextUtils.isEmpty(permissions[i])) {
                throw new IllegalArgumentException(p9.g_2.j(new StringBuilder("Permission request for permissions "),
                        Arrays.toString(permissions), " must not contain null or empty values"));
            } else if (Build.VERSION.SDK_INT < 33 && TextUtils.equals(permissions[i], "android.permission.POST_NOTIFICATIONS")) {
                // below API 33 POST_NOTIFICATIONS is dropped from the request
                skipped.add(Integer.valueOf(i));
            }
        }
        int size = skipped.size();
        if (size > 0) {
            permissionsArray = new String[permissions.length - size];
        } else {
            permissionsArray = permissions;
        }
        if (size > 0) {
            // If every entry was dropped, nothing is requested.
            if (size == permissions.length) {
                return;
            }
            // Copies the kept entries in order: {CAMERA, POST_NOTIFICATIONS, RECORD_AUDIO} on API
            // 30 skips index 1 and yields {CAMERA, RECORD_AUDIO}.
            for (int i = 0; i < permissions.length; i++) {
                if (!skipped.contains(Integer.valueOf(i))) {
                    permissionsArray[outIndex] = permissions[i];
                    outIndex++;
                }
            }
        }
        if (Build.VERSION.SDK_INT >= 23) {
            if (activity instanceof f_2) {
                ((f_2) activity).getClass();
            }
            b_2.b(activity, permissions, requestCode);
        } else if (activity instanceof e_2) {
            // Below API 23, only an activity that is an e_2 is handled, through a task posted to
            // the main looper that carries the filtered array and the request code.
            new Handler(Looper.getMainLooper()).post(new b.d_2(permissionsArray, activity, requestCode, 4));
        }
    }

    public static boolean shouldShowRequestPermissionRationale(Activity activity, String permission) {
        int sdk = Build.VERSION.SDK_INT;
        // Below API 33, POST_NOTIFICATIONS never needs a rationale.
        if (sdk < 33 && TextUtils.equals("android.permission.POST_NOTIFICATIONS", permission)) {
            return false;
        }
        // Checks run from the newest SDK down: 32 and up uses d_2, exactly 31 uses c_2, 23 to 30
        // uses b_2, and older releases return false.
        if (sdk >= 32) {
            return d_2.a(activity, permission);
        }
        if (sdk == 31) {
            return c_2.b(activity, permission);
        }
        if (sdk >= 23) {
            return b_2.c(activity, permission);
        }
        return false;
    }
}
