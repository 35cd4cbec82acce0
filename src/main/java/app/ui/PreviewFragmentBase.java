/*
 * Gives the clock-preview fragments a lazily made FragmentComponentManager and exposes the
 * fragment component through it. It also routes the fragments' default view-model factory through
 * Hilt.
 */
package app.ui;

import androidx.lifecycle.ViewModelProvider;

import base.BaseFragment;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import viewbinding.ViewBinding;

/**
 * The Hilt base of the nine clock-preview fragments (Hilt_*Fragment): the fragment component comes
 * from the hosting Hilt activity, and view models are made by Hilt's factory.
 */
public abstract class PreviewFragmentBase<B extends ViewBinding> extends BaseFragment<B>
        implements GeneratedComponentManagerHolder {
    /**
     * Volatile so that the double-checked lock below publishes a fully built manager to other
     * threads.
     */
    private volatile FragmentComponentManager componentManager;
    private final Object componentManagerLock = new Object();

    @Override
    public final FragmentComponentManager componentManager() {
        // The unlocked check skips the lock once the manager exists. The second check inside the
        // lock stops two threads that both saw null from making two managers.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager;
    }

    @Override
    public final Object generatedComponent() {
        // Every call goes through componentManager(), so the first read of the component also
        // creates the manager.
        return componentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's factory builds Hilt view models and falls back to the superclass factory for
        // every other class.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
