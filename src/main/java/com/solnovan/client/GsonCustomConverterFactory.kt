/*
 * Decides how Retrofit converts HTTP bodies. Responses declared as String get a converter that
 * tries Gson first and falls back to the raw body text. Every other response type and all request
 * bodies go to the standard Gson converter built from the same Gson. Instances come only from
 * create.
 */
package com.solnovan.client

import com.google.gson.Gson
import java.lang.reflect.Type
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class GsonCustomConverterFactory private constructor(private val gson: Gson) : Converter.Factory() {
    private val gsonConverterFactory: GsonConverterFactory = GsonConverterFactory.create(gson)
    override fun responseBodyConverter(
        type: Type,
        annotations: Array<Annotation>,
        retrofit: Retrofit
    ): Converter<ResponseBody, *>? {
        // Only the exact String type matches here. A body that Gson cannot parse as a JSON string
        // comes back as its text unchanged instead of failing.
        return if (type == String::class.java) {
            GsonResponseBodyConverterToString<Any?>(gson, type)
        } else gsonConverterFactory.responseBodyConverter(type, annotations, retrofit)
    }

    override fun requestBodyConverter(
        type: Type, parameterAnnotations: Array<Annotation>,
        methodAnnotations: Array<Annotation>, retrofit: Retrofit
    ): Converter<*, RequestBody>? {
        return gsonConverterFactory.requestBodyConverter(
            type,
            parameterAnnotations,
            methodAnnotations,
            retrofit
        )
    }

    companion object {

        fun create(gson: Gson): GsonCustomConverterFactory {
            return GsonCustomConverterFactory(gson)
        }
    }
}
