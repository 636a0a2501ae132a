/*
 * Builds lenient Gson instances that share one table of registered adapters. buildGson reuses a
 * single lazily created builder, while buildGsonRealm makes a new builder each call and also sets
 * a date pattern. registerDefaultTypeAdapters walks the enum table and, for each entry, picks
 * either plain type-adapter registration or factory registration.
 */
package com.solnovan.util

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.TypeAdapterFactory
import com.solnovan.adapter.IsoDateAdapter
import com.solnovan.adapter.TypeAdaptersProvider
import com.solnovan.model.response.BaseSearchResult
import java.util.Date

object GsonProvider {

    /**
     * The quoted T is literal text and Z is a numeric zone offset such as +0100.
     */
    private const val REALM_DATE_FORMAT = "yyyy-MM-dd'T'HH:mm:ssZ"

    /**
     * One builder is created on first use and used by buildGson; buildGsonRealm uses its own
     * builder. Every Gson created is lenient and has the default adapters registered.
     */
    private val builder by lazy {
        GsonBuilder().setLenient().registerDefaultTypeAdapters()
    }

    fun buildGson(): Gson {
        return builder.create()
    }

    fun buildGsonRealm(): Gson {
        // A fresh builder is used so that setDateFormat does not change the shared builder that
        // buildGson creates from.
        return GsonBuilder().setLenient().registerDefaultTypeAdapters().setDateFormat(REALM_DATE_FORMAT).create()
    }

    private enum class TypeAdapterType {
        TYPE, HIERARCHY
    }

    /**
     * Each entry pairs a target class, an adapter instance and a registration kind. The instances
     * are created once with the enum and are shared by every Gson built here.
     */
    private enum class WeTypeAdapter(
        var adapterClass: Class<*>,
        var adapter: Any,
        var type: TypeAdapterType
    ) {
        ISO_DATE(Date::class.java,
            IsoDateAdapter(), TypeAdapterType.TYPE),
        SEARCH_VALUE_TYPES(
            BaseSearchResult::class.java,
            TypeAdaptersProvider.createFactory(), TypeAdapterType.HIERARCHY)
    }

    private fun GsonBuilder.registerDefaultTypeAdapters(): GsonBuilder {
        for (typeAdapter in WeTypeAdapter.values()) {
            val type = typeAdapter.type

            when (type) {
                TypeAdapterType.TYPE -> registerTypeAdapter(typeAdapter.adapterClass, typeAdapter.adapter)
                // adapterClass is not passed in this branch, because a factory itself decides
                // which types it handles.
                TypeAdapterType.HIERARCHY -> registerTypeAdapterFactory(typeAdapter.adapter as? TypeAdapterFactory)
            }
        }
        return this
    }
}
