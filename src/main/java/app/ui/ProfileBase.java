package app.ui;

import viewbinding.ViewBinding;

/**
 * The Hilt base of ProfileFragment (Hilt_ProfileFragment): everything comes from PreviewFragmentBase.
 */
public abstract class ProfileBase<B extends ViewBinding> extends PreviewFragmentBase<B> {
}
