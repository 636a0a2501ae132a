/*
 * Shows FAQ cards through the shared base recycler adapter, which receives the nullable card list.
 * This class supplies one layout for every view type and builds each holder with the listener
 * given to the constructor.
 */
package com.solnovan.ui.adapter.dashboard.faq

import android.view.View
import com.solnovan.R
import com.solnovan.model.DashboardWeSharesDataPresentation
import com.solnovan.ui.adapter.WeBaseRecyclerAdapter
import com.solnovan.ui.adapter.holder.dashboard.faq.DashboardFaqViewHolder

class DashboardFaqRecyclerviewAdapter(
        list: List<DashboardWeSharesDataPresentation.DashboardFaqCard>?,
        private val listener: DashboardFaqViewHolder.Listener
) : WeBaseRecyclerAdapter<DashboardWeSharesDataPresentation.DashboardFaqCard, DashboardFaqViewHolder>(list) {

    override fun getItemLayoutRes(viewType: Int): Int = R.layout.item_dashboard_faq_cards

    override fun createViewHolder(itemView: View, viewType: Int): DashboardFaqViewHolder = DashboardFaqViewHolder(itemView, listener)
}
