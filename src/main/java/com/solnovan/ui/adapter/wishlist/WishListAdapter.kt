/*
 * Adapter for wish lists that pairs the item_wishlist layout with WishListViewHolder for regular
 * rows. When emptyStateEnabled is true, the base adapter's header slot holds a
 * WishListEmptyViewHolder. Both holders receive the same Callback, so item clicks, long clicks and
 * the add action all reach one listener.
 */
package com.solnovan.ui.adapter.wishlist

import android.view.View
import com.solnovan.R
import com.solnovan.model.response.WishList
import com.solnovan.ui.adapter.WeBaseRecyclerAdapter
import com.solnovan.ui.adapter.holder.WeBaseViewHolder
import com.solnovan.ui.adapter.holder.WishListEmptyViewHolder
import com.solnovan.ui.adapter.holder.WishListViewHolder

open class WishListAdapter(private val callback: Callback, private val emptyStateEnabled: Boolean) :
    WeBaseRecyclerAdapter<WishList, WeBaseViewHolder<WishList>>(mutableListOf()) {

    /**
     * The setter only stores the flag. It triggers no rebind or notify here.
     */
    var selectionMode: Boolean =
        false
        set(value) {
            field = value
        }

    override fun getItemLayoutRes(viewType: Int): Int = R.layout.item_wishlist

    override fun createViewHolder(
        itemView: View,
        viewType: Int
    ): WeBaseViewHolder<WishList> =
        WishListViewHolder(itemView, callback)

    override fun createHeaderViewHolder(itemView: View): WeBaseViewHolder<WishList> =
        WishListEmptyViewHolder(itemView, callback)

    /**
     * The empty-state header exists only when the constructor flag is set.
     */
    override fun isHeaderEnabled(): Boolean = emptyStateEnabled

    override fun isFooterShownWhenEmpty(): Boolean = true

    interface Callback {
        fun onItemClick(wishList: WishList)
        fun onItemLongClick(wishList: WishList): Boolean
        fun onAddClick()
    }

}
