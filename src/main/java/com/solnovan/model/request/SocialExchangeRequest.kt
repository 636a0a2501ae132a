/*
 * Carries a social network name and a token, which Gson sends under the key code.
 */
package com.solnovan.model.request

import com.google.gson.annotations.SerializedName

class SocialExchangeRequest(
    @SerializedName("code")
    var token: String,
    @SerializedName("network")
    var socialNetwork: String
)
