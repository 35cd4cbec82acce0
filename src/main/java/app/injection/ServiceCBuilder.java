/*
 * Collects the Service for one service component and builds it over the app component; service()
 * has to be called before build().
 */
package app.injection;

import android.app.Service;

import dagger.hilt.android.internal.builders.ServiceComponentBuilder;

/**
 * Builder of the service component (Hilt's generated ServiceCBuilder shape); reached by
 * ServiceComponentManager through AppComponent.serviceComponentBuilder().
 */
public final class ServiceCBuilder implements ServiceComponentBuilder {
    public final AppComponent appComponent;

    public Service service;

    public ServiceCBuilder(AppComponent appComponent) {
        this.appComponent = appComponent;
    }

    @Override
    public ServiceCBuilder service(Service service) {
        // A null service throws NullPointerException here.
        this.service = dagger.internal.Preconditions.checkNotNull(service);
        return this;
    }

    @Override
    public ServiceComponent build() {
        // Throws IllegalStateException when no service was set; each call builds a new
        // ServiceComponent.
        dagger.internal.Preconditions.checkBuilderRequirement(service, Service.class);
        return new ServiceComponent(appComponent);
    }
}
