package app.settings;

/**
 * Generated injector of the Roman widget configuration activity (Hilt's *_GeneratedInjector shape,
 * no members); implemented by app.injection.ActivityCImpl. WidgetConfigBaseActivity casts to it
 * under the name app.widgetconfig.RomanComponent.
 */
public interface RomanSettingsInjector extends app.widgetconfig.RomanComponent {
}
