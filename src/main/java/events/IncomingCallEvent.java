package events;

/**
 * EventBus event posted by the call-state listeners of WidgetAndScreenSaverService when the phone
 * starts ringing, so an open screensaver can give way.
 */
public final class IncomingCallEvent {
}
