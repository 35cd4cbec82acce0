package app.clock.settings;

/**
 * The settings sheet's mode constant under the name its dialog listeners use:
 * {@link SettingMenuFragment#DEFAULT_MODE}.
 */
final class SettingsFragment {

    static final int DEFAULT_MODE = SettingMenuFragment.DEFAULT_MODE;

    private SettingsFragment() {
    }
}
