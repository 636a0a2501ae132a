/*
 * Lists fonts in a radio-group adapter: each row inflates item_font and gets a holder that shares
 * this adapter's listener, so taps reach onFontSelected.
 */
package com.solnovan.ui.adapter

import android.view.View
import com.solnovan.model.response.FontResponse
import com.solnovan.R

class QuestionTextFontAdapter(
    private val listener: QuestionTextFontAdapterListener?
) : BaseRadioGroupAdapter<FontResponse, QuestionTextFontViewHolder>(null) {

    override fun getItemLayoutRes(viewType: Int): Int {
        return R.layout.item_font
    }

    override fun createViewHolder(itemView: View, viewType: Int): QuestionTextFontViewHolder {
        return QuestionTextFontViewHolder(itemView, listener)
    }
}
