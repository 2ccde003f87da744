/*
 * Holds the two DataStore preference keys, "user_json" and "cookies_json", under which string
 * values are stored; the singleton's getters return the same static key objects.
 */
package com.nornenia.app.data.api;

import androidx.datastore.preferences.core.Preferences;

final class Keys {
    public static final Keys INSTANCE = new Keys();

    public static final Preferences.Key<String> USER = new Preferences.Key<>("user_json");
    public static final Preferences.Key<String> COOKIES = new Preferences.Key<>("cookies_json");

    private Keys() {
    }

    public final Preferences.Key<String> getCOOKIES() {
        return COOKIES;
    }

    public final Preferences.Key<String> getUSER() {
        return USER;
    }
}
