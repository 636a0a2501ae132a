/*
 * Shows products as checkable recent-purchase cards and records which adapter positions are
 * checked. The optional submit button is enabled only while at least one card is checked. A tap on
 * a card passes its product id to the listener. The view holder that owns this adapter reads the
 * checked positions back through getSelectedPositions.
 */
package com.solnovan.ui.adapter.newsfeed.holder.widget

import android.view.View
import android.widget.Button
import androidx.compose.runtime.internal.StabilityInferred
import com.solnovan.R
import com.solnovan.base.databinding.ItemProductCardRecentPurchaseBinding
import com.solnovan.model.response.Product
import com.solnovan.ui.adapter.WeBaseRecyclerAdapter
import com.solnovan.ui.adapter.holder.WeBaseViewHolder

@StabilityInferred(parameters = 0)
class CreateRecommendationProductsAdapter(
    products: List<Product>,
    private val productListener: CreateRecommendationViewHolder.Listener,
    private val submitButton: Button?
) : WeBaseRecyclerAdapter<Product, WeBaseViewHolder<Product>>(products) {

    override fun getItemLayoutRes(viewType: Int): Int = R.layout.item_product_card_recent_purchase

    override fun createViewHolder(itemView: View, viewType: Int): CreateRecommendationProductViewHolder =
        CreateRecommendationProductViewHolder(itemView)

    /**
     * Holds adapter positions, not product ids, in the order they were checked; checkbox clicks
     * add or remove entries.
     */
    private val selectedPositions = ArrayList<Int>()


    override fun onBindViewHolder(holder: WeBaseViewHolder<Product>, position: Int) {
        super.onBindViewHolder(holder, position)
        ItemProductCardRecentPurchaseBinding.bind(holder.itemView).apply {
            root.setOnClickListener {
                // Reads holder.adapterPosition when the click happens instead of using the bound
                // position, so a shifted item still resolves; getOrNull returns null for -1 (no
                // position).
                data?.getOrNull(holder.adapterPosition)?.productId?.let {
                    productListener.onProductClicked(it)
                }
            }
            // update button state on initial bind
            submitButton?.isEnabled = selectedPositions.isNotEmpty()
            // Restores the check state from selectedPositions so a recycled card does not keep the
            // previous item's check.
            productCheckbox.isChecked = selectedPositions.contains(position)

            // attach listener on checkbox
            productCheckbox.setOnClickListener {
                val pos = holder.adapterPosition
                val index = selectedPositions.indexOf(pos)
                // Toggles the position: with [2, 0], a click on position 2 finds index 0 and
                // removes it, leaving [0]; a click on position 3 then gives [0, 3].
                if (index == -1) {
                    selectedPositions.add(pos)
                } else {
                    selectedPositions.removeAt(index)
                }
                // enable/disable button
                submitButton?.isEnabled = selectedPositions.isNotEmpty()
            }
        }
    }

    /**
     * Returns the adapter's own list, so a caller that sorts or changes it changes the adapter's
     * selection.
     */
    fun getSelectedPositions(): ArrayList<Int> = selectedPositions
}
