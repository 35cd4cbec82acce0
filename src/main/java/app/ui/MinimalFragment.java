/*
 * Shows a clock card backed by MinimalViewModel, created on first read of a ViewModelLazy. Three
 * suppliers sharing one LazyOwner provide the store, extras and factory. Unlike the analog and
 * digital cards, this fragment observes the view model's dial rather than a state value, between
 * initialize in onCreate and release after super.onDestroy.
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
import app.viewmodel.MinimalViewModel;

public final class MinimalFragment extends app.ui.MinimalBase<ClockCardBinding> {

    @Override
    public final ClockCardBinding createBinding(final LayoutInflater inflater, final ViewGroup container) {
        // Uses the ClockCardBinding layout shared by every card fragment here.
        return ClockCardBinding.inflate(inflater, container);
    }

    /**
     * This is the androidx delegate: the view model is built once on the first getValue and cached
     * thereafter.
     */
    public final ViewModelLazy viewModelLazy;

    public MinimalFragment() {
        OwnerProvider hostProvider = new OwnerProvider(10, this);
        LazyOwner ownerLazy = Lazies.lazy(new LazyInitializer(hostProvider, 8));
        // Index 7 is the last explicit case in each supplier switch, and it behaves like every
        // other case.
        this.viewModelLazy = ViewModelDelegates.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(MinimalViewModel.class), new ViewModelStoreSupplier(ownerLazy, 7), new CreationExtrasSupplier(ownerLazy, 7), new DefaultFactorySupplier(this, ownerLazy, 7));
    }

    private final MinimalViewModel getViewModel() {
        return (MinimalViewModel) viewModelLazy.getValue();
    }

    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The lazy is first read here, after super.onCreate, and paired with release in onDestroy.
        getViewModel().initialize();
    }

    @Override
    public final void observeViewModel() {
        // The dial is observed with the fragment as lifecycle owner, not its view.
        getViewModel().getDial().observe(this, new ObserverAdapter(11, new MultiLambda(this, 13)));
    }

    @Override
    public final void setupViews() {
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Release runs after the superclass, on the instance the lazy cached at first access.
        getViewModel().release();
    }
}
