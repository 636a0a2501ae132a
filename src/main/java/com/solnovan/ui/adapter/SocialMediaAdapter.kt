/*
 * Lists the SocialMediaItem entries marked mustBeAdded, each with an icon, a label and a toggle
 * that shows whether it is connected. Toggle clicks pass the entry's account type to the listener.
 * The connected flag lives on the entry itself: updateConnectionState sets it and redraws that
 * row, and bind reads it. Because the list holds the enum entries themselves, a flag set here is
 * seen by every other user of that entry.
 */
package com.solnovan.ui.adapter

import android.view.View
import com.solnovan.R
import com.solnovan.model.response.SocialAccountType
import com.solnovan.model.settings.enums.SocialMediaItem
import com.solnovan.settings.databinding.ItemSocialMediaBinding
import com.solnovan.ui.adapter.holder.WeBaseViewHolder

class SocialMediaAdapter(
    private val listener: OnConnectButtonClickListener,
) : WeBaseRecyclerAdapter<SocialMediaItem, SocialMediaAdapter.SocialMediaViewHolder>(
    SocialMediaItem.entries.filter { it.mustBeAdded }.toMutableList(),
) {
    override fun getItemLayoutRes(viewType: Int): Int {
        return R.layout.item_social_media
    }

    override fun createViewHolder(itemView: View, viewType: Int): SocialMediaViewHolder {
        return SocialMediaViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: SocialMediaViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)

        // The click listener is set again on each bind and captures this row's item, so a recycled
        // holder reports the account type of the item it now shows.
        data?.getOrNull(position)?.let { item ->
            holder.binding.toggle.setOnClickListener {
                listener.onConnectButtonClick(item.type)
            }
        }
    }

    fun updateConnectionState(type: SocialAccountType, connected: Boolean) {
        val items = data ?: return
        // indexOfFirst gives -1 when no item has this type; getOrNull(-1) is then null, so no flag
        // is set, and -1 is passed on to notifyChangedSafely.
        val index = items.indexOfFirst { it?.type == type }
        data?.getOrNull(index)?.connected = connected
        notifyChangedSafely(index)
    }

    class SocialMediaViewHolder(itemView: View) : WeBaseViewHolder<SocialMediaItem>(itemView) {

        /**
         * The binding is created on first access, which happens in bind or onBindViewHolder, not
         * at construction.
         */
        val binding: ItemSocialMediaBinding by lazy(LazyThreadSafetyMode.NONE) { ItemSocialMediaBinding.bind(itemView) }

        override fun bind(item: SocialMediaItem?) {
            // A null item leaves the views as the previous bind left them.
            if (item == null) return

            binding.icon.setImageResource(item.iconRes)
            binding.label.setText(item.labelRes)
            binding.toggle.isChecked = item.connected
        }
    }

    interface OnConnectButtonClickListener {
        fun onConnectButtonClick(type: SocialAccountType)
    }
}
