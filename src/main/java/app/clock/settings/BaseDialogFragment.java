/*
 * Base for a bottom-sheet dialog fragment that joins the Hilt fragment component graph. On attach
 * it wraps the host context in a component-aware ContextWrapper and runs a one-time injection
 * step, which casts this to UpgradeDialogFragment, so only that subclass can attach without a
 * ClassCastException. generatedComponent builds the FragmentComponentManager lazily. getContext
 * and onGetLayoutInflater both hand out the wrapped context, so lookups and inflated views see the
 * component. Subclasses supply the binding and the state-observing step through the two abstract
 * methods, and the final overrides forward to them.
 */
package app.clock.settings;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;

import base.BaseBottomSheetDialogFragment;
import viewbinding.ViewBinding;
import android.content.ContextWrapper;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class BaseDialogFragment<B extends ViewBinding> extends BaseBottomSheetDialogFragment<B> implements
        GeneratedComponentManager<Object> {

    /**
     * Set once by initializeComponentContext and kept after detach; onAttach(Activity) compares
     * its activity with the new host.
     */
    public ContextWrapper componentContext;

    /**
     * Read when componentContext is built; while it is false, getContext returns null whenever the
     * parent context is null.
     */
    public boolean disableGetContextFix;

    /**
     * Volatile so the unlocked first read in generatedComponent sees a manager that another thread
     * has fully built.
     */
    public volatile FragmentComponentManager componentManager;

    public final Object componentLock = new Object();

    /**
     * Makes the attach-time casts run once per instance, even when both onAttach overloads are
     * called.
     */
    public boolean injected = false;

    /**
     * Only the first call, made while componentContext is null, builds the wrapper; later calls
     * keep that first wrapper even if the parent context has changed.
     */
    private void initializeComponentContext() {
   if (componentContext == null) {
        Context parentContext = super.getContext();
    componentContext = FragmentComponentManager.createContextWrapper(parentContext, this);
    disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
 }
    }
    
    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper componentContext = this.componentContext;
        // A fragment reattached to a different activity would keep a wrapper bound to the old one,
        // so this throws IllegalStateException in that case.
        Preconditions.checkState(
                componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained."
        );
        // The wrapper is built here, after super.onAttach has attached the parent context that it
        // wraps.
        initializeComponentContext();
        if (!injected) {
     injected = true;
     UpgradeDialogFragmentComponent component = (UpgradeDialogFragmentComponent) generatedComponent();
     UpgradeDialogFragment fragment = (UpgradeDialogFragment) this;
     // the component has no members to inject here; only the checks remain
     component.getClass();
 }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        if (!injected) {
     injected = true;
     UpgradeDialogFragmentComponent component = (UpgradeDialogFragmentComponent) generatedComponent();
     UpgradeDialogFragment fragment = (UpgradeDialogFragment) this;
     // the component has no members to inject here; only the checks remain
     component.getClass();
 }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Cloning the inflater with a wrapped context makes views inflated through it see this
        // fragment's component context rather than the plain host context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
 // Double-checked locking: the outer check skips synchronizing once the manager exists, and the
 // inner check stops two threads from each creating one.
 if (componentManager == null) {
      synchronized (componentLock) {
     if (componentManager == null) {
       componentManager = new FragmentComponentManager(this);
    }
      }
 }
 return componentManager.generatedComponent();
    }

     @Override
    public final Context getContext() {
        // Before attach the parent context is null, and null is returned unless the flag is set;
        // otherwise the wrapper is built if needed and returned.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return componentContext;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the superclass's default factory with the Hilt fragment factory, so view models
        // obtained through the default path go through Hilt.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    /** The sheet's binding; subclasses make it in {@link #inflateBinding}. */
    @Override
    public final B createBinding(LayoutInflater inflater, ViewGroup parent) {
        return inflateBinding(inflater, parent);
    }

    /** The content step of the sheet's setup; subclasses fill it in as {@link #observeState()}. */
    @Override
    public final void setupContent() {
        observeState();
    }

    public abstract B inflateBinding(LayoutInflater inflater, ViewGroup parent);

    public abstract void observeState();
}
