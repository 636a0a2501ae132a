/*
 * Holds the sign-up payload that Gson turns into JSON, writing each property under the key named
 * in its @SerializedName annotation.
 */
package com.solnovan.model

import com.google.gson.annotations.SerializedName

/**
 * Every property is mutable; only gender, marketingEmails, oauthTempToken and founderUsername
 * accept null, while affinityCategoryIds needs a list, which may be empty.
 */
class RegisterRequest(
    @field:SerializedName("firstName") var firstName: String,
    @field:SerializedName("lastName") var lastName: String,
    @field:SerializedName("email") var email: String,
    @field:SerializedName("username") var username: String,
    @field:SerializedName("password") var password: String,
    @field:SerializedName("dob") var dob: String,
    @field:SerializedName("gender") var gender: String?,
    @field:SerializedName("marketingEmails") var marketingEmails: Boolean?,
    @field:SerializedName("tsncsAgreed") var tsncsAgreed: Boolean,
    @field:SerializedName("oauthTempToken") var oauthTempToken: String?,
    @field:SerializedName("clientId") var clientId: String,
    @field:SerializedName("affinityCategoryIds") var affinityCategoryIds: List<String>,
    @field:SerializedName("founderUsername") var founderUsername: String?
)
