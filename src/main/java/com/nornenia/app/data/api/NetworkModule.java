/*
 * Hilt module that builds the HTTP stack for the API as a chain. A Gson instance and a 10 MiB disk
 * cache feed an OkHttpClient that shares cookies with SessionManager. The client and Gson feed a
 * Retrofit pinned to the base URL, and Retrofit creates the NorneNiaApi implementation. Each
 * provider is marked @Singleton and is called through its generated factory via the INSTANCE
 * object.
 */
package com.nornenia.app.data.api;

import com.google.gson.Gson;

import android.content.Context;
import android.util.Log;


import dagger.hilt.InstallIn;
import dagger.hilt.android.qualifiers.ApplicationContext;
import dagger.hilt.components.SingletonComponent;

import java.io.File;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Singleton;

import kotlin.jvm.internal.Intrinsics;

import okhttp3.Cache;
import okhttp3.ConnectionPool;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

@dagger.Module
@InstallIn(SingletonComponent.class)
public final class NetworkModule {
    public static final NetworkModule INSTANCE = new NetworkModule();

    private NetworkModule() {
    }

    // Gson built with the default configuration
    @Singleton
    public final Gson provideGson() {
        return new Gson();
    }

    /**
     * Sink for the logging interceptor below; lines go to logcat at debug level under the tag
     * SampleApp.HTTP.
     */
    private static final void logHttpMessage(String msg) {
        Intrinsics.checkNotNullParameter(msg, "msg");
        Log.d("SampleApp.HTTP", msg);
    }

    @Singleton
    public final Cache provideHttpCache(@ApplicationContext Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // The cache lives in the app's cache directory under http_cache, capped at 10 × 1024 ×
        // 1024 = 10485760 bytes.
        return new Cache(new File(context.getCacheDir(), "http_cache"), 10L * 1024 * 1024);
    }

    @Singleton
    public final OkHttpClient provideOkHttp(SessionManager session, Cache cache) {
        Intrinsics.checkNotNullParameter(session, "session");
        Intrinsics.checkNotNullParameter(cache, "cache");

        HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor(NetworkModule::logHttpMessage);
        // BASIC logs one line per request and per response, with method, URL, status code and
        // timing, but no headers or bodies.
        interceptor.setLevel(HttpLoggingInterceptor.Level.BASIC);

        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.cache(cache);
        builder.cookieJar(session);
        builder.addInterceptor(interceptor);
        builder.addInterceptor(new Interceptor() {
            @Override
            public final Response intercept(Interceptor.Chain chain) throws java.io.IOException {
                Intrinsics.checkNotNullParameter(chain, "chain");
                // header replaces any value the caller set, so every request leaves with exactly
                // these Accept and User-Agent values.
                Request.Builder requestBuilder = chain.request().newBuilder();
                requestBuilder.header("Accept", "application/json");
                requestBuilder.header("User-Agent", "SampleApp-Android");
                return chain.proceed(requestBuilder.build());
            }
        });

        // A network interceptor, in a separate list from the application interceptors above.
        Interceptor cacheInterceptor = new Interceptor() {
            @Override
            public final Response intercept(Interceptor.Chain chain) throws java.io.IOException {
                Intrinsics.checkNotNullParameter(chain, "chain");
                Request request = chain.request();
                // The request is sent first and only the returned response is rewritten. As a
                // network interceptor it sees responses from the server and not cache hits, and
                // the Cache-Control set here is what the cache then stores.
                Response response = chain.proceed(request);
                HttpUrl url = request.url();
                // Matching is by substring on the encoded path. For example, /api/mobile/chats/7
                // is excluded, while /api/mobile/ping/status is not, since ping must end the path.
                String path = url.encodedPath();

                // Real-time and health-check endpoints are never cached
                boolean neverCached = path.contains("chats")
                    || path.contains("notifications")
                    || path.contains("announcements")
                    || path.contains("comments")
                    || path.endsWith("/ping");

                // Non-GET requests, excluded paths and unsuccessful responses pass through
                // unchanged.
                if (Intrinsics.areEqual(request.method(), "GET") &&
                    response.isSuccessful() &&
                    !neverCached
                ) {
                    // Cache successful GET responses for 20 seconds
                    return response.newBuilder()
                        .header("Cache-Control", "public, max-age=20")
                        .removeHeader("Pragma")
                        .build();
                }
                return response;
            }
        };
        builder.addNetworkInterceptor(cacheInterceptor);
        // Same pool and first two timeout values as the image client in NorneNiaGlideModule.
        // This client adds a third 15-second value.
        builder.connectionPool(new ConnectionPool(20, 10L, TimeUnit.MINUTES));
        builder.connectTimeout(15L, TimeUnit.SECONDS);
        builder.readTimeout(20L, TimeUnit.SECONDS);
        builder.writeTimeout(15L, TimeUnit.SECONDS);
        // Lets OkHttp retry a request on another route or a fresh connection after a connection
        // failure.
        builder.retryOnConnectionFailure(true);
        return builder.build();
    }

    /**
     * The base URL is the setting nornenia.api.base_url (a system property), by default the
     * production server.
     */
    @Singleton
    public final Retrofit provideRetrofit(OkHttpClient client, Gson gson) {
        Intrinsics.checkNotNullParameter(client, "client");
        Intrinsics.checkNotNullParameter(gson, "gson");
        // The system property overrides the default; HttpUrl.get throws IllegalArgumentException
        // when the value is not a valid http or https URL.
        HttpUrl baseUrl = HttpUrl.get(System.getProperty("nornenia.api.base_url", "https://sampleapp.example/api/mobile/"));
        List pathSegments = baseUrl.pathSegments();
        // The last path segment is empty only with a trailing slash. .../api/mobile/ has segments
        // api, mobile and an empty one, so it passes, while .../api/mobile has only api and mobile
        // and throws.
        if (!"".equals(pathSegments.get(pathSegments.size() - 1))) {
            String message = "baseUrl must end in /: " + baseUrl;
            throw new IllegalArgumentException(message);
        }
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .build();
    }

    @Singleton
    public final NorneNiaApi provideApi(Retrofit retrofit) {
        Intrinsics.checkNotNullParameter(retrofit, "retrofit");
        // Every method called on the returned object is handled by Retrofit's proxy for this
        // interface.
        return retrofit.create(NorneNiaApi.class);
    }
}
