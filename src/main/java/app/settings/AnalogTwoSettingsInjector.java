package app.settings;

/**
 * Generated injector of the Two widget configuration activity (Hilt's *_GeneratedInjector shape,
 * no members); implemented by app.injection.ActivityCImpl. WidgetConfigBaseActivity casts to it
 * under the name app.widgetconfig.TwoComponent.
 */
public interface AnalogTwoSettingsInjector extends app.widgetconfig.TwoComponent {
}
