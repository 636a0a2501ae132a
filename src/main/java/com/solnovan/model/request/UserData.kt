/*
 * Holds a user's personal details and payout bank details as one JSON object, with each Gson key
 * matching its property name; WithdrawalRequest nests it under userData.
 */
package com.solnovan.model.request

import com.google.gson.annotations.SerializedName

/**
 * Only bic and iban are nullable with null defaults, so callers can leave them out; every other
 * field is a non-null String the constructor requires.
 */
open class UserData (
        @SerializedName("firstName")
        var firstName: String,

        @SerializedName("middleName")
        var middleName: String,

        @SerializedName("lastName")
        var lastName: String,

        @SerializedName("dateOfBirth")
        var dateOfBirth: String,

        @SerializedName("emailAddress")
        var emailAddress: String,

        @SerializedName("phoneNumber")
        var phoneNumber: String,

        @SerializedName("country")
        var country: String,

        @SerializedName("address")
        var address: String,

        @SerializedName("city")
        var city: String,

        @SerializedName("postcode")
        var postcode: String,

        @SerializedName("payeeFullName")
        var payeeFullName: String,

        @SerializedName("accountNumber")
        var accountNumber: String,

        @SerializedName("bic")
        var bic: String? = null,

        @SerializedName("sortCode")
        var sortCode: String,

        @SerializedName("iban")
        var iban: String? = null
)
