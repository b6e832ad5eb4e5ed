package com.github.aurae.retrofit2;

import com.bluelinelabs.logansquare.LoganSquare;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * Stand-in for the LoganSquare converter of Retrofit (com.github.aurae.retrofit2:converter-logansquare),
 * which the registry does not serve. Bodies of a class with a LoganSquare mapper go through
 * LoganSquare; other types (the app's unannotated models, generic result wrappers) through Gson.
 */
public final class LoganSquareConverterFactory extends Converter.Factory {
    private static final MediaType JSON = MediaType.get("application/json; charset=UTF-8");
    private final Gson gson = new Gson();

    public static LoganSquareConverterFactory create() {
        return new LoganSquareConverterFactory();
    }

    private static boolean hasMapper(Type type) {
        return type instanceof Class && LoganSquare.supports((Class) type);
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        if (hasMapper(type)) {
            return body -> {
                try (ResponseBody b = body) {
                    return LoganSquare.parse(b.byteStream(), (Class<?>) type);
                }
            };
        }
        return body -> {
            try (ResponseBody b = body) {
                return gson.getAdapter(TypeToken.get(type)).fromJson(b.charStream());
            }
        };
    }

    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations,
                                                          Annotation[] methodAnnotations, Retrofit retrofit) {
        return value -> RequestBody.create(hasMapper(type) ? LoganSquare.serialize(value) : gson.toJson(value, type), JSON);
    }
}
