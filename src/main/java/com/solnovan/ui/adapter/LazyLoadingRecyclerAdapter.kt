/*
 * Adds a loading row to a video-capable list adapter, using the header slot with the
 * lazy_loading_progress_item layout. setLoading stores the flag and refreshes the row at itemCount
 * - 1, and binding that row shows either a shimmer or a progress indicator. Subclasses give only
 * createProgressViewHolder for that row.
 */
package com.solnovan.ui.adapter

import android.view.View
import com.solnovan.R
import com.solnovan.ui.adapter.listener.VideoListListener
import com.solnovan.ui.adapter.newsfeed.holder.widget.NewsFeedShimmerLoadingViewHolder
import com.solnovan.util.ViewUtil

abstract class LazyLoadingRecyclerAdapter<T : Any, VH : LazyLoadingViewHolder<T>>(list: List<T>?, private val videoListener: VideoListListener? = null)
    : VideoListBaseAdapterImpl<T, VH>(list, videoListener) {

    private var loading: Boolean = false

    fun isLoading(): Boolean = loading

    override fun getHeaderLayout() = R.layout.lazy_loading_progress_item

    @Suppress("UNCHECKED_CAST")
    final override fun createHeaderViewHolder(itemView: View): VH = createProgressViewHolder(ViewUtil.makeFullSpan(itemView)) as VH

    /**
     * Stops any video playing in a holder as it is recycled.
     */
    override fun onViewRecycled(holder: VH) {
        (holder as? VideoListBaseViewHolder)?.stopVideo()
    }

    final override fun onBindHeaderViewHolder(holder: VH) {
        // Shimmer holders show loading with a shimmer and every other holder with a progress view.
        if (holder is NewsFeedShimmerLoadingViewHolder) {
            holder.setShimmerVisible(loading)
        } else {
            holder.setProgressVisible(loading)
        }
    }

    /**
     * With 10 items plus the loading row, itemCount is 11, so position 10 is refreshed; a subclass
     * that turns the header off makes this call do nothing, not even store the flag.
     */
    fun setLoading(loading: Boolean) {
        if (isHeaderEnabled()) {
            this.loading = loading
            notifyChangedSafely(itemCount - 1)
        }
    }

    override fun getVideoListener(): VideoListListener? = videoListener

    override fun isHeaderEnabled(): Boolean = true

    /**
     * The loading row is not shown when the list is empty.
     */
    override fun isFooterShownWhenEmpty(): Boolean = false

    abstract fun createProgressViewHolder(rowView: View): LazyLoadingViewHolder<T>

}
