package app.ui;

import viewbinding.ViewBinding;

/**
 * The Hilt base of NotificationsFragment (Hilt_NotificationsFragment): everything comes from PreviewFragmentBase.
 */
public abstract class NotificationsBase<B extends ViewBinding> extends PreviewFragmentBase<B> {
}
