/*
 * Shows a clock card whose FiveViewModel is built only when first read. The constructor wires a
 * ViewModelLazy to three suppliers that share one LazyOwner, and together they provide the store,
 * factory and extras. onCreate then reads and initializes the view model, observeViewModel
 * subscribes to its state, and onDestroy releases it once the superclass has torn down.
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
import app.viewmodel.FiveViewModel;

/**
 * Card fragment bound to FiveViewModel; its view model is resolved lazily and is initialized and
 * released with the fragment.
 */
public final class AnalogFiveFragment extends app.ui.AnalogFiveBase<ClockCardBinding> {

    @Override
    public final ClockCardBinding createBinding(final LayoutInflater inflater, final ViewGroup container) {
        // Every card fragment in this package inflates the same ClockCardBinding; they differ only
        // in the view model they bind.
        return ClockCardBinding.inflate(inflater, container);
    }

    /**
     * This is the androidx delegate: its getValue builds the view model once through the store,
     * factory and extras suppliers, then returns the cached instance.
     */
    public final ViewModelLazy viewModelLazy;

    public AnalogFiveFragment() {
        OwnerProvider hostProvider = new OwnerProvider(3, this);
        LazyOwner ownerLazy = Lazies.lazy(new LazyInitializer(hostProvider, 1));
        // Nothing is resolved at construction; the suppliers run only on the first read of
        // viewModelLazy. Index 0 just picks one of the identical branches in each supplier.
        this.viewModelLazy = ViewModelDelegates.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(FiveViewModel.class), new ViewModelStoreSupplier(ownerLazy, 0), new CreationExtrasSupplier(ownerLazy, 0), new DefaultFactorySupplier(this, ownerLazy, 0));
    }

    private final FiveViewModel getViewModel() {
        return (FiveViewModel) viewModelLazy.getValue();
    }

    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This is the first read in this class, so view model creation happens after
        // super.onCreate. It is paired with release in onDestroy.
        getViewModel().initialize();
    }

    @Override
    public final void observeViewModel() {
        // The fragment itself is the lifecycle owner, so this subscription follows the fragment's
        // lifecycle rather than its view's.
        getViewModel().getState().observe(this, new ObserverAdapter(4, new MultiLambda(this, 6)));
    }

    @Override
    public final void setupViews() {
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Runs after the superclass teardown. getValue returns the instance cached at first
        // access, so no new view model is built here.
        getViewModel().release();
    }
}
