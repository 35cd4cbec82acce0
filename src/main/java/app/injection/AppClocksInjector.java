package app.injection;

/**
 * Generated injector of the Application (AppClocks_GeneratedInjector shape); AppClocks has no
 * injected fields, so it declares nothing. Implemented by AppComponent.
 */
public interface AppClocksInjector {
}
