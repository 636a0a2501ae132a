package com.solnovan.util.events

/**
 * Events that occur in a search panel or container
 *
 * @param eventName [String]-based unique event identifier
 * @param paramsName An optional map holding the names of the parameters this event can carry
 *
 */
enum class SearchEvent(override val eventName: String, val paramsName: LinkedHashMap<String, String?> = linkedMapOf()) : BaseEvent {
    /**
     * No parameter names; the default gives each constant its own empty map.
     */
    SEARCH_INPUT_OPENED("field_search_input"),
    SEARCH_RESULTS("search_results_returned", linkedMapOf(SearchEventKeys.KEYWORDS.key to null)),
    /**
     * Keys keep insertion order: price range, brands, retailers. The map is shared by every
     * logging of this event.
     */
    SEARCH_RESULTS_FILTERED("search_results_filtered", linkedMapOf(SearchEventKeys.PRICE_RANGE.key to null, SearchEventKeys.BRANDS.key to null, SearchEventKeys.RETAILERS.key to null)),
    SEARCH_RESULTS_CLICKED("card_clicked_search_results", linkedMapOf(SearchEventKeys.LIST_RANK.key to null)),
}
