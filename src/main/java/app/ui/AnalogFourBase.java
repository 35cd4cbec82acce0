package app.ui;

import viewbinding.ViewBinding;

/**
 * The Hilt base of AnalogFourFragment (Hilt_AnalogFourFragment): everything comes from PreviewFragmentBase.
 */
public abstract class AnalogFourBase<B extends ViewBinding> extends PreviewFragmentBase<B> {
}
