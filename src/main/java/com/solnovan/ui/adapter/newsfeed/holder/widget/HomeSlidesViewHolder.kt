/*
 * Binds the home feed slides widget as a horizontal list. Each bind of a HomefeedSlides item
 * installs a fresh horizontal LinearLayoutManager and a new HomeSlidesAdapter over a copy of the
 * slides. The holder's adapter position is passed along so that slide clicks can report which feed
 * row they came from. The spacing decoration is created once per holder and kept across rebinds.
 */
package com.solnovan.ui.adapter.newsfeed.holder.widget

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.solnovan.R
import com.solnovan.base.databinding.ItemNewsfeedWidgetRecommendedPeopleBinding
import com.solnovan.model.SocialfeedItemPresentation
import com.solnovan.model.response.HomeFeedSlide
import com.solnovan.ui.adapter.LazyLoadingViewHolder
import com.solnovan.ui.adapter.decoration.SpaceDecoration

/**
 * View holder for the home feed slides widget.
 *
 * Basically a horizontally-scrolling list of [HomeFeedSlide].
 */
class HomeSlidesViewHolder(itemView: View, private val listener: Listener) :
    LazyLoadingViewHolder<SocialfeedItemPresentation>(itemView) {

    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        ItemNewsfeedWidgetRecommendedPeopleBinding.bind(itemView)
    }

    private var spaceDecoration: SpaceDecoration? = null

    override fun bind(item: SocialfeedItemPresentation?) {
        if (item != null && item is SocialfeedItemPresentation.Widget.HomefeedSlides) {
            binding.recycler.layoutManager =
                LinearLayoutManager(binding.root.context, LinearLayoutManager.HORIZONTAL, false)
            // A null slide list becomes an empty list, so the adapter is still replaced and the
            // old slides disappear.
            binding.recycler.adapter =
                HomeSlidesAdapter((item.slides?.toList() ?: listOf()), listener, adapterPosition)
            // Without this guard, each rebind would add another decoration and the spacing between
            // slides would grow.
            if (spaceDecoration == null) {
                spaceDecoration = SpaceDecoration(binding.root.context, null, R.dimen.offset_8, groupEdges = true)
                binding.recycler.addItemDecoration(spaceDecoration!!)
            }
        }
    }

    interface Listener {
        fun onSlideClicked(
            url: String?,
            adapter: HomeSlidesAdapter,
            homeFeedSlide: HomeFeedSlide,
            slideIndexPosition: Int, // position in the ui
            slideRealmIndex: Int?,
        )

        fun onVideoClicked(videoUrl: String)
    }
}
