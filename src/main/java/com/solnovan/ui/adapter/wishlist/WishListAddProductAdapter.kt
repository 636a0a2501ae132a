/*
 * Shows each wish list with a mark for whether productId is already in it. submitLists replaces
 * both the wish lists and the wish list items. It then diffs the previous wish lists against the
 * new ones with WishListDiffUtil, so only changed rows are notified. Each bound row gets
 * isContained as a lookup over the current items. Whether productId is null is passed to every
 * holder as a flag.
 */
package com.solnovan.ui.adapter.wishlist

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.solnovan.R
import com.solnovan.model.response.WishList
import com.solnovan.model.response.WishListItem
import com.solnovan.ui.adapter.holder.WishListAddProductViewHolder
import com.solnovan.ui.adapter.listener.WishListAddProductListener
import java.util.LinkedList

class WishListAddProductAdapter(private val productId: String?, private val listener: WishListAddProductListener?) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var wishLists: MutableList<WishList>? = LinkedList<WishList>()
    private var wishListItems: MutableList<WishListItem>? = LinkedList<WishListItem>()

    /**
     * wishLists is null after submitLists receives null, and the count is then 0.
     */
    override fun getItemCount(): Int = wishLists?.size ?: 0

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): WishListAddProductViewHolder {
        val view = LayoutInflater.from(viewGroup.context).inflate(R.layout.item_wish_list_add_product, viewGroup, false)
        return WishListAddProductViewHolder(view, listener, productId == null)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as WishListAddProductViewHolder).bindWishList(wishLists?.get(position), ::isContained)
    }

    fun submitLists(addedWishLists: List<WishList>?, addedWishListItems: List<WishListItem>?) {
        // This snapshot is taken before the list is replaced and becomes the old side of the diff.
        val oldList = wishLists?.toList()
        wishLists?.addAll(addedWishLists?.toMutableList() ?: listOf())
        // The shown list becomes the passed list deduplicated by id, keeping the first of each.
        // For example, ids [a, b, a] become [a, b].
        wishLists = addedWishLists?.distinctBy { it.id } as MutableList<WishList>?
        wishListItems?.addAll(addedWishListItems?.toMutableList() ?: listOf())
        // Items are deduplicated by the product and wish list pair, so repeated entries for one
        // product in one list count once.
        wishListItems = addedWishListItems?.distinctBy { Pair(it.productId, it.wishlistId) } as MutableList<WishListItem>?

        val diffCallback = WishListDiffUtil(oldList ?: listOf(), wishLists ?: listOf())
        val diffResult = DiffUtil.calculateDiff(diffCallback)
        // Dispatch runs after both fields are replaced, so rows rebound by it read the new items
        // through isContained.
        diffResult.dispatchUpdatesTo(this)
    }

    /**
     * Returns true when an item has this wish list id and the adapter's productId. For example,
     * items (p1, w1) with productId p1 give true for w1 and false for w2. Empty or null items give
     * false.
     */
    private fun isContained(wishListId: String): Boolean =
        wishListItems
            ?.filter { item ->
                item.wishlistId == wishListId
            }
            ?.firstOrNull {
                it.productId == productId
            } != null

}
