package app.settings;

/**
 * Generated injector of the Three widget configuration activity (Hilt's *_GeneratedInjector shape,
 * no members); implemented by app.injection.ActivityCImpl. WidgetConfigBaseActivity casts to it
 * under the name app.widgetconfig.ThreeComponent.
 */
public interface AnalogThreeSettingsInjector extends app.widgetconfig.ThreeComponent {
}
