package com.solnovan.model

/**
 * The kinds of card in the dashboard balance carousel. showOverlay belongs to the constant.
 */
enum class DashboardCarouselItem(var showOverlay: Boolean = false) {
    AVAILABLE_BALANCE,
    YOUR_BALANCE,
    JISA
}
