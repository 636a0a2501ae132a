/*
 * Supplies StaticEnumAdapter with every LegalsAndTermsItem entry, in declaration order, as
 * plain-text rows whose title is shown in itemPlainText.
 */
package com.solnovan.ui.adapter

import android.view.View
import android.widget.TextView
import com.solnovan.R
import com.solnovan.model.settings.enums.LegalsAndTermsItem

class LegalsAndTermsAdapter(listener: StaticEnumAdapter.StaticAdapterListener?) : StaticEnumAdapter(listener) {
    @Suppress("UNCHECKED_CAST")
    override fun getItems(): Array<StaticEnumAdapter.StaticItem> =
        LegalsAndTermsItem.entries.toTypedArray() as Array<StaticEnumAdapter.StaticItem>
    override fun getLayoutRes() = R.layout.item_text_plain
    override fun getTitleView(itemView: View): TextView? = itemView.findViewById<TextView>(R.id.itemPlainText)
}
