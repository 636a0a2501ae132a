/*
 * Lists Merchant entries as retailer group cards, all inflated from one layout and bound by
 * RetailerGroupViewHolder. The listener and the shareback flag are handed to every holder it
 * creates. The flag defaults to false, which hides the shareback line.
 */
package com.solnovan.ui.adapter.retailer

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.solnovan.R
import com.solnovan.model.response.Merchant
import com.solnovan.ui.adapter.WeBaseRecyclerAdapter
import com.solnovan.ui.adapter.decoration.RetailerGroupDecorator
import com.solnovan.ui.adapter.listener.RetailerListener
import com.solnovan.ui.adapter.retailer.holder.RetailerGroupViewHolder
import com.solnovan.util.removeItemDecorations

class RetailerGroupAdapter(list: List<Merchant>?,
                           private val listener: RetailerListener,
                           private val shareback: Boolean = false)
    : WeBaseRecyclerAdapter<Merchant, RetailerGroupViewHolder>(list) {

    override fun createViewHolder(itemView: View, viewType: Int): RetailerGroupViewHolder {
        return RetailerGroupViewHolder(itemView, listener, shareback)
    }

    /**
     * On every attach it runs removeItemDecorations on the RecyclerView, then adds a
     * RetailerGroupDecorator built from that view's context.
     */
    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        recyclerView.removeItemDecorations()
        recyclerView.addItemDecoration(RetailerGroupDecorator(recyclerView.context))
    }

    override fun getItemLayoutRes(viewType: Int) = R.layout.item_retailer_group
}
