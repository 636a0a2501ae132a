/*
 * Draws one question tile in a profile's questions list: a background image and a caption image,
 * both loaded with fit-centre scaling. A click narrows the posts to that question's id through
 * ProfilePostsListener.
 */
package com.solnovan.ui.adapter

import android.view.View
import com.solnovan.base.databinding.ItemProfileQuestionBinding
import com.solnovan.image.WeImageLoader
import com.solnovan.image.WeImageOption
import com.solnovan.model.RealmInteractableItem
import com.solnovan.realm.model.RealmPost

open class ProfileQuestionViewHolder(
    itemView: View,
    private val listener: ProfilePostsListener
) : LazyLoadingViewHolder<RealmInteractableItem>(itemView) {

    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        ItemProfileQuestionBinding.bind(itemView)
    }

    override fun bindItem(item: RealmInteractableItem?) {
        // Only RealmPost items are drawn; any other item leaves the views and click handler from
        // the previous bind.
        if (item is RealmPost) {
            val backgroundImage = item.backgroundMedia?.image

            WeImageLoader.loadUrl(
                backgroundImage?.imageUrl,
                binding.questionBackgroundImage,
                null,
                WeImageOption.fitCenter()
            )

            val captionImage = item.captionImage
            WeImageLoader.loadUrl(
                captionImage?.minResolutionUrl,
                binding.captionImage,
                null,
                WeImageOption.fitCenter()
            )

            binding.root.setOnClickListener { onItemClick(it, item) }
        }
    }

    private fun onItemClick(v: View, item: RealmInteractableItem) {
        // The cast holds because this handler is attached only inside the RealmPost branch.
        listener.onPostFilterChanged((item as RealmPost).id)
    }
}
