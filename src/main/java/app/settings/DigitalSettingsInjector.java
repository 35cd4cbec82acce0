package app.settings;

/**
 * Generated injector of the Digital widget configuration activity (Hilt's *_GeneratedInjector shape,
 * no members); implemented by app.injection.ActivityCImpl. WidgetConfigBaseActivity casts to it
 * under the name app.widgetconfig.DigitalComponent.
 */
public interface DigitalSettingsInjector extends app.widgetconfig.DigitalComponent {
}
