/*
 * Holds one shared scheduler that posts tasks to a Handler on the main looper.
 */
package scheduling;

import android.os.Handler;
import android.os.Looper;

public abstract class MainThreadSchedulers {
    public static final HandlerScheduler mainThreadScheduler = new HandlerScheduler(new Handler(Looper.getMainLooper()));
}
