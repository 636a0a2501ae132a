/*
 * Backs a BaseRadioGroupAdapter of question text colour choices. It starts with no items, and each
 * row's holder reports to the one shared QuestionTextColorAdapterListener.
 */
package com.solnovan.ui.adapter

import android.view.View
import com.solnovan.R
import com.solnovan.model.abstracted.SelectableModel

class QuestionTextColorAdapter(
    private val listener: QuestionTextColorAdapterListener
) : BaseRadioGroupAdapter<QuestionTextColorAdapter.QuestionColorItem, QuestionTextColorViewHolder>(null) {

    override fun createViewHolder(itemView: View, viewType: Int): QuestionTextColorViewHolder {
        return QuestionTextColorViewHolder(itemView, listener)
    }

    override fun getItemLayoutRes(viewType: Int): Int {
        return R.layout.item_question_text_color
    }

    /**
     * A colour given as a string, plus the selection flag that SelectableModel requires.
     */
    data class QuestionColorItem(
        var colorString: String,
        override var isSelected: Boolean
    ) : SelectableModel
}
