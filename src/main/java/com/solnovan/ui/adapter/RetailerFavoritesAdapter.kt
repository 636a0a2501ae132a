/*
 * Lists favorite merchants, with each row built as a RetailerFavoriteViewHolder that shares one
 * listener for its actions. When attached, it calls removeItemDecorations on the RecyclerView
 * before adding one RetailerFavoritesDecorator built from the view's context.
 */
package com.solnovan.ui.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.solnovan.model.response.Merchant
import com.solnovan.ui.adapter.decoration.RetailerFavoritesDecorator
import com.solnovan.ui.adapter.holder.RetailerFavoriteViewHolder
import com.solnovan.ui.adapter.listener.RetailerFavoriteListener
import com.solnovan.util.removeItemDecorations

class RetailerFavoritesAdapter(
    initialData: List<Merchant>?,
    private val listener: RetailerFavoriteListener
) : WeBaseRecyclerAdapter<Merchant, RetailerFavoriteViewHolder>(initialData) {

    override fun getItemLayoutRes(position: Int): Int {
        // Layout resource id of the retailer favorite item
        return -2046558203
    }

    override fun createViewHolder(itemView: View, viewType: Int): RetailerFavoriteViewHolder {
        return RetailerFavoriteViewHolder(itemView, listener)
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        // Clearing first keeps decorations from piling up when the adapter is attached to the same
        // RecyclerView more than once.
        recyclerView.removeItemDecorations()
        recyclerView.addItemDecoration(RetailerFavoritesDecorator(recyclerView.context))
    }

}
