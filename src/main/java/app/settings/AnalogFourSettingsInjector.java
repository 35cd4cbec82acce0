package app.settings;

/**
 * Generated injector of the Four widget configuration activity (Hilt's *_GeneratedInjector shape,
 * no members); implemented by app.injection.ActivityCImpl. WidgetConfigBaseActivity casts to it
 * under the name app.widgetconfig.FourComponent.
 */
public interface AnalogFourSettingsInjector extends app.widgetconfig.FourComponent {
}
