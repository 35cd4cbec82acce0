package com.prilavex.clocklivewallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Looper;

import androidx.fragment.app.Fragment;

import com.prilavex.clocklivewallpaper.service.WidgetAndScreenSaverService;
import com.prilavex.clocklivewallpaper.ui.widgetconfig.WidgetConfigOneActivity;
import com.prilavex.clocklivewallpaper.ui.widgetconfig.WidgetConfigTwoActivity;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import app.clock.settings.SettingMenuFragment;
import app.ui2.WidgetConfigBinding;
import preferences.SettingsPreferences;

/**
 * Job 5: a widget configuration screen opened as the launcher opens it (APPWIDGET_CONFIGURE with
 * the widget id) shows the live preview; Done returns RESULT_OK with that id, Cancel leaves
 * RESULT_CANCELED, Settings opens the settings sheet; a changed setting shows in the preview at once.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WidgetConfigTest {

    /**
     * Any id works; the Done test checks that the same value comes back in the result intent.
     */
    private static final int WIDGET_ID = 17;

    /**
     * setup() runs create, start and resume, so the binding exists when this returns.
     */
    private static <T extends Activity> ActivityController<T> launch(Class<T> type) {
        Intent intent = new Intent(AppWidgetManager.ACTION_APPWIDGET_CONFIGURE)
                .setClass(RuntimeEnvironment.getApplication(), type)
                .putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, WIDGET_ID);
        return Robolectric.buildActivity(type, intent).setup();
    }

    /**
     * Polls at most 100 rounds: each moves the main looper 100 ms of fake time, then sleeps 20 ms
     * of real time so background drawing can finish. That is 10 s of fake time and at least 2 s of
     * real time. It returns null when nothing is shown, so callers must assert non-null.
     */
    private static Bitmap awaitPreview(WidgetConfigBinding binding) throws InterruptedException {
        ShadowLooper main = shadowOf(Looper.getMainLooper());
        for (int i = 0; i < 100; i++) {
            main.idleFor(Duration.ofMillis(100));
            Drawable d = binding.previewImage.getDrawable();
            if (d instanceof BitmapDrawable && ((BitmapDrawable) d).getBitmap() != null) {
                return ((BitmapDrawable) d).getBitmap();
            }
            Thread.sleep(20);
        }
        return null;
    }

    @Test
    public void doneReturnsTheWidgetIdAfterThePreviewIsShown() throws Exception {
        WidgetConfigOneActivity activity = launch(WidgetConfigOneActivity.class).get();
        WidgetConfigBinding binding = (WidgetConfigBinding) activity.getBinding();

        // Until a button is pressed the launcher would see a cancelled configuration.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());

        Bitmap preview = awaitPreview(binding);
        assertNotNull("the live preview reached the screen", preview);
        assertTrue(preview.getWidth() > 0 && preview.getHeight() > 0);

        // Clearing first makes the next started service the one Done started, not one started
        // while the screen opened.
        shadowOf(RuntimeEnvironment.getApplication()).clearStartedServices();
        binding.btnDone.performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        // Done (re)starts the service that draws the widgets.
        Intent service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertNotNull("Done started the widget service", service);
        assertEquals(WidgetAndScreenSaverService.class.getName(), service.getComponent().getClassName());
        Intent result = shadowOf(activity).getResultIntent();
        assertEquals(WIDGET_ID, result.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, -1));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void cancelLeavesResultCanceled() {
        WidgetConfigTwoActivity activity = launch(WidgetConfigTwoActivity.class).get();
        ((WidgetConfigBinding) activity.getBinding()).btnCancel.performClick();
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void settingsButtonOpensTheSettingsSheet() {
        WidgetConfigOneActivity activity = launch(WidgetConfigOneActivity.class).get();
        ((WidgetConfigBinding) activity.getBinding()).btnSettings.performClick();
        // Idling lets the fragment transaction commit; before that findFragmentByTag finds
        // nothing.
        shadowOf(Looper.getMainLooper()).idle();
        Fragment sheet = activity.getSupportFragmentManager()
                .findFragmentByTag(SettingMenuFragment.class.getSimpleName());
        assertTrue(sheet instanceof SettingMenuFragment);
        // Asserts the sheet's binding is set, not only that the fragment was added.
        assertNotNull(((SettingMenuFragment) sheet).binding);
    }

    @Test
    public void previewShowsAChangedColourAtOnce() throws Exception {
        WidgetConfigOneActivity activity = launch(WidgetConfigOneActivity.class).get();
        WidgetConfigBinding binding = (WidgetConfigBinding) activity.getBinding();
        assertNotNull(awaitPreview(binding));

        // Written as the settings screens write it; the dial is redrawn from the new value.
        int mark = Color.rgb(0, 150, 80);
        SettingsPreferences prefs = AppClocks.getPreferences();
        prefs.putInt(prefs.prefDialerNumberColor, mark);
        int shown = 0;
        // The redraw after the preference write happens later, so up to 30 fresh previews are
        // fetched. The count is reset each round, so only the latest bitmap decides.
        for (int i = 0; i < 30 && shown < 50; i++) {
            Bitmap preview = awaitPreview(binding);
            shown = 0;
            for (int y = 0; y < preview.getHeight(); y++) {
                for (int x = 0; x < preview.getWidth(); x++) {
                    // The compare is exact: Color.rgb gives alpha 255, so anti-aliased or blended
                    // edge pixels never count toward the 50.
                    if (preview.getPixel(x, y) == mark) shown++;
                }
            }
        }
        assertTrue("the preview shows the new colour: " + shown, shown >= 50);
    }
}
