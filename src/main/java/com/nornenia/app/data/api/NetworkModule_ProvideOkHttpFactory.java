package com.nornenia.app.data.api;

import M3.H_2;
import M3.h_2;

import a.a_2;

import g3.c_2;

import javax.inject.Provider;

public final class NetworkModule_ProvideOkHttpFactory implements c_2 {
    private final c_2 cacheProvider;
    private final c_2 sessionProvider;

    /**
     * Arguments come as session then cache, matching provideOkHttp. The fields are declared in the
     * opposite order, so swapping them here goes unnoticed by name.
     */
    public NetworkModule_ProvideOkHttpFactory(c_2 sessionProvider, c_2 cacheProvider) {
        this.sessionProvider = sessionProvider;
        this.cacheProvider = cacheProvider;
    }

    public static NetworkModule_ProvideOkHttpFactory create(Provider<SessionManager> sessionProvider, Provider<h_2> cacheProvider) {
        return new NetworkModule_ProvideOkHttpFactory(com.bumptech.glide.c_2.d(sessionProvider), com.bumptech.glide.c_2.d(cacheProvider));
    }

    public static H_2 provideOkHttp(SessionManager session, h_2 cache) {
        H_2 client = NetworkModule.INSTANCE.provideOkHttp(session, cache);
        a_2.i(client);
        return client;
    }

    public static NetworkModule_ProvideOkHttpFactory create(c_2 sessionProvider, c_2 cacheProvider) {
        return new NetworkModule_ProvideOkHttpFactory(sessionProvider, cacheProvider);
    }

    /**
     * Both providers are read on every get(), and a new client is built each time.
     */
    @Override
    public H_2 get() {
        return provideOkHttp((SessionManager) sessionProvider.get(), (h_2) cacheProvider.get());
    }
}
