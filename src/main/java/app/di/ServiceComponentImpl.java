/*
 * Component for the services that implements the polling and messaging entry points. It holds only
 * the singleton component, so services reach app-wide bindings through it and have no activity or
 * fragment level.
 */
package app.di;

import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.internal.GeneratedComponent;

import app.jobs.ui.NotificationPollingEntryPoint;
import app.jobs.ui.MessagingEntryPoint;

public final class ServiceComponentImpl implements NotificationPollingEntryPoint, MessagingEntryPoint, ServiceComponent, GeneratedComponent {
    public final SingletonComponentImpl singletonImpl;
    /** The singleton component again, under the name the services read it by. */
    public final SingletonComponentImpl singletonComponent;

    public ServiceComponentImpl(SingletonComponentImpl singletonComponentImpl) {
        this.singletonImpl = singletonComponentImpl;
        this.singletonComponent = singletonComponentImpl;
    }
}
