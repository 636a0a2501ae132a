/*
 * Backs a strip of six product slots for the post editor that follows the same pattern as the
 * media strip. Positions below the data size bind a TaggableProductModel, and the rest are cleared
 * as placeholders. cellType is fixed at construction and picks one of three row layouts for every
 * position. Stable ids are switched on in init, and refresh rebinds the whole strip.
 */
package com.solnovan.ui.adapter

import android.view.View
import com.solnovan.model.TaggableProductModel
import com.solnovan.ui.adapter.holder.PostProductCellViewHolder
import com.solnovan.ui.adapter.listener.PostProductDragListener
import com.solnovan.ui.drag.WeShopDragRecyclerViewAdapter

class PostEditorBottomNavigationProductsAdapter(
    data: ArrayList<TaggableProductModel>,
    private val dragListener: PostProductDragListener?,
    private val cellType: ProductCellType = ProductCellType.REGULAR,
) : WeShopDragRecyclerViewAdapter<TaggableProductModel, PostProductCellViewHolder>(data) {
    /**
     * Picks the layout in getItemLayoutRes. Constructors that omit it get REGULAR.
     */
    enum class ProductCellType {
        SMALL,
        REGULAR,
        BIG,
    }

    companion object {
        /**
         * Sets the slot count that getItemCount reports, no matter how many products exist.
         */
        private const val MAX_ITEMS = 6

        // View type 0 is the add placeholder shown after the last product.
        private const val PLACEHOLDER_VIEW_TYPE = 0
        private const val CONTENT_VIEW_TYPE = 1
    }

    init {
        // RecyclerView only lets stable ids change while the adapter has no observers. Setting the
        // flag in init therefore puts it in place before the adapter is attached.
        setHasStableIds(true)
    }

    override fun getItemCount(): Int = MAX_ITEMS

    override fun getItemViewType(position: Int): Int = if (isPlaceholderPosition(position)) PLACEHOLDER_VIEW_TYPE else CONTENT_VIEW_TYPE

    // Layout resource ids per cell size.
    override fun getItemLayoutRes(position: Int): Int = when (cellType) {
        ProductCellType.BIG -> -2113470435
        ProductCellType.REGULAR -> -2113470441
        ProductCellType.SMALL -> -2113470440
    }

    /**
     * Position 0 gets ADD_PLACEHOLDER mode, and all other positions get ITEM mode.
     */
    override fun createCellViewHolder(
        itemView: View,
        position: Int,
    ): PostProductCellViewHolder = PostProductCellViewHolder(
        itemView,
        dragListener,
        viewHolderMode = if (position == 0) PostProductCellViewHolder.PostProductViewHolderMode.ADD_PLACEHOLDER else PostProductCellViewHolder.PostProductViewHolderMode.ITEM,
    )

    override fun onBindViewHolder(
        holder: PostProductCellViewHolder,
        position: Int,
    ) {
        super.onBindViewHolder(holder, position)
        // With four products, positions 0 to 3 bind their product. Positions 4 and 5 fail this
        // range check and are cleared as placeholders.
        if (position in 0 until (data?.size ?: 0)) {
            holder.bind(data?.getOrNull(position))
        } else if (isPlaceholderPosition(position)) {
            holder.clear()
        }
    }

    /**
     * Every holder made here is in ADD_PLACEHOLDER mode, whatever the viewType.
     */
    override fun createViewHolder(
        itemView: View,
        viewType: Int,
    ): PostProductCellViewHolder =
        PostProductCellViewHolder(
            itemView,
            dragListener,
            viewHolderMode = PostProductCellViewHolder.PostProductViewHolderMode.ADD_PLACEHOLDER,
        )

    /**
     * Null data counts as size 0, which makes every slot a placeholder.
     */
    private fun isPlaceholderPosition(position: Int): Boolean = position >= (data?.size ?: 0)

    fun refresh() {
        // Rebinds all six slots, so call it after the backing list changes outside the adapter.
        notifyDataSetChanged()
    }
}
