package app.widget;

/**
 * Generated injector of the AnalogClockFour widget (Hilt's *_GeneratedInjector shape, no members); implemented
 * by app.injection.AppComponent. ClockWidgetReceiver casts to it under the name
 * app.widget.clock.AnalogClockFourComponent.
 */
public interface AnalogFourWidgetInjector extends app.widget.clock.AnalogClockFourComponent {
}
