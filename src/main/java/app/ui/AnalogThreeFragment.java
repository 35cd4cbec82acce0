/*
 * Shows a clock card driven by ThreeViewModel, which is created only on the first read of its
 * delegate. The constructor hands three suppliers one shared LazyOwner so that store, extras and
 * factory come from the same owner. onCreate triggers creation and initialization,
 * observeViewModel wires the state to an adapter, and onDestroy releases after the superclass.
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
import app.viewmodel.ThreeViewModel;

/**
 * Card fragment bound to ThreeViewModel; its view model is lazily resolved, initialized in
 * onCreate and released in onDestroy.
 */
public final class AnalogThreeFragment extends app.ui.AnalogThreeBase<ClockCardBinding> {

    @Override
    public final ClockCardBinding createBinding(final LayoutInflater inflater, final ViewGroup container) {
        // This fragment shares the ClockCardBinding layout with the other card fragments.
        return ClockCardBinding.inflate(inflater, container);
    }

    /**
     * This is the androidx delegate: getValue builds ThreeViewModel once via the three suppliers,
     * then returns the cache.
     */
    public final ViewModelLazy viewModelLazy;

    public AnalogThreeFragment() {
        OwnerProvider hostProvider = new OwnerProvider(7, this);
        LazyOwner ownerLazy = Lazies.lazy(new LazyInitializer(hostProvider, 5));
        // The supplier calls are deferred until the first getValue. Index 4 only picks one of the
        // identical branches.
        this.viewModelLazy = ViewModelDelegates.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(ThreeViewModel.class), new ViewModelStoreSupplier(ownerLazy, 4), new CreationExtrasSupplier(ownerLazy, 4), new DefaultFactorySupplier(this, ownerLazy, 4));
    }

    private final ThreeViewModel getViewModel() {
        return (ThreeViewModel) viewModelLazy.getValue();
    }

    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The view model is created on this first read, after super.onCreate, and is paired with
        // release in onDestroy.
        getViewModel().initialize();
    }

    @Override
    public final void observeViewModel() {
        // The fragment is the lifecycle owner here, so the subscription is scoped to the fragment
        // rather than its view.
        getViewModel().getState().observe(this, new ObserverAdapter(8, new MultiLambda(this, 10)));
    }

    @Override
    public final void setupViews() {
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // The superclass tears down first, then the cached instance from the lazy is released.
        getViewModel().release();
    }
}
