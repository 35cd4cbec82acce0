package app.activity;

/**
 * Generated injector of an activity (Hilt's *_GeneratedInjector shape, no members); implemented by
 * app.injection.ActivityCImpl, the activity component.
 */
public interface SplashActivityInjector {
}
