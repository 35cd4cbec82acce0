package app.ui;

import viewbinding.ViewBinding;

/**
 * The Hilt base of RomanFragment (Hilt_RomanFragment): everything comes from PreviewFragmentBase.
 */
public abstract class RomanBase<B extends ViewBinding> extends PreviewFragmentBase<B> {
}
