/*
 * Carries sign-up fields for validation; every field is nullable and defaults to null, so a caller
 * can set only the fields to check.
 */
package com.solnovan.model.request

import com.google.gson.annotations.SerializedName

class ValidateRequest(
    @SerializedName("firstName")
    var firstName: String? = null,

    @SerializedName("lastName")
    var lastName: String? = null,

    @SerializedName("email")
    var email: String? = null,

    @SerializedName("username")
    var username: String? = null,

    @SerializedName("password")
    var password: String? = null,

    @SerializedName("dob")
    var dob: String? = null,

    @SerializedName("gender")
    var gender: String? = null
)
