/*
 * Shows a clock card backed by a FourViewModel that is created on first access rather than at
 * construction. One LazyOwner feeds the store, extras and factory suppliers, so all three answer
 * for the same owner. The view model is read and initialized in onCreate, its state is observed
 * through observeViewModel, and it is released after super.onDestroy.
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
import app.viewmodel.FourViewModel;

/**
 * Card fragment bound to FourViewModel; same lazy setup and initialize/release pairing as the
 * other fragments.
 */
public final class AnalogFourFragment extends app.ui.AnalogFourBase<ClockCardBinding> {

    @Override
    public final ClockCardBinding createBinding(final LayoutInflater inflater, final ViewGroup container) {
        // Uses the shared ClockCardBinding layout that every card fragment here inflates.
        return ClockCardBinding.inflate(inflater, container);
    }

    /**
     * This is the androidx delegate: the first getValue builds FourViewModel from the three
     * suppliers, and later calls return the cached instance.
     */
    public final ViewModelLazy viewModelLazy;

    public AnalogFourFragment() {
        OwnerProvider hostProvider = new OwnerProvider(4, this);
        LazyOwner ownerLazy = Lazies.lazy(new LazyInitializer(hostProvider, 2));
        // Only the deferred suppliers are built here. Index 1 picks a branch that behaves like
        // every other branch in those suppliers.
        this.viewModelLazy = ViewModelDelegates.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(FourViewModel.class), new ViewModelStoreSupplier(ownerLazy, 1), new CreationExtrasSupplier(ownerLazy, 1), new DefaultFactorySupplier(this, ownerLazy, 1));
    }

    private final FourViewModel getViewModel() {
        return (FourViewModel) viewModelLazy.getValue();
    }

    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The view model is first touched here, after super.onCreate, and each initialize is
        // matched by the release in onDestroy.
        getViewModel().initialize();
    }

    @Override
    public final void observeViewModel() {
        // Observing with the fragment as lifecycle owner ties delivery to the fragment's
        // lifecycle, not its view's.
        getViewModel().getState().observe(this, new ObserverAdapter(5, new MultiLambda(this, 7)));
    }

    @Override
    public final void setupViews() {
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // The superclass finishes first; the lazy hands back the cached instance for release
        // instead of building a new one.
        getViewModel().release();
    }
}
