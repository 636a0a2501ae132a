/*
 * Gives StaticEnumAdapter the settings-row layout, every CommunicationTypes entry as an item, and
 * the title and subtitle views of the row being populated. It also adds a coloured divider
 * decoration when attached. The row binding is refreshed in populateViewHolderWithItem before the
 * base class fills the row, which is how the title and subtitle getters reach the right views.
 */
package com.solnovan.ui.adapter

import android.graphics.Rect
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.solnovan.R
import com.solnovan.settings.databinding.ItemSettingsListBinding
import com.solnovan.ui.adapter.decoration.InBetweenDividerDecoration
import com.solnovan.ui.fragment.communication.CommunicationTypes
import com.solnovan.util.ResourcesUtils

class CommunicationTypesAdapter(
    listener: StaticEnumAdapter.StaticAdapterListener?
) : StaticEnumAdapter(listener) {

    /**
     * Holds the binding of the row currently being populated. Because it is lateinit, reading it
     * before the first populateViewHolderWithItem call throws.
     */
    private lateinit var binding: ItemSettingsListBinding

    override fun getLayoutRes(): Int {
        return R.layout.item_settings_list
    }

    override fun getItems(): Array<out StaticEnumAdapter.StaticItem> {
        return CommunicationTypes.entries.toTypedArray()
    }

    /**
     * The itemView argument is ignored; the view comes from whichever row was bound last.
     */
    override fun getTitleView(itemView: View): TextView {
        return binding.settingsItemText
    }

    override fun getSubtitleView(itemView: View): TextView {
        return binding.settingsSubTitle
    }

    override fun onAttachedToRecyclerView(recycler: RecyclerView) {
        super.onAttachedToRecyclerView(recycler)

        val context = recycler.context
        val dividerColor = ResourcesUtils.getColor(context, R.color.divider_gallery)

        InBetweenDividerDecoration(context, 1, Rect()).also {
            it.setDividerColor(dividerColor)
            recycler.addItemDecoration(it)
        }
    }

    override fun populateViewHolderWithItem(item: StaticEnumAdapter.StaticItem?, itemView: View) {
        val binding by lazy(LazyThreadSafetyMode.NONE) { ItemSettingsListBinding.bind(itemView) }
        // The assignment forces the lazy value at once. It must come before the super call so the
        // getters return this row's views rather than the previous row's.
        this.binding = binding
        super.populateViewHolderWithItem(item, itemView)
    }
}
