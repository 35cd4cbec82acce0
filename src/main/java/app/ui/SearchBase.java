package app.ui;

import viewbinding.ViewBinding;

/**
 * The Hilt base of SearchFragment (Hilt_SearchFragment): everything comes from PreviewFragmentBase.
 */
public abstract class SearchBase<B extends ViewBinding> extends PreviewFragmentBase<B> {
}
