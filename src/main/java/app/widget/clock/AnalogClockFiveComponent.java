package app.widget.clock;

/**
 * Empty marker type (the AnalogClockFiveWidget injector); the receiver casts the Hilt component to it before
 * reading the repository provider.
 */
public interface AnalogClockFiveComponent {
}
