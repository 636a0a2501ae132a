/*
 * Gives a concrete Merchant whose seven properties all default to null, with data-class equality,
 * copy and toString over them.
 */
package com.solnovan.model

import com.solnovan.model.response.Merchant

data class SimpleMerchant(
    override var merchantId: String? = null,
    override var name: String? = null,
    override var merchantImageSmall: String? = null,
    override var coverImageSmall: String? = null,
    override var coverImageWide: String? = null,
    override var purchaseRewardRate: Double? = null,
    override var isFavorite: Boolean? = null,
) : Merchant()
