/*
 * Request that points at an outside product by its source and its external id.
 */
package com.solnovan.model.request

import com.google.gson.annotations.SerializedName

class ExternalProductRequest(
        @SerializedName("source")
        var source: String? = null,
        @SerializedName("externalId")
        var externalId: String? = null
)
