package app.ui;

import viewbinding.ViewBinding;

/**
 * The Hilt base of HistoryFragment (Hilt_HistoryFragment): everything comes from PreviewFragmentBase.
 */
public abstract class HistoryBase<B extends ViewBinding> extends PreviewFragmentBase<B> {
}
