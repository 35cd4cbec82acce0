package app.ui;

import viewbinding.ViewBinding;

/**
 * The Hilt base of ChatFragment (Hilt_ChatFragment): everything comes from PreviewFragmentBase.
 */
public abstract class ChatBase<B extends ViewBinding> extends PreviewFragmentBase<B> {
}
