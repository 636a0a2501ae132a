/*
 * Gson-mapped user id and session count; absent fields default to null and zero.
 */
package com.solnovan.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class UserSession(
    @SerializedName("userId") var userId: String? = null,
    @SerializedName("sessions") var sessions: Int = 0
) : Serializable
