/*
 * Lists the registration events. Each constant's eventName is what logActivityEvent passes to
 * EventLogger. Some constants also carry a paramsName map whose keys name the parameters the event
 * expects, each mapped to null until a caller fills it in.
 */
package com.solnovan.util.events

/**
 * Events that occur during registration
 *
 * @param eventName {@link String}-based identifier, used in Firebase Analytics to describe the event
 *
 */
enum class RegistrationEvent(override val eventName: String, val paramsName: LinkedHashMap<String, String?> = linkedMapOf()) : BaseEvent {
    /**
     * Declares only the method key. Left null, filterNonNullValues drops it before logging.
     */
    REGISTRATION_SUCCESS("successful_registration", linkedMapOf(RegistrationEventKeys.METHOD.key to null)),
    NAME_EMAIL_STEP("button_click_register_name_email_step"),
    CHOOSE_PASSWORD_STEP("button_click_choose_password_step"),
    ADD_BIRTHDAY_STEP("button_click_add_birthday_step"),
    SELECT_GENDER_STEP("button_click_select_gender", linkedMapOf(RegistrationEventKeys.CHOICE.key to null)),
    CHOOSE_USERNAME_STEP("button_click_create_username"),
    ACCEPT_TERMS_STEP("button_click_accept_terms"),
    RECEIVE_EMAILS("button_click_receive_emails"),
    PHONE_AUTHENTICATION_CONFIRMED("phone_auth_code_confirmed"),
    PROFILE_PHOTO_UPLOADED("successful_profile_image_upload"),
    SOCIAL_NETWORK_LINKED("successful_social_link", linkedMapOf(RegistrationEventKeys.SELECTION.key to null)),
}
