package com.solnovan.util.events

/**
 * Buying, sharing and searching, logged with their [NativeEventKeys] parameters
 *
 * @param eventName [String]-based identifier, used in Firebase Analytics to describe the event
 *
 */
enum class NativeEvent(override val eventName: String) : BaseEvent {
    CLICKED_BUY("clicked_buy"),
    SHARE("share"),
    SEARCH_PRODUCT("search_product"),
}
