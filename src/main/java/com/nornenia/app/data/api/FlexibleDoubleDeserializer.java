package com.nornenia.app.data.api;

import C3.f_2;
import C3.l_2;

import Q2.o_2;
import Q2.p_2;
import Q2.q_2;
import Q2.s_2;
import Q2.u_2;

import java.io.Serializable;
import java.lang.reflect.Type;

import u3.j;

/**
 * Returns null instead of throwing when the input is not primitive, when the value is neither
 * number nor string, or when conversion fails. Strings go through f_2.z0 and then l_2.T.
 */
public final class FlexibleDoubleDeserializer implements p_2 {
    @Override
    public Double deserialize(q_2 json, Type typeOfT, o_2 context) {
        j.e(json, "json");
        j.e(typeOfT, "typeOfT");
        j.e(context, "context");
        if (json instanceof s_2 || !(json instanceof u_2)) return null;
        u_2 prim = json.a();
        try {
            Serializable value = prim.g;
            if (value instanceof Number) return prim.d();
            if (value instanceof String) {
                String str = prim.f();
                j.d(str, "getAsString(...)");
                String trimmed = f_2.z0(str).toString();
                return l_2.T(trimmed);
            }
        } catch (Exception ignored) {
        }
        return null;
    }
}
