package com.solnovan.util.events

/**
 * Likes and comments on posts in 'social', logged with the [SocialInteractionEventKeys] parameters
 *
 * @param eventName [String]-based identifier, used in Firebase Analytics to describe the event
 *
 */
enum class SocialInteractionEvent(override val eventName: String) : BaseEvent {
    POST_LIKE("post_like"),
    POST_PRODUCT_COMMENT("post_product_comment"),
    POST_TEXT_COMMENT("post_text_comment"),
    POST_COMMENT_REPLY("post_comment_reply"),
}
