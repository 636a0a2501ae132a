/*
 * Extends ForgotPasswordRequest with an optional pinCode, and NewPasswordRequest in turn extends
 * this class.
 */
package com.solnovan.model.request

import com.google.gson.annotations.SerializedName

open class PinCodeValidateRequest (
    @SerializedName("pinCode")
    var pinCode: String? = null
) : ForgotPasswordRequest()
