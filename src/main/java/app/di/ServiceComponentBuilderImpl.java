/*
 * Supplies Hilt with service components. service only checks that the service is not null, and
 * build creates the component from the singleton component held since construction.
 */
package app.di;

import android.app.Service;

import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;

/**
 * Builds the service component under the singleton component.
 */
public final class ServiceComponentBuilderImpl implements ServiceComponentBuilder {
    public final SingletonComponentImpl singletonImpl;

    public ServiceComponentBuilderImpl(SingletonComponentImpl singletonImpl) {
        this.singletonImpl = singletonImpl;
    }

    /**
     * Returns this builder for chaining. A null service throws NullPointerException.
     */
    @Override
    public ServiceComponentBuilder service(Service service) {
        // rejects null
        service.getClass();
        return this;
    }

    @Override
    public ServiceComponent build() {
        return new ServiceComponentImpl(singletonImpl);
    }
}
