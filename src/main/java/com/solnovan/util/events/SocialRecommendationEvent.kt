package com.solnovan.util.events

/**
 * All recommendation posts in 'social', their unique events and parameters they can log contextually
 * @property eventName [String]-based identifier that shall be unique, as a new event, for Firebase
 * @property paramsName An optional map holding the names of the parameters this event can carry
 *
 */
enum class SocialRecommendationEvent(override val eventName: String, val paramsName: LinkedHashMap<String, String?> = linkedMapOf()) : BaseEvent {
    /**
     * No parameter names; the default gives this constant its own empty map.
     */
    RECOMMEND_POST_STARTED("recommendation_new_post"),
    /**
     * One key, starting as null; it is dropped by filterNonNullValues unless a value is set before
     * logging.
     */
    SELECT_MEDIA_IN_POST("recommendation_select_media", linkedMapOf(SocialRecommendationEventKeys.FORMAT_OPTION.key to null)),
    ADD_PRODUCT_TO_MEDIA("recommendation_tag_product", linkedMapOf(SocialRecommendationEventKeys.PRODUCT_NAME.key to null)),
    ADD_TEXT_TO_POST("recommendation_add_text"),
    RECOMMENDATION_PUBLISHED("recommendation_post_button")
}
