/*
 * Holds a merchant's id, name and logo as nullable, serializable fields.
 */
package com.solnovan.model

import java.io.Serializable

data class MerchantShortInfo(
    var id: String? = null,
    var name: String? = null,
    var logo: String? = null
) : Serializable
