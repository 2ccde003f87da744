/*
 * Configures Glide for the whole app. registerComponents swaps Glide's network loader for one
 * backed by a new OkHttp client that uses the SessionManager singleton as its cookie jar.
 * applyOptions sizes the in-memory cache from the heap limit. The SessionManager is reached
 * through the Hilt entry point on the application context.
 */
package com.nornenia.app;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import app.di.SingletonComponentImpl;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.Registry;
import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader;
import com.bumptech.glide.load.engine.cache.LruResourceCache;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.module.AppGlideModule;
import com.nornenia.app.data.api.SessionManager;

import dagger.hilt.EntryPoint;
import dagger.hilt.InstallIn;
import dagger.hilt.android.EntryPointAccessors;
import dagger.hilt.components.SingletonComponent;

import java.io.InputStream;
import java.util.concurrent.TimeUnit;

import kotlin.jvm.internal.Intrinsics;

/**
 * Glide module that loads images through an OkHttp client sharing the session cookie jar.
 */
@GlideModule
public final class NorneNiaGlideModule extends AppGlideModule {

    @Override
    public final void registerComponents(Context context, Glide glide, Registry registry) {
        Intrinsics.checkNotNullParameter(glide, "glide");
        Context appContext = context.getApplicationContext();
        Intrinsics.checkNotNullExpressionValue(appContext, "getApplicationContext(...)");
        GlideEntryPoint entryPoint = EntryPointAccessors.fromApplication(appContext, GlideEntryPoint.class);
        // Reads sessionManagerProvider straight off the entry point, which works only because the
        // object returned is the SingletonComponentImpl itself.
        SessionManager sessionManager = (SessionManager) ((SingletonComponentImpl) entryPoint).sessionManagerProvider.get();

        // OkHttp client that sends the session cookies with every image request
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.cookieJar(sessionManager);
        HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();
        builder.addInterceptor(interceptor);
        // Up to 20 idle connections are kept, each for at most 10 minutes.
        builder.connectionPool(new okhttp3.ConnectionPool(20, 10L, TimeUnit.MINUTES));
        builder.connectTimeout(15L, TimeUnit.SECONDS);
        builder.readTimeout(20L, TimeUnit.SECONDS);
        builder.retryOnConnectionFailure(true);
        OkHttpClient okHttpClient = builder.build();

        // replace drops Glide's default loaders from GlideUrl to InputStream, so every URL image
        // load goes through this client and carries the session cookies.
        registry.replace(GlideUrl.class, InputStream.class, new OkHttpUrlLoader.Factory(okHttpClient));
    }

    @Override
    public final void applyOptions(Context context, GlideBuilder builder) {
        Intrinsics.checkNotNullParameter(context, "context");
        // Memory cache limited to an eighth of the maximum heap
        long maxMemory = Runtime.getRuntime().maxMemory() / 8;
        // For example, a 256 MiB heap limit (268435456 bytes) gives a 33554432-byte, 32 MiB cache.
        builder.setMemoryCache(new LruResourceCache(maxMemory));
    }

    /**
     * Hilt entry point used to reach the SessionManager singleton.
     */
    @EntryPoint
    @InstallIn(SingletonComponent.class)
    public interface GlideEntryPoint {
    }
}
