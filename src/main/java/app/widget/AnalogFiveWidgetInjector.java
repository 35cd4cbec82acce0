package app.widget;

/**
 * Generated injector of the AnalogClockFive widget (Hilt's *_GeneratedInjector shape, no members); implemented
 * by app.injection.AppComponent. ClockWidgetReceiver casts to it under the name
 * app.widget.clock.AnalogClockFiveComponent.
 */
public interface AnalogFiveWidgetInjector extends app.widget.clock.AnalogClockFiveComponent {
}
