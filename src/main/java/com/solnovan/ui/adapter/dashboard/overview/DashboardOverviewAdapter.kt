/*
 * Lists dashboard overview items with lazy loading. Each item's type enum is turned into an
 * integer view type by its index in the enum's entries, and that integer picks both the layout and
 * the holder. getItemLayoutRes and newViewHolder both decode through getItemType, so they always
 * agree, and an unknown integer falls back to the first type. On attach, the adapter replaces any
 * existing decorations with a single overview decorator, and it supplies a plain holder for the
 * progress row.
 */
package com.solnovan.ui.adapter.dashboard.overview

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.solnovan.R
import com.solnovan.ui.adapter.LazyLoadingRecyclerAdapter
import com.solnovan.ui.adapter.LazyLoadingViewHolder
import com.solnovan.ui.adapter.dashboard.overview.DashboardOverviewItem.DashboardOverviewItemType
import com.solnovan.ui.adapter.dashboard.overview.holder.DashboardOverviewEmptyDefaultViewHolder
import com.solnovan.ui.adapter.dashboard.overview.holder.DashboardOverviewJISAViewHolder
import com.solnovan.ui.adapter.dashboard.overview.holder.DashboardOverviewViewHolder
import com.solnovan.ui.adapter.decoration.DashboardOverviewDecorator
import com.solnovan.ui.adapter.listener.MerchantBuyListener
import com.solnovan.util.removeItemDecorations

/**
 * Starts with an empty mutable list; items are supplied later through the lazy-loading base.
 */
class DashboardOverviewAdapter(private val listener: IDashboardOverview, private val merchantBuyListener: MerchantBuyListener?) : LazyLoadingRecyclerAdapter<DashboardOverviewItem, LazyLoadingViewHolder<DashboardOverviewItem>>(ArrayList()

) {

    /**
     * Indices in this list are the view-type integers. For example, PURCHASE is 0,
     * JISA_GET_STARTED is 4 and DEFAULT_EMPTY is 5, so reordering the enum changes every view
     * type.
     */
    private val dataViewTypes = DashboardOverviewItem.DashboardOverviewItemType.entries

    // Unknown view types fall back to the first item type
    private fun getItemType(viewType: Int): DashboardOverviewItemType =
        dataViewTypes.getOrNull(viewType) ?: dataViewTypes.first()

    override fun getDataViewType(position: Int): Int {
        // When no item exists at this position, the base class decides the view type.
        val item = getItem(position) ?: return super.getDataViewType(position)
        val viewType = dataViewTypes.indexOf(item.type)
        // A type missing from the list would map to 0, the first type.
        return if (viewType == -1) 0 else viewType
    }

    override fun getItemLayoutRes(viewType: Int): Int {
        // PURCHASE, INFLUENCE, REFERRAL and JISA all share the generic item layout; for example,
        // view type 3 (JISA) falls to the else branch.
        return when (getItemType(viewType)) {
            DashboardOverviewItem.DashboardOverviewItemType.JISA_GET_STARTED -> R.layout.item_dashboard_overview_jisa_get_started
            DashboardOverviewItem.DashboardOverviewItemType.DEFAULT_EMPTY -> R.layout.item_dashboard_overview_empty_default
            else -> R.layout.item_dashboard_overview_item_layout
        }
    }

    override fun newViewHolder(itemView: View, viewType: Int): LazyLoadingViewHolder<DashboardOverviewItem> {
        // Each holder here matches the layout chosen for the same type above. Only the
        // empty-default holder receives merchantBuyListener.
        return when (getItemType(viewType)) {
            DashboardOverviewItem.DashboardOverviewItemType.JISA_GET_STARTED -> DashboardOverviewJISAViewHolder(itemView)
            DashboardOverviewItem.DashboardOverviewItemType.DEFAULT_EMPTY -> DashboardOverviewEmptyDefaultViewHolder(
                itemView,
                listener,
                merchantBuyListener
            )
            else -> DashboardOverviewViewHolder(itemView, listener)
        }
    }

    override fun createProgressViewHolder(rowView: View): LazyLoadingViewHolder<DashboardOverviewItem> {
        return DashboardOverviewProgressViewHolder(rowView)
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        // Existing decorations are cleared first, so attaching again does not stack duplicate
        // overview decorators.
        recyclerView.removeItemDecorations()
        val context = recyclerView.context
        recyclerView.addItemDecoration(DashboardOverviewDecorator(context))
    }

    /**
     * Progress-row holder that adds no binding logic of its own.
     */
    class DashboardOverviewProgressViewHolder(view: View) : LazyLoadingViewHolder<DashboardOverviewItem>(view)

}
