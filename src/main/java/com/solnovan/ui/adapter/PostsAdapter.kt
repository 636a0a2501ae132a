/*
 * Shows RealmInteractableItem entries in a lazy-loading list of item_post_detail rows. Every
 * PostViewHolder gets the post listener, the compact flag and the optional video listener. Holders
 * from createProgressViewHolder are also recorded as WeakReferences in references, but
 * newViewHolder does not record them. Binding hands each item straight to the holder.
 */
package com.solnovan.ui.adapter

import android.view.View
import androidx.compose.runtime.internal.StabilityInferred
import com.solnovan.R
import com.solnovan.model.RealmInteractableItem
import com.solnovan.ui.adapter.holder.PostViewHolder
import com.solnovan.ui.adapter.listener.PostListener
import com.solnovan.ui.adapter.listener.VideoListListener
import java.lang.ref.WeakReference

@StabilityInferred(parameters = 1)
open class PostsAdapter(
    list: List<RealmInteractableItem>?,
    private val listener: PostListener,
    private val isCompact: Boolean = false,
    private val videoListener: VideoListListener? = null,
) : LazyLoadingRecyclerAdapter<RealmInteractableItem, LazyLoadingViewHolder<RealmInteractableItem>>(
        list = list,
        videoListener = videoListener,
    ) {
    /**
     * Returns the same video listener that the constructor also passes to the base adapter, so
     * both sides see one instance.
     */
    override fun getVideoListener(): VideoListListener? = videoListener

    override fun getItemLayoutRes(position: Int): Int = R.layout.item_post_detail

    override fun createProgressViewHolder(rowView: View): LazyLoadingViewHolder<RealmInteractableItem> =
        PostViewHolder(
            rowView,
            listener,
            isCompact,
            getVideoListener(),
        ).also {
            // Weak references keep the holder list from holding holders in memory, and when
            // references is null the holder is simply not recorded.
            references?.add(WeakReference(it))
        }

    override fun newViewHolder(
        itemView: View,
        viewType: Int,
    ): LazyLoadingViewHolder<RealmInteractableItem> = PostViewHolder(itemView, listener, isCompact, getVideoListener())

    override fun onBindItemViewHolder(
        currentObject: RealmInteractableItem,
        holder: LazyLoadingViewHolder<RealmInteractableItem>,
    ) {
        holder.bind(currentObject)
    }
}
