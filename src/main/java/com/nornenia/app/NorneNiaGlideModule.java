package com.nornenia.app;

import M3.G_2;
import M3.H_2;

import app.di.SingletonComponentImpl;

import android.content.Context;

import com.bumptech.glide.b_2;
import com.bumptech.glide.c_2;
import com.bumptech.glide.e_2;
import com.bumptech.glide.i;
import com.nornenia.app.data.api.SessionManager;

import dagger.hilt.EntryPoint;
import dagger.hilt.InstallIn;
import dagger.hilt.android.EntryPointAccessors;
import dagger.hilt.components.SingletonComponent;

import java.util.concurrent.TimeUnit;

import u3.j;

/**
 * Glide module that loads images through an OkHttp client sharing the session cookie jar.
 */
public final class NorneNiaGlideModule extends c_2 {

    /**
     * Builds its own OkHttp client for images, so the Accept and User-Agent headers that
     * NetworkModule adds are not sent here.
     */
    @Override
    public final void F(Context context, b_2 glide, i registry) {
        j.e(glide, "glide");
        Context appContext = context.getApplicationContext();
        j.d(appContext, "getApplicationContext(...)");
        GlideEntryPoint entryPoint = EntryPointAccessors.fromApplication(appContext, GlideEntryPoint.class);
        // The cast reads the provider field directly; this holds only while the entry point is
        // implemented by SingletonComponentImpl.
        SessionManager sessionManager = (SessionManager) ((SingletonComponentImpl) entryPoint).sessionManagerProvider.get();

        // OkHttp client that sends the session cookies with every image request
        G_2 builder = new G_2();
        j.e(sessionManager, "cookieJar");
        builder.j_2 = sessionManager;
        R3.b_2 interceptor = new R3.b_2(1);
        builder.c.add(interceptor);
        // These values match the API client in NetworkModule: 20, 10 minutes, then 15 s and 20 s.
        builder.b = new O2.c_2(20, 10L, TimeUnit.MINUTES);
        TimeUnit unit = TimeUnit.SECONDS;
        j.e(unit, "unit");
        builder.s = N3.b_2.b(15L, unit);
        builder.t = N3.b_2.b(20L, unit);
        builder.f = true;
        H_2 okHttpClient = new H_2(builder);

        registry.j(new C0.b_2(okHttpClient));
    }

    @Override
    public final void c(Context context, e_2 builder) {
        j.e(context, "context");
        // Memory cache limited to an eighth of the maximum heap
        long maxMemory = Runtime.getRuntime().maxMemory() / 8;
        builder.f = new H0.e_2(maxMemory);
    }

    /**
     * Hilt entry point used to reach the SessionManager singleton.
     */
    @EntryPoint
    @InstallIn(SingletonComponent.class)
    public interface GlideEntryPoint {
    }
}
