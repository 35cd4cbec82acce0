package app.settings;

/**
 * Generated injector of the Five widget configuration activity (Hilt's *_GeneratedInjector shape,
 * no members); implemented by app.injection.ActivityCImpl. WidgetConfigBaseActivity casts to it
 * under the name app.widgetconfig.FiveComponent.
 */
public interface AnalogFiveSettingsInjector extends app.widgetconfig.FiveComponent {
}
