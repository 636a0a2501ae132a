/*
 * Wraps product ids in a body that Gson writes under the productIds key.
 */
package com.solnovan.model

import com.google.gson.annotations.SerializedName

class GetProductsRequest(

    @SerializedName("productIds")
    var productIds: Array<String>
)
