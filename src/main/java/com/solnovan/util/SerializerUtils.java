/*
 * Helpers for JSON and HTTP bodies. One wraps a string in a ResponseBody typed as UTF-8 JSON, and
 * the other reads a Retrofit response's error body into an ErrorResponse using Gson.
 */
package com.solnovan.util;

import com.solnovan.model.ErrorResponse;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

import retrofit2.Response;

/**
 * This is a utilities class on top of the serialization and deserialization tasks.
 */
public final class SerializerUtils {

    public static final String MIMETYPE_JSON_DEFAULT = "application/json";

    public static final SerializerUtils INSTANCE = new SerializerUtils();

    private SerializerUtils() {}

    private final <V> V getObjectFromJSONString(String json, Class<V> clazz) {
        // Any exception from building Gson or from parsing returns null, so callers see an
        // unparseable body the same way as a missing one.
        try {
            return GsonProvider.INSTANCE.buildGson().fromJson(json, clazz);
        } catch (Exception ex) {
            return null;
        }
    }

    public final ResponseBody createResponseBodyFromString(String responseBodyString) {
        return responseBodyString != null ?
            ResponseBody.Companion.create(responseBodyString.toString(),
                MediaType.Companion.parse("application/json; charset=utf-8")) : null;
    }

    public final <T> ErrorResponse getErrorFromHttpResponse(Response<T> response) {
        // A null response or a missing error body passes null to StringUtils, and whatever that
        // call returns is what gets parsed.
        String errorMessage = StringUtils.INSTANCE.getStringFromInputStream(
            response != null && response.errorBody() != null ? response.errorBody().byteStream() : null);

        return getObjectFromJSONString(errorMessage, ErrorResponse.class);
    }
}
