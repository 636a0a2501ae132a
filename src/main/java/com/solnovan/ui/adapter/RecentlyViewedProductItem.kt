/*
 * Holds the display fields of one recently viewed product, all nullable, with equality over all
 * five.
 */
package com.solnovan.ui.adapter

import com.solnovan.model.abstracted.LoadableImageModel

data class RecentlyViewedProductItem(
    val id: String?,
    val image: LoadableImageModel?,
    val name: String?,
    val price: String?,
    val retailer: String?
)
