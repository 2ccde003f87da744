/*
 * Builds SessionManager objects for dependency injection from three providers: an Android Context,
 * a Gson instance and an OkHttp Cache. get() asks each provider once per call and passes the three
 * values to newInstance, so whether managers share those objects depends on the providers. One
 * create overload adapts javax.inject providers with Providers.asDaggerProvider, and the other
 * takes dagger providers as they are.
 */
package com.nornenia.app.data.api;

import okhttp3.Cache;

import com.google.gson.Gson;

import android.content.Context;

import dagger.internal.Providers;
import javax.inject.Provider;


public final class SessionManager_Factory implements dagger.internal.Provider {
  private final dagger.internal.Provider contextProvider;

  private final dagger.internal.Provider gsonProvider;

  private final dagger.internal.Provider httpCacheProvider;

  public SessionManager_Factory(dagger.internal.Provider contextProvider, dagger.internal.Provider gsonProvider,
      dagger.internal.Provider httpCacheProvider) {
    this.contextProvider = contextProvider;
    this.gsonProvider = gsonProvider;
    this.httpCacheProvider = httpCacheProvider;
  }

  @Override
  public SessionManager get() {
    // The providers are raw, so each value is cast here. A provider of the wrong type fails with
    // ClassCastException only when get() runs.
    return newInstance((Context) contextProvider.get(), (Gson) gsonProvider.get(),
        (Cache) httpCacheProvider.get());
  }

  public static SessionManager_Factory create(Provider<Context> contextProvider,
      Provider<Gson> gsonProvider, Provider<Cache> httpCacheProvider) {
    // Wrap the javax providers before handing them to the factory
    return new SessionManager_Factory(Providers.asDaggerProvider(contextProvider),
        Providers.asDaggerProvider(gsonProvider), Providers.asDaggerProvider(httpCacheProvider));
  }

  public static SessionManager_Factory create(dagger.internal.Provider contextProvider,
      dagger.internal.Provider gsonProvider, dagger.internal.Provider httpCacheProvider) {
    return new SessionManager_Factory(contextProvider, gsonProvider, httpCacheProvider);
  }

  public static SessionManager newInstance(Context context, Gson gson, Cache httpCache) {
    return new SessionManager(context, gson, httpCache);
  }
}
