package com.nornenia.app.data.api;

import Z.d_2;

final class Keys {
    public static final Keys INSTANCE = new Keys();

    /**
     * The getters always hand out these same two instances, built once at class load.
     */
    private static final d_2 USER = new d_2("user_json");
    private static final d_2 COOKIES = new d_2("cookies_json");

    private Keys() {
    }

    public final d_2 getCOOKIES() {
        return COOKIES;
    }

    public final d_2 getUSER() {
        return USER;
    }
}
