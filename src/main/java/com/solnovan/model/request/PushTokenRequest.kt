/*
 * Carries a push token and its tokenType, both required non-null strings.
 */
package com.solnovan.model.request

import com.google.gson.annotations.SerializedName

class PushTokenRequest(

    @SerializedName("token")
    val token: String,
    @SerializedName("tokenType")
    val tokenType: String
)
