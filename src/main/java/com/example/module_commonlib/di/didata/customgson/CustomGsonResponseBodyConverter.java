/*
 * Turns one HTTP body into the declared result type: it parses the whole body into a Gson tree,
 * checks the envelope code, then feeds "data" to the adapter the factory built for that type.
 * Failures surface as NetErrorException with the server's code and msg, and the body is closed on
 * every path, thrown ones included.
 */
package com.example.module_commonlib.di.didata.customgson;

import com.example.module_commonlib.di.didata.NetErrorException;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.TypeAdapter;

import java.io.IOException;
import java.lang.reflect.GenericArrayType;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Collection;

import okhttp3.ResponseBody;
import retrofit2.Converter;

/**
 * Unwraps the envelope {code, msg, data}. A String result gets "data" as text (JSON text for an
 * object or array); a missing "data" gives an empty object, list or string, since a stream cannot
 * carry null.
 */
final class CustomGsonResponseBodyConverter<T> implements Converter<ResponseBody, T> {
    /**
     * Only an exact 200 passes; for example code 201, or a missing code read as -1, is an error.
     */
    static final int SUCCESS_CODE = 200;

    private final Type type;
    private final TypeAdapter<T> adapter;

    CustomGsonResponseBodyConverter(Type type, TypeAdapter<T> adapter) {
        this.type = type;
        this.adapter = adapter;
    }

    @SuppressWarnings("unchecked")
    @Override
    public T convert(ResponseBody value) throws IOException {
        try {
            JsonElement root = new JsonParser().parse(value.charStream());
            // An empty body parses to JSON null and a top-level array is no object; both become
            // error -1 with empty text.
            if (root == null || !root.isJsonObject()) {
                throw new NetErrorException("", -1);
            }
            JsonObject envelope = root.getAsJsonObject();
            int code = envelope.has("code") && !envelope.get("code").isJsonNull()
                    ? envelope.get("code").getAsInt() : -1;
            if (code != SUCCESS_CODE) {
                String msg = envelope.has("msg") && !envelope.get("msg").isJsonNull()
                        ? envelope.get("msg").getAsString() : "";
                throw new NetErrorException(msg, code);
            }
            JsonElement data = envelope.get("data");
            if (type == String.class) {
                if (data == null || data.isJsonNull()) return (T) "";
                // For example data 5 gives "5", and data {"a":1} gives the text {"a":1}.
                return (T) (data.isJsonPrimitive() ? data.getAsString() : data.toString());
            }
            if (data == null || data.isJsonNull()) {
                // fromJson of "{}" builds an object whose fields keep their defaults; "[]" gives
                // an empty list or array.
                return adapter.fromJson(isListType(type) ? "[]" : "{}");
            }
            return adapter.fromJsonTree(data);
        } finally {
            // Runs even when parsing or the code check throws, so the body's resources are always
            // released.
            value.close();
        }
    }

    /**
     * True for arrays, generic arrays and any Collection, raw or parameterized; List<String>
     * counts through its raw type List.
     */
    private static boolean isListType(Type type) {
        if (type instanceof GenericArrayType) return true;
        Type raw = type instanceof ParameterizedType ? ((ParameterizedType) type).getRawType() : type;
        return raw instanceof Class && (((Class<?>) raw).isArray() || Collection.class.isAssignableFrom((Class<?>) raw));
    }
}
