/*
 * Gson maps token and clientId to JSON keys of the same names; both are required non-null strings.
 */
package com.solnovan.model

import com.google.gson.annotations.SerializedName

class FinishLightRegistrationRequest(
    @SerializedName("token")
    var token: String,
    @SerializedName("clientId")
    var clientId: String
)
