/*
 * Shows a clock card driven by OneViewModel, whose construction waits until the delegate is first
 * read. The store, extras and factory suppliers all resolve their owner through one shared
 * LazyOwner, so the view model lands in a single store. Lifecycle order is read and initialize in
 * onCreate, subscribe to state in observeViewModel, and release after super.onDestroy.
 */
package app.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelLazy;

import app.ads.OwnerProvider;
import app.async.MultiLambda;
import app.datastore.LazyInitializer;
import app.ui.bridge.ObserverAdapter;
import app.ui2.ClockCardBinding;
import app.util.LazyOwner;
import app.util.Lazies;
import kotlin.jvm.internal.Reflection;
import app.util.ViewModelDelegates;
import app.viewmodel.OneViewModel;

/**
 * Card fragment bound to OneViewModel; its view model is lazily resolved, initialized in
 * onCreate and released in onDestroy.
 */
public final class AnalogOneFragment extends app.ui.AnalogOneBase<ClockCardBinding> {

    @Override
    public final ClockCardBinding createBinding(final LayoutInflater inflater, final ViewGroup container) {
        // Same ClockCardBinding as the other card fragments here; only the view model type
        // differs.
        return ClockCardBinding.inflate(inflater, container);
    }

    /**
     * This is the androidx delegate: its getValue asks the suppliers for store, factory and extras
     * once, then keeps the created view model.
     */
    public final ViewModelLazy viewModelLazy;

    public AnalogOneFragment() {
        OwnerProvider hostProvider = new OwnerProvider(5, this);
        LazyOwner ownerLazy = Lazies.lazy(new LazyInitializer(hostProvider, 3));
        // The suppliers are not invoked here; index 2 only selects one of their identical switch
        // branches.
        this.viewModelLazy = ViewModelDelegates.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(OneViewModel.class), new ViewModelStoreSupplier(ownerLazy, 2), new CreationExtrasSupplier(ownerLazy, 2), new DefaultFactorySupplier(this, ownerLazy, 2));
    }

    private final OneViewModel getViewModel() {
        return (OneViewModel) viewModelLazy.getValue();
    }

    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The lazy is first read here, after super.onCreate, and this initialize call is paired
        // with release in onDestroy.
        getViewModel().initialize();
    }

    @Override
    public final void observeViewModel() {
        // The fragment rather than its view is the lifecycle owner of this state subscription.
        getViewModel().getState().observe(this, new ObserverAdapter(6, new MultiLambda(this, 8)));
    }

    @Override
    public final void setupViews() {
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Release comes after the superclass teardown and acts on the instance cached by the lazy.
        getViewModel().release();
    }
}
