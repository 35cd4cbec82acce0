/*
 * Shows a clock card backed by DigitalViewModel, which is created lazily through a ViewModelLazy
 * and three suppliers sharing one LazyOwner. The suppliers give the store, extras and factory on
 * the first read, which happens in onCreate before initialize. observeViewModel then subscribes to
 * the view model's state, and onDestroy releases it after the superclass.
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
import app.viewmodel.DigitalViewModel;

public final class DigitalFragment extends app.ui.DigitalBase<ClockCardBinding> {

    @Override
    public final ClockCardBinding createBinding(final LayoutInflater inflater, final ViewGroup container) {
        // Uses the same ClockCardBinding layout as the analog card fragments.
        return ClockCardBinding.inflate(inflater, container);
    }

    /**
     * This is the androidx delegate: the first getValue creates DigitalViewModel via the
     * suppliers, and later reads return the cache.
     */
    public final ViewModelLazy viewModelLazy;

    public DigitalFragment() {
        OwnerProvider hostProvider = new OwnerProvider(9, this);
        LazyOwner ownerLazy = Lazies.lazy(new LazyInitializer(hostProvider, 7));
        // Index 6 only selects one of the suppliers' identical branches, and nothing is resolved
        // until the first read.
        this.viewModelLazy = ViewModelDelegates.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(DigitalViewModel.class), new ViewModelStoreSupplier(ownerLazy, 6), new CreationExtrasSupplier(ownerLazy, 6), new DefaultFactorySupplier(this, ownerLazy, 6));
    }

    private final DigitalViewModel getViewModel() {
        return (DigitalViewModel) viewModelLazy.getValue();
    }

    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The first read of the lazy happens after super.onCreate; this call is paired with
        // release in onDestroy.
        getViewModel().initialize();
    }

    @Override
    public final void observeViewModel() {
        // The fragment is the lifecycle owner, so the subscription follows the fragment rather
        // than its view.
        getViewModel().getState().observe(this, new ObserverAdapter(10, new MultiLambda(this, 12)));
    }

    @Override
    public final void setupViews() {
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // After the superclass teardown, the cached view model is released; no new instance is
        // built.
        getViewModel().release();
    }
}
