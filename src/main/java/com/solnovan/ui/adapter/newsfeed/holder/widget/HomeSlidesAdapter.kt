package com.solnovan.ui.adapter.newsfeed.holder.widget

import android.view.View
import com.solnovan.R
import com.solnovan.model.response.HomeFeedSlide
import com.solnovan.ui.adapter.WeBaseRecyclerAdapter
import com.solnovan.util.HomeFeedSlidesUtils

/**
 * Home slides adapter part of the [HomeSlidesViewHolder]
 * responsible to bind [HomeFeedSlide]
 */
class HomeSlidesAdapter(
    slides: List<HomeFeedSlide>,
    private val listener: HomeSlidesViewHolder.Listener,
    private val position: Int // of the feed
): WeBaseRecyclerAdapter<HomeFeedSlide, HomeSlidesItemViewHolder>(
    // Whenever this adapter is initiated, its data is sorted
    HomeFeedSlidesUtils.sortSlidesWithRealmInfo(ArrayList(slides))) {

    /**
     * Starts as the unsorted constructor list, while the superclass gets its own sorted copy.
     */
    private var slides = slides

    /**
     * Sorts again from the stored list, so the order reflects the realm info at call time, then
     * swaps the displayed data. A new ArrayList is handed to the sorter each time.
     */
    fun resortSlides() {
        slides = HomeFeedSlidesUtils.sortSlidesWithRealmInfo(ArrayList(slides))
        replaceData(slides)
    }

    override fun getItemLayoutRes(viewType: Int): Int {
        return R.layout.item_newsfeed_widget_slide_item
    }

    override fun createViewHolder(
        itemView: View,
        viewType: Int
    ): HomeSlidesItemViewHolder {
        // Each item holder gets this adapter and the feed position to report with clicks.
        return HomeSlidesItemViewHolder(itemView, listener, this, position)
    }
}
