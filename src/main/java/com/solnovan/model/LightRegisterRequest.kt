/*
 * Holds an email-only sign-up body for Gson; redirectUrl and clientId are optional.
 */
package com.solnovan.model

import com.google.gson.annotations.SerializedName

class LightRegisterRequest(
    @SerializedName("email")
    var email: String,

    @SerializedName("redirectUrl")
    var redirectUrl: String?,

    @SerializedName("clientId")
    var clientId: String?,
)
