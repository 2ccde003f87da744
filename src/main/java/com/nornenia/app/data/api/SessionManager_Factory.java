package com.nornenia.app.data.api;

import shared.HttpCache;

import json.Gson;

import android.content.Context;

import inject.DependencyProvider;

import javax.inject.Provider;

/**
 * Builds a new SessionManager on every get() call from three providers. It keeps no SessionManager
 * instance of its own.
 */
public final class SessionManager_Factory implements DependencyProvider {
  private final DependencyProvider contextProvider;

  private final DependencyProvider gsonProvider;

  private final DependencyProvider httpCacheProvider;

  public SessionManager_Factory(DependencyProvider contextProvider, DependencyProvider gsonProvider,
      DependencyProvider httpCacheProvider) {
    this.contextProvider = contextProvider;
    this.gsonProvider = gsonProvider;
    this.httpCacheProvider = httpCacheProvider;
  }

  /**
   * All three providers are resolved again on each call. Whether Context, Gson and HttpCache are
   * shared between instances depends on how those providers are scoped.
   */
  @Override
  public SessionManager get() {
    return newInstance((Context) contextProvider.get(), (Gson) gsonProvider.get(),
        (HttpCache) httpCacheProvider.get());
  }

  public static SessionManager_Factory create(Provider<Context> contextProvider,
      Provider<Gson> gsonProvider, Provider<HttpCache> httpCacheProvider) {
    // Wrap the javax providers before handing them to the factory
    return new SessionManager_Factory(com.bumptech.glide.c_2.d(contextProvider),
        com.bumptech.glide.c_2.d(gsonProvider), com.bumptech.glide.c_2.d(httpCacheProvider));
  }

  /**
   * Overload for callers that already hold DependencyProviders. They are passed through without
   * wrapping.
   */
  public static SessionManager_Factory create(DependencyProvider contextProvider,
      DependencyProvider gsonProvider, DependencyProvider httpCacheProvider) {
    return new SessionManager_Factory(contextProvider, gsonProvider, httpCacheProvider);
  }

  public static SessionManager newInstance(Context context, Gson gson, HttpCache httpCache) {
    return new SessionManager(context, gson, httpCache);
  }
}
