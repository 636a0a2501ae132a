/*
 * Carries a full sign-up body for Gson, mapping each property to the snake_case key in its
 * @SerializedName; gender, marketing-email consent and adult may be null.
 */
package com.solnovan.model

import com.google.gson.annotations.SerializedName

class FullRegisterRequest(
    @SerializedName("first_name")
    var firstName: String,

    @SerializedName("last_name")
    var lastName: String,

    @SerializedName("username")
    var username: String,

    @SerializedName("date_of_birth")
    var dob: String,

    @SerializedName("gender")
    var gender: String?,

    @SerializedName("user_agreement")
    var agreement: Boolean,

    @SerializedName("allow_marketing_emails")
    var marketingEmails: Boolean?,

    @SerializedName("adult")
    var adult: Boolean?,

    @SerializedName("password")
    var password: String,
)
