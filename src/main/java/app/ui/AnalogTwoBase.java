package app.ui;

import viewbinding.ViewBinding;

/**
 * The Hilt base of AnalogTwoFragment (Hilt_AnalogTwoFragment): everything comes from PreviewFragmentBase.
 */
public abstract class AnalogTwoBase<B extends ViewBinding> extends PreviewFragmentBase<B> {
}
