/*
 * Compares two wish list snapshots for DiffUtil. Rows match by id, and a matched row counts as
 * unchanged when its itemCount is equal, so changes to other fields alone cause no rebind.
 */
package com.solnovan.ui.adapter.wishlist

import androidx.recyclerview.widget.DiffUtil
import com.solnovan.model.response.WishList

class WishListDiffUtil(private val oldList: List<WishList>, private val newList: List<WishList>) : DiffUtil.Callback() {

    override fun getOldListSize() = oldList.size

    override fun getNewListSize() = newList.size

    override fun areItemsTheSame(oldPosition: Int, newPosition: Int): Boolean {
        return oldList[oldPosition].id == newList[newPosition].id
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return oldList[oldItemPosition].itemCount == newList[newItemPosition].itemCount
    }
}
