package com.solnovan.client

import com.google.gson.Gson
import com.google.gson.JsonParseException
import java.lang.reflect.Type
import okhttp3.ResponseBody
import retrofit2.Converter

class GsonResponseBodyConverterToString<T>(private val gson: Gson, private val type: Type) :
    Converter<ResponseBody, T> {

    override fun convert(value: ResponseBody): T {
        // The body is read once, before parsing, because it cannot be read again. The raw text is
        // then still there as the fallback.
        val response = value.string()
        try {
            // If we can convert it - lets do it
            return gson.fromJson<T>(response, type)
        } catch (e: JsonParseException) {
            // Otherwise return the raw string
            return response as T
        }
    }
}
