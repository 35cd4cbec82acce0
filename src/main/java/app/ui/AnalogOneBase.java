package app.ui;

import viewbinding.ViewBinding;

/**
 * The Hilt base of AnalogOneFragment (Hilt_AnalogOneFragment): everything comes from PreviewFragmentBase.
 */
public abstract class AnalogOneBase<B extends ViewBinding> extends PreviewFragmentBase<B> {
}
