package com.nornenia.app.data.api;

import Q2.o_2;
import Q2.p_2;
import Q2.q_2;
import Q2.u_2;

import java.io.Serializable;
import java.lang.reflect.Type;

import u3.j;

/**
 * Never throws: a non-primitive input or any conversion error gives false. Numbers are true when
 * their int value is non-zero, so 0.5 gives false.
 */
public final class FlexibleBooleanDeserializer implements p_2 {
    @Override
    public Boolean deserialize(q_2 json, Type typeOfT, o_2 context) {
        j.e(json, "json");
        j.e(typeOfT, "typeOfT");
        j.e(context, "context");
        try {
            if (json instanceof u_2) {
                u_2 prim = json.a();
                Serializable value = prim.g;
                if (value instanceof Boolean) return prim.c();
                if (value instanceof Number) return prim.e().intValue() != 0;
                return Boolean.parseBoolean(prim.f());
            }
        } catch (Exception ignored) {
        }
        return false;
    }
}
