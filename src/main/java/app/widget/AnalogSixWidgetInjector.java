package app.widget;

/**
 * Generated injector of the AnalogClockSix widget (Hilt's *_GeneratedInjector shape, no members); implemented
 * by app.injection.AppComponent. ClockWidgetReceiver casts to it under the name
 * app.widget.clock.AnalogClockSixComponent.
 */
public interface AnalogSixWidgetInjector extends app.widget.clock.AnalogClockSixComponent {
}
