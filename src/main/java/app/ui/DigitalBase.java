package app.ui;

import viewbinding.ViewBinding;

/**
 * The Hilt base of DigitalFragment (Hilt_DigitalFragment): everything comes from PreviewFragmentBase.
 */
public abstract class DigitalBase<B extends ViewBinding> extends PreviewFragmentBase<B> {
}
