/*
 * Lists the question-post events. Each eventName reaches Firebase Analytics through
 * logActivityEvent or logFragmentEvent. The paramsName keys, all mapped to null, name the
 * parameters a caller may supply.
 */
package com.solnovan.util.events

/**
 * All questions (question posts) in 'social', their unique events and parameters they can log contextually
 *
 */
enum class SocialQuestionEvent(override val eventName: String, val paramsName: LinkedHashMap<String, String?> = linkedMapOf()) : BaseEvent {
    QUESTION_POST_STARTED("question_new_post"),
    QUESTION_TEXT_WRITTEN("question_text_content"),
    QUESTION_IMAGE_SELECTED("question_image_background", linkedMapOf(SocialQuestionEventKeys.MEDIA_TYPE.key to null)),
    /**
     * Keeps these three keys in insertion order. Supplied values must be Strings, since
     * EventLogger casts each one.
     */
    QUESTION_TEXT_CUSTOMISED("question_text_customisation", linkedMapOf(SocialQuestionEventKeys.FONT.key to null, SocialQuestionEventKeys.SIZE.key to null, SocialQuestionEventKeys.COLOUR.key to null)),
    ADD_PRODUCT_TO_QUESTION("question_tag_product", linkedMapOf(SocialQuestionEventKeys.PRODUCT_NAME.key to null)),
    QUESTION_PUBLISHED("question_post_button")
}
