package app.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.ViewModelStoreOwner;

import app.async.MultiLambda;
import app.ui.bridge.ObserverAdapter;
import app.ui2.ClockCardBinding;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;
import app.viewmodel.ClockDialViewModelAlt;

/**
 * Same setup as the other card fragments, but bound to ClockDialViewModelAlt and observing
 * its dial.
 */
public final class SettingsFragment extends PreviewFragmentBase<ClockCardBinding> {
    public static final int INDEX = 0;

    @Override
    public final ClockCardBinding createBinding(final LayoutInflater inflater, final ViewGroup container) {
        return ClockCardBinding.inflate(inflater, container);
    }

    /**
     * Resolves the view model on first getValue(); all three suppliers share ownerLazy, so they
     * agree on one owner.
     */
    public final Lazy viewModel$delegate;

    public SettingsFragment() {
        Function0<ViewModelStoreOwner> hostProvider = () -> this;
        Lazy ownerLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, hostProvider::invoke);
        // Suppliers run only when the delegate is first read, so the owner need not exist while
        // the constructor runs.
        this.viewModel$delegate = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(ClockDialViewModelAlt.class), new ViewModelStoreSupplier(ownerLazy, 8), new CreationExtrasSupplier(ownerLazy, 8), new DefaultFactorySupplier(this, ownerLazy, 8));
    }

    private final ClockDialViewModelAlt getViewModel() {
        Object value = this.viewModel$delegate.getValue();
        return (ClockDialViewModelAlt) value;
    }

    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate; this is the first point the view model is resolved, so the
        // owner must be available by then.
        getViewModel().initialize();
    }

    @Override
    public final void observeViewModel() {
        // Observation is bound to this fragment's lifecycle, so updates stop when the fragment is
        // destroyed.
        getViewModel().dial.observe(this, new ObserverAdapter(12, new MultiLambda(this, 14)));
    }

    @Override
    public final void setupViews() {
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Runs after super.onDestroy, on the same instance that initialize() was called on.
        getViewModel().release();
    }
}
