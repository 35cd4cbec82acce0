package app.injection;

import app.component.ComponentHolder;
import app.manager.ActivityComponentEntryPoint;
import app.manager.RetainedLifecycleEntryPoint;
import app.provider.InstanceProvider;
import app.provider.Providers;
import app.retained.RetainedComponent;

/**
 * Component below the application component that holds the provider for the retained lifecycle.
 */
public final class ModuleComponent implements ActivityComponentEntryPoint, RetainedLifecycleEntryPoint, RetainedComponent,
        ComponentHolder {
    public final ModuleComponent component = this;

    public final AppComponent appComponent;

    public InstanceProvider provider;

    public ModuleComponent(AppComponent appComponent) {
        this.appComponent = appComponent;

        // Wrapped in Providers.cached so repeated get calls share one RetainedLifecycle instead of
        // making a new one each time.
        this.provider = Providers.cached(new DefaultProvider());
    }
}
