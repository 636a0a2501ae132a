/*
 * Shows activity-feed items in a lazy-loading recycler list. Each row holder is built with the
 * shared Callback, so taps, refresh and load-more requests go back to the owner. The adapter
 * exposes the list last passed to setItems as its data. On attach it adds a divider between rows,
 * inset 16dp-style on both sides.
 */
package com.solnovan.ui.adapter

import android.graphics.Rect
import android.view.View
import androidx.compose.runtime.internal.StabilityInferred
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView
import com.solnovan.R
import com.solnovan.model.Post
import com.solnovan.model.response.ApiComment
import com.solnovan.ui.adapter.decoration.InBetweenDividerDecoration
import com.solnovan.ui.adapter.holder.ActivityFeedItemViewHolder
import com.solnovan.ui.adapter.holder.FeedAdapterItem
import com.solnovan.util.ResourcesUtils

@StabilityInferred(parameters = 0)
class ActivityFeedAdapter(private val callback: Callback) :
    LazyLoadingRecyclerAdapter<FeedAdapterItem, LazyLoadingViewHolder<FeedAdapterItem>>(null) {
    /**
     * Replaced as a whole by setItems and never changed in place; data reads this reference.
     */
    private var dataItems: List<FeedAdapterItem> = ArrayList()

    override val data: List<FeedAdapterItem>
        get() = dataItems

    override fun newViewHolder(itemView: View, viewType: Int): ActivityFeedItemViewHolder =
        ActivityFeedItemViewHolder(itemView, callback)

    override fun createProgressViewHolder(rowView: View): LazyLoadingViewHolder<FeedAdapterItem> =
        ActivityFeedProgressViewHolder(rowView)

    override fun onAttachedToRecyclerView(recycler: RecyclerView) {
        super.onAttachedToRecyclerView(recycler)
        val context = recycler.context
        val standardOffset = context.resources.getDimensionPixelOffset(R.dimen.offset_16)
        val dividerColor = ResourcesUtils.getColor(context, R.color.divider_gallery)
        // Only the left and right insets are set, so each divider is shortened horizontally by the
        // standard offset and gets no extra vertical space.
        val offsetRect = Rect(standardOffset, 0, standardOffset, 0)
        val divider = InBetweenDividerDecoration(context, DividerItemDecoration.VERTICAL, offsetRect)
        divider.setDividerColor(dividerColor)
        recycler.addItemDecoration(divider)
    }

    @Suppress("UNCHECKED_CAST")
    override fun setItems(items: List<FeedAdapterItem?>?) {
        // A null list becomes an empty list. Null elements are not removed by the unchecked cast,
        // so they can still reach the holders.
        dataItems = (items ?: ArrayList()) as List<FeedAdapterItem>
    }

    /**
     * Row holders get this callback to report user actions, and the owner gets refresh and
     * load-more requests through it.
     */
    interface Callback {
        fun onRefresh()
        fun onLoadMore()
        fun onCommentClicked(comment: ApiComment?)
        fun onPostClicked(post: Post?)
        fun onUsernameClicked(username: String?)
    }

    override fun getItemLayoutRes(viewType: Int) = R.layout.item_activtiy_feed

    class ActivityFeedProgressViewHolder(view: View) :
        LazyLoadingViewHolder<FeedAdapterItem>(view)
}
