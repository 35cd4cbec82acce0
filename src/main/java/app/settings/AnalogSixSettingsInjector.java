package app.settings;

/**
 * Generated injector of the Six widget configuration activity (Hilt's *_GeneratedInjector shape,
 * no members); implemented by app.injection.ActivityCImpl. WidgetConfigBaseActivity casts to it
 * under the name app.widgetconfig.SixComponent.
 */
public interface AnalogSixSettingsInjector extends app.widgetconfig.SixComponent {
}
