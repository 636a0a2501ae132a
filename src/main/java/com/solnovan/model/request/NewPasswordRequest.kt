/*
 * Adds newPassword to the pinCode and inherited fields of PinCodeValidateRequest.
 */
package com.solnovan.model.request

import com.google.gson.annotations.SerializedName

class NewPasswordRequest(
    @SerializedName("newPassword")
    var newPassword: String? = null
) : PinCodeValidateRequest()
