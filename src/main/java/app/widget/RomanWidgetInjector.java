package app.widget;

/**
 * Generated injector of the RomanClock widget (Hilt's *_GeneratedInjector shape, no members); implemented
 * by app.injection.AppComponent. ClockWidgetReceiver casts to it under the name
 * app.widget.clock.RomanClockComponent.
 */
public interface RomanWidgetInjector extends app.widget.clock.RomanClockComponent {
}
