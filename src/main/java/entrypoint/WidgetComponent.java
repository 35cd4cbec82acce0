package entrypoint;

/**
 * Hilt entry point of the ViewClock view (its ViewClock_GeneratedInjector): the view component that
 * ViewComponentManager builds for a ViewClock implements it. ViewClock injects nothing through it and
 * reads the application component from that view component instead.
 */
public interface WidgetComponent {
}
