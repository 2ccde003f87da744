package com.nornenia.app.data.api;

import M3.h_2;

import a.a_2;

import android.content.Context;

import g3.c_2;

import javax.inject.Provider;

/**
 * Each get() builds a new cache object over the same http_cache directory; no instance is kept
 * here.
 */
public final class NetworkModule_ProvideHttpCacheFactory implements c_2 {
    private final c_2 contextProvider;

    public NetworkModule_ProvideHttpCacheFactory(c_2 contextProvider) {
        this.contextProvider = contextProvider;
    }

    /**
     * The field holds a c_2, so the javax Provider first goes through com.bumptech.glide.c_2.d.
     */
    public static NetworkModule_ProvideHttpCacheFactory create(Provider<Context> contextProvider) {
        return new NetworkModule_ProvideHttpCacheFactory(com.bumptech.glide.c_2.d(contextProvider));
    }

    public static h_2 provideHttpCache(Context context) {
        h_2 cache = NetworkModule.INSTANCE.provideHttpCache(context);
        a_2.i(cache);
        return cache;
    }

    public static NetworkModule_ProvideHttpCacheFactory create(c_2 contextProvider) {
        return new NetworkModule_ProvideHttpCacheFactory(contextProvider);
    }

    @Override
    public h_2 get() {
        return provideHttpCache((Context) contextProvider.get());
    }
}
