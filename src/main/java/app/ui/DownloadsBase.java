package app.ui;

import viewbinding.ViewBinding;

/**
 * The Hilt base of DownloadsFragment (Hilt_DownloadsFragment): everything comes from PreviewFragmentBase.
 */
public abstract class DownloadsBase<B extends ViewBinding> extends PreviewFragmentBase<B> {
}
