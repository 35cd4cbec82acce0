package app.ui;

import viewbinding.ViewBinding;

/**
 * The Hilt base of AnalogSixFragment (Hilt_AnalogSixFragment): everything comes from PreviewFragmentBase.
 */
public abstract class AnalogSixBase<B extends ViewBinding> extends PreviewFragmentBase<B> {
}
