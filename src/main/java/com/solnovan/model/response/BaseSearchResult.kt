package com.solnovan.model.response

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Gson can fill only the concrete subclasses. Each subclass decides where its result count is
 * stored.
 */
abstract class BaseSearchResult : Serializable {

    /**
     * This starts as an empty list, so callers can iterate it without a null check. It can still
     * be set to null.
     */
    @SerializedName("hybrid")
    var hybrid: ArrayList<HybridResult>? = ArrayList()

    @SerializedName("resultType")
    var resultType: String? = null

    @SerializedName("valueType")
    var valueType: String? = null

    /**
     * Each subclass maps this count to its own JSON key.
     */
    abstract var resultsCount: Int
}
