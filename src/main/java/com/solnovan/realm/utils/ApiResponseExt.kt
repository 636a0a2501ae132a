/*
 * Picks a response's merchant list: the nested entities list first, else the top-level one.
 */
package com.solnovan.realm.utils

import com.solnovan.model.response.ApiResponse
import com.solnovan.model.response.Merchant

object ApiResponseExt {
    fun ApiResponse.resolveMerchants(): ArrayList<Merchant>? {
        return entities?.merchants ?: merchants
    }
}
