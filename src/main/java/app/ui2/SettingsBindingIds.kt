package app.ui2

// The view-id names of the settings sheet's views, for callers that use them; the binding keeps
// the numbered names its constructor is written with.

val SettingsBinding.btnBackGroundColor get() = optionButton1
val SettingsBinding.btnClockAlignAndSize get() = optionButton2
val SettingsBinding.btnClockHandStyle get() = optionButton3
val SettingsBinding.btnDateColor get() = optionButton4
val SettingsBinding.btnDialerNumberColor get() = optionButton5
val SettingsBinding.btnDigitalClockColor get() = optionButton6
val SettingsBinding.btnLabelColor get() = optionButton7
val SettingsBinding.btnMinuteHourColor get() = optionButton8
val SettingsBinding.btnResetDefault get() = optionButton9
val SettingsBinding.btnSecondColor get() = optionButton10
val SettingsBinding.btnSetAlarm get() = optionButton11
val SettingsBinding.btnSpeakTimeBetween get() = optionButton12
val SettingsBinding.ckDigitalClock get() = checkBox1
val SettingsBinding.ckShowDate get() = checkBox2
val SettingsBinding.ckbDialerNumberShow get() = checkBox3
val SettingsBinding.ckbHideSlideToUnlockLabel get() = checkBox4
val SettingsBinding.ckbInterval10minute get() = checkBox5
val SettingsBinding.ckbInterval15minute get() = checkBox6
val SettingsBinding.ckbInterval1hour get() = checkBox7
val SettingsBinding.ckbInterval20minute get() = checkBox8
val SettingsBinding.ckbInterval25minute get() = checkBox9
val SettingsBinding.ckbInterval30minute get() = checkBox10
val SettingsBinding.ckbInterval45minute get() = checkBox11
val SettingsBinding.ckbInterval50minute get() = checkBox12
val SettingsBinding.ckbInterval5minute get() = checkBox13
val SettingsBinding.ckbShowHandMarker get() = checkBox14
val SettingsBinding.ckbShowSecond get() = checkBox15
val SettingsBinding.ckbShowTailHand get() = checkBox16
val SettingsBinding.ckbSpeakTime get() = checkBox17
val SettingsBinding.ckbSpeakTimePeriodically get() = checkBox18
val SettingsBinding.edtLabel get() = inputField
val SettingsBinding.frNativeOne get() = adContainer
val SettingsBinding.llScreenSaverClock get() = panel1
val SettingsBinding.llSpeakTimeInterval get() = panel2
val SettingsBinding.rb12hr get() = radioOption1
val SettingsBinding.rb24hr get() = radioOption2
val SettingsBinding.rbShowOnLock get() = radioOption3
val SettingsBinding.rbShowOnUnLock get() = radioOption4
val SettingsBinding.rgFont get() = radioGroup1
val SettingsBinding.rgScreenSaver get() = radioGroup2
val SettingsBinding.rgSpeakTimeFormat get() = radioGroup3
val SettingsBinding.sbSize get() = seekBar
val SettingsBinding.tvBackgroundColor get() = circularText1
val SettingsBinding.tvDateColor get() = circularText2
val SettingsBinding.tvDialerNumberColor get() = circularText3
val SettingsBinding.tvDigitalClockColor get() = circularText4
val SettingsBinding.tvLabelColor get() = circularText5
val SettingsBinding.tvMinuteHourColor get() = circularText6
val SettingsBinding.tvSecondColor get() = circularText7

// The time window dialog: its dial and buttons are kept under their id names; the two labels are
// the title and subtitle views.

val AlarmTimerBinding.tvEndTime get() = titleView
val AlarmTimerBinding.tvStartTime get() = subtitleView
