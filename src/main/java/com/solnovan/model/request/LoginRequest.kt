/*
 * Holds login fields for Gson; email, username, password and oauthTempToken default to null, but
 * every caller must supply clientId.
 */
package com.solnovan.model.request

import com.google.gson.annotations.SerializedName

class LoginRequest(
    @SerializedName("email")
    var email: String? = null,
    @SerializedName("username")
    var username: String? = null,
    @SerializedName("password")
    var password: String? = null,
    @SerializedName("oauthTempToken")
    var oauthTempToken: String? = null,
    @SerializedName("clientId")
    var clientId: String
)
