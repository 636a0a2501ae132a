/*
 * A grouped recycler adapter that maps each Index key to its Retailer rows. Keys are drawn with
 * the index layout and BaseSectionViewHolder, and rows with RetailerViewHolder, which is given the
 * buy listener. MapSectionsRecyclerAdapter owns the data and the positions. This class supplies
 * the holders, the layouts and the SectionIndexer lookups, which it builds on getSectionKeys and
 * indexOfSection.
 */
package com.solnovan.ui.fragment.retailerslist.adapters

import android.view.View
import android.widget.SectionIndexer
import com.solnovan.R
import com.solnovan.model.RetailerItemPresentation
import com.solnovan.ui.adapter.MapSectionsRecyclerAdapter
import com.solnovan.ui.adapter.holder.WeBaseViewHolder
import com.solnovan.ui.adapter.listener.MerchantBuyListener
import com.solnovan.ui.fragment.retailerslist.base.BaseSectionViewHolder
import com.solnovan.ui.fragment.retailerslist.viewholders.RetailerViewHolder

class RetailerListAdapter(
    sectionedList: LinkedHashMap<RetailerItemPresentation.Index, MutableList<RetailerItemPresentation.Retailer>>?,
    private val listener: MerchantBuyListener
) :
    MapSectionsRecyclerAdapter<WeBaseViewHolder<RetailerItemPresentation>, RetailerItemPresentation.Retailer, RetailerItemPresentation.Index>(
        sectionedList
    ),
    SectionIndexer {

    override fun createItemViewHolder(itemHolderView: View): WeBaseViewHolder<RetailerItemPresentation> =
        RetailerViewHolder(itemHolderView, listener)

    override fun createSectionViewHolder(sectionHolderView: View): WeBaseViewHolder<RetailerItemPresentation> =
        BaseSectionViewHolder(sectionHolderView)

    override fun getItemLayoutRes() = R.layout.retailer_item

    override fun getSectionLayoutRes() = R.layout.retailer_index_item

    /**
     * Keys come in the order getSectionKeys returns them; a null key set gives an empty array.
     */
    override fun getSections(): Array<RetailerItemPresentation> =
        getSectionKeys()?.toTypedArray<RetailerItemPresentation>() ?: arrayOf()

    /**
     * The safe cast binds only a RetailerViewHolder; any other holder is left unbound.
     */
    override fun onBindItemViewHolder(
        holder: WeBaseViewHolder<RetailerItemPresentation>,
        section: RetailerItemPresentation.Index?,
        item: RetailerItemPresentation.Retailer?
    ) {
        (holder as? RetailerViewHolder)?.bind(item)
    }

    /**
     * Binds only a BaseSectionViewHolder, with the section key that may be null.
     */
    override fun onBindSectionViewHolder(
        holder: WeBaseViewHolder<RetailerItemPresentation>,
        section: RetailerItemPresentation.Index?
    ) {
        (holder as? BaseSectionViewHolder)?.bind(section)
    }

    /**
     * Turns a header index into the key at that index and then into its adapter position; an index
     * out of range passes null to indexOfSection.
     */
    override fun getPositionForSection(sectionIndex: Int): Int {
        val sectionItem = getSectionKeys()?.toTypedArray()?.getOrNull(sectionIndex)
        return indexOfSection(sectionItem)
    }

    /**
     * Returns 0 for every position.
     */
    override fun getSectionForPosition(position: Int): Int {
        return 0
    }
}
