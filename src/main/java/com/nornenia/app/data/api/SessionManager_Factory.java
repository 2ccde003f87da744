package com.nornenia.app.data.api;

import okhttp3.Cache;

import com.google.gson.Gson;

import android.content.Context;

import dagger.internal.Provider;
import dagger.internal.Providers;


/**
 * Builds a new SessionManager on every get() call from three providers. It keeps no SessionManager
 * instance of its own.
 */
public final class SessionManager_Factory implements Provider {
  private final Provider contextProvider;

  private final Provider gsonProvider;

  private final Provider httpCacheProvider;

  public SessionManager_Factory(Provider contextProvider, Provider gsonProvider,
      Provider httpCacheProvider) {
    this.contextProvider = contextProvider;
    this.gsonProvider = gsonProvider;
    this.httpCacheProvider = httpCacheProvider;
  }

  /**
   * All three providers are resolved again on each call. Whether Context, Gson and Cache are
   * shared between instances depends on how those providers are scoped.
   */
  @Override
  public SessionManager get() {
    return newInstance((Context) contextProvider.get(), (Gson) gsonProvider.get(),
        (Cache) httpCacheProvider.get());
  }

  public static SessionManager_Factory create(javax.inject.Provider<Context> contextProvider,
      javax.inject.Provider<Gson> gsonProvider, javax.inject.Provider<Cache> httpCacheProvider) {
    // Wrap the javax providers before handing them to the factory
    return new SessionManager_Factory(Providers.asDaggerProvider(contextProvider),
        Providers.asDaggerProvider(gsonProvider), Providers.asDaggerProvider(httpCacheProvider));
  }

  /**
   * Overload for callers that already hold DependencyProviders. They are passed through without
   * wrapping.
   */
  public static SessionManager_Factory create(Provider contextProvider,
      Provider gsonProvider, Provider httpCacheProvider) {
    return new SessionManager_Factory(contextProvider, gsonProvider, httpCacheProvider);
  }

  public static SessionManager newInstance(Context context, Gson gson, Cache httpCache) {
    return new SessionManager(context, gson, httpCache);
  }
}
