/*
 * Gson-mapped social account link, with a network name resolved to a known SocialAccountType.
 */
package com.solnovan.model.response

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class SocialMediaAccount : Serializable {
    @SerializedName("network")
    var network: String? = null

    @SerializedName("id")
    var id: String? = null

    @SerializedName("profileImageUrl")
    var profileImageUrl: String? = null

    @SerializedName("linked")
    var linked: Boolean? = null

    /**
     * Compares network exactly with each serverName, so a null, unknown or differently cased value
     * gives null.
     */
    val accountType: SocialAccountType?
        get() = SocialAccountType.entries.firstOrNull { it.serverName == network }
}
