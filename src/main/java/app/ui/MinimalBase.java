package app.ui;

import viewbinding.ViewBinding;

/**
 * The Hilt base of MinimalFragment (Hilt_MinimalFragment): everything comes from PreviewFragmentBase.
 */
public abstract class MinimalBase<B extends ViewBinding> extends PreviewFragmentBase<B> {
}
