/*
 * Holds the Hilt wiring shared by three activities, which are told apart by the kind passed to the
 * constructor. The constructor registers a context-available listener that runs injectActivity.
 * onCreate then reads the saved-state holder from the lazily created component manager, and
 * onDestroy clears it. The manager lives in a volatile field guarded by componentLock.
 * obtainComponentManager, getComponent and lazyComponentManager all use the same double-checked
 * creation, so generatedComponent and initComponentHolder share one manager per activity. Apart
 * from injectActivity, each kind switch gives the same result in every branch.
 */
package app.ui.bridge;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;

import app.injection.ActivityCImpl;
import app.injection.AppComponent;
import app.ads2.AppOpenManager;
import repository.CommonRepository;

import com.prilavex.clocklivewallpaper.ui.ChangePositionActivity;
import com.prilavex.clocklivewallpaper.ui.ScreenSaverActivity;
import com.prilavex.clocklivewallpaper.ui.SplashActivity;

/**
 * Shared dependency-injection base for ChangePositionActivity (kind 0),
 * ScreenSaverActivity (kind 1) and SplashActivity (any other kind). It lazily
 * creates the activity component manager and keeps the saved-state holder in
 * step with the activity lifecycle.
 */
public abstract class HiltActivityBase
        extends AppCompatActivity
        implements GeneratedComponentManager<Object> {

    /**
     * Set at most once per activity by the double-checked blocks. It is volatile so a thread that
     * skips the lock still sees a fully built manager.
     */
    public volatile ActivityComponentManager component;
    /**
     * Picks the branch in every switch: 0 and 1 for the first two activities, any other value for
     * the splash activity. It is final, so the branch never changes after construction.
     */
    public final int kind;
    /**
     * Per-instance monitor used only for creating component.
     */
    public final Object componentLock = new Object();
    /**
     * Lets injectActivity inject on the first context-available callback only. Later callbacks see
     * true and do nothing.
     */
    public boolean injected = false;
    /**
     * Assigned in onCreate only when the application is a GeneratedComponentManager. Otherwise it
     * stays null, which onDestroy checks for.
     */
    public SavedStateHandleHolder savedStateHandleHolder;

    /**
     * Same double-checked creation as obtainComponentManager's case 0. Kind 1 reaches the manager
     * through here.
     */
    private final ActivityComponentManager getComponent() {
        if (component == null) {
            synchronized (componentLock) {
                if (component == null) {
                    component = createComponentManager();
                }
            }
        }
        return component;
    }

    /**
     * Default-kind path of obtainComponentManager, with the same locked creation as getComponent.
     */
    private final ActivityComponentManager lazyComponentManager() {
        if (component == null) {
            synchronized (componentLock) {
                if (component == null) {
                    component = createComponentManager();
                }
            }
        }
        return component;
    }

    /**
     * Skips everything when the application is not a GeneratedComponentManager. Otherwise it
     * stores the manager's holder for onDestroy to clear.
     */
    public final void initComponentHolder() {
        if (getApplication() instanceof GeneratedComponentManager) {
            ActivityComponentManager mgr = obtainComponentManager();
            SavedStateHandleHolder holder = mgr.getSavedStateHandleHolder();
            this.savedStateHandleHolder = holder;
            // An invalid holder is given the activity's default view-model creation extras. A
            // valid holder is left as it is.
            if (holder.isInvalid()) {
                androidx.lifecycle.viewmodel.CreationExtras defaultExtras = getDefaultViewModelCreationExtras();
                this.savedStateHandleHolder.setExtras(defaultExtras);
            }
        }
    }

    /**
     * injected is set before the component is fetched, so repeated context-available callbacks
     * inject at most once.
     */
    public final void injectActivity() {
        switch (kind) {
            case 0: if (!injected) {
                injected = true;
                ActivityCImpl entry = (ActivityCImpl) generatedComponent();
                ChangePositionActivity activity = (ChangePositionActivity) this;
                // Kinds 0 and 1 only check the casts. No field of the activity is assigned here.
                entry.getClass();
            }
            break;
            case 1: if (!injected) {
                injected = true;
                ActivityCImpl entry = (ActivityCImpl) generatedComponent();
                ScreenSaverActivity activity = (ScreenSaverActivity) this;
                entry.getClass();
            }
            break;
            default: if (!injected) {
                injected = true;
                ActivityCImpl entry = (ActivityCImpl) generatedComponent();
                SplashActivity activity = (SplashActivity) this;
                // Needs the entry point to be an ActivityCImpl; anything else fails the cast.
                AppComponent appComponent = entry.appComponent;
                // Each provider's get() result is cast to the activity field's type. The splash
                // activity needs both fields before it uses the ad manager or the repository.
                activity.appOpenManager = (AppOpenManager) appComponent.appOpenAdManagerProvider.get();
                activity.commonRepository = (CommonRepository) appComponent.commonRepositoryProvider.get();
            }
            break;
        }
    }

    /**
     * Every kind calls super.onCreate before initComponentHolder. ComponentActivity.onCreate
     * dispatches context-available listeners, so injectActivity has already run when the holder is
     * read.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        switch (kind) {
            case 0: {
                super.onCreate(savedInstanceState);
                this.initComponentHolder();
            }
            break;
            case 1: {
                super.onCreate(savedInstanceState);
                this.initComponentHolder();
            }
            break;
            default: {
                super.onCreate(savedInstanceState);
                this.initComponentHolder();
            }
            break;
        }
    }

    /**
     * Clears the holder after super.onDestroy. The null check covers the case where onCreate never
     * set it.
     */
    @Override
    public void onDestroy() {
        switch (kind) {
            case 0: {
                super.onDestroy();
                SavedStateHandleHolder holder = this.savedStateHandleHolder;
                if (holder != null) {
                    holder.clear();
                }
            }
            break;
            case 1: {
                super.onDestroy();
                SavedStateHandleHolder holder = this.savedStateHandleHolder;
                if (holder != null) {
                    holder.clear();
                }
            }
            break;
            default: {
                super.onDestroy();
                SavedStateHandleHolder holder = this.savedStateHandleHolder;
                if (holder != null) {
                    holder.clear();
                }
            }
            break;
        }
    }

    /**
     * Every kind passes this activity and the superclass factory to
     * DefaultViewModelFactories.getActivityFactory and returns what it builds.
     */
    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        switch (kind) {
            case 0: {
                return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
            }
            case 1: {
                return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
            }
            default: {
                return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
            }
        }
    }

    /**
     * The listener must be registered here, before onCreate, so that it is in place when the
     * context becomes available. Kind 1 skips the reset of injected, which the field initializer
     * has already made false.
     */
    public HiltActivityBase(int kind) {
        this.kind = kind;
        switch (kind) {
            case 0: {
                this.injected = false;
                this.registerInjectionListener();
                break;
            }
            case 1: {
                this.registerInjectionListener();
                break;
            }
            default: {
                this.injected = false;
                this.registerInjectionListener();
                break;
            }
        }
    }

    @Override
    public final Object generatedComponent() {
        // Goes through obtainComponentManager, so the component comes from the same manager that
        // initComponentHolder used.
        return obtainComponentManager().generatedComponent();
    }

    /**
     * Every kind registers the same injection listener.
     */
    public final void registerInjectionListener() {
        switch (kind) {
            case 0: {
                addOnContextAvailableListener(context -> injectActivity());
                break;
            }
            case 1: {
                addOnContextAvailableListener(context -> injectActivity());
                break;
            }
            default: {
                addOnContextAvailableListener(context -> injectActivity());
                break;
            }
        }
    }

    /**
     * Builds a new manager on each call. The locked checks in the accessors ensure only one is
     * kept per activity.
     */
    public final ActivityComponentManager createComponentManager() {
        switch (kind) {
            case 0: return new ActivityComponentManager(this);
            case 1: return new ActivityComponentManager(this);
            default: return new ActivityComponentManager(this);
        }
    }

    /**
     * Case 0 inlines the creation that getComponent performs for kind 1 and lazyComponentManager
     * performs for other kinds. Each kind ends with one manager stored in component.
     */
    public final ActivityComponentManager obtainComponentManager() {
        switch (kind) {
            case 0: {
                if (component == null) {
                    synchronized (componentLock) {
                        if (component == null) {
                            component = createComponentManager();
                        }
                    }
                }
                return component;
            }
            case 1: return getComponent();
            default: return lazyComponentManager();
        }
    }
}
