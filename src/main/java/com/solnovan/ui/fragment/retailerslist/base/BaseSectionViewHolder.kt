/*
 * Binds a section-header row of the retailer list. It shows the value of a
 * RetailerItemPresentation.Index item as text and leaves the row unchanged for null or any other
 * item type.
 */
package com.solnovan.ui.fragment.retailerslist.base

import android.view.View
import com.solnovan.base.databinding.RetailerIndexItemBinding
import com.solnovan.model.RetailerItemPresentation
import com.solnovan.ui.adapter.holder.WeBaseViewHolder
import kotlin.LazyThreadSafetyMode

open class BaseSectionViewHolder(itemView: View) : WeBaseViewHolder<RetailerItemPresentation>(itemView) {

    /**
     * The binding is created on the first bind and then reused, with no locking.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) { RetailerIndexItemBinding.bind(itemView) }

    override fun bind(item: RetailerItemPresentation?) {
        if (item == null) return
        if (item !is RetailerItemPresentation.Index) return
        // The index value is shown through toString().
        binding.text.text = item.value.toString()
    }
}
