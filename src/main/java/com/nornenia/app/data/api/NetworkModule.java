package com.nornenia.app.data.api;

import G2.g_2;

import L.l_2;

import M3.A_2;
import M3.B_2;
import M3.C_2;
import M3.G_2;
import M3.H_2;
import M3.M_2;
import M3.N_2;
import M3.x_2;

import O2.c_2;

import Q2.a_2;
import Q2.i;
import Q2.m_2;
import Q2.z_2;

import R3.b_2;

import S2.h_2;

import W2.f_2;

import C3.n_2;

import android.content.Context;
import android.util.Log;

import d4.J;
import d4.P_2;
import d4.Q_2;

import dagger.hilt.InstallIn;
import dagger.hilt.android.qualifiers.ApplicationContext;
import dagger.hilt.components.SingletonComponent;

import java.io.File;
import java.lang.reflect.Proxy;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Singleton;

import u3.j;

@dagger.Module
@InstallIn(SingletonComponent.class)
public final class NetworkModule {
    public static final NetworkModule INSTANCE = new NetworkModule();

    private NetworkModule() {
    }

    // Gson built with the default configuration
    @Singleton
    public final m_2 provideGson() {
        h_2 excluder = h_2.i;
        a_2 namingStrategy = Q2.h_2.IDENTITY;
        HashMap instanceCreators = new HashMap<>();
        ArrayList factories = new ArrayList<>();
        ArrayList hierarchyFactories = new ArrayList<>();
        i formattingStyle = m_2.i_2;
        z_2 objectToNumberStrategy = m_2.k;
        z_2 numberToNumberStrategy = m_2.l;
        ArrayDeque reflectionFilters = new ArrayDeque<>();
        int size = factories.size();
        // Both factory lists are empty, so this is 0 + 0 + 3 = 3, and allFactories stays empty
        // after the reversals.
        int capacity = hierarchyFactories.size() + size + 3;
        ArrayList allFactories = new ArrayList<>(capacity);
        allFactories.addAll(factories);
        Collections.reverse(allFactories);
        ArrayList reversedHierarchy = new ArrayList<>(hierarchyFactories);
        Collections.reverse(reversedHierarchy);
        allFactories.addAll(reversedHierarchy);
        boolean sqlTypesSupported = f_2.a;
        HashMap creatorsCopy = new HashMap<>(instanceCreators);
        new ArrayList<>(factories);
        new ArrayList<>(hierarchyFactories);
        ArrayList filters = new ArrayList<>(reflectionFilters);
        return new m_2(excluder, namingStrategy, creatorsCopy, formattingStyle, 1, allFactories,
                objectToNumberStrategy, numberToNumberStrategy, filters);
    }

    /**
     * Debug level only, under the logcat tag SampleApp.HTTP.
     */
    private static final void logHttpMessage(String msg) {
        j.e(msg, "msg");
        Log.d("SampleApp.HTTP", msg);
    }

    @Singleton
    public final M3.h_2 provideHttpCache(@ApplicationContext Context context) {
        j.e(context, "context");
        // The file lives under the app cache directory, which Android may clear when storage runs
        // low.
        return new M3.h_2(new File(context.getCacheDir(), "http_cache"));
    }

    @Singleton
    public final H_2 provideOkHttp(SessionManager session, M3.h_2 cache) {
        j.e(session, "session");
        j.e(cache, "cache");

        b_2 interceptor = new b_2(new g_2(13));

        G_2 builder = new G_2();
        builder.k = cache;
        builder.j_2 = session;
        builder.c.add(interceptor);
        // Every request this client sends carries these two headers, including requests that set
        // their own.
        builder.c.add(new C_2() {
            @Override
            public final N_2 intercept(B_2 chain) {
                j.e(chain, "chain");
                R3.g_2 realChain = (R3.g_2) chain;
                M2.C_2 requestBuilder = realChain.e.i();
                requestBuilder.i("Accept", "application/json");
                requestBuilder.i("User-Agent", "SampleApp-Android");
                return realChain.b(requestBuilder.g());
            }
        });

        // Goes on builder.d, a separate list from builder.c where the header interceptor sits.
        C_2 cacheInterceptor = new C_2() {
            @Override
            public final N_2 intercept(B_2 chain) {
                j.e(chain, "chain");
                R3.g_2 realChain = (R3.g_2) chain;
                M2.s_2 request = realChain.e;
                N_2 response = realChain.b(request);
                A_2 url = (A_2) request.b;
                String path = url.b();

                // Real-time and health-check endpoints are never cached
                boolean isPing = C3.f_2.a0(path, "chats", false)
                    || C3.f_2.a0(path, "notifications", false)
                    || C3.f_2.a0(path, "announcements", false)
                    || C3.f_2.a0(path, "comments", false)
                    || n_2.U(path, false, "/ping");

                // Non-GET requests, excluded paths and responses where f() is false pass through
                // unchanged.
                if (j.a((String) request.c, "GET") &&
                    response.f() &&
                    !isPing
                ) {
                    // Cache successful GET responses for 20 seconds
                    M_2 builder = response.h();
                    x_2 headers = builder.f;
                    headers.getClass();
                    V3.l_2.f("Cache-Control");
                    V3.l_2.i("public, max-age=20", "Cache-Control");
                    headers.i("Cache-Control");
                    headers.c("Cache-Control", "public, max-age=20");
                    builder.f.i("Pragma");
                    return builder.a();
                }
                return response;
            }
        };
        builder.d.add(cacheInterceptor);
        // Same pool and first two timeout values as the image client in NorneNiaGlideModule.
        // This client adds a third 15-second value.
        builder.b = new c_2(20, 10L, TimeUnit.MINUTES);
        builder.s = N3.b_2.b(15L, TimeUnit.SECONDS);
        builder.t = N3.b_2.b(20L, TimeUnit.SECONDS);
        builder.u = N3.b_2.b(15L, TimeUnit.SECONDS);
        // retryOnConnectionFailure
        builder.f = true;
        return new H_2(builder);
    }

    @Singleton
    public final Q_2 provideRetrofit(H_2 client, m_2 gson) {
        j.e(client, "client");
        j.e(gson, "gson");
        ArrayList converterFactories = new ArrayList<>();
        ArrayList callAdapterFactories = new ArrayList<>();
        M3.z_2 urlBuilder = new M3.z_2();
        urlBuilder.c(null, "https://sampleapp.example/api/mobile/");
        A_2 baseUrl = urlBuilder.a();
        ArrayList pathSegments = baseUrl.f;
        // Relative endpoint paths resolve against this base URL. The trailing slash yields an
        // empty last segment, e.g. [api, mobile, ""]. Without the slash, ".../mobile" fails here
        // at startup.
        if (!"".equals(pathSegments.get(pathSegments.size() - 1))) {
            String message = "baseUrl must end in /: " + baseUrl;
            throw new IllegalArgumentException(message);
        }
        converterFactories.add(new e4.a_2(gson));
        l_2 callbackExecutor = J.a;
        d4.a_2 platform = J.c;
        ArrayList adapterFactories = new ArrayList<>(callAdapterFactories);
        List defaultAdapters = platform.a(callbackExecutor);
        adapterFactories.addAll(defaultAdapters);
        List defaultConverters = platform.b();
        int size = defaultConverters.size();
        // One built-in entry, the Gson factory, and the platform defaults, e.g. 1 + 1 + 2 = 4
        // slots.
        int capacity = converterFactories.size() + 1 + size;
        ArrayList converters = new ArrayList<>(capacity);
        // Converters are consulted in list order, so d4.b_2(0) is tried before Gson and the
        // platform defaults.
        converters.add(new d4.b_2(0));
        converters.addAll(converterFactories);
        converters.addAll(defaultConverters);
        // Read-only views; the local lists behind them are not touched after this point.
        List unmodifiableConverters = Collections.unmodifiableList(converters);
        List unmodifiableAdapters = Collections.unmodifiableList(adapterFactories);
        defaultAdapters.size();
        return new Q_2(client, baseUrl, unmodifiableConverters, unmodifiableAdapters);
    }

    @Singleton
    public final NorneNiaApi provideApi(Q_2 retrofit) {
        j.e(retrofit, "retrofit");
        if (!NorneNiaApi.class.isInterface()) {
            throw new IllegalArgumentException("API declarations must be interfaces.");
        }
        // Reject generic service interfaces, including inherited ones
        ArrayDeque deque = new ArrayDeque<>(1);
        deque.add(NorneNiaApi.class);
        // Breadth-first over the interface and all its superinterfaces. A shared superinterface
        // may be visited twice, which only repeats the check.
        while (!deque.isEmpty()) {
            Class candidate = (Class) deque.removeFirst();
            if (candidate.getTypeParameters().length != 0) {
                StringBuilder builder = new StringBuilder("Type parameters are unsupported on ");
                builder.append(candidate.getName());
                if (candidate != NorneNiaApi.class) {
                    builder.append(" which is an interface of ");
                    builder.append(NorneNiaApi.class.getName());
                }
                throw new IllegalArgumentException(builder.toString());
            }
            Collections.addAll(deque, candidate.getInterfaces());
        }
        // Every method called on the returned object is handled by P_2 bound to this retrofit.
        Object create = Proxy.newProxyInstance(NorneNiaApi.class.getClassLoader(),
                new Class[]{NorneNiaApi.class}, new P_2(retrofit));
        j.d(create, "create(...)");
        return (NorneNiaApi) create;
    }
}
