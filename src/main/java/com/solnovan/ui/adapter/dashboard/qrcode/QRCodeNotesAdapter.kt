/*
 * Supplies three fixed note rows, each with an icon and a title, to the shared static-enum adapter
 * and renders them with the refer-share note layout. For every row, populateViewHolderWithItem
 * binds the row view into the binding field before handing off to the superclass. getImageView and
 * getTitleView read that field, so they return views of the most recently bound row.
 */
package com.solnovan.ui.adapter.dashboard.qrcode

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.solnovan.R
import com.solnovan.base.databinding.ReferShareNoteViewBinding
import com.solnovan.ui.adapter.StaticEnumAdapter
import com.solnovan.ui.adapter.StaticEnumAdapter.StaticAdapterListener
import com.solnovan.ui.adapter.StaticEnumAdapter.StaticItem

class QRCodeNotesAdapter(listener: StaticAdapterListener?): StaticEnumAdapter(listener) {

    override fun getItems(): Array<out StaticItem> = QRCodeAdapterItem.entries.toTypedArray()

    override fun getLayoutRes(): Int = R.layout.refer_share_note_view

    /**
     * Shared by every row and replaced on each populate; reading it before the first populate
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: ReferShareNoteViewBinding

    override fun getImageView(itemView: View): ImageView {
        return binding.qrCodeImage
    }

    override fun getTitleView(itemView: View): TextView {
        return binding.qrCodeText
    }

    override fun populateViewHolderWithItem(item: StaticItem?, itemView: View) {
        // The lazy value is read at once, so bind runs on every call and the field always matches
        // the current itemView.
        binding = lazy(LazyThreadSafetyMode.NONE) {
            ReferShareNoteViewBinding.bind(itemView)
        }.value
        super.populateViewHolderWithItem(item, itemView)
    }

    /**
     * None of the three entries sets a subtitle or header flag. The title and subtitle are var on
     * shared enum constants, so changing them affects every later use.
     */
    enum class QRCodeAdapterItem(override var textTitleRes: Int,
                                 override val imageRes: Int,
                                 override var textSubTitleRes: Int? = null,
                                 override val isHeader: Boolean = false
    ) : StaticItem{
        SHARE_YOUR_REFERRAL_LINK(R.string.db_refer_earn_share_note_share_link_text, R.drawable.ic_mail),
        GET_NOTIFIED(R.string.db_refer_earn_share_note_notified_text, R.drawable.ic_notifications_filled),
        EARN_SHAREBACK(R.string.db_refer_earn_share_note_shareback_text, R.drawable.ic_chart_data);
    }

}
