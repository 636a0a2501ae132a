/*
 * Lists guest home entries stored as pairs and reports the tapped entry's GuestHomeItem to the
 * GuestHomeListener. Video handling comes from the base adapter through the video listener given
 * at construction.
 */
package com.solnovan.ui.adapter

import android.view.View
import com.solnovan.R
import com.solnovan.ui.adapter.holder.GuestHomeViewHolder
import com.solnovan.ui.adapter.listener.GuestHomeListener
import com.solnovan.ui.adapter.listener.VideoListListener

class GuestHomeAdapter(list: List<Pair<GuestHomeItem, Any>>, private val listener: GuestHomeListener?, private val videoListener: VideoListListener?)
    : VideoListBaseAdapterImpl<Pair<GuestHomeItem, Any>, GuestHomeViewHolder>(list, videoListener) {

    /**
     * Each holder gets the same video listener that the adapter itself returns.
     */
    override fun newViewHolder(itemView: View, viewType: Int) = GuestHomeViewHolder(itemView, getVideoListener())

    override fun onBindViewHolder(holder: GuestHomeViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        // The position is captured when the row is bound and is passed to the click handler later.
        holder.itemView.setOnClickListener { onGuestItemClick(position, it) }
    }

    override fun getVideoListener(): VideoListListener? = videoListener

    private fun onGuestItemClick(position: Int, view: View) {
        // Only the first half of the pair is reported; nothing happens when the data list or the
        // listener is null.
        data?.get(position)?.let { listener?.onGuestHomeItemClicked(it.first) }
    }

    override fun getItemLayoutRes(viewType: Int) = R.layout.item_guest_home

}
