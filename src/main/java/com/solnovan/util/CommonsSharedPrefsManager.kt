/*
 * Keeps app-wide settings and session state in a key-value preferences store, exposed as
 * properties on a companion object so callers read and write them without an instance. Each
 * property maps to one fixed key and goes through the inherited typed getters and putters, so
 * every read goes back to the store rather than to a cached field. A few flags are scoped per user
 * by prefixing the key with the stored logged-in user id, so that id must be set before those
 * flags are used. The pre-register action is stored as a whole object and edited by reading it,
 * changing it and writing it back.
 */
package com.solnovan.util

import com.solnovan.enums.EnvironmentConfig
import com.solnovan.enums.PreRegisterAction
import com.solnovan.enums.PreRegisterActionScreen
import com.solnovan.model.UserSessions

class CommonsSharedPrefsManager : BaseSharedPrefsManager() {

    companion object {

        /**
         * Changing any of these key strings orphans values already stored under the old key;
         * property names need not match their keys, as followOnLoginWebLink reads the
         * deferred_logout_deep_link key.
         */
        private const val OBJ_API_CONFIG = "api_configuration"
        private const val STR_CUSTOM_BASE_URL_API = "custom_base_url_api"
        private const val STR_CUSTOM_BASE_URL_PLATFORM_JS = "custom_base_url_pjs"
        private const val OBJ_PRE_REGISTER_ACTION = "obj_pre_register_action"
        private const val BOOL_IS_LIGHT_REGISTERED = "is_light_registered"
        private const val BOOL_OAUTH_REFRESHING_LOCK = "oauth_refreshing"
        private const val INT_UPDATE_VERSION_COUNTER = "update_version_counter"
        private const val STR_UPDATE_VERSION_KEY = "update_version_key"
        private const val OBJ_USER_SESSIONS = "obj_user_sessions"
        private const val INT_LAST_RATE_APP_SESSIONS = "last_rate_app_sessions"
        private const val LNG_LAST_RATE_APP_DATE = "last_rate_app_date"
        private const val STR_LOGGED_IN_USER_ID = "logged_in_user_id"
        private const val STR_LOGGED_IN_USER_NAME = "logged_in_user_name"
        private const val BOOL_PROFILE_FINISH_DISMISSED = "profile_completed"
        private const val BOOL_PROFILE_FINISH_DISMISS_ON_NEXT_DISPLAY = "profile_dismiss_on_next"
        private const val BOOL_IS_USER_JUST_REGISTERED = "is_user_just_registered"
        private const val BOOL_IS_PUSH_MARKETING_NOTIFICATIONS_ENABLED = "is_push_marketing_notifications_enabled"
        private const val BOOL_IS_PUSH_TRANSACTIONAL_NOTIFICATIONS_ENABLED = "is_push_transactional_notifications_enabled"
        private const val STR_CURRENTLY_EDITED_WISHLIST_ID = "current_wishlist"
        private const val STR_WISHLIST_IDS_WITH_HIDDEN_TOOLTIP = "wishlist_ids_with_hidden_tooltip"
        private const val STR_FILTER_STATE_CREATED_AT = "filter_state_created_at"
        private const val BOOL_IS_FIRST_COMMENT_WITHOUT_PRODUCTS = "is_first_comment_without_products"
        private const val STR_DOMAIN_HEADER_VALUE = "domain_header"
        private const val STR_DEFERRED_LOGOUT_DEEP_LINK = "deferred_logout_deep_link"

        /**
         * Held only in memory, unlike the other flags, so it starts false in every new process;
         * resetAuthRefreshLocks clears it together with the stored refresh lock.
         */
        var termsReceivedLock = false

        /**
         * Prefixes with no separator: user id 42 turns profile_completed into 42profile_completed,
         * so each account keeps its own flags; once clearLoggedInUser runs, these flags no longer
         * resolve to the old user's keys.
         */
        private fun wrapKeyNameWithLoggedInUserId(key: String) = "$loggedInUserId$key"

        /**
         * Removes the keys outright instead of writing empty values; per-user flags stay stored
         * under their prefixed keys.
         */
        fun clearLoggedInUser() {
            removeKey(STR_LOGGED_IN_USER_ID)
            removeKey(STR_LOGGED_IN_USER_NAME)
        }

        fun clearPreRegisterAction() {
            preRegisterAction = null
        }

        var isLightRegistered: Boolean
            get() = getBoolean(BOOL_IS_LIGHT_REGISTERED)
            set(isLightRegistered) = putBoolean(BOOL_IS_LIGHT_REGISTERED, isLightRegistered)

        var preRegisterAction: PreRegisterAction?
            get() = getObject(OBJ_PRE_REGISTER_ACTION, PreRegisterAction::class.java)
            set(obj) = putObject(OBJ_PRE_REGISTER_ACTION, obj)

        /**
         * Parameter order differs from the PreRegisterAction constructor, which takes productId
         * second and the screen third, so the call below reorders them; any previously stored
         * action is replaced.
         */
        fun savePreRegisterAction(
            id: String?,
            preRegisterActionScreen: PreRegisterActionScreen,
            needToBuy: Boolean = false,
            productId: String? = null,
            extra: String? = null,
        ) {
            preRegisterAction =
                PreRegisterAction(id, productId, preRegisterActionScreen, needToBuy, extra)
        }

        /**
         * Runs block on the stored action and writes the result back, because the write is what
         * persists the change; does nothing when no action is stored, so it cannot create one.
         */
        inline fun updatePreRegisterAction(block: PreRegisterAction.() -> Unit) {
            preRegisterAction?.let { action ->
                block(action)
                preRegisterAction = action
            }
        }

        var apiConfig: EnvironmentConfig?
            get() = getObject(OBJ_API_CONFIG, EnvironmentConfig::class.java)
            set(obj) = putObject(OBJ_API_CONFIG, obj)

        var customMobileApiBaseUrl: String?
            get() = getString(STR_CUSTOM_BASE_URL_API)
            set(customBaseUrl) = putString(STR_CUSTOM_BASE_URL_API, customBaseUrl)

        var customPlatformApiBaseUrl: String?
            get() = getString(STR_CUSTOM_BASE_URL_PLATFORM_JS)
            set(customBaseUrl) = putString(STR_CUSTOM_BASE_URL_PLATFORM_JS, customBaseUrl)

        /**
         * Stored in preferences, so unlike termsReceivedLock it can outlive the process that set
         * it until resetAuthRefreshLocks clears it.
         */
        var refreshingOauthLock: Boolean
            get() = getBoolean(BOOL_OAUTH_REFRESHING_LOCK)
            set(locked) = putBoolean(BOOL_OAUTH_REFRESHING_LOCK, locked)

        fun resetAuthRefreshLocks() {
            termsReceivedLock = false
            refreshingOauthLock = false
        }

        /**
         * Reads 0 when nothing has been stored yet.
         */
        var updateVersionCounter: Int
            get() = getInteger(INT_UPDATE_VERSION_COUNTER, 0)
            set(counter) = putInteger(INT_UPDATE_VERSION_COUNTER, counter)

        var updateVersionKey: String?
            get() = getString(STR_UPDATE_VERSION_KEY)
            set(updateKey) = putString(STR_UPDATE_VERSION_KEY, updateKey)

        var userSessions: UserSessions?
            get() = getObject(OBJ_USER_SESSIONS, UserSessions::class.java)
            set(obj) = putObject(OBJ_USER_SESSIONS, obj)

        var lastRateAppSessions: Int
            get() = getInteger(INT_LAST_RATE_APP_SESSIONS, 0)
            set(counter) = putInteger(INT_LAST_RATE_APP_SESSIONS, counter)

        /**
         * When no date was stored, the getter returns the current time, so the time since the last
         * rate prompt reads as zero until a value is saved.
         */
        var lastRateAppDateMs: Long
            get() = getLong(LNG_LAST_RATE_APP_DATE, TimeUtils.getCurrentDate().time)
            set(timeMs) = putLong(LNG_LAST_RATE_APP_DATE, timeMs)

        var loggedInUserId: String
            get() = getString(STR_LOGGED_IN_USER_ID)
            set(userId) = putString(STR_LOGGED_IN_USER_ID, userId)

        var loggedInUsername: String
            get() = getString(STR_LOGGED_IN_USER_NAME)
            set(username) = putString(STR_LOGGED_IN_USER_NAME, username)

        /**
         * Both profile flags default to false and are keyed per logged-in user, so set
         * loggedInUserId before reading or writing them.
         */
        var profileFinishDismissed: Boolean
            get() = getBoolean(wrapKeyNameWithLoggedInUserId(BOOL_PROFILE_FINISH_DISMISSED), false)
            set(profileFinishDismissed) = putBoolean(wrapKeyNameWithLoggedInUserId(BOOL_PROFILE_FINISH_DISMISSED), profileFinishDismissed)

        var dismissProfileOnNextDisplay: Boolean
            get() = getBoolean(wrapKeyNameWithLoggedInUserId(BOOL_PROFILE_FINISH_DISMISS_ON_NEXT_DISPLAY), false)
            set(showTimes) = putBoolean(wrapKeyNameWithLoggedInUserId(BOOL_PROFILE_FINISH_DISMISS_ON_NEXT_DISPLAY), showTimes)

        var isUserJustRegistered: Boolean
            get() = getBoolean(BOOL_IS_USER_JUST_REGISTERED, false)
            set(isJustRegistered) = putBoolean(BOOL_IS_USER_JUST_REGISTERED, isJustRegistered)

        /**
         * Notification categories default to enabled until a false value is stored.
         */
        var isPushMarketingNotificationsEnabled: Boolean
            get() = getBoolean(BOOL_IS_PUSH_MARKETING_NOTIFICATIONS_ENABLED, true)
            set(isEnabled) = putBoolean(BOOL_IS_PUSH_MARKETING_NOTIFICATIONS_ENABLED, isEnabled)

        var isPushTransactionalNotificationsEnabled: Boolean
            get() = getBoolean(BOOL_IS_PUSH_TRANSACTIONAL_NOTIFICATIONS_ENABLED, true)
            set(isEnabled) = putBoolean(BOOL_IS_PUSH_TRANSACTIONAL_NOTIFICATIONS_ENABLED, isEnabled)

        var editedWishListID: String?
            get() = getString(STR_CURRENTLY_EDITED_WISHLIST_ID)
            set(wishlistId) {
                putString(STR_CURRENTLY_EDITED_WISHLIST_ID, wishlistId)
            }

        var wishlistIdsWithHiddenTooltip: List<String>
            get() = getStringList(STR_WISHLIST_IDS_WITH_HIDDEN_TOOLTIP)
            set(value) {
                putStringList(STR_WISHLIST_IDS_WITH_HIDDEN_TOOLTIP, value)
            }

        var filterStateCreatedAt: String?
            get() = getString(STR_FILTER_STATE_CREATED_AT)
            set(filterStateCreatedAt) {
                putString(STR_FILTER_STATE_CREATED_AT, filterStateCreatedAt)
            }

        /**
         * Defaults to true, so the next such comment counts as the first until false is stored.
         */
        var isFirstCommentWithoutProducts: Boolean
            get() = getBoolean(BOOL_IS_FIRST_COMMENT_WITHOUT_PRODUCTS, true)
            set(isFirstCommentWithoutProducts) =
                putBoolean(BOOL_IS_FIRST_COMMENT_WITHOUT_PRODUCTS, isFirstCommentWithoutProducts)

        var domainHeaderValue: String?
            get() = getString(STR_DOMAIN_HEADER_VALUE)
            set(domainHeaderValue) =
                putString(STR_DOMAIN_HEADER_VALUE, domainHeaderValue)

        var followOnLoginWebLink: String?
            get() = getString(STR_DEFERRED_LOGOUT_DEEP_LINK)
            set(followOnLoginWebLink) =
                putString(STR_DEFERRED_LOGOUT_DEEP_LINK, followOnLoginWebLink)
    }
}
