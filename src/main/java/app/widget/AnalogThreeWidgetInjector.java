package app.widget;

/**
 * Generated injector of the AnalogClockThree widget (Hilt's *_GeneratedInjector shape, no members); implemented
 * by app.injection.AppComponent. ClockWidgetReceiver casts to it under the name
 * app.widget.clock.AnalogClockThreeComponent.
 */
public interface AnalogThreeWidgetInjector extends app.widget.clock.AnalogClockThreeComponent {
}
