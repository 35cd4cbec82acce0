package com.prilavex.clocklivewallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.ActivityManager;
import android.app.Application;
import android.app.Dialog;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.widget.TextView;

import com.prilavex.clocklivewallpaper.service.AnalogClockThreeService;
import com.prilavex.clocklivewallpaper.service.WidgetAndScreenSaverService;
import com.prilavex.clocklivewallpaper.ui.MainActivity;
import com.prilavex.clocklivewallpaper.ui.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.Collections;
import java.util.concurrent.TimeUnit;

import adapter.ClockPagerAdapter;

import app.ui2.MainBinding;
import repository.CommonRepository;

/**
 * Jobs 1 and 2: the launcher splash counts down and opens the main screen; the main screen's pager
 * holds the nine faces, and "set wallpaper" opens the system's live-wallpaper chooser on the
 * service of the face shown; "screensaver" (once the phone state may be read) makes that face the
 * screensaver's, or turns it off where it already is. Back asks before it closes the app.
 */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    @Test
    public void splashOpensMainScreenAndSetWallpaperNamesTheShownFace() {
        // The splash as Android starts it; the Application (AppClocks) builds the Hilt component.
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();

        // Let the countdown run out: no app-open ad loads (stand-in), so the splash moves on.
        ShadowLooper.idleMainLooper(SplashActivity.COUNTDOWN_MILLIS + 1_000L, TimeUnit.MILLISECONDS);
        Intent next = shadowOf(splash.get()).getNextStartedActivity();
        assertNotNull("the splash opened no screen", next);
        // Compares class names because the started intent holds a ComponentName, not a class.
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());

        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        ShadowLooper.idleMainLooper();
        MainBinding binding = (MainBinding) main.getBinding();
        // One pager page per face, nine in all.
        assertEquals(9, binding.pager.getAdapter().getItemCount());

        // Page 2 is Analog Three.
        binding.pager.setCurrentItem(2, false);
        // Lets the page change settle before the button reads the current page.
        ShadowLooper.idleMainLooper();
        binding.wallpaperButton.performClick();
        ShadowLooper.idleMainLooper();

        Intent chooser = shadowOf(main).getNextStartedActivity();
        assertNotNull("set wallpaper started nothing", chooser);
        assertEquals(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER, chooser.getAction());
        ComponentName face = chooser.getParcelableExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT);
        // Page 2 must name the Analog Three wallpaper service.
        assertEquals(new ComponentName(main, AnalogClockThreeService.class), face);
    }

    @Test
    public void backShowsTheCloseAppDialogWhoseCancelKeepsAndCloseFinishesTheScreen() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Back goes through the dispatcher, so the screen's registered callback shows the dialog
        // instead of finishing.
        main.getOnBackPressedDispatcher().onBackPressed();
        ShadowLooper.idleMainLooper();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(main.getString(R.string.close_app_message),
                ((TextView) dialog.findViewById(R.id.tvCloseMessage)).getText().toString());

        // Cancel only dismisses; the screen stays open.
        dialog.findViewById(R.id.btnCancelClose).performClick();
        assertFalse(dialog.isShowing());
        assertFalse(main.isFinishing());

        // A second back press opens a new dialog, which getLatestDialog returns.
        main.getOnBackPressedDispatcher().onBackPressed();
        ShadowLooper.idleMainLooper();
        ShadowDialog.getLatestDialog().findViewById(R.id.btnCloseApp).performClick();
        assertTrue(main.isFinishing());
    }

    @Test
    public void screensaverButtonTurnsTheShownFaceOnAndOffOnceThePhoneStateIsAllowed() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        MainBinding binding = (MainBinding) main.getBinding();
        CommonRepository repository = main.getRepository();
        binding.pager.setCurrentItem(2, false);

        // First the phone-state permission is asked for; once granted the face (Analog Three, 3) is on.
        binding.screenSaverButton.performClick();
        ShadowLooper.idleMainLooper();
        // Before the permission is granted, the click only asks for it; the screensaver stays off.
        assertFalse(repository.settings.serviceEnabled);
        // Grants the permission and then calls the result callback directly, standing in for the
        // system's answer.
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        main.onRequestPermissionsResult(MainActivity.PHONE_STATE_REQUEST,
                new String[] {Manifest.permission.READ_PHONE_STATE}, new int[] {PackageManager.PERMISSION_GRANTED});
        assertTrue(repository.settings.serviceEnabled);
        assertEquals(3, repository.settings.screenSaverClock);

        // The clock service runs; the same page's button turns the screensaver off and the service stops.
        WidgetAndScreenSaverService service =
                Robolectric.buildService(WidgetAndScreenSaverService.class).create().startCommand(0, 1).get();
        // Marks the clock service as running in ActivityManager, as the main screen sees it when
        // the service is started.
        ActivityManager.RunningServiceInfo running = new ActivityManager.RunningServiceInfo();
        running.service = new ComponentName(app, WidgetAndScreenSaverService.class);
        // With the service listed as running, the same page's button takes the turn-off path.
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setServices(Collections.singletonList(running));
        binding.screenSaverButton.performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(repository.settings.serviceEnabled);
        // The stop may arrive after work outside the main looper, so the test polls for up to 500
        // × 10 ms = 5 s.
        for (int i = 0; i < 500 && !shadowOf(service).isStoppedBySelf(); i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
        assertTrue("the clock service stopped", shadowOf(service).isStoppedBySelf());

        // Another page's button turns it on again with that page's face.
        binding.pager.setCurrentItem(7, false);
        // The page change was made without smooth scrolling, so it takes effect at once and the
        // click sees page 7.
        binding.screenSaverButton.performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(repository.settings.serviceEnabled);
        assertEquals(ClockPagerAdapter.SCREENSAVER_FACES[7], repository.settings.screenSaverClock);
    }
}
