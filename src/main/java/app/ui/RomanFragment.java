/*
 * Shows a clock card bound to RomanViewModel through a ViewModelLazy whose store, extras and
 * factory suppliers share one LazyOwner. The view model is created on the first read in onCreate
 * and initialized there. observeViewModel follows its dial, as MinimalFragment does, and onDestroy
 * releases the view model after super.onDestroy.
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
import app.viewmodel.RomanViewModel;

/**
 * Same setup as the other card fragments, but bound to RomanViewModel and observing
 * its dial.
 */
public final class RomanFragment extends app.ui.RomanBase<ClockCardBinding> {

    @Override
    public final ClockCardBinding createBinding(final LayoutInflater inflater, final ViewGroup container) {
        // Inflates the same ClockCardBinding as the other card fragments.
        return ClockCardBinding.inflate(inflater, container);
    }

    /**
     * This is the androidx delegate: getValue builds RomanViewModel from the suppliers once, then
     * returns the cache.
     */
    public final ViewModelLazy viewModelLazy;

    public RomanFragment() {
        OwnerProvider hostProvider = new OwnerProvider(11, this);
        LazyOwner ownerLazy = Lazies.lazy(new LazyInitializer(hostProvider, 9));
        // Index 8 matches no explicit case in any supplier, so each runs its default branch, which
        // behaves exactly like the others.
        this.viewModelLazy = ViewModelDelegates.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(RomanViewModel.class), new ViewModelStoreSupplier(ownerLazy, 8), new CreationExtrasSupplier(ownerLazy, 8), new DefaultFactorySupplier(this, ownerLazy, 8));
    }

    private final RomanViewModel getViewModel() {
        return (RomanViewModel) viewModelLazy.getValue();
    }

    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This first read resolves the view model after super.onCreate, and initialize is paired
        // with release in onDestroy.
        getViewModel().initialize();
    }

    @Override
    public final void observeViewModel() {
        // The subscription to the dial is scoped to the fragment's lifecycle rather than its
        // view's.
        getViewModel().getDial().observe(this, new ObserverAdapter(12, new MultiLambda(this, 14)));
    }

    @Override
    public final void setupViews() {
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // The superclass tears down first, then the cached instance is released.
        getViewModel().release();
    }
}
