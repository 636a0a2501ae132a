/*
 * Open request that carries only an email address, so subclasses may add fields.
 */
package com.solnovan.model.request

import com.google.gson.annotations.SerializedName

open class ForgotPasswordRequest(@SerializedName("emailAddress")
                                     var emailAddress: String? = null)
