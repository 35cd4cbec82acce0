package app.settings;

/**
 * Generated injector of the One widget configuration activity (Hilt's *_GeneratedInjector shape,
 * no members); implemented by app.injection.ActivityCImpl. WidgetConfigBaseActivity casts to it
 * under the name app.widgetconfig.OneComponent.
 */
public interface AnalogOneSettingsInjector extends app.widgetconfig.OneComponent {
}
