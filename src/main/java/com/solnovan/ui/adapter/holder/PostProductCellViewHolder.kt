/*
 * Binds a product cell of the post editor. bind shows the product's main feed image and installs
 * click and long-click listeners that capture the bound item. clear removes the product, hides the
 * image and swaps in a placeholder click handler. Clicks go to the optional drag listener, and a
 * null listener makes them do nothing.
 */
package com.solnovan.ui.adapter.holder

import android.view.View
import com.solnovan.R
import com.solnovan.image.WeImageLoader
import com.solnovan.image.WeImageOption
import com.solnovan.model.TaggableProductModel
import com.solnovan.posteditor.databinding.PostEditorCellElemsBinding
import com.solnovan.ui.adapter.listener.PostProductDragListener
import com.solnovan.util.PostUtil
import com.solnovan.util.ViewUtil

class PostProductCellViewHolder(
    itemView: View,
    private val dragListener: PostProductDragListener?,
    private val viewHolderMode: PostProductViewHolderMode
) : WeBaseViewHolder<TaggableProductModel>(itemView) {
    private val binding: PostEditorCellElemsBinding by lazy(LazyThreadSafetyMode.NONE) {
        PostEditorCellElemsBinding.bind(itemView)
    }

    private var currentProduct: TaggableProductModel? = null

    fun clear() {
        currentProduct = null
        // This replaces the item click set by bind, so a recycled cell no longer reports its old
        // product; the new handler only acts in ADD_PLACEHOLDER mode.
        itemView.setOnClickListener { _: View? -> onPlaceholderClick() }
        itemView.setOnLongClickListener(null)
        binding.contentImage.visibility = View.GONE
    }

    private fun onPlaceholderClick() {
        if (viewHolderMode == PostProductViewHolderMode.ADD_PLACEHOLDER && dragListener != null) {
            dragListener.onProductDragEnded()
        }
    }

    private fun startDrag(view: View): Boolean {
        with(ViewUtil) { view.startDragForView() }
        // Returning false leaves the long press unconsumed after the drag starts.
        return false
    }

    private fun onItemClick(model: TaggableProductModel?, view: View) {
        if (dragListener != null) {
            dragListener.onProductDropped(model)
        }
    }

    private fun onItemLongClick(view: View): Boolean {
        return startDrag(view)
    }

    override fun bind(item: TaggableProductModel?) {
        currentProduct = item
        // Listeners are reset on each bind so that they capture this item, which may be null and
        // is passed to onProductDropped as is.
        itemView.setOnClickListener { view: View -> onItemClick(item, view) }
        itemView.setOnLongClickListener { view: View -> onItemLongClick(view) }
        binding.contentImage.visibility = View.VISIBLE
        WeImageLoader.loadModel(
            PostUtil.getMainFeedImage(item),
            binding.contentImage,
            null,
            WeImageOption.centerCrop(),
            WeImageOption.errorPlaceholder(R.drawable.error_placeholder)
        )
    }

    enum class PostProductViewHolderMode {
        ADD_PLACEHOLDER, ITEM
    }
}
