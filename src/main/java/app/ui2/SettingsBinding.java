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
    public final MaterialButton optionButton1;

    @NonNull
    public final AppCompatCheckBox checkBox10;

    @NonNull
    public final AppCompatCheckBox checkBox11;

    @NonNull
    public final AppCompatCheckBox checkBox12;

    @NonNull
    public final AppCompatCheckBox checkBox13;

    @NonNull
    public final AppCompatCheckBox checkBox14;

    @NonNull
    public final AppCompatCheckBox checkBox15;

    @NonNull
    public final AppCompatCheckBox checkBox16;

    @NonNull
    public final AppCompatCheckBox checkBox17;

    @NonNull
    public final AppCompatCheckBox checkBox18;

    @NonNull
    public final AppCompatCheckBox checkBox2;

    @NonNull
    public final AppCompatCheckBox checkBox3;

    @NonNull
    public final AppCompatCheckBox checkBox4;

    @NonNull
    public final AppCompatCheckBox checkBox5;

    @NonNull
    public final AppCompatCheckBox checkBox6;

    @NonNull
    public final AppCompatCheckBox checkBox7;

    @NonNull
    public final AppCompatCheckBox checkBox8;

    @NonNull
    public final AppCompatCheckBox checkBox9;

    @NonNull
    public final CircularTextView circularText1;

    @NonNull
    public final CircularTextView circularText2;

    @NonNull
    public final CircularTextView circularText3;

    @NonNull
    public final CircularTextView circularText4;

    @NonNull
    public final CircularTextView circularText5;

    @NonNull
    public final CircularTextView circularText6;

    @NonNull
    public final CircularTextView circularText7;

    @NonNull
    public final FrameLayout adContainer;

    @NonNull
    public final MaterialButton optionButton12;

    @NonNull
    public final MaterialButton optionButton2;

    @NonNull
    public final AppCompatEditText inputField;

    @NonNull
    public final MaterialButton optionButton3;

    @NonNull
    public final MaterialButton optionButton4;

    @NonNull
    public final MaterialButton optionButton5;

    @NonNull
    public final MaterialButton optionButton6;

    @NonNull
    public final MaterialButton optionButton7;

    @NonNull
    public final MaterialButton optionButton8;

    @NonNull
    public final MaterialButton optionButton9;

    @NonNull
    public final LinearLayoutCompat panel1;

    @NonNull
    public final LinearLayoutCompat panel2;

    @NonNull
    public final AppCompatRadioButton radioOption1;

    @NonNull
    public final AppCompatRadioButton radioOption2;

    @NonNull
    public final AppCompatRadioButton radioOption3;

    @NonNull
    public final AppCompatRadioButton radioOption4;

    @NonNull
    public final RadioGroup radioGroup1;

    @NonNull
    public final RadioGroup radioGroup2;

    @NonNull
    public final RadioGroup radioGroup3;

    @NonNull
    public final AppCompatSeekBar seekBar;

    @NonNull
    public final MaterialButton optionButton10;

    @NonNull
    public final MaterialButton optionButton11;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final AppCompatCheckBox checkBox1;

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
        this.optionButton1 = optionButton1;
        this.optionButton2 = optionButton2;
        this.optionButton3 = optionButton3;
        this.optionButton4 = optionButton4;
        this.optionButton5 = optionButton5;
        this.optionButton6 = optionButton6;
        this.optionButton7 = optionButton7;
        this.optionButton8 = optionButton8;
        this.optionButton9 = optionButton9;
        this.optionButton10 = optionButton10;
        this.optionButton11 = optionButton11;
        this.optionButton12 = optionButton12;
        this.checkBox1 = checkBox1;
        this.checkBox2 = checkBox2;
        this.checkBox3 = checkBox3;
        this.checkBox4 = checkBox4;
        this.checkBox5 = checkBox5;
        this.checkBox6 = checkBox6;
        this.checkBox7 = checkBox7;
        this.checkBox8 = checkBox8;
        this.checkBox9 = checkBox9;
        this.checkBox10 = checkBox10;
        this.checkBox11 = checkBox11;
        this.checkBox12 = checkBox12;
        this.checkBox13 = checkBox13;
        this.checkBox14 = checkBox14;
        this.checkBox15 = checkBox15;
        this.checkBox16 = checkBox16;
        this.checkBox17 = checkBox17;
        this.checkBox18 = checkBox18;
        this.inputField = inputField;
        this.adContainer = adContainer;
        this.panel1 = panel1;
        this.panel2 = panel2;
        this.radioOption1 = radioOption1;
        this.radioOption2 = radioOption2;
        this.radioOption3 = radioOption3;
        this.radioOption4 = radioOption4;
        this.radioGroup1 = radioGroup1;
        this.radioGroup2 = radioGroup2;
        this.radioGroup3 = radioGroup3;
        this.seekBar = seekBar;
        this.toolbar = toolbar;
        this.circularText1 = circularText1;
        this.circularText2 = circularText2;
        this.circularText3 = circularText3;
        this.circularText4 = circularText4;
        this.circularText5 = circularText5;
        this.circularText6 = circularText6;
        this.circularText7 = circularText7;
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
