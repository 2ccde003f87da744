package com.nornenia.app.data.api;

import kotlin.text.StringsKt;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonPrimitive;

import java.lang.reflect.Type;

import kotlin.jvm.internal.Intrinsics;

/**
 * Returns null instead of throwing when the input is not primitive, when the value is neither
 * number nor string, or when conversion fails. Strings are trimmed, then parsed with toDoubleOrNull.
 */
public final class FlexibleDoubleDeserializer implements JsonDeserializer<Double> {
    @Override
    public Double deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
        Intrinsics.checkNotNullParameter(json, "json");
        Intrinsics.checkNotNullParameter(typeOfT, "typeOfT");
        Intrinsics.checkNotNullParameter(context, "context");
        if (json instanceof JsonNull || !(json instanceof JsonPrimitive)) return null;
        JsonPrimitive prim = json.getAsJsonPrimitive();
        try {
            if (prim.isNumber()) return prim.getAsDouble();
            if (prim.isString()) {
                String str = prim.getAsString();
                Intrinsics.checkNotNullExpressionValue(str, "getAsString(...)");
                String trimmed = StringsKt.trim((CharSequence) str).toString();
                return StringsKt.toDoubleOrNull(trimmed);
            }
        } catch (Exception ignored) {
        }
        return null;
    }
}
