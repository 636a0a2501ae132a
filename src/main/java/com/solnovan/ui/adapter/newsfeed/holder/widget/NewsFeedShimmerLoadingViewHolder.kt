/*
 * Holder for the feed's shimmer loading placeholder; it binds no data and only shows or hides the
 * shimmer.
 */
package com.solnovan.ui.adapter.newsfeed.holder.widget

import android.view.View
import com.solnovan.base.databinding.LoadingShimmerMainFeedLayoutBinding
import com.solnovan.model.SocialfeedItemPresentation
import com.solnovan.ui.adapter.LazyLoadingViewHolder
import kotlin.LazyThreadSafetyMode

class NewsFeedShimmerLoadingViewHolder(itemView: View) : LazyLoadingViewHolder<SocialfeedItemPresentation>(itemView) {

    private val binding by lazy(LazyThreadSafetyMode.NONE) {  LoadingShimmerMainFeedLayoutBinding.bind(itemView) }

    fun setShimmerVisible(isVisible: Boolean) {
        // GONE rather than INVISIBLE, so a hidden shimmer takes up no space in the row.
        binding.shimmerLayout.visibility = if (isVisible) View.VISIBLE else View.GONE
    }
}
