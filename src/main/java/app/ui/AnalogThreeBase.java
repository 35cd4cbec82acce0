package app.ui;

import viewbinding.ViewBinding;

/**
 * The Hilt base of AnalogThreeFragment (Hilt_AnalogThreeFragment): everything comes from PreviewFragmentBase.
 */
public abstract class AnalogThreeBase<B extends ViewBinding> extends PreviewFragmentBase<B> {
}
