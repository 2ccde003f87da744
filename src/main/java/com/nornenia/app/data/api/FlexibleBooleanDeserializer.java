/*
 * Turns a JSON value into a Boolean without ever throwing. Booleans pass through. Numbers are
 * truncated to int and compared with zero, so 0.5 becomes 0 and gives false, while 2 gives true.
 * Strings go through Boolean.parseBoolean, so only "true" in any letter case gives true. Objects,
 * arrays, JsonNull and any failure give false.
 */
package com.nornenia.app.data.api;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;

import java.lang.reflect.Type;

import kotlin.jvm.internal.Intrinsics;

public final class FlexibleBooleanDeserializer implements JsonDeserializer<Boolean> {
    @Override
    public Boolean deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
        Intrinsics.checkNotNullParameter(json, "json");
        Intrinsics.checkNotNullParameter(typeOfT, "typeOfT");
        Intrinsics.checkNotNullParameter(context, "context");
        try {
            if (json instanceof JsonPrimitive) {
                JsonPrimitive prim = json.getAsJsonPrimitive();
                if (prim.isBoolean()) return prim.getAsBoolean();
                if (prim.isNumber()) return prim.getAsNumber().intValue() != 0;
                return Boolean.parseBoolean(prim.getAsString());
            }
        } catch (Exception ignored) {
        }
        return false;
    }
}
