package app.clock.settings;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import base.BaseBottomSheetDialogFragment;
import binding.ViewBinding;
import component.ComponentContextWrapper;
import component.ComponentManager;
import generated.ComponentProvider;
import injection.ComponentUtils;

/**
 * Same context and component handling as BaseFragment, but only UpgradeDialogFragment may extend
 * it: the casts on attach throw ClassCastException for any other subclass.
 */
public abstract class BaseDialogFragment<B extends ViewBinding> extends BaseBottomSheetDialogFragment<B> implements
        ComponentProvider {

    public ComponentContextWrapper componentContext;

    public boolean disableGetContextFix;

    public volatile ComponentManager componentManager;

    public final Object componentLock = new Object();

    public boolean injected = false;

    private void initializeComponentContext() {
   // This runs only once, so the wrapper and disableGetContextFix keep the values from the first
   // attach.
   if (componentContext == null) {
        Context parentContext = super.getContext();
    componentContext = new ComponentContextWrapper(parentContext, this);
    disableGetContextFix = ComponentUtils.isGetContextFixDisabled(super.getContext());
 }
    }
    
    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ComponentContextWrapper componentContext = this.componentContext;
        // Re-attaching to a different activity than the first one fails this check.
        ComponentUtils.checkState(
                componentContext == null || ComponentManager.findActivity(componentContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained."
        );
        initializeComponentContext();
        // The flag is set first, so whichever onAttach overload runs second skips this block.
        if (!injected) {
     injected = true;
     // A null component from generatedComponent makes the getClass call below throw
     // NullPointerException.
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
        return inflater.cloneInContext(new ComponentContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
 // Double-checked locking: the volatile field keeps other threads from seeing a half-built
 // manager.
 if (componentManager == null) {
      synchronized (componentLock) {
     if (componentManager == null) {
       componentManager = new ComponentManager(this);
    }
      }
 }
 return componentManager.generatedComponent();
    }

     @Override
    public final Context getContext() {
        // Returns null while detached, unless the fix is disabled.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return componentContext;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return ComponentUtils.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
