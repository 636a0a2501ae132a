/*
 * Gson-mapped withdrawal bounds: a minimum and a relative maximum, both nullable floats.
 */
package com.solnovan.model.response

import com.google.gson.annotations.SerializedName
import java.io.Serializable

open class WithdrawalLimits(@SerializedName("relativeMaximum") var relativeMaximum: Float? = null,
                       @SerializedName("minimum") var minimum: Float? = null) : Serializable
