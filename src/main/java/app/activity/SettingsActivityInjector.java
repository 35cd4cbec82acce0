package app.activity;

/**
 * Generated injector of an activity (Hilt's *_GeneratedInjector shape, no members); implemented by
 * app.injection.AdsComponent, the activity component.
 */
public interface SettingsActivityInjector {
}
