package com.nornenia.app.data.api;

import A3.c_2;

import D3.F_2;
import D3.k0_2;
import D3.w_2;
import D3.z_2;

import K3.d_2;
import K3.e_2;

import M3.v_2;

import S2.f_2;

import V.N_2;
import V.h_2;

import Y.b_2;

import android.content.Context;

import b4.o_2;

import java.util.List;

import r1.g_2;

import t3.l_2;

import u3.a_2;
import u3.j;
import u3.m_2;
import u3.s_2;

/**
 * Holds the single dataStore delegate shared by every caller of getDataStore.
 */
public final class SessionManagerKt {
    static final c_2[] $$delegatedProperties;
    private static final w3.a_2 dataStore$delegate;

    static {
        m_2 property = new m_2(a_2.g, SessionManagerKt.class, "dataStore",
                "getDataStore(Landroid/content/Context;)Landroidx/datastore/core/DataStore;");
        s_2.a.getClass();
        $$delegatedProperties = new c_2[]{property};
        Y.a_2 produceMigrations = Y.a_2.g;
        e_2 defaultDispatcher = F_2.a;
        d_2 ioDispatcher = d_2.i;
        k0_2 job = z_2.b();
        ioDispatcher.getClass();
        // The scope is built once at class load from ioDispatcher and job. Everything the store
        // launches shares it for the life of the process.
        I3.c_2 scope = z_2.a(A1.a_2.O(ioDispatcher, job));
        dataStore$delegate = new Y.c_2(produceMigrations, scope);
    }

    // Lazily creates the preferences store once and reuses it afterwards
    static final h_2 getDataStore(Context context) {
        w3.a_2 delegate = dataStore$delegate;
        c_2 property = $$delegatedProperties[0];
        Y.c_2 preferencesDelegate = (Y.c_2) delegate;
        preferencesDelegate.getClass();
        j.e(context, "thisRef");
        j.e(property, "property");
        f_2 instance = preferencesDelegate.d;
        // The fast path reads d without the lock. The second null check inside the lock stops two
        // threads that both saw null from building two stores over one file.
        if (instance == null) {
            synchronized (preferencesDelegate.c) {
                if (preferencesDelegate.d == null) {
                    // Uses the application context, so the store never keeps the caller's
                    // shorter-lived context alive.
                    Context applicationContext = context.getApplicationContext();
                    l_2 produceMigrations = preferencesDelegate.a;
                    j.d(applicationContext, "applicationContext");
                    List migrations = (List) produceMigrations.invoke(applicationContext);
                    w_2 scope = preferencesDelegate.b;
                    b_2 fileProducer = new b_2(applicationContext, 0, preferencesDelegate);
                    j.e(migrations, "migrations");
                    X.f_2 storage = new X.f_2(o_2.a, new v_2(2, fileProducer));
                    g_2 corruptionHandler = new g_2(11);
                    List initTasks = com.bumptech.glide.c_2.y(new V.d_2(migrations, null));
                    N_2 dataStore = new N_2(storage, initTasks, corruptionHandler, scope);
                    f_2 preferenceStore = new f_2(7, dataStore);
                    preferencesDelegate.d = new f_2(7, preferenceStore);
                }
                instance = preferencesDelegate.d;
                // d was set inside this block if it was null, so it cannot be null here.
                j.b(instance);
            }
        }
        return instance;
    }
}
