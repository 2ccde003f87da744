package com.nornenia.app.data.api;

import a.a_2;

import d4.Q_2;

import g3.c_2;

import javax.inject.Provider;

/**
 * get() calls NetworkModule.provideApi again each time; this class keeps no instance of its own.
 */
public final class NetworkModule_ProvideApiFactory implements g3.c_2 {
    private final c_2 retrofitProvider;

    public NetworkModule_ProvideApiFactory(c_2 retrofitProvider) {
        this.retrofitProvider = retrofitProvider;
    }

    /**
     * The field holds a c_2, so the javax Provider first goes through com.bumptech.glide.c_2.d.
     */
    public static NetworkModule_ProvideApiFactory create(Provider<Q_2> retrofitProvider) {
        return new NetworkModule_ProvideApiFactory(com.bumptech.glide.c_2.d(retrofitProvider));
    }

    public static NorneNiaApi provideApi(Q_2 retrofit) {
        NorneNiaApi api = NetworkModule.INSTANCE.provideApi(retrofit);
        a_2.i(api);
        return api;
    }

    public static NetworkModule_ProvideApiFactory create(c_2 retrofitProvider) {
        return new NetworkModule_ProvideApiFactory(retrofitProvider);
    }

    @Override
    public NorneNiaApi get() {
        return provideApi((Q_2) retrofitProvider.get());
    }
}
