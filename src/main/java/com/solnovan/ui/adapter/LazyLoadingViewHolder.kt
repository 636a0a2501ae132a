/*
 * Backs a loading-progress row in video lists. It binds the progress view lazily on first use,
 * reports no video widget of its own, and exposes the listener's item states to the video-list
 * code.
 */
package com.solnovan.ui.adapter

import android.view.View
import androidx.compose.runtime.internal.StabilityInferred
import com.solnovan.base.databinding.LazyLoadingProgressItemBinding
import com.solnovan.ui.adapter.holder.WeBaseViewHolder
import com.solnovan.ui.adapter.listener.VideoListListener
import com.solnovan.ui.views.VideoState
import com.solnovan.ui.views.VideoWidgetViewHolder
import com.solnovan.util.ViewUtil

@StabilityInferred(parameters = 0)
open class LazyLoadingViewHolder<T>(itemView: View, private val listener: VideoListListener? = null) :
    WeBaseViewHolder<T>(itemView), VideoListBaseViewHolder {

    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        LazyLoadingProgressItemBinding.bind(itemView)
    }

    fun setProgressVisible(visible: Boolean) {
        ViewUtil.setVisible(binding.progress, visible)
    }

    override fun getVideoWidget(): VideoWidgetViewHolder? = null

    /**
     * Gives null when there is no listener or when itemStates is not a LinkedHashMap. Because of
     * erasure, the key and value types are not checked.
     */
    @Suppress("UNCHECKED_CAST")
    override fun getVideoStates(): LinkedHashMap<Int, VideoState>? = listener?.itemStates as? LinkedHashMap<Int, VideoState>

    override fun getItemPosition(): Int = adapterPosition

}
