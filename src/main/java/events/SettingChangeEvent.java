package events;

/**
 * EventBus event: the clock settings changed (ClockSettings already reloaded). Posted by the
 * settings sheet and the position editor; wallpaper services and widgets redraw on it.
 */
public final class SettingChangeEvent {
}
