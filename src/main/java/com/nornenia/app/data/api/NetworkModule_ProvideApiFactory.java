/*
 * Dagger factory for NorneNiaApi. get pulls a Retrofit from its provider and hands it to the
 * static provideApi, which delegates to NetworkModule.INSTANCE and fails fast through
 * checkNotNullFromProvides if the module returns null. Nothing is cached here, so each get call
 * asks Retrofit for a new proxy. The two create overloads differ only in whether a javax provider
 * must be adapted first.
 */
package com.nornenia.app.data.api;

import dagger.internal.Preconditions;

import retrofit2.Retrofit;

import dagger.internal.Providers;

import javax.inject.Provider;

public final class NetworkModule_ProvideApiFactory implements dagger.internal.Provider {
    private final dagger.internal.Provider retrofitProvider;

    public NetworkModule_ProvideApiFactory(dagger.internal.Provider retrofitProvider) {
        this.retrofitProvider = retrofitProvider;
    }

    /**
     * The field holds a dagger.internal.Provider, so the javax Provider first goes through Providers.asDaggerProvider.
     */
    public static NetworkModule_ProvideApiFactory create(Provider<Retrofit> retrofitProvider) {
        return new NetworkModule_ProvideApiFactory(Providers.asDaggerProvider(retrofitProvider));
    }

    public static NorneNiaApi provideApi(Retrofit retrofit) {
        NorneNiaApi api = NetworkModule.INSTANCE.provideApi(retrofit);
        Preconditions.checkNotNullFromProvides(api);
        return api;
    }

    public static NetworkModule_ProvideApiFactory create(dagger.internal.Provider retrofitProvider) {
        return new NetworkModule_ProvideApiFactory(retrofitProvider);
    }

    @Override
    public NorneNiaApi get() {
        return provideApi((Retrofit) retrofitProvider.get());
    }
}
