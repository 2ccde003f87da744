/*
 * Stateless Dagger factory for Gson, so one factory instance is shared through InstanceHolder,
 * created when create first touches the holder class. Every get or provideGson call still builds a
 * new Gson, checked non-null.
 */
package com.nornenia.app.data.api;

import com.google.gson.Gson;

import dagger.internal.Preconditions;

import dagger.internal.Providers;

public final class NetworkModule_ProvideGsonFactory implements dagger.internal.Provider {
    public static NetworkModule_ProvideGsonFactory create() {
        return InstanceHolder.INSTANCE;
    }

    public static Gson provideGson() {
        Gson gson = NetworkModule.INSTANCE.provideGson();
        Preconditions.checkNotNullFromProvides(gson);
        return gson;
    }

    @Override
    public Gson get() {
        return provideGson();
    }

    public static final class InstanceHolder {
        static final NetworkModule_ProvideGsonFactory INSTANCE = new NetworkModule_ProvideGsonFactory();

        private InstanceHolder() {
        }
    }
}
