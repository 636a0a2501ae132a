package com.solnovan.adapter

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.solnovan.util.DateUtils
import java.lang.reflect.Type
import java.util.Date

/**
 * Date deserializer for ISO dates, falling back to the default date-of-birth format.
 * Returns the epoch date when neither format matches.
 */
class IsoDateAdapter : JsonDeserializer<Date?> {

    /**
     * This never throws on bad input. ISO is tried first, then the date-of-birth format, and any
     * exception from either is swallowed.
     */
    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): Date {
        try {
            DateUtils.fromIsoStringToDate(json.asString)?.let { return it }
        } catch (e: Exception) {
        }
        try {
            DateUtils.fromDefaultDOBFormatStringToDate(json.asString)?.let { return it }
        } catch (e: Exception) {
        }
        // Date(0) marks unparseable input and can't be told apart from a real epoch value.
        return epoch
    }

    companion object {
        private val epoch = Date(0L)
    }
}
