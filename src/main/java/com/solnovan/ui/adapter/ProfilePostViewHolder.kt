/*
 * Fills a row from a RealmPost using its first product's name and price, its first media preview
 * and a count of extra products. Tapping the row sends the post id to
 * listener.onPostFilterChanged. Items that are not a RealmPost leave the row unchanged.
 */
package com.solnovan.ui.adapter

import android.view.View
import androidx.compose.runtime.internal.StabilityInferred
import com.solnovan.base.databinding.ItemProfilePostBinding
import com.solnovan.model.RealmInteractableItem
import com.solnovan.realm.model.RealmPost
import com.solnovan.util.MediaLoader
import com.solnovan.util.PostUtil
import com.solnovan.util.ViewUtil

@StabilityInferred(parameters = 0)
open class ProfilePostViewHolder(
    itemView: View,
    private val listener: ProfilePostsListener,
) : LazyLoadingViewHolder<RealmInteractableItem>(itemView, null) {
    private val binding by lazy(LazyThreadSafetyMode.NONE) { ItemProfilePostBinding.bind(itemView) }

    override fun bindItem(item: RealmInteractableItem?) {
        if (item is RealmPost) {
            val postUIModels = PostUtil.getPostUIModelsInfo(item, true)
            val primaryProduct = postUIModels.productsList?.firstOrNull()

            binding.descriptionTextView.text = primaryProduct?.name
            binding.postProductPrice.text = PostUtil.getFeedPriceCharSequence(primaryProduct)

            binding.root.setOnClickListener {
                listener.onPostFilterChanged(item.id)
            }

            // Clears the drawable so the previous image does not stay while the new media loads.
            binding.postProductImage.setImageResource(0)

            MediaLoader.loadMediaWithPreview(
                postUIModels.mediaList?.firstOrNull()?.media,
                binding.postProductImage,
                null,
            )

            val productCount = postUIModels.productsList?.size ?: 0

            // The counter shows only when there is more than one product.
            ViewUtil.setVisible(binding.postProductCount, productCount > 1)
            // Three products show "+2". A single product writes "+0" and no products write "-1",
            // but in both cases the counter is hidden.
            binding.postProductCount.text = "+${productCount - 1}"
        }
    }
}
