/*
 * Binds a guest home row, setting only its title from the item's string resource. It also answers
 * the video list queries, returning the listener's item states, the adapter position and the
 * holder's video widget field.
 */
package com.solnovan.ui.adapter.holder

import android.view.View
import com.solnovan.base.databinding.ItemGuestHomeBinding
import com.solnovan.ui.adapter.GuestHomeItem
import com.solnovan.ui.adapter.VideoListBaseViewHolder
import com.solnovan.ui.adapter.listener.VideoListListener
import com.solnovan.ui.views.VideoState
import com.solnovan.ui.views.VideoWidgetViewHolder

class GuestHomeViewHolder(rowView: View, private val listener: VideoListListener?) : WeBaseViewHolder<Pair<GuestHomeItem, Any?>>(rowView), VideoListBaseViewHolder {

    companion object {
        const val ITEM_SPAN = 8
    }

    private val binding: ItemGuestHomeBinding by lazy(LazyThreadSafetyMode.NONE) {
        ItemGuestHomeBinding.bind(itemView)
    }
    private var videoWidget: VideoWidgetViewHolder? = null

    override fun bind(data: Pair<GuestHomeItem, Any?>?) {
        // A null pair leaves the title from the row's previous bind.
        if (data == null) return

        // Set Home Title
        binding.title.setText(data.first.titleRes)
    }

    /**
     * The safe cast gives null when itemStates is not a LinkedHashMap; its key and value types
     * can't be checked at runtime, hence the suppression.
     */
    @Suppress("UNCHECKED_CAST")
    override fun getVideoStates() = listener?.itemStates as? LinkedHashMap<Int, VideoState>

    override fun getItemPosition(): Int {
        // This is RecyclerView.NO_POSITION when the holder is not bound to an adapter position.
        return adapterPosition
    }

    override fun getVideoWidget(): VideoWidgetViewHolder? {
        return videoWidget
    }
}
