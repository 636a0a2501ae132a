/*
 * Shows one wish list as a card: a lock icon, a pluralized product count, the title and a
 * horizontal, non-scrolling strip of preview images. bind fills the summary, then replaces the
 * strip's adapter with one built from exactly five URL slots, then sets a click handler that
 * passes the list to the callback. Empty URLs are resolved from the first locally stored item of
 * that list when one exists.
 */
package com.solnovan.ui.adapter.holder

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.solnovan.R
import com.solnovan.base.databinding.ItemWishlistBinding
import com.solnovan.model.response.WishList
import com.solnovan.realm.RealmUIBinderHelper
import com.solnovan.realm.RealmUIQueryInfo
import com.solnovan.realm.model.RealmWishlistItem
import com.solnovan.ui.adapter.WeBaseRecyclerAdapter
import com.solnovan.ui.adapter.wishlist.CustomWishListImagesItemDecorator
import com.solnovan.ui.adapter.wishlist.WishListAdapter
import com.solnovan.ui.adapter.wishlist.WishListItemImageAdapter

class WishListViewHolder(itemView: View, private val callback: WishListAdapter.Callback?) :
    WeBaseViewHolder<WishList>(itemView) {
    private val binding by lazy(LazyThreadSafetyMode.NONE) { ItemWishlistBinding.bind(itemView) }
    private var adapter: WeBaseRecyclerAdapter<*, *>? = null
    /**
     * One layout manager is built per holder and reused on every bind. Reading binding.root here
     * forces the lazy binding at construction. Horizontal scrolling is disabled so the strip stays
     * a fixed preview.
     */
    private val layoutManager = object : LinearLayoutManager(binding.root.context) {
        override fun canScrollHorizontally(): Boolean {
            return false
        }

    }.apply {
        orientation = LinearLayoutManager.HORIZONTAL
        reverseLayout = true
        stackFromEnd = true
    }



    override fun bind(item: WishList?) {
        item ?: return
        bindSummary(item)
        setupImageList(item)
        binding.root.setOnClickListener { view -> onItemClick(item, view) }

    }

    private fun bindSummary(item: WishList): ItemWishlistBinding {
        binding.apply {
            // The icon shows only when the callback's onItemLongClick returns true for this list;
            // with no callback it is hidden.
            lockIcon.visibility = if (callback?.onItemLongClick(item) == true) View.VISIBLE else View.GONE
            // The count both selects the plural form and fills its placeholder, so 1 and 5 can use
            // different wording.
            numberOfProductsText.text = appContext.resources.getQuantityString(
                R.plurals.wishlist_items_count,
                item.itemCount,
                item.itemCount
            )
            titleText.text = item.title
        }
        return binding
    }

    private fun setupImageList(item: WishList): ItemWishlistBinding {
        binding.apply {
            adapter = WishListItemImageAdapter(buildImageUrls(item))

            // Holders are reused, so the decoration is added only once; adding it on every bind
            // would stack offsets.
            if (imageRecyclerView.itemDecorationCount == 0) {
                imageRecyclerView.addItemDecoration(
                    CustomWishListImagesItemDecorator(appContext.resources.getDimensionPixelSize(R.dimen.offset_46))
                )
            }
            imageRecyclerView.layoutManager = layoutManager
            imageRecyclerView.adapter = adapter
            // Layout and scrolling of the inner list are frozen after the new adapter is attached.
            imageRecyclerView.suppressLayout(true)
        }
        return binding
    }

    private fun buildImageUrls(item: WishList): List<String> {
        // Five slots mean the adapter always gets five entries. Two URLs u0 and u1 give [u0, u1,
        // "", "", ""]; the padding slots are never passed to resolveImageUrl.
        val urls = mutableListOf("", "", "", "", "")
        item.imagesUrls?.let { list ->
            if (list.isNotEmpty()) {
                //Need the first five urls
                for ((index, s) in list.withIndex()) {
                    urls[index] = resolveImageUrl(s, item.id)
                    // Stopping at index 4 keeps urls[index] in bounds, because a sixth source URL
                    // would otherwise write past the five slots.
                    if (index == 4) break
                }
            }
        }
        return urls.toList()
    }

    /**
     * Only an empty URL triggers a Realm query for the stored items of this list. The query takes
     * the first item's product and uses the max-resolution URL of its first feed image, or "" when
     * any step is missing.
     */
    private fun resolveImageUrl(url: String, id: String?): String {
        if (url.isEmpty()) {
            val results =
                RealmUIBinderHelper.queryResults(
                    RealmUIQueryInfo(
                        RealmWishlistItem::class.java,
                        "wishlist.id",
                        id
                    )
                )
            val product = results?.firstOrNull()?.product
            return product?.feedImages?.firstOrNull()?.maxResolutionUrl ?: ""
        }
        return url
    }

    private fun onItemClick(item: WishList, v: View) {
        callback?.onItemClick(item)
    }

    companion object
}
