package app.ads;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;

/**
 * Supplies the fragment itself as the owner of its view models. The kind only tells the call sites
 * apart; every kind gives the fragment.
 */
public final class OwnerProvider implements Function0<ViewModelStoreOwner> {
    public final int kind;
    public final Fragment fragment;

    public OwnerProvider(int kind, Fragment fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public ViewModelStoreOwner invoke() {
        // Every call returns the same fragment. View models fetched through it share the
        // fragment's store and lifetime, whatever the kind.
        return fragment;
    }
}
