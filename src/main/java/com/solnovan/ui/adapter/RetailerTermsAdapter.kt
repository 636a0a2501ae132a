/*
 * Displays retailer terms as RetailerTermItem rows, each bound by a RetailerTermViewHolder. Every
 * position uses the same layout, and the initial list may be null.
 */
package com.solnovan.ui.adapter

import android.view.View
import com.solnovan.common.RetailerTermItem
import com.solnovan.ui.adapter.holder.RetailerTermViewHolder

class RetailerTermsAdapter(
    initialData: ArrayList<RetailerTermItem>?
) : WeBaseRecyclerAdapter<RetailerTermItem, RetailerTermViewHolder>(initialData) {

    override fun getItemLayoutRes(position: Int): Int {
        // Layout resource id of the retailer term item
        return -2046558204
    }

    override fun createViewHolder(itemView: View, viewType: Int): RetailerTermViewHolder {
        return RetailerTermViewHolder(itemView)
    }

}
