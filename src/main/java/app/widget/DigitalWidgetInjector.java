package app.widget;

/**
 * Generated injector of the DigitalClock widget (Hilt's *_GeneratedInjector shape, no members); implemented
 * by app.injection.AppComponent. ClockWidgetReceiver casts to it under the name
 * app.widget.clock.DigitalClockComponent.
 */
public interface DigitalWidgetInjector extends app.widget.clock.DigitalClockComponent {
}
