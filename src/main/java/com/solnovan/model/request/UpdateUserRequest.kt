/*
 * Holds profile fields for an update, each optional and null by default, which Gson serializes
 * under the annotated keys. The password property goes out under the key newPassword, and
 * affinityCategoryIds is a mutable list of category ids.
 */
package com.solnovan.model.request

import com.google.gson.annotations.SerializedName

class UpdateUserRequest (
    @SerializedName("firstName")
    val firstName: String? = null,
    @SerializedName("lastName")
    val lastName: String? = null,
    @SerializedName("bio")
    var bio: String? = null,
    @SerializedName("email")
    val email: String? = null,
    @SerializedName("newPassword")
    val password: String? = null,
    @SerializedName("marketingEmails")
    val marketingEmails: Boolean? = null,
    @SerializedName("affinityCategoryIds")
    val affinityCategoryIds: MutableList<String>? = null
)
