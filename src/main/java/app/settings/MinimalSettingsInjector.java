package app.settings;

/**
 * Generated injector of the Minimal widget configuration activity (Hilt's *_GeneratedInjector shape,
 * no members); implemented by app.injection.ActivityCImpl. WidgetConfigBaseActivity casts to it
 * under the name app.widgetconfig.MinimalComponent.
 */
public interface MinimalSettingsInjector extends app.widgetconfig.MinimalComponent {
}
