/*
 * Draws one row of search autocomplete suggestions, choosing text, colours and icon from the
 * item's result type. Each bind first hides all three text views and then shows only those that
 * its result-type branch fills. loadImage picks between a hidden icon, a fixed search icon and a
 * circular URL image. Taps on the row go to the optional listener with the bound item.
 */
package com.solnovan.ui.adapter.holder

import android.view.View
import com.google.android.material.color.MaterialColors
import com.solnovan.R
import com.solnovan.base.databinding.ItemSearchBinding
import com.solnovan.image.WeImageLoader
import com.solnovan.image.WeImageOption
import com.solnovan.model.SearchAutoCompleteItem
import com.solnovan.model.response.ApiSearchResultType
import com.solnovan.rest.enums.WeShopSearchLabel
import com.solnovan.ui.adapter.listener.SearchAutoCompleteListener
import com.solnovan.util.PercentUtils
import com.solnovan.util.ResourcesUtils
import com.solnovan.util.ViewUtil
import com.solnovan.util.setTextOrDefault

class SearchAutoCompleteViewHolder(itemView: View, private var listener: SearchAutoCompleteListener?) : WeBaseViewHolder<SearchAutoCompleteItem>(itemView) {
    private val binding by lazy(LazyThreadSafetyMode.NONE) { ItemSearchBinding.bind(itemView) }

    /**
     * A hidden icon uses INVISIBLE, so the row keeps the icon's space. Other non-circular results
     * show the fixed search drawable and ignore url. Circular ones load url as a circle, with
     * profile_blank while loading and on error.
     */
    private fun loadImage(url: String?, isIconCircular: Boolean, hideIcon: Boolean) {
        if (hideIcon) {
            binding.resultImage.visibility = View.INVISIBLE
            return
        }

        ViewUtil.setVisible(binding.resultImage, true)

        if (!isIconCircular) {
            WeImageLoader.loadDrawable(ResourcesUtils.getDrawable(appContext, R.drawable.ic_search), binding.resultImage)
        } else {
            WeImageLoader.loadUrl(url, binding.resultImage, null,
                WeImageOption.circle(true),
                WeImageOption.errorPlaceholder(R.drawable.profile_blank),
                WeImageOption.loadingPlaceholder(R.drawable.profile_blank)
            )
        }    }

    /**
     * The views are recycled, so the three text views are hidden here and each branch below shows
     * only the views it fills. Otherwise text from an earlier item would stay visible.
     */
    override fun bind(item: SearchAutoCompleteItem?) {
        if (item == null) {
            return
        }

        binding.root.setOnClickListener { listener?.onSearchSuggestionClicked(item) }

        ViewUtil.setVisible(binding.centeredTitleText, false)
        ViewUtil.setVisible(binding.titleText, false)
        ViewUtil.setVisible(binding.categoryText, false)

        // Only USERS and MERCHANTS get a circular URL image. The icon is hidden only when
        // resultType is null, which is the same case as the "see more results" branch below.
        loadImage(item.imageUrl, listOf(ApiSearchResultType.USERS, ApiSearchResultType.MERCHANTS).contains(item.resultType), listOf<ApiSearchResultType?>(null).contains(item.resultType))

        when (item.resultType) {
            ApiSearchResultType.SEARCH_TERMS -> {
                ViewUtil.setVisible(binding.centeredTitleText, true)
                // MaterialColors reads textColorTertiary from the theme of categoryText's context,
                // so the colour follows the row's theme.
                binding.centeredTitleText.setTextColor(MaterialColors.getColor(binding.categoryText, android.R.attr.textColorTertiary))
                binding.centeredTitleText.text = item.title
            }
            ApiSearchResultType.MERCHANTS -> {
                ViewUtil.setVisible(binding.titleText, true)
                ViewUtil.setVisible(binding.categoryText, true)
                binding.titleText.text = item.title
                binding.categoryText.setTextColor(getColor(R.color.theme_primary))
                // The spread array holds the formatted percent when purchaseRewardRate is set and
                // is empty when it is null. setTextOrDefault gets either the shareback string or
                // its default.
                binding.categoryText.setTextOrDefault(R.string.retailers_search_shareback, R.string.retailers_search_shareback_default, *listOfNotNull(item.purchaseRewardRate?.let { PercentUtils.asStringPercent(it) }).toTypedArray())
            }
            ApiSearchResultType.CATEGORIES -> {
                ViewUtil.setVisible(binding.titleText, true)
                ViewUtil.setVisible(binding.categoryText, true)
                binding.titleText.text = item.title
                // Builds the text as the categories label, a space, then item.type.
                binding.categoryText.text = "${WeShopSearchLabel.CATEGORIES.getLabelString()} ${item.type}"
            }
            // No result type: "see more results" entry
            null -> {
                ViewUtil.setVisible(binding.centeredTitleText, true)
                binding.centeredTitleText.setTextColor(getColor(R.color.theme_primary))
                binding.centeredTitleText.text = getString(R.string.search_see_more_results)
            }
            else -> {  // USERS and any other result type
                ViewUtil.setVisible(binding.titleText, true)
                ViewUtil.setVisible(binding.categoryText, true)
                binding.titleText.text = item.title
                binding.categoryText.setTextColor(MaterialColors.getColor(binding.categoryText, android.R.attr.textColorTertiary))
                binding.categoryText.text = item.type
            }
        }
    }
}
