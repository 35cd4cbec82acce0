package app.ui;

import viewbinding.ViewBinding;

/**
 * The Hilt base of SettingsFragment (Hilt_SettingsFragment): everything comes from PreviewFragmentBase.
 */
public abstract class SettingsBase<B extends ViewBinding> extends PreviewFragmentBase<B> {
}
