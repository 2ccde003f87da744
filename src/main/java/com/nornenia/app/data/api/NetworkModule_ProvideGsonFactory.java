package com.nornenia.app.data.api;

import Q2.m_2;

import a.a_2;

import g3.c_2;

/**
 * Has no dependencies, so every create() returns one shared factory; get() still builds a new Gson
 * each call.
 */
public final class NetworkModule_ProvideGsonFactory implements c_2 {
    public static NetworkModule_ProvideGsonFactory create() {
        return InstanceHolder.INSTANCE;
    }

    public static m_2 provideGson() {
        m_2 gson = NetworkModule.INSTANCE.provideGson();
        a_2.i(gson);
        return gson;
    }

    @Override
    public m_2 get() {
        return provideGson();
    }

    /**
     * The holder delays building INSTANCE until create() first touches it. Java class
     * initialization makes that lazy and thread-safe.
     */
    public static final class InstanceHolder {
        static final NetworkModule_ProvideGsonFactory INSTANCE = new NetworkModule_ProvideGsonFactory();

        private InstanceHolder() {
        }
    }
}
