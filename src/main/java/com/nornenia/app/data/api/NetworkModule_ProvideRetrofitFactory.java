package com.nornenia.app.data.api;

import M3.H_2;

import Q2.m_2;

import a.a_2;

import d4.Q_2;

import g3.c_2;

import javax.inject.Provider;

public final class NetworkModule_ProvideRetrofitFactory implements c_2 {
    private final c_2 clientProvider;
    private final c_2 gsonProvider;

    /**
     * Arguments come as client then gson, the same order provideRetrofit takes.
     */
    public NetworkModule_ProvideRetrofitFactory(c_2 clientProvider, c_2 gsonProvider) {
        this.clientProvider = clientProvider;
        this.gsonProvider = gsonProvider;
    }

    public static NetworkModule_ProvideRetrofitFactory create(Provider<H_2> clientProvider, Provider<m_2> gsonProvider) {
        return new NetworkModule_ProvideRetrofitFactory(com.bumptech.glide.c_2.d(clientProvider), com.bumptech.glide.c_2.d(gsonProvider));
    }

    /**
     * Builds a new Retrofit each call. A bad base URL or a failed service check throws
     * IllegalArgumentException from here.
     */
    public static Q_2 provideRetrofit(H_2 client, m_2 gson) {
        Q_2 retrofit = NetworkModule.INSTANCE.provideRetrofit(client, gson);
        a_2.i(retrofit);
        return retrofit;
    }

    public static NetworkModule_ProvideRetrofitFactory create(c_2 clientProvider, c_2 gsonProvider) {
        return new NetworkModule_ProvideRetrofitFactory(clientProvider, gsonProvider);
    }

    @Override
    public Q_2 get() {
        // Reading the client provider also resolves the session and cache behind it on every call.
        return provideRetrofit((H_2) clientProvider.get(), (m_2) gsonProvider.get());
    }
}
