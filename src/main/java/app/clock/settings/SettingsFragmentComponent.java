package app.clock.settings;

/**
 * Generated injector of SettingMenuFragment (Hilt's *_GeneratedInjector shape, no members);
 * BaseFragment casts the fragment component (app.injection.FragmentCImpl) to it.
 */
public interface SettingsFragmentComponent {
}
