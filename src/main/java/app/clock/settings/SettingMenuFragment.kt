/*
 * Shows the settings screen for the clock screensaver and writes each change the user makes to
 * shared preferences. Views are first filled from commonRepository.settings by bindViews and
 * applySettingsToViews. setupListeners then attaches this fragment as the listener for nearly
 * every control. Each handler finds the control by its view id and writes one preference key, then
 * calls notifySettingsChanged. That method reloads the cached settings under a lock on
 * commonRepository and posts a SettingChangeEvent on the default EventBus. Colour, hand style,
 * reset and speak-time dialogs pass this fragment to small listener classes, which finish the work
 * when a dialog button is pressed.
 */
package app.clock.settings

import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.CompoundButton
import android.widget.RadioGroup
import android.widget.SeekBar

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatRadioButton
import androidx.core.content.edit

import com.flask.colorpicker.ColorPickerView
import com.flask.colorpicker.builder.ColorPickerDialogBuilder
import com.prilavex.clocklivewallpaper.R
import com.prilavex.clocklivewallpaper.ui.ChangePositionActivity

import org.greenrobot.eventbus.EventBus

import app.ui2.AlarmTimerBinding
import databinding.DialogResetClockBinding
import app.ui2.SettingsBinding

import events.SettingChangeEvent

import repository.CommonRepository

import app.injection.startClockService

/**
 * One instance handles clicks, seek bar moves, radio group changes and checkbox changes, so each
 * override switches on the id of the view that fired it.
 */
class SettingMenuFragment : BaseFragment<SettingsBinding>(),
    View.OnClickListener,
    SeekBar.OnSeekBarChangeListener,
    RadioGroup.OnCheckedChangeListener,
    CompoundButton.OnCheckedChangeListener {

    /**
     * Must be assigned before bindViews or any handler runs, because reading an unset lateinit
     * property throws UninitializedPropertyAccessException. Settings, sharedPrefs, fontProvider
     * and adManager are all reached through it.
     */
    lateinit var commonRepository: CommonRepository

    /**
     * Inflates with the fragment's own layoutInflater rather than the inflater argument, and
     * passes attachToParent false so the root is returned unattached.
     */
    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): SettingsBinding =
        SettingsBinding.inflate(layoutInflater, container, false)

    override fun onBindingReady() {}

    /**
     * Child i of rgFont gets typeface i from fontProvider. Children 0 and 1 use a safe cast and
     * are skipped when they are not AppCompatRadioButton. Children 2 to 5 use a plain cast, so
     * rgFont must hold radio buttons at those positions or the cast throws.
     */
    override fun bindViews() = with(binding) {
        (rgFont.getChildAt(0) as? AppCompatRadioButton)?.typeface =
            commonRepository.fontProvider.loadTypeface(0)
        (rgFont.getChildAt(1) as? AppCompatRadioButton)?.typeface =
            commonRepository.fontProvider.loadTypeface(1)
        (rgFont.getChildAt(2) as AppCompatRadioButton).typeface =
            commonRepository.fontProvider.loadTypeface(2)
        (rgFont.getChildAt(3) as AppCompatRadioButton).typeface =
            commonRepository.fontProvider.loadTypeface(3)
        (rgFont.getChildAt(4) as AppCompatRadioButton).typeface =
            commonRepository.fontProvider.loadTypeface(4)
        (rgFont.getChildAt(5) as AppCompatRadioButton).typeface =
            commonRepository.fontProvider.loadTypeface(5)

        // Runs before the screen saver block below, so when that block is taken it overrides the
        // lock/unlock choice made in applySettingsToViews.
        applySettingsToViews()

        btnSetAlarm.visibility = View.VISIBLE
        // The screen saver section is shown only while isScreensaverCharging is true. Otherwise it
        // is hidden, and the radio buttons keep the state that applySettingsToViews gave them.
        if (commonRepository.settings.isScreensaverCharging) {
            llScreenSaverClock.visibility = View.VISIBLE

            val prefs = commonRepository.sharedPrefs
            // A missing key defaults to 1, so lock is checked. A stored 2 (or any value other than
            // 1) checks unlock instead.
            if (prefs.sharedPreferences.getInt(prefs.screenSaverTheme, 1) == 1) {
                rbShowOnLock.isChecked = true
                rbShowOnUnLock.isChecked = false
            } else {
                rbShowOnUnLock.isChecked = true
                rbShowOnLock.isChecked = false
            }

        } else {
            llScreenSaverClock.visibility = View.GONE
        }
        // This checkbox is set only here. applySettingsToViews does not touch it, so calling that
        // method alone does not refresh it.
        ckbHideSlideToUnlockLabel.isChecked = commonRepository.settings.isSlideToUnlockLabelHidden

        // Native Ad load
        if (!commonRepository.isAdsRemoved()) {
            val adManager = commonRepository.adManager
            // The ad manager is locked so that the loaded check and the show call are not
            // interleaved with other code synchronized on it. Only provider indexes 0 and 1
            // show anything. Any other type leaves frNativeOne empty.
            synchronized(adManager) {
                // When initialized is still false, nothing is loaded, and nothing here tries again
                // later.
                if (adManager.initialized.get()) {
                    when (util.AdProviderResolver.resolve(adManager.adProvider)) {
                        0 -> adManager.loadAdMobNative(frNativeOne)
                        1 -> adManager.loadApplovinNative(frNativeOne)
                    }
                }
            }
        }

    }

    /**
     * Every widget listener points back to this fragment, except the toolbar menu and the label
     * text. Those get helper objects that hold a reference to the fragment.
     */
    override fun setupListeners() = with(binding) {
        toolbar.setOnMenuItemClickListener(SettingsMenuClickListener(this@SettingMenuFragment))
        sbSize.setOnSeekBarChangeListener(this@SettingMenuFragment)
        rgScreenSaver.setOnCheckedChangeListener(this@SettingMenuFragment)
        btnSetAlarm.setOnClickListener(this@SettingMenuFragment)
        btnClockHandStyle.setOnClickListener(this@SettingMenuFragment)
        btnClockAlignAndSize.setOnClickListener(this@SettingMenuFragment)
        btnBackGroundColor.setOnClickListener(this@SettingMenuFragment)
        btnSecondColor.setOnClickListener(this@SettingMenuFragment)
        btnDateColor.setOnClickListener(this@SettingMenuFragment)
        btnMinuteHourColor.setOnClickListener(this@SettingMenuFragment)
        btnDigitalClockColor.setOnClickListener(this@SettingMenuFragment)
        btnLabelColor.setOnClickListener(this@SettingMenuFragment)
        btnDialerNumberColor.setOnClickListener(this@SettingMenuFragment)
        btnResetDefault.setOnClickListener(this@SettingMenuFragment)
        ckbShowHandMarker.setOnCheckedChangeListener(this@SettingMenuFragment)
        ckbShowSecond.setOnCheckedChangeListener(this@SettingMenuFragment)
        ckbShowTailHand.setOnCheckedChangeListener(this@SettingMenuFragment)
        ckbDialerNumberShow.setOnCheckedChangeListener(this@SettingMenuFragment)
        ckDigitalClock.setOnCheckedChangeListener(this@SettingMenuFragment)
        ckShowDate.setOnCheckedChangeListener(this@SettingMenuFragment)
        ckbSpeakTime.setOnCheckedChangeListener(this@SettingMenuFragment)
        ckbSpeakTimePeriodically.setOnCheckedChangeListener(this@SettingMenuFragment)
        ckbInterval5minute.setOnCheckedChangeListener(this@SettingMenuFragment)
        ckbInterval10minute.setOnCheckedChangeListener(this@SettingMenuFragment)
        ckbInterval15minute.setOnCheckedChangeListener(this@SettingMenuFragment)
        ckbInterval20minute.setOnCheckedChangeListener(this@SettingMenuFragment)
        ckbInterval25minute.setOnCheckedChangeListener(this@SettingMenuFragment)
        ckbInterval30minute.setOnCheckedChangeListener(this@SettingMenuFragment)
        ckbInterval45minute.setOnCheckedChangeListener(this@SettingMenuFragment)
        ckbInterval50minute.setOnCheckedChangeListener(this@SettingMenuFragment)
        ckbInterval1hour.setOnCheckedChangeListener(this@SettingMenuFragment)
        btnSpeakTimeBetween.setOnClickListener(this@SettingMenuFragment)
        ckbHideSlideToUnlockLabel.setOnCheckedChangeListener(this@SettingMenuFragment)
        rgSpeakTimeFormat.setOnCheckedChangeListener(this@SettingMenuFragment)
        rgFont.setOnCheckedChangeListener(this@SettingMenuFragment)
        // Label edits go to LabelTextWatcher, not to onClick or onCheckedChanged. It receives this
        // fragment and the number 3 unchanged.
        edtLabel.addTextChangedListener(LabelTextWatcher(this@SettingMenuFragment, 3))
    }

    /**
     * The type tells the listeners which colour is being set. onClick passes 1 for background, 2
     * for dialer number, 3 for second hand, 4 for minute/hour hand, 5 for label, 6 for digital
     * clock and 7 for date. The positive button hands the type and this fragment to
     * ColorPickedListener. The negative button uses DialogCancelListener(1).
     */
    fun showColorPicker(type: Int, defaultColor: Int) {
        ColorPickerDialogBuilder.with(this.requireActivity())
            .setTitle(this.getString(R.string.cheese_color4))
            .initialColor(defaultColor)
            .wheelType(ColorPickerView.WHEEL_TYPE.CIRCLE)
            .density(12)
            .setOnColorSelectedListener(ColorSelectedListener())
            .setPositiveButton(this.getString(R.string.ok), ColorPickedListener(type, this))
            .setNegativeButton(this.getString(R.string.cancel), DialogCancelListener(1))
            .build()
            .show()
    }

    /**
     * Copies the cached settings into the controls. If clockFont is outside rgFont's child range,
     * getChildAt returns null, the safe cast skips the assignment, and no font button is checked
     * here.
     */
    fun applySettingsToViews() = with(binding) {
        (rgFont.getChildAt(commonRepository.settings.clockFont) as? AppCompatRadioButton)?.isChecked =
            true
        // The seek bar starts at a clock size of 50
        sbSize.progress = commonRepository.settings.clockSize - 50
        // This reads screenSaverShowInType from settings. bindViews reads screenSaverTheme
        // from sharedPreferences for the same buttons, so whichever of the two runs later decides the
        // final check.
        if (commonRepository.settings.screenSaverShowInType == 1) {
            rgScreenSaver.check(R.id.rbShowOnLock)
        } else {
            rgScreenSaver.check(R.id.rbShowOnUnLock)
        }
        // Each swatch shows the colour that the matching showColorPicker type edits.
        tvBackgroundColor.setSolidColor(commonRepository.settings.prefBgColor)
        tvDialerNumberColor.setSolidColor(commonRepository.settings.prefDialerNumberColor)
        tvSecondColor.setSolidColor(commonRepository.settings.prefSecondHandColor)
        tvMinuteHourColor.setSolidColor(commonRepository.settings.prefMinuteHandColor)
        tvDigitalClockColor.setSolidColor(commonRepository.settings.prefScreenSaverDigitalColor)
        tvDateColor.setSolidColor(commonRepository.settings.prefDateColor)
        tvLabelColor.setSolidColor(commonRepository.settings.prefTextLabelColor)
        ckbShowSecond.isChecked = commonRepository.settings.isScreenSaverSecondHandVisible
        ckbShowTailHand.isChecked = commonRepository.settings.isScreenSaverTailHandVisible
        ckbShowHandMarker.isChecked = commonRepository.settings.isScreenSaverHeadMarkerVisible
        ckbSpeakTime.isChecked = commonRepository.settings.isSpokenTimeEnable
        ckbDialerNumberShow.isChecked = commonRepository.settings.isDialerNumberVisible
        ckbSpeakTimePeriodically.isChecked = commonRepository.settings.isSpokenTimePeriodic
        // Uses the same visibility rule as the ckbSpeakTimePeriodically branch of
        // onCheckedChanged, so the interval list is visible exactly when periodic speaking is on.
        llSpeakTimeInterval.visibility =
            if (commonRepository.settings.isSpokenTimePeriodic) View.VISIBLE else View.GONE
        rb12hr.isChecked = commonRepository.settings.isSpeakTime12HourFormat
        // rb24hr is always the opposite of rb12hr, so exactly one format shows as checked.
        rb24hr.isChecked = !rb12hr.isChecked
        edtLabel.setText(commonRepository.settings.labelText)

        // Places the cursor at the trimmed length. For a label "Hi " the trimmed length is 2, so
        // the cursor sits before the trailing space. An empty or all-space label skips
        // setSelection.
        if (edtLabel.text.toString().trim().isNotEmpty()) {
            val len = edtLabel.text.toString().trim().length
            edtLabel.setSelection(len)
        }

        ckDigitalClock.isChecked = commonRepository.settings.isDigitalClockEnable
        ckShowDate.isChecked = commonRepository.settings.isDateEnable
        ckbInterval5minute.isChecked =
            commonRepository.settings.isSpeakTimePeriodicallyInterval5MinutesEnable
        ckbInterval10minute.isChecked =
            commonRepository.settings.isSpeakTimePeriodicallyInterval10MinutesEnable
        ckbInterval15minute.isChecked =
            commonRepository.settings.isSpeakTimePeriodicallyInterval15MinutesEnable
        ckbInterval20minute.isChecked =
            commonRepository.settings.isSpeakTimePeriodicallyInterval20MinutesEnable
        ckbInterval25minute.isChecked =
            commonRepository.settings.isSpeakTimePeriodicallyInterval25MinutesEnable
        ckbInterval30minute.isChecked =
            commonRepository.settings.isSpeakTimePeriodicallyInterval30MinutesEnable
        ckbInterval45minute.isChecked =
            commonRepository.settings.isSpeakTimePeriodicallyInterval45MinutesEnable
        ckbInterval50minute.isChecked =
            commonRepository.settings.isSpeakTimePeriodicallyInterval50MinutesEnable
        ckbInterval1hour.isChecked =
            commonRepository.settings.isSpeakTimePeriodicallyInterval1HourEnable
    }

    /**
     * The reload is synchronized on commonRepository, so it does not overlap other code holding
     * that lock. The event is posted only after the reload, so subscribers that read settings on
     * receipt see the new values.
     */
    fun notifySettingsChanged() {
        synchronized(commonRepository) { commonRepository.settings.reload() }
        EventBus.getDefault().post(SettingChangeEvent())
    }


    /**
     * A null view gives a null id and falls into the empty else branch. Ids not listed here are
     * ignored.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.btnClockHandStyle -> {
                // The preselected row is the index stored in settings.handStyle. Picking a row is
                // handled by SettingsDialogClickListener with this fragment and 0. The dialog
                // cannot be cancelled, so only the done button closes it.
                val clockHands = resources.getStringArray(R.array.clock_hands)
                val hostActivity = this.requireActivity()
                val builder = AlertDialog.Builder(hostActivity)
                builder.setTitle(getString(R.string.select_hand_style))
                builder.setCancelable(false)

                builder.setSingleChoiceItems(
                    clockHands,
                    commonRepository.settings.handStyle,
                    SettingsDialogClickListener(this, 0)
                )
                builder.setPositiveButton(getString(R.string.done), DialogCancelListener(0))
                builder.create().show()
            }

            R.id.btnClockAlignAndSize -> {
                val hostActivity = this.requireActivity()
                // Opens the position editor, then dismisses this fragment, so the user returns to
                // wherever the fragment was shown from.
                startActivity(Intent(hostActivity, ChangePositionActivity::class.java))
                dismiss()
            }

            R.id.btnSetAlarm -> {
                // The package name comes from the alarm string resource, and every installed
                // package is scanned for it. When it is found, its launch intent is started inside
                // runCatching, so a null intent or missing activity is swallowed. The return then
                // skips the store fallback even if that launch failed.
                val alarmPackage = getString(R.string.alarm)
                val installedPackages = requireActivity().packageManager
                    .getInstalledPackages(PackageManager.GET_ACTIVITIES)
                if (installedPackages.any { it?.packageName == alarmPackage }) {
                    runCatching {
                        val intent = context?.packageManager
                            ?.getLaunchIntentForPackage(getString(R.string.alarm))
                        context?.startActivity(intent)
                    }
                    return
                }
                // Without the alarm package, the market URI is tried first. If that throws, for
                // example ActivityNotFoundException when no store app handles it, the web URL is
                // opened instead. That second startActivity is not wrapped in runCatching.
                runCatching {
                    startActivity(
                        Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse("market://details?id=com.google.android.deskclock")
                        )
                    )
                }.onFailure {
                    startActivity(
                        Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse("https://play.google.com/store/apps/details?id=com.google.android.deskclock")
                        )
                    )
                }
            }

            R.id.btnBackGroundColor -> {
                showColorPicker(1, commonRepository.settings.prefBgColor)
            }

            R.id.btnSecondColor -> {
                showColorPicker(3, commonRepository.settings.prefSecondHandColor)
            }

            R.id.btnMinuteHourColor -> {
                showColorPicker(4, commonRepository.settings.prefMinuteHandColor)
            }

            R.id.btnLabelColor -> {
                showColorPicker(5, commonRepository.settings.prefTextLabelColor)
            }

            R.id.btnDigitalClockColor -> {
                showColorPicker(6, commonRepository.settings.prefScreenSaverDigitalColor)
            }

            R.id.btnDateColor -> {
                showColorPicker(7, commonRepository.settings.prefDateColor)
            }

            R.id.btnResetDefault -> {
                val hostActivity = this.requireActivity()
                val builder = AlertDialog.Builder(hostActivity)
                // This local binding shadows the fragment's binding for the rest of this branch.
                // Here binding.tvMessage and the reset buttons belong to the dialog layout.
                val binding = DialogResetClockBinding.inflate(layoutInflater, null, false)
                builder.setView(binding.root)
                val dialog = builder.create()
                // FEATURE_NO_TITLE has to be requested before the dialog is shown.
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
                val lp = WindowManager.LayoutParams()
                val window: Window? = dialog.window
                if (window != null) {
                    // Starting from the window's current attributes keeps its other settings when
                    // only the size is changed below. If the window is null, lp stays default and
                    // both later window assignments are skipped.
                    lp.copyFrom(window.attributes)
                }
                // The dialog is full width and as tall as its content.
                lp.width = WindowManager.LayoutParams.MATCH_PARENT
                lp.height = WindowManager.LayoutParams.WRAP_CONTENT
                window?.attributes = lp
                dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                dialog.setCancelable(false)

                binding.tvMessage.text = getString(R.string.msg_reset)
                // Yes goes to RestoreDefaultsClickListener, which gets this fragment and the
                // dialog. No only dismisses through DialogDismissListener with code 0.
                binding.btnResetYes.setOnClickListener(RestoreDefaultsClickListener(this, dialog))

                binding.btnResetNo.setOnClickListener(DialogDismissListener(dialog, 0))
                dialog.show()
            }

            R.id.btnDialerNumberColor -> {
                showColorPicker(2, commonRepository.settings.prefDialerNumberColor)
            }

            R.id.btnSpeakTimeBetween -> {
                val hostActivity = this.requireActivity()
                val builder = AlertDialog.Builder(hostActivity)
                val timeBinding = AlarmTimerBinding.inflate(layoutInflater, null, false)
                builder.setView(timeBinding.root)
                val dialog = builder.create()
                dialog.setCancelable(false)
                // This is requested before dialog.show() below, as requestWindowFeature requires.
                // Unlike the reset dialog, this one fills the screen in both directions.
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
                val lp = WindowManager.LayoutParams()
                val window: Window? = dialog.window
                if (window != null) {
                    lp.copyFrom(window.attributes)
                }
                lp.width = WindowManager.LayoutParams.MATCH_PARENT
                lp.height = WindowManager.LayoutParams.MATCH_PARENT
                window?.attributes = lp
                dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                dialog.setCancelable(false)
                // The time picker updates the labels in timeBinding. SaveTimeClickListener
                // receives the same binding and the dialog, so it can read the times and close the
                // dialog.
                timeBinding.timeSelectionView.setOnTimeChangedListener(TimeChangedListener(timeBinding))
                timeBinding.btnSave.setOnClickListener(SaveTimeClickListener(this, timeBinding, dialog))
                timeBinding.btnCancel.setOnClickListener(DialogDismissListener(dialog, 1))
                dialog.show()
                // The start and end labels are filled from settings after show(). Both the time
                // picker listener and SaveTimeClickListener then work on these same views.
                timeBinding.tvStartTime.text = commonRepository.settings.speakStartTime
                timeBinding.tvEndTime.text = commonRepository.settings.speakEndTime
            }

            else -> {}
        }
    }

    /**
     * Writes the checkbox state under the preference key for the matching id. An unmatched id
     * writes nothing but still reaches the notify call at the end.
     */
    override fun onCheckedChanged(
        buttonView: CompoundButton?,
        isChecked: Boolean
    ) {
        when (buttonView?.id) {
            R.id.ckbShowHandMarker -> {
                val prefs = commonRepository.sharedPrefs
                // core-ktx edit applies by default, so the in-memory preferences are updated
                // before notifySettingsChanged reloads settings.
                prefs.sharedPreferences.edit { putBoolean(prefs.screenSaverShowHeadMarker, isChecked) }
            }

            R.id.ckbShowSecond -> {
                val prefs = commonRepository.sharedPrefs
                prefs.sharedPreferences.edit { putBoolean(prefs.screenSaverShowSecond, isChecked) }

            }

            R.id.ckbShowTailHand -> {
                val prefs = commonRepository.sharedPrefs
                prefs.sharedPreferences.edit { putBoolean(prefs.screenSaverShowTailHand, isChecked) }
            }

            R.id.ckDigitalClock -> {
                val prefs = commonRepository.sharedPrefs
                prefs.sharedPreferences.edit { putBoolean(prefs.isScreenSaverDigitalClockEnable, isChecked) }
            }

            R.id.ckShowDate -> {
                val prefs = commonRepository.sharedPrefs
                prefs.sharedPreferences.edit { putBoolean(prefs.isScreenSaverDateEnable, isChecked) }
            }

            R.id.ckbHideSlideToUnlockLabel -> {
                val prefs = commonRepository.sharedPrefs
                prefs.sharedPreferences.edit { putBoolean(prefs.hideSlideToUnlockLabel, isChecked) }
            }

            R.id.ckbDialerNumberShow -> {
                val prefs = commonRepository.sharedPrefs
                prefs.sharedPreferences.edit { putBoolean(prefs.showDialerNumber, isChecked) }
            }

            R.id.ckbSpeakTime -> {
                val prefs = commonRepository.sharedPrefs
                prefs.sharedPreferences.edit { putBoolean(prefs.isSpeakTimeEnable, isChecked) }
            }


            // This branch also reloads settings outside the lock and restarts the clock service.
            // That way the service starts after the new periodic flag is stored and loaded. The
            // trailing notifySettingsChanged then reloads a second time under the lock.
            R.id.ckbSpeakTimePeriodically -> {
                binding.llSpeakTimeInterval.visibility = if (isChecked) View.VISIBLE else View.GONE
                val prefs = commonRepository.sharedPrefs
                prefs.sharedPreferences.edit { putBoolean(prefs.isSpeakTimePeriodically, isChecked) }
                commonRepository.settings.reload()
                this.requireActivity().startClockService()
            }

            // Each interval box has its own key. Nothing here unchecks the others, so several
            // intervals can be enabled at once.
            R.id.ckbInterval5minute -> {
                val prefs = commonRepository.sharedPrefs
                prefs.sharedPreferences.edit { putBoolean(prefs.isSpeakTimePeriodicallyInterval5MinutesEnable, isChecked) }
            }

            R.id.ckbInterval10minute -> {
                val prefs = commonRepository.sharedPrefs
                prefs.sharedPreferences.edit { putBoolean(prefs.isSpeakTimePeriodicallyInterval10MinutesEnable, isChecked) }
            }

            R.id.ckbInterval15minute -> {
                val prefs = commonRepository.sharedPrefs
                prefs.sharedPreferences.edit { putBoolean(prefs.isSpeakTimePeriodicallyInterval15MinutesEnable, isChecked) }
            }

            R.id.ckbInterval20minute -> {
                val prefs = commonRepository.sharedPrefs
                prefs.sharedPreferences.edit { putBoolean(prefs.isSpeakTimePeriodicallyInterval20MinutesEnable, isChecked) }
            }

            R.id.ckbInterval25minute -> {
                val prefs = commonRepository.sharedPrefs
                prefs.sharedPreferences.edit { putBoolean(prefs.isSpeakTimePeriodicallyInterval25MinutesEnable, isChecked) }
            }

            R.id.ckbInterval30minute -> {
                val prefs = commonRepository.sharedPrefs
                prefs.sharedPreferences.edit { putBoolean(prefs.isSpeakTimePeriodicallyInterval30MinutesEnable, isChecked) }
            }

            R.id.ckbInterval45minute -> {
                val prefs = commonRepository.sharedPrefs
                prefs.sharedPreferences.edit { putBoolean(prefs.isSpeakTimePeriodicallyInterval45MinutesEnable, isChecked) }
            }

            R.id.ckbInterval50minute -> {
                val prefs = commonRepository.sharedPrefs
                prefs.sharedPreferences.edit { putBoolean(prefs.isSpeakTimePeriodicallyInterval50MinutesEnable, isChecked) }
            }

            R.id.ckbInterval1hour -> {
                val prefs = commonRepository.sharedPrefs
                prefs.sharedPreferences.edit { putBoolean(prefs.isSpeakTimePeriodicallyInterval1HourEnable, isChecked) }
            }
        }
        // This runs for every button id, including ids no branch matched. Setting isChecked in
        // code after the listeners are attached also reaches here and writes the value back to
        // sharedPreferences.
        notifySettingsChanged()
    }

    /**
     * Handles the three radio groups, then always notifies, even when the group id matches none of
     * them.
     */
    override fun onCheckedChanged(
        group: RadioGroup?,
        checkedId: Int
    ) {
        when (group?.id) {
            R.id.rgScreenSaver -> {
                // 1 = show on lock screen, 2 = show on unlock
                val modeCode = if (binding.rgScreenSaver.checkedRadioButtonId
                    == R.id.rbShowOnLock
                ) {
                    1
                } else {
                    2
                }
                val prefs = commonRepository.sharedPrefs
                prefs.sharedPreferences.edit { putInt(prefs.screenSaverTheme, modeCode) }
            }

            R.id.rgSpeakTimeFormat -> {
                val prefs = commonRepository.sharedPrefs
                // true only when rb12hr is checked. A checked rb24hr stores false.
                val rb12hr = binding.rgSpeakTimeFormat.checkedRadioButtonId == R.id.rb12hr
                prefs.sharedPreferences.edit { putBoolean(prefs.isSpeakCurrentTime12HourFormat, rb12hr) }
            }

            R.id.rgFont -> {
                // Stores the checked button's position among rgFont's children. For example, the
                // third button stores 2, which matches the index bindViews uses for that button's
                // typeface.
                val selectedRadioButtonModeId = binding.rgFont.checkedRadioButtonId
                val index = binding.rgFont.indexOfChild(
                    binding.rgFont.findViewById<View>(
                        selectedRadioButtonModeId
                    )
                )

                val prefs = commonRepository.sharedPrefs
                prefs.sharedPreferences.edit { putInt(prefs.clockTheme, index) }
            }
        }
        notifySettingsChanged()
    }

    /**
     * fromUser is ignored, so setting sbSize.progress in code also lands here and stores a value.
     * Example: progress 30 stores size 80. Every step of a drag writes the preference and posts an
     * event.
     */
    override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
        val prefs = commonRepository.sharedPrefs
        prefs.sharedPreferences.edit { putInt(prefs.screenSaverSize, progress + 50) }
        notifySettingsChanged()
    }

    /**
     * Saving happens on each progress change, so the start and end of a drag need no work.
     */
    override fun onStartTrackingTouch(seekBar: SeekBar?) {}

    override fun onStopTrackingTouch(seekBar: SeekBar?) {}
}
