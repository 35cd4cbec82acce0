package app.startup;

import dagger.hilt.android.flags.FragmentGetContextFix;

/**
 * Singleton entry point that hilt-android reads when a Hilt fragment's context is unwrapped
 * (FragmentGetContextFix); implemented by app.injection.AppComponent.
 */
public interface StartupEntryPoint extends FragmentGetContextFix.FragmentGetContextFixEntryPoint {
}
