/*
 * Dagger factory for the API's OkHttpClient. get reads a SessionManager and a Cache from their
 * providers on every call and passes them, in that order, to the static provideOkHttp, which
 * delegates to NetworkModule.INSTANCE and rejects a null client. Each call therefore builds a
 * fresh client with its own interceptors and connection pool.
 */
package com.nornenia.app.data.api;

import okhttp3.OkHttpClient;
import okhttp3.Cache;

import dagger.internal.Preconditions;

import dagger.internal.Providers;

import javax.inject.Provider;

public final class NetworkModule_ProvideOkHttpFactory implements dagger.internal.Provider {
    private final dagger.internal.Provider cacheProvider;
    private final dagger.internal.Provider sessionProvider;

    /**
     * Arguments come session first, cache second, unlike the field order; both create overloads
     * pass them in this order.
     */
    public NetworkModule_ProvideOkHttpFactory(dagger.internal.Provider sessionProvider, dagger.internal.Provider cacheProvider) {
        this.sessionProvider = sessionProvider;
        this.cacheProvider = cacheProvider;
    }

    public static NetworkModule_ProvideOkHttpFactory create(Provider<SessionManager> sessionProvider, Provider<Cache> cacheProvider) {
        return new NetworkModule_ProvideOkHttpFactory(Providers.asDaggerProvider(sessionProvider), Providers.asDaggerProvider(cacheProvider));
    }

    public static OkHttpClient provideOkHttp(SessionManager session, Cache cache) {
        OkHttpClient client = NetworkModule.INSTANCE.provideOkHttp(session, cache);
        Preconditions.checkNotNullFromProvides(client);
        return client;
    }

    public static NetworkModule_ProvideOkHttpFactory create(dagger.internal.Provider sessionProvider, dagger.internal.Provider cacheProvider) {
        return new NetworkModule_ProvideOkHttpFactory(sessionProvider, cacheProvider);
    }

    @Override
    public OkHttpClient get() {
        return provideOkHttp((SessionManager) sessionProvider.get(), (Cache) cacheProvider.get());
    }
}
