/*
 * A flat adapter for the compact header list. Every row uses the small index layout and a
 * RetailerSectionsViewHolder, which is handed the listener, possibly null, that
 * RetailersListFragment implements as onRetailerSelected.
 */
package com.solnovan.ui.fragment.retailerslist.adapters

import android.view.View
import com.solnovan.R
import com.solnovan.model.RetailerItemPresentation
import com.solnovan.ui.adapter.WeBaseRecyclerAdapter
import com.solnovan.ui.adapter.holder.WeBaseViewHolder
import com.solnovan.ui.fragment.retailerslist.viewholders.RetailerSectionsViewHolder

class RetailerListSectionsAdapter(sectionsList: List<RetailerItemPresentation>, private val listener: RetailerSectionsListener?) :
    WeBaseRecyclerAdapter<RetailerItemPresentation, WeBaseViewHolder<RetailerItemPresentation>>(sectionsList) {

    override fun createViewHolder(
        itemHolderView: View,
        viewType: Int
    ): WeBaseViewHolder<RetailerItemPresentation> = RetailerSectionsViewHolder(itemHolderView, listener)

    /**
     * The position is ignored, so all rows share one layout.
     */
    override fun getItemLayoutRes(position: Int) = R.layout.retailer_index_item_small
}
