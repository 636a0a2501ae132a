/*
 * Groups a claim's clicks and transactions; the property transaction reads the JSON key
 * transactions, and either list may be null.
 */
package com.solnovan.model.response

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class ClaimClicks (

    @SerializedName("clicks")
    var clicks: List<ClaimClick>? = null,

    @SerializedName("transactions")
    var transaction: List<ClaimTransaction>? = null

) : Serializable
