/*
 * Makes a whole retailer section row clickable on top of the binding done by the base section
 * holder, and passes the bound item to the listener.
 */
package com.solnovan.ui.fragment.retailerslist.viewholders

import android.view.View
import androidx.compose.runtime.internal.StabilityInferred
import com.solnovan.model.RetailerItemPresentation
import com.solnovan.ui.fragment.retailerslist.adapters.RetailerSectionsListener
import com.solnovan.ui.fragment.retailerslist.base.BaseSectionViewHolder

@StabilityInferred(parameters = 0)
class RetailerSectionsViewHolder(
    itemView: View,
    private val listener: RetailerSectionsListener?
) : BaseSectionViewHolder(itemView) {

    override fun bind(item: RetailerItemPresentation?) {
        super.bind(item)
        // The click reports the item from this bind call; with a null listener the click does
        // nothing.
        itemView.setOnClickListener {
            listener?.onRetailerSelected(item)
        }
    }
}
