/*
 * Holds a nullable username, which Gson writes under the JSON key username.
 */
package com.solnovan.model.request

import com.google.gson.annotations.SerializedName

data class IsFounderRequest(

    @SerializedName("username")
    var username: String?

)
