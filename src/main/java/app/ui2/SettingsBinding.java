/*
 * Inflates the settings sheet layout and gathers its views under a LinearLayoutCompat root. These
 * include color buttons and swatches, interval check boxes, radio groups, a size seek bar, a label
 * field, a toolbar and an ad frame. inflate looks up each id through find, which throws a
 * NullPointerException naming the first missing id, and feeds the results straight into the
 * constructor. Every field is public and final, so a binding keeps the views found at inflation
 * and cannot be pointed elsewhere later.
 */
package app.ui2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;

import com.google.android.material.button.MaterialButton;
import com.prilavex.clocklivewallpaper.R;
import com.prilavex.clocklivewallpaper.widget.CircularTextView;

import viewbinding.ViewBinding;

public final class SettingsBinding implements ViewBinding {

    /**
     * Each field below is filled once by the constructor and never reassigned. The order of these
     * declarations has no effect on how constructor arguments are matched.
     */
    @NonNull
    public final MaterialButton btnBackGroundColor;

    /**
     * The interval check boxes are separate fields, one per id, with no shared group object, so
     * code that handles all of them must name each field.
     */
    @NonNull
    public final AppCompatCheckBox ckbInterval30minute;

    @NonNull
    public final AppCompatCheckBox ckbInterval45minute;

    @NonNull
    public final AppCompatCheckBox ckbInterval50minute;

    @NonNull
    public final AppCompatCheckBox ckbInterval5minute;

    @NonNull
    public final AppCompatCheckBox ckbShowHandMarker;

    @NonNull
    public final AppCompatCheckBox ckbShowSecond;

    @NonNull
    public final AppCompatCheckBox ckbShowTailHand;

    @NonNull
    public final AppCompatCheckBox ckbSpeakTime;

    @NonNull
    public final AppCompatCheckBox ckbSpeakTimePeriodically;

    @NonNull
    public final AppCompatCheckBox ckShowDate;

    @NonNull
    public final AppCompatCheckBox ckbDialerNumberShow;

    @NonNull
    public final AppCompatCheckBox ckbHideSlideToUnlockLabel;

    @NonNull
    public final AppCompatCheckBox ckbInterval10minute;

    @NonNull
    public final AppCompatCheckBox ckbInterval15minute;

    @NonNull
    public final AppCompatCheckBox ckbInterval1hour;

    @NonNull
    public final AppCompatCheckBox ckbInterval20minute;

    @NonNull
    public final AppCompatCheckBox ckbInterval25minute;

    /**
     * These swatches are CircularTextView. The result of find is cast to that class at the
     * constructor call, so the layout must use it for each of these tv ids.
     */
    @NonNull
    public final CircularTextView tvBackgroundColor;

    @NonNull
    public final CircularTextView tvDateColor;

    @NonNull
    public final CircularTextView tvDialerNumberColor;

    @NonNull
    public final CircularTextView tvDigitalClockColor;

    @NonNull
    public final CircularTextView tvLabelColor;

    @NonNull
    public final CircularTextView tvMinuteHourColor;

    @NonNull
    public final CircularTextView tvSecondColor;

    /**
     * The binding keeps only this FrameLayout reference; nothing in this class adds content to it.
     */
    @NonNull
    public final FrameLayout frNativeOne;

    @NonNull
    public final MaterialButton btnSpeakTimeBetween;

    @NonNull
    public final MaterialButton btnClockAlignAndSize;

    @NonNull
    public final AppCompatEditText edtLabel;

    @NonNull
    public final MaterialButton btnClockHandStyle;

    @NonNull
    public final MaterialButton btnDateColor;

    @NonNull
    public final MaterialButton btnDialerNumberColor;

    @NonNull
    public final MaterialButton btnDigitalClockColor;

    @NonNull
    public final MaterialButton btnLabelColor;

    @NonNull
    public final MaterialButton btnMinuteHourColor;

    @NonNull
    public final MaterialButton btnResetDefault;

    @NonNull
    public final LinearLayoutCompat llScreenSaverClock;

    @NonNull
    public final LinearLayoutCompat llSpeakTimeInterval;

    @NonNull
    public final AppCompatRadioButton rb12hr;

    @NonNull
    public final AppCompatRadioButton rb24hr;

    @NonNull
    public final AppCompatRadioButton rbShowOnLock;

    @NonNull
    public final AppCompatRadioButton rbShowOnUnLock;

    @NonNull
    public final RadioGroup rgFont;

    @NonNull
    public final RadioGroup rgScreenSaver;

    @NonNull
    public final RadioGroup rgSpeakTimeFormat;

    /**
     * sbSize is an AppCompatSeekBar; its range and listeners come from the layout or from callers,
     * not from this class.
     */
    @NonNull
    public final AppCompatSeekBar sbSize;

    @NonNull
    public final MaterialButton btnSecondColor;

    @NonNull
    public final MaterialButton btnSetAlarm;

    /**
     * toolbar is the androidx.appcompat Toolbar, so the view behind the toolbar id must be
     * assignable to that class.
     */
    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final AppCompatCheckBox ckDigitalClock;

    /**
     * rootLayout is the inflated view itself, cast in inflate, and it is what getRoot returns.
     */
    @NonNull
    public final LinearLayoutCompat rootLayout;

    /**
     * The parameters follow the views' ids in alphabetical order, which is not the order the fields
     * are declared in.
     */
    public SettingsBinding(@NonNull LinearLayoutCompat rootView,
        @NonNull MaterialButton btnBackGroundColor, @NonNull MaterialButton btnClockAlignAndSize,
        @NonNull MaterialButton btnClockHandStyle, @NonNull MaterialButton btnDateColor,
        @NonNull MaterialButton btnDialerNumberColor, @NonNull MaterialButton btnDigitalClockColor,
        @NonNull MaterialButton btnLabelColor, @NonNull MaterialButton btnMinuteHourColor,
        @NonNull MaterialButton btnResetDefault, @NonNull MaterialButton btnSecondColor,
        @NonNull MaterialButton btnSetAlarm, @NonNull MaterialButton btnSpeakTimeBetween,
        @NonNull AppCompatCheckBox ckDigitalClock, @NonNull AppCompatCheckBox ckShowDate,
        @NonNull AppCompatCheckBox ckbDialerNumberShow, @NonNull AppCompatCheckBox ckbHideSlideToUnlockLabel,
        @NonNull AppCompatCheckBox ckbInterval10minute, @NonNull AppCompatCheckBox ckbInterval15minute,
        @NonNull AppCompatCheckBox ckbInterval1hour, @NonNull AppCompatCheckBox ckbInterval20minute,
        @NonNull AppCompatCheckBox ckbInterval25minute, @NonNull AppCompatCheckBox ckbInterval30minute,
        @NonNull AppCompatCheckBox ckbInterval45minute, @NonNull AppCompatCheckBox ckbInterval50minute,
        @NonNull AppCompatCheckBox ckbInterval5minute, @NonNull AppCompatCheckBox ckbShowHandMarker,
        @NonNull AppCompatCheckBox ckbShowSecond, @NonNull AppCompatCheckBox ckbShowTailHand,
        @NonNull AppCompatCheckBox ckbSpeakTime, @NonNull AppCompatCheckBox ckbSpeakTimePeriodically,
        @NonNull AppCompatEditText edtLabel, @NonNull FrameLayout frNativeOne,
        @NonNull LinearLayoutCompat llScreenSaverClock, @NonNull LinearLayoutCompat llSpeakTimeInterval,
        @NonNull AppCompatRadioButton rb12hr, @NonNull AppCompatRadioButton rb24hr,
        @NonNull AppCompatRadioButton rbShowOnLock, @NonNull AppCompatRadioButton rbShowOnUnLock,
        @NonNull RadioGroup rgFont, @NonNull RadioGroup rgScreenSaver,
        @NonNull RadioGroup rgSpeakTimeFormat, @NonNull AppCompatSeekBar sbSize,
        @NonNull Toolbar toolbar, @NonNull CircularTextView tvBackgroundColor,
        @NonNull CircularTextView tvDateColor, @NonNull CircularTextView tvDialerNumberColor,
        @NonNull CircularTextView tvDigitalClockColor, @NonNull CircularTextView tvLabelColor,
        @NonNull CircularTextView tvMinuteHourColor, @NonNull CircularTextView tvSecondColor) {
        // Each assignment copies one argument into its same-named field. A null passed directly to
        // the constructor is stored as it is, because only inflate's lookups check for missing
        // views.
        this.rootLayout = rootView;
        this.btnBackGroundColor = btnBackGroundColor;
        this.btnClockAlignAndSize = btnClockAlignAndSize;
        this.btnClockHandStyle = btnClockHandStyle;
        this.btnDateColor = btnDateColor;
        this.btnDialerNumberColor = btnDialerNumberColor;
        this.btnDigitalClockColor = btnDigitalClockColor;
        this.btnLabelColor = btnLabelColor;
        this.btnMinuteHourColor = btnMinuteHourColor;
        this.btnResetDefault = btnResetDefault;
        this.btnSecondColor = btnSecondColor;
        this.btnSetAlarm = btnSetAlarm;
        this.btnSpeakTimeBetween = btnSpeakTimeBetween;
        this.ckDigitalClock = ckDigitalClock;
        this.ckShowDate = ckShowDate;
        this.ckbDialerNumberShow = ckbDialerNumberShow;
        this.ckbHideSlideToUnlockLabel = ckbHideSlideToUnlockLabel;
        this.ckbInterval10minute = ckbInterval10minute;
        this.ckbInterval15minute = ckbInterval15minute;
        this.ckbInterval1hour = ckbInterval1hour;
        this.ckbInterval20minute = ckbInterval20minute;
        this.ckbInterval25minute = ckbInterval25minute;
        this.ckbInterval30minute = ckbInterval30minute;
        this.ckbInterval45minute = ckbInterval45minute;
        this.ckbInterval50minute = ckbInterval50minute;
        this.ckbInterval5minute = ckbInterval5minute;
        this.ckbShowHandMarker = ckbShowHandMarker;
        this.ckbShowSecond = ckbShowSecond;
        this.ckbShowTailHand = ckbShowTailHand;
        this.ckbSpeakTime = ckbSpeakTime;
        this.ckbSpeakTimePeriodically = ckbSpeakTimePeriodically;
        this.edtLabel = edtLabel;
        this.frNativeOne = frNativeOne;
        this.llScreenSaverClock = llScreenSaverClock;
        this.llSpeakTimeInterval = llSpeakTimeInterval;
        this.rb12hr = rb12hr;
        this.rb24hr = rb24hr;
        this.rbShowOnLock = rbShowOnLock;
        this.rbShowOnUnLock = rbShowOnUnLock;
        this.rgFont = rgFont;
        this.rgScreenSaver = rgScreenSaver;
        this.rgSpeakTimeFormat = rgSpeakTimeFormat;
        this.sbSize = sbSize;
        this.toolbar = toolbar;
        this.tvBackgroundColor = tvBackgroundColor;
        this.tvDateColor = tvDateColor;
        this.tvDialerNumberColor = tvDialerNumberColor;
        this.tvDigitalClockColor = tvDigitalClockColor;
        this.tvLabelColor = tvLabelColor;
        this.tvMinuteHourColor = tvMinuteHourColor;
        this.tvSecondColor = tvSecondColor;
    }

    @Override
    @NonNull
    public View getRoot() {
        // When attachToParent was false, this is the view the caller must add to a window or
        // parent itself.
        return rootLayout;
    }

    /**
     * Inflates the settings sheet; a required view missing from the layout fails with its id name.
     */
    @NonNull
    public static SettingsBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
        boolean attachToParent) {
        // The view is inflated with attachToRoot false even when attachToParent is true. The
        // parent only lends layout parameters here, and attaching is done by the explicit addView
        // below.
        View root = inflater.inflate(R.layout.fragment_setting_menu, parent, false);
        // When attachToParent is true, parent must not be null, because addView is called on it
        // directly.
        if (attachToParent) {
            // The view is added before the lookups run, so if a required view is missing, the root
            // stays attached to parent while inflate throws.
            parent.addView(root);
        }
        // Arguments are evaluated left to right, so the find calls run in this order and the first
        // absent id stops the rest. For example, if rb24hr is missing, the exception names rb24hr
        // and no later id is checked. Each find result is cast to its constructor parameter's
        // type, so a view of another class throws ClassCastException here.
        return new SettingsBinding((LinearLayoutCompat) root,
            find(root, R.id.btnBackGroundColor),
            find(root, R.id.btnClockAlignAndSize),
            find(root, R.id.btnClockHandStyle),
            find(root, R.id.btnDateColor),
            find(root, R.id.btnDialerNumberColor),
            find(root, R.id.btnDigitalClockColor),
            find(root, R.id.btnLabelColor),
            find(root, R.id.btnMinuteHourColor),
            find(root, R.id.btnResetDefault),
            find(root, R.id.btnSecondColor),
            find(root, R.id.btnSetAlarm),
            find(root, R.id.btnSpeakTimeBetween),
            find(root, R.id.ckDigitalClock),
            find(root, R.id.ckShowDate),
            find(root, R.id.ckbDialerNumberShow),
            find(root, R.id.ckbHideSlideToUnlockLabel),
            find(root, R.id.ckbInterval10minute),
            find(root, R.id.ckbInterval15minute),
            find(root, R.id.ckbInterval1hour),
            find(root, R.id.ckbInterval20minute),
            find(root, R.id.ckbInterval25minute),
            find(root, R.id.ckbInterval30minute),
            find(root, R.id.ckbInterval45minute),
            find(root, R.id.ckbInterval50minute),
            find(root, R.id.ckbInterval5minute),
            find(root, R.id.ckbShowHandMarker),
            find(root, R.id.ckbShowSecond),
            find(root, R.id.ckbShowTailHand),
            find(root, R.id.ckbSpeakTime),
            find(root, R.id.ckbSpeakTimePeriodically),
            find(root, R.id.edtLabel),
            find(root, R.id.frNativeOne),
            find(root, R.id.llScreenSaverClock),
            find(root, R.id.llSpeakTimeInterval),
            find(root, R.id.rb12hr),
            find(root, R.id.rb24hr),
            find(root, R.id.rbShowOnLock),
            find(root, R.id.rbShowOnUnLock),
            find(root, R.id.rgFont),
            find(root, R.id.rgScreenSaver),
            find(root, R.id.rgSpeakTimeFormat),
            find(root, R.id.sbSize),
            find(root, R.id.toolbar),
            find(root, R.id.tvBackgroundColor),
            find(root, R.id.tvDateColor),
            find(root, R.id.tvDialerNumberColor),
            find(root, R.id.tvDigitalClockColor),
            find(root, R.id.tvLabelColor),
            find(root, R.id.tvMinuteHourColor),
            find(root, R.id.tvSecondColor));
    }

    /**
     * The return type T is inferred from where the result is used, so one helper serves every view
     * class. The helper only checks that the view exists; a view of the wrong class surfaces as a
     * ClassCastException at the call site.
     */
    private static <T extends View> T find(View root, int id) {
        // findViewById searches root and its descendants and returns null when no view has the id.
        T view = root.findViewById(id);
        if (view == null) {
            // getResourceName turns the numeric id into its full package, type and entry name, so
            // the message names the view rather than showing a number.
            throw new NullPointerException(
                "Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }
        return view;
    }
}
