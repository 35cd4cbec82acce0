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

/**
 * A binding for the settings screen. Every view it holds is declared non-null.
 */
public final class SettingsBinding implements ViewBinding {

    @NonNull
    public final MaterialButton btnBackGroundColor;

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

    @NonNull
    public final AppCompatSeekBar sbSize;

    @NonNull
    public final MaterialButton btnSecondColor;

    @NonNull
    public final MaterialButton btnSetAlarm;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final AppCompatCheckBox ckDigitalClock;

    @NonNull
    public final LinearLayoutCompat rootLayout;

    /**
     * The numbering of the parameters follows the signature order, which is not the order the
     * fields are declared in. Callers must pass arguments strictly in signature order: buttons 1
     * to 12, then check boxes 1 to 18, then the input field, the ad container, the panels, the
     * radio buttons, the radio groups, the seek bar, the toolbar and the circular texts.
     */
    public SettingsBinding(@NonNull LinearLayoutCompat rootView,
        @NonNull MaterialButton optionButton1, @NonNull MaterialButton optionButton2,
        @NonNull MaterialButton optionButton3, @NonNull MaterialButton optionButton4,
        @NonNull MaterialButton optionButton5, @NonNull MaterialButton optionButton6,
        @NonNull MaterialButton optionButton7, @NonNull MaterialButton optionButton8,
        @NonNull MaterialButton optionButton9, @NonNull MaterialButton optionButton10,
        @NonNull MaterialButton optionButton11, @NonNull MaterialButton optionButton12,
        @NonNull AppCompatCheckBox checkBox1, @NonNull AppCompatCheckBox checkBox2,
        @NonNull AppCompatCheckBox checkBox3, @NonNull AppCompatCheckBox checkBox4,
        @NonNull AppCompatCheckBox checkBox5, @NonNull AppCompatCheckBox checkBox6,
        @NonNull AppCompatCheckBox checkBox7, @NonNull AppCompatCheckBox checkBox8,
        @NonNull AppCompatCheckBox checkBox9, @NonNull AppCompatCheckBox checkBox10,
        @NonNull AppCompatCheckBox checkBox11, @NonNull AppCompatCheckBox checkBox12,
        @NonNull AppCompatCheckBox checkBox13, @NonNull AppCompatCheckBox checkBox14,
        @NonNull AppCompatCheckBox checkBox15, @NonNull AppCompatCheckBox checkBox16,
        @NonNull AppCompatCheckBox checkBox17, @NonNull AppCompatCheckBox checkBox18,
        @NonNull AppCompatEditText inputField, @NonNull FrameLayout adContainer,
        @NonNull LinearLayoutCompat panel1, @NonNull LinearLayoutCompat panel2,
        @NonNull AppCompatRadioButton radioOption1, @NonNull AppCompatRadioButton radioOption2,
        @NonNull AppCompatRadioButton radioOption3, @NonNull AppCompatRadioButton radioOption4,
        @NonNull RadioGroup radioGroup1, @NonNull RadioGroup radioGroup2,
        @NonNull RadioGroup radioGroup3, @NonNull AppCompatSeekBar seekBar,
        @NonNull Toolbar toolbar, @NonNull CircularTextView circularText1,
        @NonNull CircularTextView circularText2, @NonNull CircularTextView circularText3,
        @NonNull CircularTextView circularText4, @NonNull CircularTextView circularText5,
        @NonNull CircularTextView circularText6, @NonNull CircularTextView circularText7) {
        this.rootLayout = rootView;
        this.btnBackGroundColor = optionButton1;
        this.btnClockAlignAndSize = optionButton2;
        this.btnClockHandStyle = optionButton3;
        this.btnDateColor = optionButton4;
        this.btnDialerNumberColor = optionButton5;
        this.btnDigitalClockColor = optionButton6;
        this.btnLabelColor = optionButton7;
        this.btnMinuteHourColor = optionButton8;
        this.btnResetDefault = optionButton9;
        this.btnSecondColor = optionButton10;
        this.btnSetAlarm = optionButton11;
        this.btnSpeakTimeBetween = optionButton12;
        this.ckDigitalClock = checkBox1;
        this.ckShowDate = checkBox2;
        this.ckbDialerNumberShow = checkBox3;
        this.ckbHideSlideToUnlockLabel = checkBox4;
        this.ckbInterval10minute = checkBox5;
        this.ckbInterval15minute = checkBox6;
        this.ckbInterval1hour = checkBox7;
        this.ckbInterval20minute = checkBox8;
        this.ckbInterval25minute = checkBox9;
        this.ckbInterval30minute = checkBox10;
        this.ckbInterval45minute = checkBox11;
        this.ckbInterval50minute = checkBox12;
        this.ckbInterval5minute = checkBox13;
        this.ckbShowHandMarker = checkBox14;
        this.ckbShowSecond = checkBox15;
        this.ckbShowTailHand = checkBox16;
        this.ckbSpeakTime = checkBox17;
        this.ckbSpeakTimePeriodically = checkBox18;
        this.edtLabel = inputField;
        this.frNativeOne = adContainer;
        this.llScreenSaverClock = panel1;
        this.llSpeakTimeInterval = panel2;
        this.rb12hr = radioOption1;
        this.rb24hr = radioOption2;
        this.rbShowOnLock = radioOption3;
        this.rbShowOnUnLock = radioOption4;
        this.rgFont = radioGroup1;
        this.rgScreenSaver = radioGroup2;
        this.rgSpeakTimeFormat = radioGroup3;
        this.sbSize = seekBar;
        this.toolbar = toolbar;
        this.tvBackgroundColor = circularText1;
        this.tvDateColor = circularText2;
        this.tvDialerNumberColor = circularText3;
        this.tvDigitalClockColor = circularText4;
        this.tvLabelColor = circularText5;
        this.tvMinuteHourColor = circularText6;
        this.tvSecondColor = circularText7;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }

    /**
     * Inflates the settings sheet; a required view missing from the layout fails with its id name.
     */
    @NonNull
    public static SettingsBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
        boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_setting_menu, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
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

    private static <T extends View> T find(View root, int id) {
        T view = root.findViewById(id);
        if (view == null) {
            throw new NullPointerException(
                "Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }
        return view;
    }
}
