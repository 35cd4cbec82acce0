package app.widgetconfig;

/**
 * Injector of WidgetConfigTwoActivity (Hilt shape): the activity component implements it, and
 * WidgetConfigBaseActivity casts the component to it before reading the repository provider.
 */
public interface TwoComponent {
}
