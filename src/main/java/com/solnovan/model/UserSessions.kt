package com.solnovan.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * simple projection of session array
 */
data class UserSessions(
        @SerializedName("userSessions")
        var sessionList: List<UserSession> = emptyList()
) : Serializable
