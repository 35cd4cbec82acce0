/*
 * Shows a clock card backed by SixViewModel, built lazily from a store, a factory and extras that
 * three suppliers provide. The suppliers share a single LazyOwner, so all three consult the same
 * owner when the delegate is first read. onCreate performs that read and initializes the view
 * model, observeViewModel subscribes to its state, and onDestroy releases it after the superclass.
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
import app.viewmodel.SixViewModel;

/**
 * Card fragment bound to SixViewModel; it uses the same lazy delegate and lifecycle pairing as
 * the others.
 */
public final class AnalogSixFragment extends app.ui.AnalogSixBase<ClockCardBinding> {

    @Override
    public final ClockCardBinding createBinding(final LayoutInflater inflater, final ViewGroup container) {
        // The layout is the ClockCardBinding that each card fragment in this package uses.
        return ClockCardBinding.inflate(inflater, container);
    }

    /**
     * This is the androidx delegate: the view model is created on the first getValue and cached
     * for every later read.
     */
    public final ViewModelLazy viewModelLazy;

    public AnalogSixFragment() {
        OwnerProvider hostProvider = new OwnerProvider(6, this);
        LazyOwner ownerLazy = Lazies.lazy(new LazyInitializer(hostProvider, 4));
        // Building the delegate resolves nothing yet. Index 3 selects a supplier branch identical
        // to all the others.
        this.viewModelLazy = ViewModelDelegates.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(SixViewModel.class), new ViewModelStoreSupplier(ownerLazy, 3), new CreationExtrasSupplier(ownerLazy, 3), new DefaultFactorySupplier(this, ownerLazy, 3));
    }

    private final SixViewModel getViewModel() {
        return (SixViewModel) viewModelLazy.getValue();
    }

    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The first read of the lazy happens here, after super.onCreate, so initialize runs on a
        // freshly resolved view model.
        getViewModel().initialize();
    }

    @Override
    public final void observeViewModel() {
        // Tied to the fragment's lifecycle rather than the view's, because the fragment is passed
        // as owner.
        getViewModel().getState().observe(this, new ObserverAdapter(7, new MultiLambda(this, 9)));
    }

    @Override
    public final void setupViews() {
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // After super.onDestroy, the cached view model is released; no new instance is built.
        getViewModel().release();
    }
}
