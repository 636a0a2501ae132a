/*
 * Feeds question items into a lazily loading list. Every item gets the same item_profile_question
 * layout and a ProfileQuestionViewHolder that shares the listener passed in, while loading rows
 * get a plain LazyLoadingViewHolder.
 */
package com.solnovan.ui.adapter

import android.view.View
import com.solnovan.R
import com.solnovan.model.RealmInteractableItem

class ProfileQuestionsAdapter(
    list: List<RealmInteractableItem>?,
    private val listener: ProfilePostsListener
) : LazyLoadingRecyclerAdapter<RealmInteractableItem, LazyLoadingViewHolder<RealmInteractableItem>>(list) {

    override fun createProgressViewHolder(rowView: View): LazyLoadingViewHolder<RealmInteractableItem> {
        return LazyLoadingViewHolder(rowView)
    }

    /**
     * viewType is ignored, so all rows use the same holder type.
     */
    override fun newViewHolder(itemView: View, viewType: Int): LazyLoadingViewHolder<RealmInteractableItem> {
        return ProfileQuestionViewHolder(itemView, listener)
    }

    override fun getItemLayoutRes(viewType: Int): Int {
        return R.layout.item_profile_question
    }

    override fun onBindItemViewHolder(
        currentObject: RealmInteractableItem,
        holder: LazyLoadingViewHolder<RealmInteractableItem>
    ) {
        holder.bindItem(currentObject)
    }
}
