/*
 * Renders one wish list row in a picker: the title, an item count with a singular or plural label,
 * a lock icon for private lists and an add/remove toggle button. bindWishList asks the
 * caller-supplied function whether the list contains the current item and sets the button's
 * checked state from the answer. On a tap, the checked state picks one of two paths. Each path
 * first stores the list id in shared preferences and then notifies the listener.
 */
package com.solnovan.ui.adapter.holder

import android.view.View
import android.widget.TextView
import com.solnovan.R
import com.solnovan.base.databinding.ItemWishListAddProductBinding
import com.solnovan.model.response.WishList
import com.solnovan.model.response.WishListVisibility
import com.solnovan.ui.adapter.listener.WishListAddProductListener
import com.solnovan.util.CommonsSharedPrefsManager
import com.solnovan.util.ResourcesUtils
import kotlin.reflect.KFunction

class WishListAddProductViewHolder(
    itemView: View,
    private var listener: WishListAddProductListener?,
    private val hideActionButton: Boolean
) : WeBaseViewHolder<WishList>(itemView) {
    private val binding by lazy(LazyThreadSafetyMode.NONE) { ItemWishListAddProductBinding.bind(itemView) }

    /**
     * A count of exactly 1 takes the singular label; every other value, including 0, takes the
     * plural, so 3 gives "3 " plus the plural text.
     */
    private fun formatItemCount(count: Int): String {
        return if (count == 1) {
            "$count ${getString(R.string.product_details_item)}"
        } else {
            "$count ${getString(R.string.product_details_items)}"
        }
    }

    fun bindWishList(
        wishList: WishList?,
        isContained: KFunction<Boolean>
    ) {
        // A null list returns before touching any view, so a recycled row keeps whatever the
        // previous bind showed.
        wishList ?: return
        //Set the title
        binding.productTitle.text = wishList.title
        //Set the item counts
        binding.itemCountText.text = formatItemCount(wishList.itemCount)
        //Set the indicator if its public or private
        setLockIcon(
            binding.productTitle,
            WishListVisibility.getByServerString(wishList.visibility) == WishListVisibility.PRIVATE
        )
        // When the button is hidden, no click listener or checked state is set on it.
        if (hideActionButton) {
            binding.addRemoveWishlistButton.visibility = View.GONE
        } else {
            binding.addRemoveWishlistButton.setOnClickListener { view ->
                onActionClick(wishList, view)
            }
            // Check if the list includes the new item added
            @Suppress("UNCHECKED_CAST")
            val contains = (isContained as (String?) -> Boolean)(wishList.id)
            binding.addRemoveWishlistButton.isChecked = contains
        }
    }

    private fun onActionClick(wishList: WishList?, v: View) {
        if (binding.addRemoveWishlistButton.isChecked) {
            removeFromWishList(wishList)
        } else {
            addToWishList(wishList)
        }
    }


    private fun addToWishList(wishList: WishList?) {
        // Storing the id before the callback lets the listener read editedWishListID while it
        // handles the event.
        CommonsSharedPrefsManager.editedWishListID = wishList?.id
        listener?.onWishlistAddCancelled(wishList?.id)
    }

    private fun removeFromWishList(wishList: WishList?) {
        CommonsSharedPrefsManager.editedWishListID = wishList?.id
        listener?.onWishlistAddRequested(wishList?.id)
    }

    /**
     * The drawable goes in the third slot, the right side. A public list passes a null resource id
     * there, so a recycled row does not silently keep a lock it no longer needs.
     */
    private fun setLockIcon(view: TextView?, displayLock: Boolean) {
        view ?: return
        view.setCompoundDrawablesWithIntrinsicBounds(
            null,
            null,
            ResourcesUtils.getDrawable(
                appContext, if (displayLock) {
                    R.drawable.ic_lock
                } else {
                    null
                }
            ),
            null
        )
    }
}
