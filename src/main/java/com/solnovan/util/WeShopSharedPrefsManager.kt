/*
 * Stores app state in shared preferences through companion-object properties, so callers read and
 * write them without an instance. Each property maps to one fixed key and hands its value to the
 * getX/putX helpers for its type. Objects such as the crop info and the recent searches go through
 * getObject/putObject with an explicit class. The display mode is reduced to a single boolean. The
 * token-deletion flag is kept separately for each logged-in user.
 */
package com.solnovan.util

import com.solnovan.model.RecentSearchesItem
import com.solnovan.ui.activity.ProductsDisplayMode

class WeShopSharedPrefsManager : BaseSharedPrefsManager() {

    companion object {

        private const val INT_LAST_CAMERA_REQUEST_CODE =
            "last_camera_request_code"
        private const val INT_LAST_GALLERY_REQUEST_CODE =
            "last_gallery_request_code"
        private const val OBJ_CAMERA_URI =
            "obj_camera_uri"
        private const val BOOL_GALLERY_ALLOW_MULTI_SELECTION =
            "last_gallery_request_allow_multi_selection"
        private const val BOOL_GALLERY_ALLOW_VIDEO =
            "last_gallery_request_allow_video"
        private const val OBJ_LAST_CROP_INFO =
            "last_crop_info"
        private const val BOOL_IS_SEARCH_LIST_MODE =
            "search_list"
        private const val ARRAY_STR_RECENT_SEARCHES =
            "obj_recent_searches"
        private const val BOOL_IS_DELETING_TOKEN =
            "is_deleting_token"
        private const val LAST_SENT_FCM_TOKEN =
            "last_sent_fcm_token"
        private const val BOOL_IS_WITHDRAWAL_ENABLED =
            "is_withdrawal_enabled"

        var lastCameraRequestCode: Int
            get() = getInteger(INT_LAST_CAMERA_REQUEST_CODE)
            set(lastCameraRequestCode) = putInteger(
                INT_LAST_CAMERA_REQUEST_CODE,
                lastCameraRequestCode
            )
        /**
         * The setter's parameter carries a camera name, but the value is written under the gallery
         * key only.
         */
        var lastGalleryRequestCode: Int
            get() = getInteger(INT_LAST_GALLERY_REQUEST_CODE)
            set(lastCameraRequestCode) = putInteger(
                INT_LAST_GALLERY_REQUEST_CODE,
                lastCameraRequestCode
            )
        /**
         * Nullable. clearCameraStoreUri deletes the key rather than writing a value.
         */
        var cameraStoreUri: String?
            get() = getString(OBJ_CAMERA_URI)
            set(cameraStoreUri) = putString(OBJ_CAMERA_URI, cameraStoreUri)

        fun clearCameraStoreUri() {
            removeKey(OBJ_CAMERA_URI)
        }

        var lastGalleryAllowMultiSelectionRequest: Boolean
            get() = getBoolean(BOOL_GALLERY_ALLOW_MULTI_SELECTION)
            set(allowMultiSelection) = putBoolean(BOOL_GALLERY_ALLOW_MULTI_SELECTION, allowMultiSelection)

        var lastGalleryAllowVideoRequest: Boolean
            get() = getBoolean(BOOL_GALLERY_ALLOW_VIDEO)
            set(allowVideo) = putBoolean(BOOL_GALLERY_ALLOW_VIDEO, allowVideo)

        var lastSentFCMToken: String?
            get() = getString(LAST_SENT_FCM_TOKEN)
            set(lastGCMToken) = putString(LAST_SENT_FCM_TOKEN, lastGCMToken)

        /**
         * Read back through getObject with RequestCropperInfo's class, so the stored object must
         * still match that type to be returned.
         */
        var lastRequestCropperInfo: RequestCropperInfo?
            get() = getObject(OBJ_LAST_CROP_INFO, RequestCropperInfo::class.java)
            set(cropperInfo) = putObject(OBJ_LAST_CROP_INFO, cropperInfo)

        fun clearFCMToken() {
            removeKey(LAST_SENT_FCM_TOKEN)
        }

        /**
         * Only LIST is stored as true. Every other mode is stored as false, and a false or unset
         * flag reads back as GRID. So a mode other than LIST or GRID would not survive a round
         * trip.
         */
        var productSearchMode: ProductsDisplayMode
            set(searchListMode) {
                putBoolean(
                    BOOL_IS_SEARCH_LIST_MODE,
                    searchListMode == ProductsDisplayMode.LIST
                )
            }
            get() = if (getBoolean(
                    BOOL_IS_SEARCH_LIST_MODE
                )
            ) ProductsDisplayMode.LIST else ProductsDisplayMode.GRID

        /**
         * Never returns null: a missing or unreadable entry yields a fresh RecentSearchesItem. The
         * key name says array, but a whole RecentSearchesItem object is stored.
         */
        var recentSearches: RecentSearchesItem
            get() = getObject(
                ARRAY_STR_RECENT_SEARCHES,
                RecentSearchesItem::class.java
            ) ?: RecentSearchesItem()
            set(strRecentSearches) = putObject(
                ARRAY_STR_RECENT_SEARCHES,
                strRecentSearches
            )

        /**
         * After this call the getter returns a new default RecentSearchesItem.
         */
        fun clearRecentSearches() {
            removeKey(ARRAY_STR_RECENT_SEARCHES)
        }

        /**
         * The key is suffixed with CommonsSharedPrefsManager.loggedInUserId, so each user has
         * their own flag. For example, user 42 uses "is_deleting_token42". If the logged-in user
         * changes between a set and a get, the get reads a different key.
         */
        var isDeletingToken: Boolean
            get() = getBoolean(
                BOOL_IS_DELETING_TOKEN + CommonsSharedPrefsManager.loggedInUserId
            )
            set(isDeletingToken) {
                putBoolean(
                    BOOL_IS_DELETING_TOKEN + CommonsSharedPrefsManager.loggedInUserId,
                    isDeletingToken
                )
            }

        var isWithdrawalEnabled: Boolean
            get(){
                // Defaults to true while nothing has been stored, so withdrawal counts as enabled
                // before remote config is first copied in.
                return getBoolean(BOOL_IS_WITHDRAWAL_ENABLED, true)
            }
            set(value){
                putBoolean(BOOL_IS_WITHDRAWAL_ENABLED, value)
            }
    }
}
