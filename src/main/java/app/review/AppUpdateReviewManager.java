package app.review;

import android.content.Context;

/**
 * In-app update / review helper held by CommonRepository (AppComponent provider 5). The Play
 * in-app review and update services are not served in this build, so it holds only its context.
 */
public final class AppUpdateReviewManager {
    public final Context context;

    public AppUpdateReviewManager(Context context) {
        this.context = context;
    }
}
