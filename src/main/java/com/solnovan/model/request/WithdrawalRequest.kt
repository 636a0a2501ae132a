/*
 * Describes a share withdrawal: nullable Double amount, fee and price, the payee's UserData under
 * userData, plus a verification token and PIN, all defaulting to null.
 */
package com.solnovan.model.request

import com.google.gson.annotations.SerializedName

open class WithdrawalRequest(

    @SerializedName("shareAmount")
    var shareAmount: Double? = null,

    @SerializedName("fee")
    var fee: Double? = null,

    @SerializedName("sharePrice")
    var sharePrice: Double? = null,

    @SerializedName("userData")
    var userData: UserData? = null,

    @SerializedName("verificationToken")
    var verificationToken: String? = null,

    @SerializedName("pinCode")
    var pinCode: String? = null
)
