/*
 * Lists the error screens a caller can pick. Each pairs flags for showing the image, title,
 * suggestion and refresh and contact buttons with the animation and strings to display.
 * isShowImage and errorDetail are var on enum constants, so any assignment to them is seen by
 * every user of that constant.
 */
package com.solnovan.ui.custom.we_shop_error.common

import com.solnovan.R
import com.solnovan.ui.custom.we_shop_error.data.WeShopErrorContent
import com.solnovan.ui.custom.we_shop_error.data.WeShopErrorDetail

enum class WeShopErrorType(
    var isShowImage: Boolean,
    val isShowTitle: Boolean,
    val isShowSuggestion: Boolean,
    val isShowRefreshButton: Boolean,
    val isShowContactButton: Boolean,
    var errorDetail: WeShopErrorDetail? = null,
    val errorContent: WeShopErrorContent,
) {
    CONNECTION_ERROR(
        isShowImage = true,
        isShowTitle = true,
        isShowSuggestion = true,
        isShowRefreshButton = true,
        isShowContactButton = true,
        errorContent = WeShopErrorContent(
            imageRes = R.raw.lottie_network_animation,
            titleRes = R.string.error_no_internet_title,
            suggestionRes = R.string.error_no_internet_suggestion,
        )
    ),

    /**
     * The suggestion is hidden here, and its content gives no suggestionRes, so that field keeps
     * its default of null.
     */
    ERROR(
        isShowImage = true,
        isShowTitle = true,
        isShowSuggestion = false,
        isShowRefreshButton = true,
        isShowContactButton = true,
        errorContent = WeShopErrorContent(
            imageRes = R.raw.lottie_error_animation,
            titleRes = R.string.error_base_title,
        )
    )
}
