/*
 * Lets Gson read and write a polymorphic base type through a label field inside the JSON object.
 * Subtypes and their labels are registered before the factory goes to Gson, and create then builds
 * one adapter with a delegate for each label. Reading parses the whole object to a tree, picks a
 * delegate by label and falls back to the default value's class. Writing serializes with the
 * value's own class and adds the label when one is registered and the field is absent.
 */
package com.solnovan.adapter

import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.TypeAdapter
import com.google.gson.TypeAdapterFactory
import com.google.gson.reflect.TypeToken
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter

/**
 * Reads a [baseType] value as the registered subtype named by its [typeFieldName] field, which is
 * kept in the object. A missing or unregistered label reads as the class of [defaultValue].
 */
class RuntimeTypeAdapterFactory private constructor(
    private val baseType: Class<*>,
    private val typeFieldName: String,
    private val defaultValue: Any
) : TypeAdapterFactory {

    /**
     * registerSubtype fills both maps together, and a repeated label or type replaces the earlier
     * entry in that map.
     */
    private val labelToSubtype = LinkedHashMap<String, Class<*>>()
    private val subtypeToLabel = LinkedHashMap<Class<*>, String>()

    fun registerSubtype(type: Class<*>, label: String): RuntimeTypeAdapterFactory {
        labelToSubtype[label] = type
        subtypeToLabel[type] = label
        return this
    }

    @Suppress("UNCHECKED_CAST")
    override fun <R> create(gson: Gson, type: TypeToken<R>): TypeAdapter<R>? {
        // Only the exact base class is handled; any other type gets null, so Gson goes on to its
        // other factories.
        if (type.rawType != baseType) return null
        val elementAdapter = gson.getAdapter(JsonElement::class.java)
        // getDelegateAdapter skips this factory, so the subtype adapters do not recurse back into
        // it.
        val delegates = labelToSubtype.mapValues { gson.getDelegateAdapter(this, TypeToken.get(it.value)) as TypeAdapter<Any> }
        val defaultDelegate = gson.getDelegateAdapter(this, TypeToken.get(defaultValue.javaClass)) as TypeAdapter<Any>
        return object : TypeAdapter<Any>() {
            override fun read(reader: JsonReader): Any? {
                val element = elementAdapter.read(reader)
                // A missing, non-primitive or unregistered label leads to the default delegate.
                val label = element.asJsonObject.get(typeFieldName)?.takeIf { it.isJsonPrimitive }?.asString
                return (delegates[label] ?: defaultDelegate).fromJsonTree(element)
            }

            override fun write(writer: JsonWriter, value: Any) {
                // Each value is looked up by its runtime class, so an unregistered subtype still
                // serializes, only without a label.
                val delegate = gson.getDelegateAdapter(this@RuntimeTypeAdapterFactory, TypeToken.get(value.javaClass)) as TypeAdapter<Any>
                val json = delegate.toJsonTree(value).asJsonObject
                val label = subtypeToLabel[value.javaClass]
                // A label already present in the tree is left as it is, so a label field on the
                // subtype itself wins.
                if (label != null && !json.has(typeFieldName)) json.addProperty(typeFieldName, label)
                elementAdapter.write(writer, json)
            }
        }.nullSafe() as TypeAdapter<R>
    }

    companion object {
        fun of(baseType: Class<*>, typeFieldName: String, defaultValue: Any) =
            RuntimeTypeAdapterFactory(baseType, typeFieldName, defaultValue)
    }
}
