package com.prilavex.clocklivewallpaper.utils;

import com.prilavex.clocklivewallpaper.AppClocks;

import preferences.SettingsPreferences;

/**
 * The name the old-version settings screen gives the app's settings store: the same instance as
 * {@link AppClocks#getPreferences()}.
 */
public final class Preferences {

    private Preferences() {
    }

    /**
     * Nothing is cached here. Each call asks AppClocks, so both names always give the same
     * instance.
     */
    public static SettingsPreferences getInstance() {
        return AppClocks.getPreferences();
    }
}
