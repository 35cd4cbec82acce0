package com.prilavex.clocklivewallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.injection.AppComponent;
import com.prilavex.clocklivewallpaper.service.AnalogClockOneService;
import preferences.SettingsPreferences;
import repository.CommonRepository;

/**
 * Issue 3: the Application builds the Hilt singleton graph; the repository and its settings come
 * from it, and a setting written through SettingsPreferences shows up after ClockSettings.reload().
 */
@RunWith(RobolectricTestRunner.class)
public class CoreGraphTest {

    @Test
    public void repositoryComesFromTheApplicationsOwnComponent() {
        AppClocks app = (AppClocks) RuntimeEnvironment.getApplication();
        AppComponent component = (AppComponent) app.generatedComponent();
        CommonRepository repository = (CommonRepository) component.commonRepositoryProvider.get();

        // One singleton graph: the same repository every time, holding the same settings and renderers.
        assertSame(component, app.generatedComponent());
        assertSame(repository, AppClocks.getRepository(app));
        assertSame(repository.settings, component.nConfigProvider.get());
        assertNotNull(repository.faceRenderer);
        assertNotNull(repository.clockFaceRenderer3);
        assertNotNull(repository.dotDrawer);

        // A wallpaper service injected through Hilt's ServiceComponentManager gets the same one.
        AnalogClockOneService service = Robolectric.buildService(AnalogClockOneService.class).create().get();
        assertSame(repository, service.getCommonRepository());
    }

    @Test
    public void settingWrittenThroughPreferencesReloadsClockSettings() {
        CommonRepository repository = AppClocks.getRepository(RuntimeEnvironment.getApplication());
        SettingsPreferences preferences = repository.preferences;
        assertTrue(repository.settings.showSecondHand);

        preferences.sharedPreferences.edit()
                .putInt(preferences.prefBgColor, Color.BLUE)
                .putBoolean(preferences.screenSaverShowSecond, false)
                .putInt(preferences.screenSaverSize, 60)
                .apply();
        repository.clockSettings.reload();

        assertEquals(Color.BLUE, repository.settings.backgroundColor);
        assertEquals(Color.BLUE, repository.settings.faceColor);
        assertFalse(repository.settings.showSecondHand);
        assertEquals(60, repository.settings.sizePercent);
    }
}
