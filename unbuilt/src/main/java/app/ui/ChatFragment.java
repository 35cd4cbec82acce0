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
import app.viewmodel.DigitalViewModel;

/**
 * Card fragment bound to DigitalViewModel; it uses the same lazy delegate and initialize/release
 * pairing as the others.
 */
public final class ChatFragment extends PreviewFragmentBase<ClockCardBinding> {
    public static final int INDEX = 0;

    @Override
    public final ClockCardBinding createBinding(final LayoutInflater inflater, final ViewGroup container) {
        return ClockCardBinding.inflate(inflater, container);
    }

    /**
     * Resolves the view model on first getValue(); all three suppliers share one ownerLazy.
     */
    public final Lazy viewModel$delegate;

    public ChatFragment() {
        Function0<ViewModelStoreOwner> hostProvider = () -> this;
        Lazy ownerLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, hostProvider::invoke);
        // The suppliers are invoked only on the first delegate read, not during construction.
        this.viewModel$delegate = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(DigitalViewModel.class), new ViewModelStoreSupplier(ownerLazy, 6), new CreationExtrasSupplier(ownerLazy, 6), new DefaultFactorySupplier(this, ownerLazy, 6));
    }

    private final DigitalViewModel getViewModel() {
        Object value = this.viewModel$delegate.getValue();
        return (DigitalViewModel) value;
    }

    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Follows super.onCreate; this first access creates the view model, which is then
        // initialized.
        getViewModel().initialize();
    }

    @Override
    public final void observeViewModel() {
        // Observation is bound to this fragment's lifecycle, so state updates stop when it is
        // destroyed.
        getViewModel().dial.observe(this, new ObserverAdapter(10, new MultiLambda(this, 12)));
    }

    @Override
    public final void setupViews() {
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Runs after super.onDestroy and releases the instance initialized in onCreate.
        getViewModel().release();
    }
}
