package app.widget;

/**
 * Generated injector of the AnalogClockOne widget (Hilt's *_GeneratedInjector shape, no members); implemented
 * by app.injection.AppComponent. ClockWidgetReceiver casts to it under the name
 * app.widget.clock.AnalogClockOneComponent.
 */
public interface AnalogOneWidgetInjector extends app.widget.clock.AnalogClockOneComponent {
}
