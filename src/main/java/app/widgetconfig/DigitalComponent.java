package app.widgetconfig;

/**
 * Injector of WidgetConfigDigitalActivity (Hilt shape): the activity component implements it, and
 * WidgetConfigBaseActivity casts the component to it before reading the repository provider.
 */
public interface DigitalComponent {
}
