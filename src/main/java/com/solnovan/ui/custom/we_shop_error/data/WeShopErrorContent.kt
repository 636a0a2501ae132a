/*
 * Holds the raw animation and string resource ids an error screen shows. The suggestion string is
 * optional.
 */
package com.solnovan.ui.custom.we_shop_error.data

import androidx.annotation.RawRes
import androidx.annotation.StringRes

data class WeShopErrorContent(
    @RawRes val imageRes: Int,
    @StringRes val titleRes: Int,
    @StringRes val suggestionRes: Int? = null,
)
