/*
 * Backs a strip with exactly six slots for the post editor's media. Slots below the data size bind
 * a MediaViewModel, and the remaining slots are placeholders that get cleared. Both view-holder
 * factories pass the same optional drag listener. createCellViewHolder picks the holder mode by
 * position, while createViewHolder always uses ITEM mode.
 */
package com.solnovan.ui.adapter

import android.view.View
import com.solnovan.model.MediaViewModel
import com.solnovan.ui.adapter.holder.PostMediaViewHolder
import com.solnovan.ui.adapter.listener.PostMediaDragListener
import com.solnovan.ui.drag.WeShopDragRecyclerViewAdapter

class PostEditorBottomNavigationMediaAdapter(
    mediaList: ArrayList<MediaViewModel>,
    private val dragListener: PostMediaDragListener?,
) : WeShopDragRecyclerViewAdapter<MediaViewModel, PostMediaViewHolder>(mediaList) {
    companion object {
        /**
         * Caps the strip at six slots. getItemCount returns this value whatever the data size is.
         */
        private const val MAX_ITEMS = 6

        // View type of the add placeholder shown after the last item.
        private const val PLACEHOLDER_VIEW_TYPE = 0
        private const val CONTENT_VIEW_TYPE = 1
    }

    /**
     * The count stays fixed: with two media items, positions 2 to 5 are placeholders.
     */
    override fun getItemCount(): Int = MAX_ITEMS

    override fun getItemViewType(position: Int): Int = if (isPlaceholderPosition(position)) PLACEHOLDER_VIEW_TYPE else CONTENT_VIEW_TYPE

    // Layout resource id.
    override fun getItemLayoutRes(position: Int): Int = -2113470441

    /**
     * Only position 0 gets ADD_PLACEHOLDER mode, and every other position is built in ITEM mode,
     * whether or not data exists there.
     */
    override fun createCellViewHolder(
        itemView: View,
        position: Int,
    ): PostMediaViewHolder = PostMediaViewHolder(
        itemView,
        dragListener,
        viewHolderMode = if (position == 0) PostMediaViewHolder.PostMediaViewHolderMode.ADD_PLACEHOLDER else PostMediaViewHolder.PostMediaViewHolderMode.ITEM,
    )

    override fun createViewHolder(
        itemView: View,
        viewType: Int,
    ): PostMediaViewHolder =
        PostMediaViewHolder(
            itemView,
            dragListener,
            viewHolderMode = PostMediaViewHolder.PostMediaViewHolderMode.ITEM,
        )

    override fun onBindViewHolder(
        holder: PostMediaViewHolder,
        position: Int,
    ) {
        // The base binding runs first, and then the holder is filled or cleared.
        super.onBindViewHolder(holder, position)
        // A position binds only if it is a valid data index. With three items, position 2 binds
        // and position 3 falls through to clear.
        if (data?.indices?.contains(position) == true) {
            holder.bind(data?.getOrNull(position))
        } else if (isPlaceholderPosition(position)) {
            holder.clear()
        }
    }

    /**
     * Null data counts as size 0, so all six slots become placeholders.
     */
    private fun isPlaceholderPosition(position: Int): Boolean = position >= (data?.size ?: 0)
}
