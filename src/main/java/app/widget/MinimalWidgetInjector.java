package app.widget;

/**
 * Generated injector of the MinimalClock widget (Hilt's *_GeneratedInjector shape, no members); implemented
 * by app.injection.AppComponent. ClockWidgetReceiver casts to it under the name
 * app.widget.clock.MinimalClockComponent.
 */
public interface MinimalWidgetInjector extends app.widget.clock.MinimalClockComponent {
}
