/*
 * Hilt plumbing for a bottom-sheet fragment whose one-time injection fills
 * SettingMenuFragment.commonRepository from the application component's provider. Each attach
 * first builds the component-aware context wrapper and then calls injectIfNeeded. getContext and
 * onGetLayoutInflater hand out that wrapper. The sheet's style and content setup steps are
 * forwarded to the two abstract hooks, onBindingReady and bindViews.
 */
package app.clock.settings;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import base.BaseBottomSheetDialogFragment;
import viewbinding.ViewBinding;
import android.content.ContextWrapper;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import app.injection.FragmentCImpl;
import repository.CommonRepository;

/**
 * Injection host for SettingMenuFragment only: the cast in injectIfNeeded makes any other subclass
 * fail with ClassCastException on attach.
 */
public abstract class BaseFragment<B extends ViewBinding> extends BaseBottomSheetDialogFragment<B> implements
        GeneratedComponentManager<Object> {

    /**
     * Created on first need and kept for the fragment's lifetime, including after detach.
     */
    public ContextWrapper componentContext;

    public boolean disableGetContextFix;

    public volatile FragmentComponentManager componentManager;

    public final Object componentLock = new Object();

    public boolean injected = false;
    
    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper componentContext = this.componentContext;
        // Throws IllegalStateException when an existing wrapper belongs to a different activity
        // from the one now attaching.
        Preconditions.checkState(
                componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained."
        );
        // Context first, then injection, so commonRepository is set by the end of attach, before
        // later lifecycle steps can use it.
        initializeComponentContext();
        injectIfNeeded();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        injectIfNeeded();   
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {  
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated through the cloned inflater resolve their context to the fragment's
        // component wrapper.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }
    
    @Override
    public final Object generatedComponent() {
 // The outer check avoids locking once the manager exists; the inner one stops two racing threads
 // from each building a manager.
 if (componentManager == null) {
      synchronized (componentLock) {
     if (componentManager == null) {
       componentManager = new FragmentComponentManager(this);
    }
      }
 }
 return componentManager.generatedComponent();   
    }

    /**
     * Public here; it does nothing once a wrapper exists, so the two onAttach overloads and
     * getContext can all call it.
     */
    public final void initializeComponentContext() {
   if (componentContext == null) {
        Context parentContext = super.getContext();
    componentContext = FragmentComponentManager.createContextWrapper(parentContext, this);
    disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
 }  
    }
    
    /**
     * The flag is set before the component is resolved, so at most one attempt runs per instance.
     */
    public final void injectIfNeeded() {
 if (!injected) {
     injected = true; 
     // The repository comes from the app component's commonRepositoryProvider, reached through
     // FragmentCImpl, so the component must be a FragmentCImpl and this must be a
     // SettingMenuFragment.
     SettingsFragmentComponent component = (SettingsFragmentComponent) generatedComponent();
     ((SettingMenuFragment) this).commonRepository =
             (CommonRepository) ((FragmentCImpl) component).appComponent.commonRepositoryProvider.get();
 }
    }

     @Override
    public final Context getContext() {
        // Returns null before attach unless the flag read in initializeComponentContext is set;
        // otherwise it returns the wrapper.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return componentContext;   
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The superclass factory is passed to the Hilt fragment factory, so default view model
        // creation goes through Hilt.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory()); 
    }

    /** The content step of the sheet's setup; subclasses fill it in as {@link #bindViews()}. */
    @Override
    public final void setupContent() {
        bindViews();
    }

    /** The style step, which runs first; subclasses fill it in as {@link #onBindingReady()}. */
    @Override
    public final void setupDialogStyle() {
        onBindingReady();
    }

    public abstract void bindViews();

    public abstract void onBindingReady();
}
