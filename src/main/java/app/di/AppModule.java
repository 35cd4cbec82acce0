package app.di;

/**
 * The app's singleton-scoped module. Its provide methods were inlined into SwitchingProvider, so
 * the component only keeps an instance (and null-checks it before each case).
 */
public final class AppModule {
}
