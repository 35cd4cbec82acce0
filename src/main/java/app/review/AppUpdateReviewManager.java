package app.review;

import android.content.Context;

/** In-app update / review helper held by CommonRepository; it holds only its context. */
public final class AppUpdateReviewManager {
    public final Context context;

    /**
     * Only stores the context; nothing else is set up here.
     */
    public AppUpdateReviewManager(Context context) {
        this.context = context;
    }
}
