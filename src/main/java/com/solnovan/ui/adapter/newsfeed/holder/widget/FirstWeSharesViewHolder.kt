/*
 * Binds the first-WeShares feed widget. It loads the merchant logo and fills the caption string
 * with the money equivalent and merchant name. The part of the caption between two '^' markers is
 * shown bold in the theme primary color.
 */
package com.solnovan.ui.adapter.newsfeed.holder.widget

import android.view.View
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.style.ForegroundColorSpan
import androidx.compose.runtime.internal.StabilityInferred
import com.solnovan.R
import com.solnovan.base.databinding.ItemNewsfeedWidgetFirstWesharesBinding
import com.solnovan.image.WeImageLoader
import com.solnovan.image.WeImageOption
import com.solnovan.model.SocialfeedItemPresentation
import com.solnovan.ui.adapter.LazyLoadingViewHolder
import kotlin.LazyThreadSafetyMode

@StabilityInferred(parameters = 0)
class FirstWeSharesViewHolder(itemView: View) :
    LazyLoadingViewHolder<SocialfeedItemPresentation>(itemView) {

    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        ItemNewsfeedWidgetFirstWesharesBinding.bind(itemView)
    }

    override fun bind(dataItem: SocialfeedItemPresentation?) {
        // Any other item type returns early without touching the views.
        if (dataItem == null || dataItem !is SocialfeedItemPresentation.Widget.FirstWeShares) return

        // Load merchant logo
        WeImageLoader.loadUrl(
            dataItem.merchantLogoUrl,
            binding.merchantLogo,
            null,
            WeImageOption.fitCenter()
        )

        // Format caption string
        val raw = itemView.context.getString(
            R.string.newsfeed_widget_first_weshares_caption,
            dataItem.moneyEquivalent,
            dataItem.merchantName
        )

        val color = binding.root.context.getColor(R.color.theme_primary)

        // Spans: the highlighted part of the caption is delimited by '^'
        val (prefix, highlight, suffix) = raw.split('^', limit = 3)
        val builder = SpannableStringBuilder()
        builder.append(prefix)
        // Records the offset where the highlighted text will start, after the prefix.
        val boldStart = builder.length
        val boldSpan = android.text.style.StyleSpan(android.graphics.Typeface.BOLD)
        val colorSpan = ForegroundColorSpan(color)

        builder.append(highlight)
        // Both spans cover the same range; INCLUSIVE_EXCLUSIVE styles text inserted at the start
        // of the range but not text appended at its end.
        builder.setSpan(colorSpan, boldStart, builder.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        builder.setSpan(boldSpan, boldStart, builder.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)

        builder.append(suffix)

        // Wraps the builder in an immutable SpannedString before setting the text.
        binding.caption.text = SpannedString(builder)
    }
}
