/*
 * Dagger factory for the HTTP disk cache. get takes a Context from its provider and passes it to
 * the static provideHttpCache, which calls NetworkModule.INSTANCE and rejects a null result.
 */
package com.nornenia.app.data.api;

import okhttp3.Cache;

import dagger.internal.Preconditions;

import android.content.Context;

import dagger.internal.Providers;

import javax.inject.Provider;

public final class NetworkModule_ProvideHttpCacheFactory implements dagger.internal.Provider {
    private final dagger.internal.Provider contextProvider;

    public NetworkModule_ProvideHttpCacheFactory(dagger.internal.Provider contextProvider) {
        this.contextProvider = contextProvider;
    }

    /**
     * The field holds a dagger.internal.Provider, so the javax Provider first goes through Providers.asDaggerProvider.
     */
    public static NetworkModule_ProvideHttpCacheFactory create(Provider<Context> contextProvider) {
        return new NetworkModule_ProvideHttpCacheFactory(Providers.asDaggerProvider(contextProvider));
    }

    public static Cache provideHttpCache(Context context) {
        Cache cache = NetworkModule.INSTANCE.provideHttpCache(context);
        Preconditions.checkNotNullFromProvides(cache);
        return cache;
    }

    public static NetworkModule_ProvideHttpCacheFactory create(dagger.internal.Provider contextProvider) {
        return new NetworkModule_ProvideHttpCacheFactory(contextProvider);
    }

    @Override
    public Cache get() {
        // Each call reads the context provider again and builds a new Cache object over the same
        // http_cache directory; the factory keeps no instance between calls.
        return provideHttpCache((Context) contextProvider.get());
    }
}
