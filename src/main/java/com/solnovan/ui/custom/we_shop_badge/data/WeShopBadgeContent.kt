/*
 * Carries the badge view's optional message; null hides the badge.
 */
package com.solnovan.ui.custom.we_shop_badge.data

data class WeShopBadgeContent (
    val badgeMessage: String?
)
