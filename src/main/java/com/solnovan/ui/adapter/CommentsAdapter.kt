/*
 * Feeds comments into a lazy-loading RecyclerView list and picks a regular or fake comment row
 * from each item's id. Each holder that onCreateViewHolder returns is stored as a weak reference
 * in weakHolders. That weak list backs both references and viewHolders and is pruned when views
 * detach.
 */
package com.solnovan.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.solnovan.model.Comment
import java.lang.ref.WeakReference

class CommentsAdapter(private val listener: ICommentsListener) : LazyLoadingRecyclerAdapter<Comment, LazyLoadingViewHolder<Comment>>(null) {

    companion object {
        /**
         * Each view type value is also handed to inflate as the layout resource in
         * onCreateViewHolder, and getItemLayoutRes returns COMMENT as well.
         */
        private const val COMMENT = -2063204347
        private const val FAKE_COMMENT = -2063204344
    }

    private var items: List<Comment?>? = ArrayList()
    private var weakHolders: ArrayList<WeakReference<LazyLoadingViewHolder<Comment>>>? = ArrayList()
    /**
     * Setting a new value refreshes rows matching the old id and then rows matching the new id.
     * When the selection is cleared to null, the second predicate compares against null and so
     * matches items whose id is null.
     */
    var selectedComment: Comment? = null
        set(value) {
            val lastSelectedItem = field
            field = value
            notifyChangedWhere { item -> item.id == lastSelectedItem?.id }
            notifyChangedWhere { item -> item.id == value?.id }
        }
    /**
     * Read only when a FakeCommentViewHolder is constructed, so changing it later leaves already
     * created fake holders unchanged.
     */
    var fakeCommentEnabled = false

    override fun createProgressViewHolder(rowView: View): LazyLoadingViewHolder<Comment> {
        return LazyLoadingViewHolder(rowView)
    }

    override fun newViewHolder(itemView: View, i: Int): LazyLoadingViewHolder<Comment> {
        return BaseCommentViewHolder(itemView, listener)
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, i: Int): LazyLoadingViewHolder<Comment> {
        val inflater = LayoutInflater.from(viewGroup.context)
        val holder: LazyLoadingViewHolder<Comment>
        holder = when (i) {
            FAKE_COMMENT -> FakeCommentViewHolder(inflater.inflate(i, viewGroup, false), listener, fakeCommentEnabled)
            COMMENT -> CommentViewHolder(inflater.inflate(i, viewGroup, false), listener)
            else -> super.onCreateViewHolder(viewGroup, i) as LazyLoadingViewHolder<Comment>
        }
        if (references != null) {
            references!!.add(WeakReference(holder))
        }
        return holder
    }

    override fun onViewDetachedFromWindow(holder: LazyLoadingViewHolder<Comment>) {
        super.onViewDetachedFromWindow(holder)
        if (references != null) {
            // Drops entries whose holder has been garbage collected, so the list does not keep
            // growing with empty references.
            references!!.removeAll { it.get() == null }
        }
    }

    /**
     * Only swaps the list reference; no change notification is sent here.
     */
    override fun setItems(items: List<Comment?>?) {
        this.items = items
    }

    override fun getItemLayoutRes(position: Int): Int {
        return COMMENT
    }

    // Comments with id "-1" use the fake comment layout
    override fun getDataViewType(position: Int): Int {
        val item: Comment? = getItem(position)
        // A null item or a null id falls through to COMMENT.
        return if (item?.id != null && item.id == "-1") {
            FAKE_COMMENT
        } else {
            COMMENT
        }
    }

    override val data: List<Comment?>?
        get() = items

    override val viewHolders: List<LazyLoadingViewHolder<Comment>>?
        get() = if (references != null) {
            val holders = ArrayList<LazyLoadingViewHolder<Comment>>()
            for (holderRef in references!!) {
                val holder = holderRef.get()
                if (holder != null) {
                    holders.add(holder)
                }
            }
            holders
        } else {
            null
        }

    override val references: ArrayList<WeakReference<LazyLoadingViewHolder<Comment>>>?
        get() = weakHolders
}
