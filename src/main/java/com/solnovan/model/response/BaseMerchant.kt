package com.solnovan.model.response

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * This class is not final, so subclasses inherit these fields and their JSON keys.
 */
open class BaseMerchant : Serializable {

    @SerializedName("available")
    var available: Boolean? = null

    @SerializedName("inSearch")
    var inSearch: Boolean? = null

    /**
     * On read, Gson accepts either "merchantId" or "merchant_id". On write, it always emits
     * "merchantId".
     */
    @SerializedName(value = "merchantId", alternate = ["merchant_id"])
    open var merchantId: String? = null

    /**
     * This is a boxed Boolean. Using it directly in a condition throws when the key was absent.
     */
    @SerializedName("isVisible")
    var isVisible: Boolean? = null
}
