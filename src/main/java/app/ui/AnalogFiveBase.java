package app.ui;

import viewbinding.ViewBinding;

/**
 * The Hilt base of AnalogFiveFragment (Hilt_AnalogFiveFragment): everything comes from PreviewFragmentBase.
 */
public abstract class AnalogFiveBase<B extends ViewBinding> extends PreviewFragmentBase<B> {
}
