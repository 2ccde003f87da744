/*
 * Holds the app's dependency graph in componentManager, whose supplier builds a
 * SingletonComponentImpl around an ApplicationContextModule for this application. onCreate runs
 * injectAndCreate, which fetches the component at most once before the framework's onCreate, and
 * only then calls NotificationHelper.INSTANCE.ensure. componentManager and generatedComponent both
 * expose that same manager.
 */
package com.nornenia.app;

import notifications.NotificationHelper;

import app.di.SingletonComponentImpl;
import app.di.SingletonEntryPoint;

import android.app.Application;

import dagger.hilt.android.HiltAndroidApp;
import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

/**
 * Application entry point.
 */
@HiltAndroidApp
public final class NorneNiaApp extends Application implements GeneratedComponentManagerHolder {
    public boolean injected = false;
    public final ApplicationComponentManager componentManager = new ApplicationComponentManager(
            () -> new SingletonComponentImpl(new ApplicationContextModule(this)));

    // Injects the application once, then runs the framework's onCreate
    public final void injectAndCreate() {
        if (!injected) {
            // The flag is set before the component is fetched, so a second call skips straight to
            // super.onCreate.
            injected = true;
            SingletonEntryPoint injector = (SingletonEntryPoint) componentManager.generatedComponent();
            injector.getClass();
        }
        super.onCreate();
    }

    @Override
    public final GeneratedComponentManager componentManager() {
        return componentManager;
    }

    @Override
    public final Object generatedComponent() {
        return componentManager.generatedComponent();
    }

    @Override
    public final void onCreate() {
        injectAndCreate();
        NotificationHelper.INSTANCE.ensure(this);
    }
}
