package app.root;

import dagger.hilt.components.SingletonComponent;

/**
 * The application's singleton component type (Hilt's generated AppClocks_HiltComponents.SingletonC
 * role); implemented by app.injection.AppComponent.
 */
public interface RootComponent extends SingletonComponent {
}
