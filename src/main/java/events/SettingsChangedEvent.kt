package events

/** The settings sheet's name for the event posted after the settings are reloaded. */
typealias SettingsChangedEvent = SettingChangeEvent
