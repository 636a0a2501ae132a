/*
 * Gathers forename, middlename, surname and date of birth, all nullable strings; the date goes out
 * under the key date_of_birth.
 */
package com.solnovan.model.request

import com.google.gson.annotations.SerializedName

class NewJISARequest(
    @SerializedName("forename")
    var forename: String? = null,
    @SerializedName("middlename")
    var middlename: String? = null,
    @SerializedName("surname")
    var surname: String? = null,
    @SerializedName("date_of_birth")
    var dateOfBirth: String? = null
)
