package app.ui.bridge;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;

import base.MainActivityBase;

/**
 * Dependency-injection base on top of MainActivityBase. It lazily creates the
 * activity component manager and keeps the saved-state holder in step with
 * the activity lifecycle.
 */
public abstract class HiltComponentBase
        extends MainActivityBase
        implements GeneratedComponentManager<Object> {

    public SavedStateHandleHolder savedStateHandleHolder;
    public volatile ActivityComponentManager component;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public HiltComponentBase() {
        // Registers the injection listener when the activity is constructed.
        addOnContextAvailableListener(context -> MainActivityInjection.injectOnce(this));
    }

    // Lazily creates the component manager under a lock so all callers share
    // the same instance.
    private final ActivityComponentManager getComponent() {
        if (component == null) {
            synchronized (componentLock) {
                if (component == null) {
                    component = new ActivityComponentManager(this);
                }
            }
        }
        return component;
    }

    // Takes the saved-state holder from the component manager and hands it the
    // default creation extras when it asks for them.
    private final void initComponentHolder() {
        // Skipped when the application is not a component holder, and then the field stays null;
        // onDestroy checks for that.
        if (getApplication() instanceof GeneratedComponentManager) {
            ActivityComponentManager mgr = getComponent();
            savedStateHandleHolder = mgr.getSavedStateHandleHolder();
            if (savedStateHandleHolder.isInvalid()) {
                var defaultExtras = getDefaultViewModelCreationExtras();
                savedStateHandleHolder.setExtras(defaultExtras);
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initComponentHolder();
    }

    @Override
    public final void onDestroy() {
        // Releases the extras held by the holder after the superclass has torn down.
        super.onDestroy();
        SavedStateHandleHolder holder = savedStateHandleHolder;
        if (holder != null) {
            holder.clear();
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        return getComponent().generatedComponent();
    }
}
