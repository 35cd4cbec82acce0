package events;

/**
 * EventBus event for the running WidgetAndScreenSaverService: redraw the widgets now
 * (posted by WidgetUtils.startClockService when the service is already running).
 */
public final class RefreshClockEvent {
}
