package com.solnovan.common

import com.solnovan.R
import com.solnovan.ui.WeShopSnackBar
import com.solnovan.ui.WeShopSnackBarType

/**
 * Preset snack bars for retailer favourites. Like the general set, each one is created once when
 * the enum loads and then shared.
 */
enum class WeShopRetailerSnackBars(val snackBar: WeShopSnackBar) {
    ADDED_TO_FAVORITE(WeShopSnackBar(R.string.retailer_added_to_favorites, type = WeShopSnackBarType.DEFAULT)),
    REMOVED_FROM_FAVORITE(WeShopSnackBar(R.string.retailer_removed_from_favorites, type = WeShopSnackBarType.DEFAULT)),
    CHANGES_WERE_SAVED(WeShopSnackBar(R.string.retailer_changes_were_saved, type = WeShopSnackBarType.DEFAULT)),
}
