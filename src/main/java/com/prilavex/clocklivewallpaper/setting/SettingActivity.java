/*
 * Lets the user edit the stored clock appearance settings: seven colors, clock size, label text,
 * font, and whether the second hand, digital clock and date are shown. initViews looks up the
 * widgets and restoreSettings copies the stored values into them. Only then are listeners
 * attached, and each one writes its change straight into Preferences, with no separate save step.
 * The color cards open a picker whose OK button stores the color and repaints the matching swatch,
 * and the reset card clears the store but keeps the purchase flag and the app language. The ad
 * card is shown or hidden from the purchase flag and the repository's ads-removed state.
 */
package com.prilavex.clocklivewallpaper.setting;

import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.SeekBar;

import com.flask.colorpicker.ColorPickerView;
import com.flask.colorpicker.OnColorSelectedListener;
import com.flask.colorpicker.builder.ColorPickerClickListener;
import com.flask.colorpicker.builder.ColorPickerDialogBuilder;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.prilavex.clocklivewallpaper.AppClocks;
import com.prilavex.clocklivewallpaper.R;
import com.prilavex.clocklivewallpaper.base.BaseActivity;
import com.prilavex.clocklivewallpaper.utils.Preferences;
import com.prilavex.clocklivewallpaper.widget.CircularTextView;

/**
 * This one activity listens to the three checkboxes, to the font radio group and, through onClick,
 * to every settings card. Each callback tells its sources apart by view id or by comparing the
 * view with a stored field.
 */
public class SettingActivity extends BaseActivity implements CompoundButton.OnCheckedChangeListener, RadioGroup.OnCheckedChangeListener {

    /**
     * onClick matches cards by reference, so each field must hold the exact view that was
     * registered as a click target. resetCard opens the reset dialog instead of a picker.
     */
    private CardView adCard, backgroundColorCard, numberColorCard, secondColorCard, minuteHoursColorCard, labelColorCard, digitalClockCard, dateCard, resetCard;
    /**
     * These round swatches show the current color of each setting. restoreSettings paints them
     * from storage, and the picker repaints one when a color is confirmed.
     */
    private CircularTextView backgroundColorText, numberColorText, secondColorText, minuteHoursColorText, labelColorText, digitalClockText, dateText;
    private AppCompatSeekBar sizeSeekBar;
    private CheckBox showSecondCheckBox, showDigitalClockCheckBox, showDateCheckBox;
    private AppCompatEditText labelEdit;
    private RadioGroup fontRadioGroup;

    /**
     * colorType is a code from 1 to 7 that ties a click in onClick to one preference key and one
     * swatch in the switch below. Both places must use the same numbering, and any other code
     * closes the dialog without storing anything. color is the picker's starting color, which is
     * the stored value or its default.
     */
    private void showColorPicker(final int colorType, int color) {

        ColorPickerDialogBuilder.with(this)
                .setTitle(getString(R.string.cheese_color4))
                .initialColor(color)
                .wheelType(ColorPickerView.WHEEL_TYPE.CIRCLE)
                .density(12)
                .setOnColorSelectedListener(new OnColorSelectedListener() {
                    // This listener is left empty, so moving the wheel saves nothing and only the
                    // positive button stores a color.
                    @Override
                    public void onColorSelected(int i) {

                    }
                })
                .setPositiveButton(getString(R.string.alert_ok), new ColorPickerClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int selectedColor, Integer[] integers) {

                        // For example, code 3 comes from the second-hand card. The chosen color is
                        // written under the second-color key and secondColorText is repainted, so
                        // the screen matches storage without a reload.
                        switch (colorType) {

                            case 1:
                                Preferences.getInstance().putInt(getString(R.string.prefKeyBackGroundColor), selectedColor);
                                backgroundColorText.setSolidColor(selectedColor);
                                break;

                            case 2:
                                Preferences.getInstance().putInt(getString(R.string.prefKeyNumberColor), selectedColor);
                                numberColorText.setSolidColor(selectedColor);
                                break;

                            case 3:
                                Preferences.getInstance().putInt(getString(R.string.prefKeySecondColor), selectedColor);
                                secondColorText.setSolidColor(selectedColor);
                                break;

                            case 4:
                                Preferences.getInstance().putInt(getString(R.string.prefKeyMinuteHoursColor), selectedColor);
                                minuteHoursColorText.setSolidColor(selectedColor);
                                break;

                            case 5:
                                Preferences.getInstance().putInt(getString(R.string.prefKeyLabelColor), selectedColor);
                                labelColorText.setSolidColor(selectedColor);
                                break;

                            case 6:
                                Preferences.getInstance().putInt(getString(R.string.prefKeyDigitalClockColor), selectedColor);
                                digitalClockText.setSolidColor(selectedColor);
                                break;

                            case 7:
                                Preferences.getInstance().putInt(getString(R.string.prefKeyDateColor), selectedColor);
                                dateText.setSolidColor(selectedColor);
                                break;
                        }
                    }
                })
                .setNegativeButton(getString(R.string.alert_cancel), new DialogInterface.OnClickListener() {
                    // Cancel only closes the dialog and leaves both storage and the swatch
                    // unchanged.
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                })
                .build().show();
    }

    /**
     * Sets up the screen in a fixed order: toolbar, ad card, widget lookups, stored values, then
     * listeners.
     */
    public void initViews() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The toolbar's up arrow simply closes this screen.
                finish();
            }
        });

        adCard = findView(R.id.activity_setting_card_advertice);

        AdView adView = findViewById(R.id.nativeadview);

        // There are three outcomes. A stored purchase hides the card. Otherwise, if the repository
        // reports that ads are not removed, an ad is requested and the card becomes visible only
        // once it has loaded. In every other case the card is hidden, and until an ad loads the
        // card keeps whatever visibility the layout gives it.
        if (Preferences.getInstance().getBoolean(getString(R.string.prefKeyPurchase), false)) {
            adCard.setVisibility(View.GONE);
        } else if (!AppClocks.getRepository(this).isAdsRemoved()) {
            adView.loadAd(new AdRequest.Builder().build());
            adView.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    super.onAdLoaded();
                    adCard.setVisibility(View.VISIBLE);
                }
            });
        } else {
            adCard.setVisibility(View.GONE);
        }

        sizeSeekBar = findView(R.id.activity_setting_seekbar_size);

        backgroundColorCard = findView(R.id.activity_setting_card_bgcolor);
        numberColorCard = findView(R.id.activity_setting_card_number_color);
        secondColorCard = findView(R.id.activity_setting_card_secondcolor);
        minuteHoursColorCard = findView(R.id.activity_setting_card_minutehourscolor);
        labelColorCard = findView(R.id.activity_setting_card_labelcolor);
        digitalClockCard = findView(R.id.activity_setting_card_digitalclockcolor);
        dateCard = findView(R.id.activity_setting_card_datecolor);
        resetCard = findView(R.id.activity_setting_card_reset);

        backgroundColorText = findView(R.id.activity_setting_tv_bgcolor);
        numberColorText = findView(R.id.activity_setting_tv_numbercolor);
        secondColorText = findView(R.id.activity_setting_tv_secondcolor);
        minuteHoursColorText = findView(R.id.activity_setting_tv_minutehourscolor);
        labelColorText = findView(R.id.activity_setting_tv_labelcolor);
        digitalClockText = findView(R.id.activity_setting_tv_digitalclockcolor);
        dateText = findView(R.id.activity_setting_tv_datecolor);

        showSecondCheckBox = findView(R.id.activity_setting_ck_show_secondhand);
        labelEdit = findView(R.id.activity_setting_edt_label);
        showDigitalClockCheckBox = findView(R.id.activity_setting_ck_show_digitalclock);
        showDateCheckBox = findView(R.id.activity_setting_ck_show_date);

        fontRadioGroup = findView(R.id.activity_setting_rbg_font);

        // restoreSettings runs before any listener is attached, so filling the widgets with stored
        // values does not fire the handlers that would write the same values back.
        restoreSettings();

        // Progress 0 stores size 50, and progress 70 stores 120. Every progress change is written,
        // including each intermediate step while dragging and changes made by setProgress in code.
        sizeSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean b) {
                // The seek bar starts at a clock size of 50
                Preferences.getInstance().putInt(getString(R.string.prefKeyClockSize), progress + 50);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        // All cards share the single onClick handler, which picks the action by comparing the
        // clicked view with these fields.
        backgroundColorCard.setOnClickListener(this);
        numberColorCard.setOnClickListener(this);
        secondColorCard.setOnClickListener(this);
        minuteHoursColorCard.setOnClickListener(this);
        labelColorCard.setOnClickListener(this);
        digitalClockCard.setOnClickListener(this);
        dateCard.setOnClickListener(this);
        resetCard.setOnClickListener(this);

        showSecondCheckBox.setOnCheckedChangeListener(this);
        showDigitalClockCheckBox.setOnCheckedChangeListener(this);
        showDateCheckBox.setOnCheckedChangeListener(this);

        fontRadioGroup.setOnCheckedChangeListener(this);

        // Only onTextChanged acts. Each edit stores the whole text trimmed, so "  Home " is saved
        // as "Home" while the field itself keeps the spaces.
        labelEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                Preferences.getInstance().putString(getString(R.string.prefKeyLabel), charSequence.toString().trim());
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    /**
     * Loads every setting from storage into the widgets, using these defaults: size 100, the
     * second-hand color from colorRed, every other color from colorPrimary, all three toggles on,
     * font 0, and the label from a string resource. Each radio button is first drawn in its own
     * typeface from the repository's font provider, and the stored font style is then used
     * directly as a child position in the group.
     */
    private void restoreSettings() {
        ((RadioButton) fontRadioGroup.getChildAt(0)).setTypeface(AppClocks.getRepository(this).fontProvider.loadTypeface(0));
        ((RadioButton) fontRadioGroup.getChildAt(1)).setTypeface(AppClocks.getRepository(this).fontProvider.loadTypeface(1));
        ((RadioButton) fontRadioGroup.getChildAt(2)).setTypeface(AppClocks.getRepository(this).fontProvider.loadTypeface(2));
        ((RadioButton) fontRadioGroup.getChildAt(3)).setTypeface(AppClocks.getRepository(this).fontProvider.loadTypeface(3));
        ((RadioButton) fontRadioGroup.getChildAt(4)).setTypeface(AppClocks.getRepository(this).fontProvider.loadTypeface(4));
        ((RadioButton) fontRadioGroup.getChildAt(5)).setTypeface(AppClocks.getRepository(this).fontProvider.loadTypeface(5));

        ((RadioButton) fontRadioGroup.getChildAt(Preferences.getInstance().getInt(getString(R.string.prefKeyFontStyle), 0))).setChecked(true);

        // This reverses the seek bar mapping, so the default size 100 becomes progress 50 and a
        // stored 80 becomes progress 30.
        sizeSeekBar.setProgress(Preferences.getInstance().getInt(getString(R.string.prefKeyClockSize), 100) - 50);

        backgroundColorText.setSolidColor(AppClocks.getPreferences().getInt(getString(R.string.prefKeyBackGroundColor), ContextCompat.getColor(SettingActivity.this, R.color.colorPrimary)));
        numberColorText.setSolidColor(AppClocks.getPreferences().getInt(getString(R.string.prefKeyNumberColor), ContextCompat.getColor(SettingActivity.this, R.color.colorPrimary)));
        secondColorText.setSolidColor(AppClocks.getPreferences().getInt(getString(R.string.prefKeySecondColor), ContextCompat.getColor(SettingActivity.this, R.color.colorRed)));
        minuteHoursColorText.setSolidColor(AppClocks.getPreferences().getInt(getString(R.string.prefKeyMinuteHoursColor), ContextCompat.getColor(SettingActivity.this, R.color.colorPrimary)));
        labelColorText.setSolidColor(AppClocks.getPreferences().getInt(getString(R.string.prefKeyLabelColor), ContextCompat.getColor(SettingActivity.this, R.color.colorPrimary)));
        digitalClockText.setSolidColor(AppClocks.getPreferences().getInt(getString(R.string.prefKeyDigitalClockColor), ContextCompat.getColor(SettingActivity.this, R.color.colorPrimary)));
        dateText.setSolidColor(AppClocks.getPreferences().getInt(getString(R.string.prefKeyDateColor), ContextCompat.getColor(SettingActivity.this, R.color.colorPrimary)));

        showSecondCheckBox.setChecked(Preferences.getInstance().getBoolean(getString(R.string.prefKeyShowSecond), true));

        labelEdit.setText(Preferences.getInstance().getString(getString(R.string.prefKeyLabel), getString(R.string.prilavex)));

        // Places the cursor after the label when it has visible text, and skips this for an empty
        // or blank label. The trimmed length is used, so if the text has trailing spaces the
        // cursor stops before them.
        if (labelEdit.getText().toString().trim().length() > 0) {
            labelEdit.setSelection(labelEdit.getText().toString().trim().length());
        }

        showDigitalClockCheckBox.setChecked(Preferences.getInstance().getBoolean(getString(R.string.prefKeyShowDigitalClock), true));
        showDateCheckBox.setChecked(Preferences.getInstance().getBoolean(getString(R.string.prefKeyShowDate), true));

    }

    /**
     * Builds a full-width, title-less confirmation dialog from a custom layout. It is not
     * cancelable, so only its yes and no texts close it.
     */
    public void showResetDialog() {
        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View view = getLayoutInflater().inflate(R.layout.dialog_are_you_sure, null);
        builder.setView(view);
        final AlertDialog alertDialog = builder.create();
        alertDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The window's current attributes are copied first so that only the width and height
        // change. MATCH_PARENT width stretches the dialog across the screen.
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        Window window = alertDialog.getWindow();
        if (window != null) {
            layoutParams.copyFrom(window.getAttributes());
        }
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;

        if (window != null) {
            window.setAttributes(layoutParams);
        }

        // A transparent window background lets the inflated layout's own background show instead
        // of the default dialog frame.
        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        alertDialog.setCancelable(false);

        AppCompatTextView tvMessage = (AppCompatTextView) view.findViewById(R.id.dialog_warning_tvMessage);
        tvMessage.setText(getString(R.string.msw_reset));

        AppCompatTextView yes = (AppCompatTextView) view.findViewById(R.id.dialog_warning_tvYes);

        AppCompatTextView no = (AppCompatTextView) view.findViewById(R.id.dialog_warning_tvNo);

        yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                alertDialog.dismiss();

                // Purchase state and app language survive the reset
                boolean isPurchased = Preferences.getInstance().getBoolean(getString(R.string.prefKeyPurchase), false);
                int language = AppClocks.getPreferences().getInt(getString(R.string.prefKeyAppLanguage), 0);

                // Purchase and language are read before clear wipes every key. restoreSettings
                // then resets the widgets to their defaults, and because the listeners are now
                // attached, any widget whose value changes stores its default again, for example
                // the label text.
                Preferences.getInstance().clear();

                restoreSettings();

                // These two keys are written after restoreSettings, so they end with their saved
                // values whatever was written during the reload.
                Preferences.getInstance().putBoolean(getString(R.string.prefKeyPurchase), isPurchased);
                Preferences.getInstance().putInt(getString(R.string.prefKeyAppLanguage), language);
            }
        });

        // No closes the dialog and leaves every setting untouched.
        no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                alertDialog.dismiss();
            }
        });

        alertDialog.show();
    }

    @Override
    public void onBackPressed() {
        // Back finishes the activity directly, the same as the toolbar arrow.
        finish();
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        // Each checkbox saves its own key the moment it changes. An id not listed here is ignored.
        // R ids are not constants in this build, so the id is matched with if/else.
        int id = compoundButton.getId();
        if (id == R.id.activity_setting_ck_show_secondhand) {
                Preferences.getInstance().putBoolean(getString(R.string.prefKeyShowSecond), b);
        } else if (id == R.id.activity_setting_ck_show_digitalclock) {
                Preferences.getInstance().putBoolean(getString(R.string.prefKeyShowDigitalClock), b);
        } else if (id == R.id.activity_setting_ck_show_date) {
                Preferences.getInstance().putBoolean(getString(R.string.prefKeyShowDate), b);
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int i) {
        // The checked id i is not used. Each child is tested in order and the position, 0 to 5, of
        // the first checked one is stored, so the child order must match the typeface indexes
        // loaded in restoreSettings. If no child is checked, nothing is written.
        if (((RadioButton) fontRadioGroup.getChildAt(0)).isChecked()) {
            Preferences.getInstance().putInt(getString(R.string.prefKeyFontStyle), 0);
        } else if (((RadioButton) fontRadioGroup.getChildAt(1)).isChecked()) {
            Preferences.getInstance().putInt(getString(R.string.prefKeyFontStyle), 1);
        } else if (((RadioButton) fontRadioGroup.getChildAt(2)).isChecked()) {
            Preferences.getInstance().putInt(getString(R.string.prefKeyFontStyle), 2);
        } else if (((RadioButton) fontRadioGroup.getChildAt(3)).isChecked()) {
            Preferences.getInstance().putInt(getString(R.string.prefKeyFontStyle), 3);
        } else if (((RadioButton) fontRadioGroup.getChildAt(4)).isChecked()) {
            Preferences.getInstance().putInt(getString(R.string.prefKeyFontStyle), 4);
        } else if (((RadioButton) fontRadioGroup.getChildAt(5)).isChecked()) {
            Preferences.getInstance().putInt(getString(R.string.prefKeyFontStyle), 5);
        }
    }

    @Override
    public void onClick(View view) {
        // Each branch passes a color code and the stored color with the same default
        // restoreSettings uses, so the picker opens on the color the swatch shows. For example,
        // the second-hand card passes 3 and falls back to colorRed.
        if(view == backgroundColorCard) {
            showColorPicker(1,  AppClocks.getPreferences().getInt(getString(R.string.prefKeyBackGroundColor), ContextCompat.getColor(SettingActivity.this, R.color.colorPrimary)));
        } else if(view == numberColorCard) {
            showColorPicker(2,  AppClocks.getPreferences().getInt(getString(R.string.prefKeyNumberColor), ContextCompat.getColor(SettingActivity.this, R.color.colorPrimary)));
        } else if(view == secondColorCard) {
            showColorPicker(3,  AppClocks.getPreferences().getInt(getString(R.string.prefKeySecondColor), ContextCompat.getColor(SettingActivity.this, R.color.colorRed)));
        } else if(view == minuteHoursColorCard) {
            showColorPicker(4,  AppClocks.getPreferences().getInt(getString(R.string.prefKeyMinuteHoursColor), ContextCompat.getColor(SettingActivity.this, R.color.colorPrimary)));
        } else if(view == labelColorCard) {
            showColorPicker(5,  AppClocks.getPreferences().getInt(getString(R.string.prefKeyLabelColor), ContextCompat.getColor(SettingActivity.this, R.color.colorPrimary)));
        } else if(view == digitalClockCard) {
            showColorPicker(6,  AppClocks.getPreferences().getInt(getString(R.string.prefKeyDigitalClockColor), ContextCompat.getColor(SettingActivity.this, R.color.colorPrimary)));
        } else if(view == dateCard) {
            showColorPicker(7,  AppClocks.getPreferences().getInt(getString(R.string.prefKeyDateColor), ContextCompat.getColor(SettingActivity.this, R.color.colorPrimary)));
        } else if(view == resetCard) {
            showResetDialog();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is set before initViews so that the view lookups find their widgets.
        setContentView(R.layout.activity_setting);
        initViews();
    }
}
