/*
 * Feeds a fixed list of image URL strings to the base adapter, pairing the item_wishlist_images
 * layout with WishListImageViewHolder for every view type.
 */
package com.solnovan.ui.adapter.wishlist

import android.view.View
import com.solnovan.R
import com.solnovan.ui.adapter.WeBaseRecyclerAdapter

class WishListItemImageAdapter(imageUrlsList: List<String>) :
    WeBaseRecyclerAdapter<String, WishListImageViewHolder>(imageUrlsList) {

    override fun getItemLayoutRes(viewType: Int): Int = R.layout.item_wishlist_images

    override fun createViewHolder(itemView: View, viewType: Int): WishListImageViewHolder =
        WishListImageViewHolder(itemView)

}
