package app.ui;

import viewbinding.ViewBinding;

/**
 * The Hilt base of FavoritesFragment (Hilt_FavoritesFragment): everything comes from PreviewFragmentBase.
 */
public abstract class FavoritesBase<B extends ViewBinding> extends PreviewFragmentBase<B> {
}
