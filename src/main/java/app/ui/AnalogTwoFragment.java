/*
 * Shows a clock card backed by TwoViewModel, deferred until its ViewModelLazy is first read. The
 * store, extras and factory suppliers share one LazyOwner, so they agree on the owner that holds
 * the view model. onCreate reads and initializes the view model, observeViewModel subscribes to
 * its state, and onDestroy releases it after super.onDestroy.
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
import app.viewmodel.TwoViewModel;

/**
 * Card fragment whose lazily resolved view model is TwoViewModel; it is initialized and
 * released with the fragment.
 */
public final class AnalogTwoFragment extends app.ui.AnalogTwoBase<ClockCardBinding> {

    @Override
    public final ClockCardBinding createBinding(final LayoutInflater inflater, final ViewGroup container) {
        // Inflates the ClockCardBinding layout that all card fragments here share.
        return ClockCardBinding.inflate(inflater, container);
    }

    /**
     * This is the androidx delegate: creation happens on the first getValue, and the result is
     * cached afterwards.
     */
    public final ViewModelLazy viewModelLazy;

    public AnalogTwoFragment() {
        OwnerProvider hostProvider = new OwnerProvider(8, this);
        LazyOwner ownerLazy = Lazies.lazy(new LazyInitializer(hostProvider, 6));
        // No supplier runs during construction. Index 5 selects a branch that does the same as
        // every other.
        this.viewModelLazy = ViewModelDelegates.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(TwoViewModel.class), new ViewModelStoreSupplier(ownerLazy, 5), new CreationExtrasSupplier(ownerLazy, 5), new DefaultFactorySupplier(this, ownerLazy, 5));
    }

    private final TwoViewModel getViewModel() {
        return (TwoViewModel) viewModelLazy.getValue();
    }

    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This is the first read of the lazy, after super.onCreate; it is paired with release in
        // onDestroy.
        getViewModel().initialize();
    }

    @Override
    public final void observeViewModel() {
        // The subscription uses the fragment's own lifecycle, not the view lifecycle.
        getViewModel().getState().observe(this, new ObserverAdapter(9, new MultiLambda(this, 11)));
    }

    @Override
    public final void setupViews() {
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // The lazy returns its cached instance, so release acts on the same view model that was
        // initialized.
        getViewModel().release();
    }
}
