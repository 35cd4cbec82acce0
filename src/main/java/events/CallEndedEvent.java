package events;

/**
 * EventBus event posted by the call-state listeners of WidgetAndScreenSaverService when the phone
 * starts ringing (despite the name, not when the call ends), so an open screensaver can give way.
 */
public final class CallEndedEvent {
}
