package app.widget;

/**
 * Generated injector of the AnalogClockTwo widget (Hilt's *_GeneratedInjector shape, no members); implemented
 * by app.injection.AppComponent. ClockWidgetReceiver casts to it under the name
 * app.widget.clock.AnalogClockTwoComponent.
 */
public interface AnalogTwoWidgetInjector extends app.widget.clock.AnalogClockTwoComponent {
}
