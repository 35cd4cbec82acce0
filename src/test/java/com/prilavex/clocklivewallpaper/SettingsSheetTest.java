/*
 * Opens the settings sheet the way a widget host does, changes one control at a time, and checks
 * that the change reaches the stored preferences, the reloaded settings object, the sheet's own
 * views and readers such as the screensaver activity. A bus subscriber is registered before each
 * test and removed after it, and each test compares its count before and after the action, so
 * events from setup do not matter. Each test opens its own sheet, which builds a new configuration
 * activity every time. Dialog cases click a sheet button, idle the main looper, and take the
 * latest dialog from ShadowDialog.
 */
package com.prilavex.clocklivewallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.appwidget.AppWidgetManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.flask.colorpicker.ColorPickerView;
import com.prilavex.clocklivewallpaper.ui.ScreenSaverActivity;
import com.prilavex.clocklivewallpaper.ui.widgetconfig.WidgetConfigOneActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import app.clock.settings.SettingMenuFragment;
import app.ui2.WidgetConfigBinding;
import events.SettingChangeEvent;
import repository.CommonRepository;

/**
 * Job 6: a change made in the settings sheet is saved, ClockSettings reloads and the
 * settings-changed event is posted (what the running wallpapers and widgets redraw on); each box
 * and the time dialog reach what reads them.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SettingsSheetTest {

    /** Counts the settings-changed events posted on the bus. */
    public static final class EventCounter {
        /**
         * onEvent uses EventBus's default posting thread mode, so a post made on the test thread
         * has already raised count when post returns.
         */
        public int count;

        @Subscribe
        public void onEvent(SettingChangeEvent event) {
            count++;
        }
    }

    /**
     * JUnit creates a new instance for each test method, so every test starts with its own
     * counter; the default bus, though, is shared by the whole process.
     */
    private final EventCounter counter = new EventCounter();

    @Before
    public void register() {
        EventBus.getDefault().register(counter);
    }

    @After
    public void unregister() {
        // Unregistering keeps counters from earlier test instances off the shared default bus.
        EventBus.getDefault().unregister(counter);
    }

    private static SettingMenuFragment openSheet() {
        // ACTION_APPWIDGET_CONFIGURE aimed at WidgetConfigOneActivity with an app widget id, as a
        // host sends when a widget is placed.
        Intent intent = new Intent(AppWidgetManager.ACTION_APPWIDGET_CONFIGURE)
                .setClass(RuntimeEnvironment.getApplication(), WidgetConfigOneActivity.class)
                .putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, 5);
        WidgetConfigOneActivity activity =
                Robolectric.buildActivity(WidgetConfigOneActivity.class, intent).setup().get();
        ((WidgetConfigBinding) activity.getBinding()).btnSettings.performClick();
        // The sheet is added through a fragment transaction pending on the main looper, so without
        // this idle findFragmentByTag would find nothing.
        shadowOf(Looper.getMainLooper()).idle();
        // The lookup relies on the sheet being shown under its simple class name as its tag.
        SettingMenuFragment sheet = (SettingMenuFragment) activity.getSupportFragmentManager()
                .findFragmentByTag(SettingMenuFragment.class.getSimpleName());
        assertNotNull(sheet);
        return sheet;
    }

    /**
     * Depth-first, pre-order search of the view tree that returns the first ColorPickerView it
     * meets, or null if there is none.
     */
    private static ColorPickerView findPicker(View view) {
        if (view instanceof ColorPickerView) {
            return (ColorPickerView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                ColorPickerView found = findPicker(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void toggleSecondsIsSavedReloadedAndAnnounced() {
        SettingMenuFragment sheet = openSheet();
        CommonRepository repository = AppClocks.getRepository(RuntimeEnvironment.getApplication());
        // The expected values are the negation of whatever state the box starts in, so the test
        // holds for either default.
        boolean before = repository.settings.isScreenSaverSecondHandVisible;
        int events = counter.count;

        sheet.binding.ckbShowSecond.performClick();

        // Passing before as the default means a missing key reads as unchanged and fails the
        // check.
        assertEquals(!before, repository.preferences.sharedPreferences.getBoolean(
                repository.preferences.screenSaverShowSecond, before));
        assertEquals(!before, repository.settings.isScreenSaverSecondHandVisible);
        // Both the screensaver field and showSecondHand have to flip, so this one box drives both.
        assertEquals(!before, repository.settings.showSecondHand);
        assertTrue("the settings-changed event was posted", counter.count > events);
    }

    @Test
    public void colourPickedOnTheWheelBecomesTheBackgroundColour() {
        SettingMenuFragment sheet = openSheet();
        CommonRepository repository = AppClocks.getRepository(RuntimeEnvironment.getApplication());
        int events = counter.count;

        sheet.binding.btnBackGroundColor.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof AlertDialog);
        ColorPickerView picker = findPicker(dialog.getWindow().getDecorView());
        assertNotNull("the colour wheel is in the dialog", picker);
        // The dialog may not have been laid out under Robolectric; a forced 300x300 measure and
        // layout gives the wheel a size, so touch coordinates land on it.
        if (picker.getWidth() == 0) {
            picker.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY));
            picker.layout(0, 0, 300, 300);
        }
        // A touch on the right edge of the wheel: a saturated colour at hue 0.
        float x = picker.getWidth() * 0.9f;
        // At 300x300 the touch is at (270, 150), 120 px to the right of the wheel's centre on the
        // horizontal line through it.
        float y = picker.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        picker.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        picker.dispatchTouchEvent(MotionEvent.obtain(now, now + 10, MotionEvent.ACTION_UP, x, y, 0));
        // The colour is read after the touch and before OK, so the checks below compare against
        // what the wheel itself selected.
        int chosen = picker.getSelectedColor();

        ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs any work the positive button's handler posted to the main thread before the results
        // are read.
        shadowOf(Looper.getMainLooper()).idle();

        // The default of 0 makes a missing key fail the check whenever the chosen colour is
        // non-zero.
        assertEquals(chosen, repository.preferences.sharedPreferences.getInt(
                repository.preferences.prefBgColor, 0));
        assertEquals(chosen, repository.settings.prefBgColor);
        assertEquals(chosen, repository.settings.backgroundColor);
        assertEquals(chosen, sheet.binding.tvBackgroundColor.getSolidColor());
        assertTrue("the settings-changed event was posted", counter.count > events);
    }

    @Test
    public void restoreDefaultsBringsTheDefaultsBackAndKeepsPro() {
        SettingMenuFragment sheet = openSheet();
        CommonRepository repository = AppClocks.getRepository(RuntimeEnvironment.getApplication());
        // Pro is set before the reset so that the final assertion shows the reset left it in
        // place.
        repository.preferences.setPreservedFlag(true);
        // Red is written straight to the shared preferences, bypassing the sheet; apply updates
        // the in-memory values at once, and notifySettingsChanged then makes the settings read
        // them.
        repository.preferences.sharedPreferences.edit()
                .putInt(repository.preferences.prefBgColor, Color.RED).apply();
        sheet.notifySettingsChanged();
        assertEquals(Color.RED, repository.settings.prefBgColor);

        sheet.binding.btnResetDefault.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.btnResetYes).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // The key has been removed, not overwritten, so the settings fall back to their built-in
        // default.
        assertFalse(repository.preferences.sharedPreferences.contains(repository.preferences.prefBgColor));
        assertNotEquals(Color.RED, repository.settings.prefBgColor);
        // The swatch is refreshed to whatever default the settings now hold, not to a fixed
        // colour.
        assertEquals(repository.settings.prefBgColor, sheet.binding.tvBackgroundColor.getSolidColor());
        assertTrue("the Pro purchase survives the reset", repository.getPreservedFlag());
        assertFalse(dialog.isShowing());
    }

    @Test
    public void hideSlideToUnlockHidesTheScreensaverLabelAndKeepsTheFaceLabel() {
        CommonRepository repository = AppClocks.getRepository(RuntimeEnvironment.getApplication());
        repository.preferences.putString(repository.preferences.labelText, "Home");
        openSheet().binding.ckbHideSlideToUnlockLabel.performClick();

        // A second openSheet builds a new activity and fragment, so the checked state can only
        // come from what was stored.
        assertTrue("the box shows its state again", openSheet().binding.ckbHideSlideToUnlockLabel.isChecked());
        assertEquals("Home", repository.settings.label);
        // Built without an intent; the label's visibility is read straight after setup.
        ScreenSaverActivity saver = Robolectric.buildActivity(ScreenSaverActivity.class).setup().get();
        assertEquals(View.GONE, saver.getScreenSaverBinding().slideLabel.getVisibility());
    }

    @Test
    public void talkingClockTimesSavedInTheDialogTakeEffectAtOnce() {
        SettingMenuFragment sheet = openSheet();
        CommonRepository repository = AppClocks.getRepository(RuntimeEnvironment.getApplication());
        sheet.binding.btnSpeakTimeBetween.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((TextView) dialog.findViewById(R.id.tvStartTime)).setText("9:30");
        ((TextView) dialog.findViewById(R.id.tvEndTime)).setText("20:00");
        // The times are typed into the text views directly, bypassing any picker, so Save stores
        // what those views hold.
        dialog.findViewById(R.id.btnSave).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // No reload is called here, so the settings object must already have been updated by the
        // save itself.
        assertEquals("9:30", repository.settings.speakStartTime);
        sheet.binding.btnSpeakTimeBetween.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Reopening the dialog shows that its fields are filled from the saved values.
        Dialog again = ShadowDialog.getLatestDialog();
        assertEquals("9:30", ((TextView) again.findViewById(R.id.tvStartTime)).getText().toString());
        assertEquals("20:00", ((TextView) again.findViewById(R.id.tvEndTime)).getText().toString());
    }
}
