/*
 * Fills a price widget card from a WeSharesPrice feed item and ignores any other item type. The
 * last-updated label shows how long ago the price was fetched. The current and previous prices go
 * into their text fields. The margin text is shown on a view whose background tint follows the
 * margin's sign.
 */
package com.solnovan.ui.adapter.newsfeed.holder.widget

import android.content.res.ColorStateList
import android.view.View
import com.solnovan.R
import com.solnovan.base.databinding.ItemNewsfeedWidgetWesharesPriceBinding
import com.solnovan.model.SocialfeedItemPresentation
import com.solnovan.ui.adapter.LazyLoadingViewHolder
import com.solnovan.util.TimeUtils

class WeSharesPriceViewHolder(itemView: View) :
    LazyLoadingViewHolder<SocialfeedItemPresentation>(itemView) {

    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        ItemNewsfeedWidgetWesharesPriceBinding.bind(itemView)
    }

    // Strips the trailing percent sign and picks a color by the sign of the margin
    private fun colorForMargin(marginInPercents: String) = with(itemView.context) {
        // For "+1.25%" the last character is dropped, giving 1.25 and the success color. "-0.40%"
        // gives the failure color. "0.00%" or unparsable text falls back to 0 and the secondary
        // color. An empty string makes substring throw, because the end index becomes -1.
        val mAsFloat =
            marginInPercents.substring(0, marginInPercents.length - 1).toFloatOrNull() ?: 0F

        getColor(
            when {
                mAsFloat > 0F -> R.color.theme_success
                mAsFloat < 0F -> R.color.theme_failure
                else -> R.color.theme_secondary
            }
        )
    }

    override fun bindItem(item: SocialfeedItemPresentation?) {
        if (item !is SocialfeedItemPresentation.Widget.WeSharesPrice) return
        val marginColor = colorForMargin(item.marginPercents)

        with(item) {
            // fetchTime is shown as a lapse relative to now.
            binding.lastUpdated.text = itemView.context.getString(
                R.string.newsfeed_widget_weshares_price_last_updated,
                TimeUtils.getLapseString(fetchTime)
            )
            // current and previous are shown exactly as received, with no formatting here.
            binding.price.text = current
            with(binding.margin) {
                // The raw marginPercents is both the displayed text and the input to
                // colorForMargin, so the label and its tint always agree.
                text = item.marginPercents
                backgroundTintList = ColorStateList.valueOf(marginColor)
            }
            binding.previousClose.text =
                itemView.context.getString(R.string.newsfeed_widget_weshares_price_previous, previous)
        }
    }
}
