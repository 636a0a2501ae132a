/*
 * Footer row of the communication settings list; after bindClickListener runs, tapping its text
 * view calls listener.onSettingsSaved.
 */
package com.solnovan.ui.adapter

import android.view.View
import com.solnovan.model.response.NotificationsSettingsWrapper
import com.solnovan.settings.databinding.ItemCommunicationManageSystemFooterBinding
import com.solnovan.ui.adapter.holder.WeBaseViewHolder
import kotlin.LazyThreadSafetyMode

internal class CommunicationFooterViewHolder(itemView: View, private val listener: ICommunicationSettingsListener) : WeBaseViewHolder<NotificationsSettingsWrapper>(itemView) {

    /**
     * Created on first use with no synchronization, so the first access must come from a single
     * thread.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) { ItemCommunicationManageSystemFooterBinding.bind(itemView) }

    fun bindClickListener() {
        binding.text.setOnClickListener { listener.onSettingsSaved() }
    }
}
