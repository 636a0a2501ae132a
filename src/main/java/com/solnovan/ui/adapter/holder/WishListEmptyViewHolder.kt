/*
 * Shows the empty-state cell of the wish list screen. Taps on the whole cell, its plus icon or its
 * main text all go to the adapter callback's onAddClick.
 */
package com.solnovan.ui.adapter.holder

import android.view.View
import com.solnovan.base.databinding.ItemWishlistEmptyviewBinding
import com.solnovan.model.response.WishList
import com.solnovan.ui.adapter.wishlist.WishListAdapter
import com.solnovan.util.ViewUtil

class WishListEmptyViewHolder(itemView: View, private val callback: WishListAdapter.Callback?) :
    WeBaseViewHolder<WishList>(itemView) {
    private val binding by lazy(LazyThreadSafetyMode.NONE) { ItemWishlistEmptyviewBinding.bind(itemView) }

    /**
     * The cell carries no per-item data, so the listener is registered once, at construction.
     */
    init {
        ViewUtil.setOnClickListener(
            { view ->
                onEmptyClick(view)
            },
            binding.root,
            binding.plusIcon,
            binding.mainText
        )
    }

    private fun onEmptyClick(view: View) {
        callback?.onAddClick()
    }
}
