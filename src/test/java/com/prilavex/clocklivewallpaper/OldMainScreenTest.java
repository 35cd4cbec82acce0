package com.prilavex.clocklivewallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.ActivityManager;
import android.app.Application;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.viewpager.widget.ViewPager;

import com.prilavex.clocklivewallpaper.activity.MainActivity;
import com.prilavex.clocklivewallpaper.service.AnalogClockThreeService;
import com.prilavex.clocklivewallpaper.service.WidgetAndScreenSaverService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;

import app.clock.settings.SettingMenuFragment;
import repository.CommonRepository;

/**
 * The other-version main screen (activity.MainActivity), as the old widgets open it: the action
 * button's dialog sets the shown clock as wallpaper or turns it on and off as the screensaver, and
 * the widgets' settings action opens the settings sheet.
 */
@RunWith(RobolectricTestRunner.class)
public class OldMainScreenTest {

    @Test
    public void dialogSetsWallpaperOfShownClockAndTogglesItsScreensaver() {
        Application app = RuntimeEnvironment.getApplication();
        // A live-wallpaper chooser is installed.
        ResolveInfo chooser = new ResolveInfo();
        chooser.activityInfo = new android.content.pm.ActivityInfo();
        chooser.activityInfo.packageName = "wallpaper.picker";
        chooser.activityInfo.name = "Chooser";
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER), chooser);
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewPager pager = main.findViewById(R.id.vpClocks);
        assertEquals(7, pager.getAdapter().getCount());
        // Page 3 is Analog Three.
        pager.setCurrentItem(3, false);

        dialogButton(main, R.id.btnsetwallpaper);
        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER, started.getAction());
        ComponentName face = started.getParcelableExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT);
        assertEquals(new ComponentName(main, AnalogClockThreeService.class), face);

        // Screensaver on: the clock service starts and the running settings name this clock.
        CommonRepository repository = AppClocks.getRepository(app);
        dialogButton(main, R.id.btnSetScreensaver);
        Intent service = shadowOf(app).getNextStartedService();
        assertNotNull("the clock service was not started", service);
        assertEquals(WidgetAndScreenSaverService.class.getName(), service.getComponent().getClassName());
        assertTrue(repository.settings.serviceEnabled);
        assertEquals(3, repository.settings.screenSaverClock);

        // With the service running, the same clock's button turns the screensaver off again.
        ActivityManager.RunningServiceInfo running = new ActivityManager.RunningServiceInfo();
        running.service = new ComponentName(app, WidgetAndScreenSaverService.class);
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setServices(Collections.singletonList(running));
        dialogButton(main, R.id.btnSetScreensaver);
        assertFalse(repository.settings.serviceEnabled);
    }

    @Test
    public void widgetSettingsActionOpensSettingsSheet() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).setAction("widget_setting_action");
        MainActivity main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(main.getSupportFragmentManager().findFragmentByTag("settingDialog"));
        assertTrue(main.getSupportFragmentManager().findFragmentByTag("settingDialog") instanceof SettingMenuFragment);
    }

    /** Taps the action button, then the given button of the wallpaper/screensaver dialog. */
    private static void dialogButton(MainActivity main, int buttonId) {
        // The screen drops taps that come within half a second of the last one.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        main.findViewById(R.id.fab).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment dialog = (DialogFragment) main.getSupportFragmentManager().findFragmentByTag("setWallpaperScreenSaverDialog");
        View button = dialog.getDialog().findViewById(buttonId);
        button.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
