/*
 * Pairs a social network name with a code, both optional and null by default, for Gson.
 */
package com.solnovan.model.request

import com.google.gson.annotations.SerializedName

class SocialLinkRequest(
    @SerializedName("network")
    var network: String? = null,
    @SerializedName("code")
    var code: String? = null
)
