package app.ui.bridge;

import app.injection.ActivityCImpl;
import com.prilavex.clocklivewallpaper.ui.MainActivity;
import repository.CommonRepository;

/**
 * Field injection of MainActivity (Hilt's inject()) for HiltComponentBase, run once when the
 * activity's context is available.
 */
final class MainActivityInjection {
    private MainActivityInjection() {
    }

    /**
     * The flag is set before the component lookup, so later calls return at once even if this one
     * throws.
     */
    static void injectOnce(HiltComponentBase activity) {
        if (!activity.injected) {
            activity.injected = true;
            // Both casts assume a MainActivity whose component is an ActivityCImpl; anything else
            // throws ClassCastException.
            ActivityCImpl entry = (ActivityCImpl) activity.generatedComponent();
            ((MainActivity) activity).commonRepository = (CommonRepository) entry.appComponent.commonRepositoryProvider.get();
        }
    }
}
