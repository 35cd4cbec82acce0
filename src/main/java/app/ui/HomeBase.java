package app.ui;

import viewbinding.ViewBinding;

/**
 * The Hilt base of HomeFragment (Hilt_HomeFragment): everything comes from PreviewFragmentBase.
 */
public abstract class HomeBase<B extends ViewBinding> extends PreviewFragmentBase<B> {
}
