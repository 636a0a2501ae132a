/*
 * Answers login-state questions from stored prefs and the stored auth token, counts app sessions
 * per user to decide whether the app opens on discovery, and wipes session and user data on
 * logout. The login, guest and light-registration checks all go through validAuthTokenIsStored,
 * which builds a new storage manager and loads the token on each call. shouldStartOnDiscover reads
 * the per-user session list from CommonsSharedPrefsManager, changes a copy and writes the whole
 * list back through saveUserSessions. clearSessionAndUserData runs all of its clearing steps
 * inside MethodUtils.trySilent.
 */
package com.solnovan.util

import com.facebook.login.LoginManager
import com.solnovan.CommonsApplication
import com.solnovan.Feature
import com.solnovan.model.UserSession
import com.solnovan.model.UserSessions
import com.solnovan.notification.FCMManager
import com.solnovan.oauth2.WeShopAuthCodeTokenStorageManager
import com.solnovan.oauth2.WeShopOauth2AccessTokenManager
import com.solnovan.realm.RealmFilterHelper
import com.solnovan.realm.RealmQueryDAO
import com.solnovan.realm.RealmRetailerHelper
import com.solnovan.realm.RealmUserFirstPurchaseHelper
import com.solnovan.realm.model.RealmCount
import com.solnovan.realm.model.RealmNewsfeedEntry
import com.solnovan.ui.activity.UserDataListener

object SessionUtil {

    /**
     * Limit used with a strict less-than. A user's first three calls to shouldStartOnDiscover
     * return true, with counts 1, 2 and 3, and the fourth sees 3 and returns false.
     */
    private const val MAX_START_DISCOVERY_AS_DEFAULT_SESSIONS: Int = 3

    @JvmStatic
    fun userIsLoggedIn() = CommonsSharedPrefsManager.loggedInUserId.isNotEmpty() &&
            validAuthTokenIsStored()

    @JvmStatic
    fun isGuestMode() =
        !validAuthTokenIsStored() && Feature.GUEST_MODE.isEnabled

    @JvmStatic
    fun userIsOnlyLightRegistered() =
        validAuthTokenIsStored() &&
        ( CommonsSharedPrefsManager.isLightRegistered ||
                UserDataListener().queryUser()?.isLightRegistered == true )

    @JvmStatic
    fun shouldStartOnDiscover(): Boolean {

        var startOnDiscover = false

        val loggedInUserId = CommonsSharedPrefsManager.loggedInUserId
        // A mutable copy lets addNewUserToSessions append; the list reaches prefs only through
        // saveUserSessions.
        val userSessions = CommonsSharedPrefsManager.userSessions?.sessionList?.toMutableList()
        val userSession = userSessions?.findUserSession(loggedInUserId)
        when {
            // With no stored list, a new one-entry list with count 1 replaces it.
            userSessions == null || userSessions.isEmpty() -> {
                setNewSessionsWithNewUser(loggedInUserId)
                startOnDiscover = true
            }
            // Other users' entries and counts stay; this user is appended with count 1.
            userSessions.onlyOtherUsersHaveSessions(loggedInUserId) -> {
                userSessions.addNewUserToSessions(loggedInUserId)
                startOnDiscover = true
            }
            userSession != null && userSessionsBelowMaximum(userSession) -> {
                userSessions.increaseUserSessions(userSession)
                startOnDiscover = true
            }
            else -> {
                // The earlier branches cover every case with no entry for this user, so the
                // increment runs here too. Counts keep rising past the limit, which
                // numberOfSessions then reports.
                userSession?.let {
                    userSessions.increaseUserSessions(it)
                }
                startOnDiscover = false
            }
        }

        return startOnDiscover
    }

    /**
     * With hardDelete false, the push-token deletion, the cache clearing and the logged-out flag
     * are skipped; the other steps always run.
     */
    fun clearSessionAndUserData(hardDelete: Boolean = true) {
        val context = CommonsApplication.context
        MethodUtils.trySilent {
            CommonsSharedPrefsManager.resetAuthRefreshLocks()
            if (hardDelete) {
                onDeletePushTokenIfExist()
                DeviceUtil.clearCache(context)
            }
            WeShopSharedPrefsManager.clearRecentSearches()
            WeShopOauth2AccessTokenManager.getInstance(context).logout()
            FCMManager.disableAnalytics(context)
            WeShopSharedPrefsManager.clearFCMToken()
            HomeFeedSlidesUtils.resetCarouselCards()
            clearSearchFilterData()
            RealmUserFirstPurchaseHelper.clear()
            RealmQueryDAO.getInstance().deleteAll(
                RealmNewsfeedEntry::class.java
            )
            RealmQueryDAO.getInstance().deleteAll(
                RealmCount::class.java
            )
            RealmRetailerHelper.clearMerchants()
            LoginManager.getInstance().logOut()
            if (hardDelete) {
                VerifyLoggedOutDispatcher.setLoggedOut(true)
            }
        }
    }

    private fun userSessionsBelowMaximum(userSession: UserSession) =
        userSession.sessions < MAX_START_DISCOVERY_AS_DEFAULT_SESSIONS

    private fun List<UserSession>.increaseUserSessions(userSession: UserSession) {
        // The entry object in the list is changed in place and the whole list is saved, so the new
        // count is stored.
        userSession.sessions++
        saveUserSessions(this)
    }

    private fun MutableList<UserSession>.addNewUserToSessions(loggedInUserId: String) {
        add(UserSession(loggedInUserId, 1))
        saveUserSessions(this)
    }

    private fun List<UserSession>.onlyOtherUsersHaveSessions(loggedInUserId: String) =
        isNotEmpty() && findUserSession(loggedInUserId) == null

    private fun setNewSessionsWithNewUser(loggedInUserId: String) {
        saveUserSessions(listOf(UserSession(loggedInUserId, 1)))
    }

    /**
     * Returns the first entry with a matching id; later duplicates are ignored.
     */
    private fun List<UserSession>.findUserSession(loggedInUserId: String) =
        find { it.userId == loggedInUserId }

    private fun saveUserSessions(userSessionsList: List<UserSession>) {
        CommonsSharedPrefsManager.userSessions = UserSessions(userSessionsList)
    }

    /**
     * Reads only and saves nothing; returns 0 when there is no list or no entry for the logged-in
     * user.
     */
    fun numberOfSessions(): Int {
        val loggedInUserId = CommonsSharedPrefsManager.loggedInUserId
        val userSessions = CommonsSharedPrefsManager.userSessions?.sessionList?.toMutableList()
        val userSession = userSessions?.findUserSession(loggedInUserId)
        return userSession?.sessions ?: 0
    }

    internal fun onDeletePushTokenIfExist(){
        // Runs only when a token was recorded as sent; that token goes to the dispatcher.
        WeShopSharedPrefsManager.lastSentFCMToken?.let {
            DoDeletePushDispatcher.setDoDeletePush(it)
        }
    }

    internal fun clearSearchFilterData() {
        CommonsSharedPrefsManager.filterStateCreatedAt = null
        RealmFilterHelper.clearFilterState()
    }

    /**
     * @param checkExpired - if true will check if the auth token is expired
     */
    fun validAuthTokenIsStored(
        checkExpired: Boolean = false
    ) = WeShopAuthCodeTokenStorageManager(
        CommonsApplication.context
    ).loadToken().let {
        // Every call in this object uses the default false, so those checks test only that a token
        // exists.
        if (checkExpired) {
            it != null && !it.isExpired()
        } else {
            it != null
        }
    }

}
