package componentmanager;

import androidx.lifecycle.viewmodel.CreationExtras;

import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

/**
 * A view of the activity's saved-state holder: it takes the creation extras when it has none, and
 * drops them when the activity is destroyed.
 */
public final class ContextTracker {

    private final SavedStateHandleHolder holder;

    /**
     * Package-private, so only code in componentmanager creates a tracker.
     */
    ContextTracker(SavedStateHandleHolder holder) {
        this.holder = holder;
    }

    /** True while the holder has no creation extras yet. */
    public boolean needsExtras() {
        return holder.isInvalid();
    }

    public void setExtras(CreationExtras extras) {
        holder.setExtras(extras);
    }

    /**
     * Drops the holder's extras, after which needsExtras() reports true again.
     */
    public void clear() {
        holder.clear();
    }
}
