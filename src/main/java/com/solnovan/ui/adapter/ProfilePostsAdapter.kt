/*
 * Lays out a profile's posts in a lazily loading list. Each post row gets a ProfilePostViewHolder,
 * and the footer slot holds a full-span completion panel built from header_partial_profile_finish.
 * The adapter keeps only a weak reference to that panel, so updateHeader can rebind it with a
 * fresh user without keeping the view alive. Both holders share the one ProfilePostsListener
 * passed in.
 */
package com.solnovan.ui.adapter

import android.view.View
import com.solnovan.R
import com.solnovan.model.RealmInteractableItem
import com.solnovan.realm.model.RealmUser
import com.solnovan.util.ViewUtil
import java.lang.ref.WeakReference

class ProfilePostsAdapter(
    list: List<RealmInteractableItem>?,
    private val listener: ProfilePostsListener
) : LazyLoadingRecyclerAdapter<RealmInteractableItem, LazyLoadingViewHolder<RealmInteractableItem>>(list) {

    private var headerHolderRef: WeakReference<ProfilePostsCompletionHeaderViewHolder>? = null

    override fun createProgressViewHolder(rowView: View): LazyLoadingViewHolder<RealmInteractableItem> {
        return LazyLoadingViewHolder(rowView)
    }

    override fun createFooterViewHolder(itemView: View): LazyLoadingViewHolder<RealmInteractableItem> {
        val holder = ProfilePostsCompletionHeaderViewHolder(
            ViewUtil.makeFullSpan(itemView),
            listener
        )
        // Kept weakly: if the panel was never created or has been collected, updateHeader does
        // nothing.
        headerHolderRef = WeakReference(holder)
        return holder
    }

    override fun newViewHolder(itemView: View, viewType: Int): LazyLoadingViewHolder<RealmInteractableItem> {
        return ProfilePostViewHolder(itemView, listener)
    }

    override fun getItemLayoutRes(viewType: Int): Int {
        return R.layout.item_profile_post
    }

    override fun isHeaderHiddenWhenEmpty(): Boolean {
        return false
    }

    override fun getFooterLayout(): Int {
        return R.layout.header_partial_profile_finish
    }

    override fun onBindFooterViewHolder(holder: LazyLoadingViewHolder<RealmInteractableItem>) {
        holder.bindItem(null)
    }

    override fun onBindItemViewHolder(
        currentObject: RealmInteractableItem,
        holder: LazyLoadingViewHolder<RealmInteractableItem>
    ) {
        holder.bindItem(currentObject)
    }

    fun updateHeader(user: RealmUser?) {
        headerHolderRef?.get()?.bindUser(user)
    }

    /**
     * Header slots are dropped entirely once the listener reports no more posts.
     */
    override fun getHeaderCount(): Int {
        return if (listener.hasMorePosts()) {
            super.getHeaderCount()
        } else {
            0
        }
    }
}
