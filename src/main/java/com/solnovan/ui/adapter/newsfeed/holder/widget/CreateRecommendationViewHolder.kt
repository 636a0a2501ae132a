/*
 * Binds the create-recommendation feed widget. Each bind removes duplicate products by id, builds
 * a new product adapter in a horizontal list, and sets the start-post button to turn checked
 * positions back into product ids. Selection lives in that adapter, so every bind starts with
 * nothing checked. The spacing decoration is attached only once per holder.
 */
package com.solnovan.ui.adapter.newsfeed.holder.widget

import android.view.View
import androidx.compose.runtime.internal.StabilityInferred
import androidx.recyclerview.widget.LinearLayoutManager
import com.solnovan.R
import com.solnovan.base.databinding.ItemNewsfeedWidgetCreateRecommendationBinding
import com.solnovan.model.SocialfeedItemPresentation
import com.solnovan.ui.adapter.LazyLoadingViewHolder
import com.solnovan.ui.adapter.decoration.SpaceDecoration
import kotlin.LazyThreadSafetyMode

@StabilityInferred(parameters = 0)
class CreateRecommendationViewHolder(
    itemView: View,
    private val listener: Listener
) : LazyLoadingViewHolder<SocialfeedItemPresentation>(itemView) {

    /**
     * onProductClicked reports a tap on a single card; onProductsSelected reports the ids of the
     * checked products in list order.
     */
    interface Listener {
        fun onProductClicked(productId: String)
        fun onProductsSelected(productIds: List<String>)
    }

    private var spaceDecoration: SpaceDecoration? = null

    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        ItemNewsfeedWidgetCreateRecommendationBinding.bind(itemView)
    }


    override fun bind(dataItem: SocialfeedItemPresentation?) {
        // Any other item type returns early and leaves the views as they were.
        if (dataItem == null || dataItem !is SocialfeedItemPresentation.Widget.CreateRecommendation) return

        binding.recycler.let { rcv ->
            val list = dataItem.products.distinctBy { it.productId }
            val adapter = CreateRecommendationProductsAdapter(list, listener, binding.startPostBtn)

            // Horizontal layout
            rcv.layoutManager = LinearLayoutManager(
                binding.root.context,
                LinearLayoutManager.HORIZONTAL,
                false
            )
            rcv.adapter = adapter

            // RecyclerView keeps every decoration added to it, so adding one on each rebind would
            // stack the spacing.
            if (spaceDecoration == null) {
                spaceDecoration = SpaceDecoration(
                    binding.root.context,
                    null,
                    R.dimen.offset_8,
                    groupEdges = true,
                ).also {
                    rcv.addItemDecoration(it)
                }
            }

            // Handle button click
            binding.startPostBtn.setOnClickListener {
                val selected = adapter.getSelectedPositions()
                // Sorting gives list order rather than tap order, for example [3, 0] becomes [0,
                // 3]; it sorts the adapter's own list in place.
                selected.sort()

                // Repeats the dedup so positions index the same list the adapter shows; positions
                // outside that list are dropped.
                val selectedIds = selected.mapNotNull { pos ->
                    dataItem.products
                        .distinctBy { it.productId }  // same dedup as adapter
                        .getOrNull(pos) // pos is adapter index
                        ?.productId
                }

                listener.onProductsSelected(selectedIds)
            }
        }
    }
}
