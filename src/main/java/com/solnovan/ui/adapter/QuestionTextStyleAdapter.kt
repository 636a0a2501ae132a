/*
 * Offers a fixed Light, Regular and Bold choice in a radio-group adapter. The list is built once,
 * from the enum, when the adapter is created. Each row gets a holder that shares this adapter's
 * listener.
 */
package com.solnovan.ui.adapter

import android.view.View
import com.solnovan.model.abstracted.SelectableModel
import com.solnovan.R

class QuestionTextStyleAdapter(
    private val listener: QuestionTextStyleListener?
) : BaseRadioGroupAdapter<QuestionTextStyleAdapter.QuestionTextStyleItem, QuestionTextStyleViewHolder>(null) {

    init {
        // The items keep the enum's declaration order, with Regular preselected. They are the
        // enum's own instances, not copies, so any change made to their isSelected stays on the
        // enum constants.
        val list = StylesEnum.entries.map { it.style }
        replaceData(list)
    }

    override fun getItemLayoutRes(viewType: Int): Int {
        return R.layout.item_style
    }

    override fun createViewHolder(itemView: View, viewType: Int): QuestionTextStyleViewHolder {
        return QuestionTextStyleViewHolder(
            itemView = itemView,
            listener = listener
        )
    }

    enum class StylesEnum(val style: QuestionTextStyleItem) {
        LIGHT(style = QuestionTextStyleItem("Light", false)),
        REGULAR(style = QuestionTextStyleItem("Regular", true)),
        BOLD(style = QuestionTextStyleItem("Bold", false)),
    }

    /**
     * Equality covers both fields, so the same style compares unequal once its isSelected flag
     * differs.
     */
    data class QuestionTextStyleItem(
        val styleString: String,
        override var isSelected: Boolean,
    ) : SelectableModel
}
