/*
 * Dagger factory for Retrofit. get reads an OkHttpClient and a Gson from their providers on every
 * call and passes them to the static provideRetrofit, which delegates to NetworkModule.INSTANCE
 * and rejects a null result. The create overload taking javax providers wraps each with
 * Providers.asDaggerProvider first.
 */
package com.nornenia.app.data.api;

import okhttp3.OkHttpClient;

import com.google.gson.Gson;

import dagger.internal.Preconditions;

import retrofit2.Retrofit;

import dagger.internal.Providers;

import javax.inject.Provider;

public final class NetworkModule_ProvideRetrofitFactory implements dagger.internal.Provider {
    private final dagger.internal.Provider clientProvider;
    private final dagger.internal.Provider gsonProvider;

    public NetworkModule_ProvideRetrofitFactory(dagger.internal.Provider clientProvider, dagger.internal.Provider gsonProvider) {
        this.clientProvider = clientProvider;
        this.gsonProvider = gsonProvider;
    }

    public static NetworkModule_ProvideRetrofitFactory create(Provider<OkHttpClient> clientProvider, Provider<Gson> gsonProvider) {
        return new NetworkModule_ProvideRetrofitFactory(Providers.asDaggerProvider(clientProvider), Providers.asDaggerProvider(gsonProvider));
    }

    public static Retrofit provideRetrofit(OkHttpClient client, Gson gson) {
        Retrofit retrofit = NetworkModule.INSTANCE.provideRetrofit(client, gson);
        Preconditions.checkNotNullFromProvides(retrofit);
        return retrofit;
    }

    public static NetworkModule_ProvideRetrofitFactory create(dagger.internal.Provider clientProvider, dagger.internal.Provider gsonProvider) {
        return new NetworkModule_ProvideRetrofitFactory(clientProvider, gsonProvider);
    }

    @Override
    public Retrofit get() {
        // Any IllegalArgumentException from NetworkModule, raised for a malformed base URL or one
        // without a trailing slash, propagates out of get unchanged.
        return provideRetrofit((OkHttpClient) clientProvider.get(), (Gson) gsonProvider.get());
    }
}
