package app.util;

import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.Lazy;

/**
 * The lazily resolved view-model store owner of a card fragment, shared by its store, extras and
 * factory suppliers so that all three read the same owner.
 */
public interface LazyOwner extends Lazy<ViewModelStoreOwner> {
}
