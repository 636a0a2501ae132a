/*
 * Turns the URL carried by an incoming Intent into at most one navigation call on the given UI and
 * reports the outcome as an INavigableResult. checkDeepLink rejects null and non-deep-link intents
 * and, when the debug flag is on, copies the URL to the clipboard. For an ISessionNavigableUI it
 * also sends password links to the browser and sends logged-out users to login or the launcher.
 * Otherwise it hands off by UI type: checkMainDeepLink tries fixed routes first, then placeholder
 * templates one parameter at a time, and checkSettingsDeepLink maps settings routes. Every exit
 * goes through onNavigateEnd, which runs the chosen navigation before building the result.
 */
package com.solnovan.deeplink

import android.content.Context
import android.content.Intent

import com.solnovan.Feature
import com.solnovan.realm.RealmUserHelper
import com.solnovan.ui.activity.LikesOwner
import com.solnovan.ui.launcherinsider.ReferrerNameRepository
import com.solnovan.ui.showToast
import com.solnovan.util.ClipboardUtils
import com.solnovan.util.CommonsSharedPrefsManager
import com.solnovan.util.Log
import com.solnovan.util.SessionUtil

/**
 * Main logic to dispatch a received deep link URL
 */
object INavigableLinksDispatcher {
    /**
     * Fully qualified class name, used as the log tag for the parse and clipboard messages.
     */
    private val TAG = INavigableLinksDispatcher::class.java.name

    /**
     * We will check whether the URL is valid or not and call the appropriate navigation method, based on useful information found

     * @param intent - [Intent] carrying the received web url in [Intent.getData]
     * @param navigableUI - [INavigableUI]
     * @return a [INavigableResult]
     */
    fun checkDeepLink(intent: Intent?, navigableUI: INavigableUI): INavigableResult {
        // A null intent skips everything and falls to the final return, giving a result of false
        // with no invalidation.
        intent?.let {
            if (DeepLinksUtil.isDeepLinkIntent(it)) {
                // All route checks below compare against this cleaned route, for example
                // "display/login" or "s/password/reset", not against the raw URL.
                val route = DeepLinksUtil.cleanAndGetDeepLinkRoute(it.data)
                val originalUrl = it.dataString

                Log.d(TAG, "Parsing received URL: $originalUrl")

                // The clipboard copy only works when the UI is also a Context; any other UI just
                // logs an error and routing continues as normal.
                if (Feature.DEBUG_EXTERNAL_LINKS.isEnabled) {
                    (navigableUI as? Context)?.let { v ->
                        ClipboardUtils.copyText(v, originalUrl)
                        "$originalUrl received (DEBUG)".showToast()
                    } ?: Log.e(TAG, "INavigableUI not instance of Context. This means we won't save links in clipboard")
                }

                if (navigableUI is ISessionNavigableUI) {//Password links are opened in the browser right away
                    // This check comes before the login check, so password change and reset links
                    // open in the browser even for logged-out users; startsWith also matches any
                    // deeper path under these prefixes.
                    if (route.startsWith("s/password/change") || route.startsWith("s/password/reset")) return onNavigateEnd(true) { navigableUI.goToUrlForceBrowser(originalUrl) }
                    // For logged-out users, every branch of this block returns, so main and
                    // settings routing are reached only when a user is logged in or the UI has no
                    // session role.
                    if (!SessionUtil.userIsLoggedIn()) {
                        // A missing referrer extra becomes an empty string; blank referrers are
                        // not saved, but the value is still passed to goToInsiderLauncher.
                        val referrer = it.getStringExtra("referrer") ?: ""
                        if(referrer.isNotBlank()) saveReferrer(referrer)
                        // Register and login links are not stored in followOnLoginWebLink; any
                        // other route's original URL is stored there.
                        if (!DeepLinksUtil.isRegisterOrLoginDeepLink(route)) CommonsSharedPrefsManager.followOnLoginWebLink = originalUrl
                        // This is the only place that sets invalidate to true. Only
                        // "display/login" opens login; every other route, including register
                        // links, goes to the insider launcher.
                        return onNavigateEnd(true, true) { if (route == "display/login") navigableUI.goToLogin() else navigableUI.goToInsiderLauncher(referrer) }
                    }
                }
                // The first matching type wins, so a UI that implements both main and settings
                // interfaces gets main routing; any other UI gets false.
                return when (navigableUI) {
                    is IMainNavigableUI -> checkMainDeepLink(navigableUI, route, originalUrl, it)
                    is ISettingsNavigableUI -> checkSettingsDeepLink(navigableUI, route)
                    else -> onNavigateEnd(false)
                }
            }
            // The intent exists but is not a deep link, so nothing navigates.
            return onNavigateEnd(false)
        }
        return onNavigateEnd(false)
    }

    /**
     * This mapping never reports a miss: any unknown route, including an empty one, still returns
     * true and opens the main settings list.
     */
    private fun checkSettingsDeepLink(navigableUI: ISettingsNavigableUI, route: String) = when (route) {
        "display/settings/profile", "s/settings/edit-profile" -> onNavigateEnd(true) { navigableUI.goToProfileSettings() }
        "s/settings/notifications", "display/settings/notification" -> onNavigateEnd(true) { navigableUI.goToNotificationSettings() }
        "display/settings/notifications/push" -> onNavigateEnd(true) { navigableUI.goToNotificationsPush() }
        "display/settings/notifications/email" -> onNavigateEnd(true) { navigableUI.goToNotificationsEmail() }
        "display/settings/deactivate" -> onNavigateEnd(true) { navigableUI.goToDeactivateSettings() }
        "display/settings/social", "s/settings/social-media" -> onNavigateEnd(true) { navigableUI.goToSocialMediaSettings() }
        "display/settings/legal" -> onNavigateEnd(true) { navigableUI.goToLegalsSettings() }
        "display/settings/login" -> onNavigateEnd(true) { navigableUI.goToLoginSettings() }
        "display/settings/customer-support" -> onNavigateEnd(true) { navigableUI.goToCustomerSupportSettings() }
        "create/claim" -> onNavigateEnd(true) { navigableUI.goToClaims() }
        else -> onNavigateEnd(true) { navigableUI.goToMainSettingsList() }
    }

    /**
     * Checks run in a fixed order and the first match returns, so a route that fits an earlier
     * template never reaches later ones. Only the final fallthrough returns false.
     */
    private fun checkMainDeepLink(navigableUI: IMainNavigableUI, route: String, originalUrl: String?, intent: Intent): INavigableResult {
        // Short URLs are handed over whole, using the original URL, before any extras are read.
        if (DeepLinksUtil.isShortUrl(route))
            return onNavigateEnd(true) { navigableUI.normalizeShortUrl(originalUrl) }
        // Read before the fixed-route switch because "s/home-feed" opens a post when this id is
        // present and falls back to home otherwise.
        val postId = DeepLinksUtil.urlDecodeParam(intent.getStringExtra("postId"))
        // A blank referrer becomes null and is not saved. Logged-out session users returned
        // earlier, so the referrer is never saved twice for one intent.
        val referrer = (intent.getStringExtra("referrer") ?: "").ifBlank { null }
        if(referrer != null) saveReferrer(referrer)

        // Exact string matches only; any route with an id or slug in it falls through to the
        // template checks below.
        when (route) {
            "display/profile", "display/profile/posts", "display/profile/recommendations", "s/me" -> return onNavigateEnd(true) { navigableUI.goToMyProfile(INavigableProfileSection.TAB_POSTS) }
            "display/profile/wishlists" -> return onNavigateEnd(true) { navigableUI.goToMyProfile(INavigableProfileSection.TAB_WISHLISTS) }
            "display/profile/questions" -> return onNavigateEnd(true) { navigableUI.goToMyProfile(INavigableProfileSection.TAB_QUESTIONS) }
            "display/profile/followers" -> return onNavigateEnd(true) { navigableUI.goToMyProfile(INavigableProfileSection.SECTION_FOLLOWERS) }
            "display/profile/following" -> return onNavigateEnd(true) { navigableUI.goToMyProfile(INavigableProfileSection.SECTION_FOLLOWING) }
            "display/dashboard", "s/dashboard" -> return onNavigateEnd(true) { navigableUI.goToDashboard(INavigableDashboardSection.TAB_OVERVIEW) }
            "display/dashboard/transactions" -> return onNavigateEnd(true) { navigableUI.goToDashboard(INavigableDashboardSection.TAB_TRANSACTIONS) }
            "display/dashboard/your-purchases", "s/dashboard/your-purchases" -> return onNavigateEnd(true) { navigableUI.goToDashboard(INavigableDashboardSection.SECTION_PURCHASES) }
            "display/dashboard/purchase-influenced", "s/purchase-influenced" -> return onNavigateEnd(true) { navigableUI.goToDashboard(INavigableDashboardSection.SECTION_INFLUENCED) }
            "display/dashboard/referred-friends", "s/referred-friends" -> return onNavigateEnd(true) { navigableUI.goToDashboard(INavigableDashboardSection.SECTION_REFERRED) }
            "display/dashboard/weinvites", "s/dashboard/weinvites" -> return onNavigateEnd(true) { navigableUI.goToDashboard(INavigableDashboardSection.TAB_REFER_EARN) }
            "display/help" -> return onNavigateEnd(true) { navigableUI.goToHelp() }
            "display/a-z-retailer-list" -> return onNavigateEnd(true) { navigableUI.goToRetailersList() }
            "display/discover", "s/discover", "s/discover-search" -> return onNavigateEnd(true) { navigableUI.goToDiscover() }
            "s/home-feed" -> return onNavigateEnd(true) { if (!postId.isNullOrBlank()) navigableUI.goToPostDetail(postId) else navigableUI.goHome() }
            "create/recommendation", "s/create-post", "s/edit-post" -> return onNavigateEnd(true) { navigableUI.goToCreateRecommendation() }
            "create/question", "s/create-question", "s/edit-question" -> return onNavigateEnd(true) { navigableUI.goToCreateQuestion() }
            "display/alerts/you", "s/newsfeed/following", "s/newsfeed/me", "display/alerts/following", "display/alerts" -> return onNavigateEnd(true) { navigableUI.goToAlerts() }
        }

        val merchantId = DeepLinksUtil.urlDecodeParam(intent.getStringExtra("merchant-id"))
        // The result is compared with placeholder templates such as
        // "display/merchants/{merchant-id}", so only a route built around this merchant id
        // matches.
        var annotation = DeepLinksUtil.getDeepLinkAnnotationDescription(route, merchantId, "merchant-id")
        when (annotation) {
            "s/merchants/{merchant-id}", "display/merchants/{merchant-id}" -> return onNavigateEnd(true) { navigableUI.goToMerchant(merchantId) }
        }

        val groupId = DeepLinksUtil.urlDecodeParam(intent.getStringExtra("group-id"))
        val slug = DeepLinksUtil.urlDecodeParam(intent.getStringExtra("slug"))

        // Group and slug templates are each derived from the raw route, not from the previous
        // annotation, so each checks one placeholder on its own.
        annotation = DeepLinksUtil.getDeepLinkAnnotationDescription(route, groupId, "group-id")

        when (annotation) {
            "s/merchant-groups/{group-id}" -> return onNavigateEnd(true) { navigableUI.goToMerchantGroup(groupId) }
            "display/merchant-groups/by-id/{group-id}" -> return onNavigateEnd(true) { navigableUI.goToMerchantGroup(groupId) }
        }

        annotation = DeepLinksUtil.getDeepLinkAnnotationDescription(route, slug, "slug")
        when (annotation) {
            "s/merchant-groups/by-slug/{slug}" -> return onNavigateEnd(true) { navigableUI.goToMerchantGroupBySlug(slug) }
            "display/merchant-groups/by-slug/{slug}" -> return onNavigateEnd(true) { navigableUI.goToMerchantGroupBySlug(slug) }
        }

        val userName = DeepLinksUtil.urlDecodeParam(intent.getStringExtra("your-username"))
        var userId: String? = DeepLinksUtil.urlDecodeParam(intent.getStringExtra("userId"))

        // When only a username is given, it is looked up locally after trimming and removing one
        // leading "@"; for example "  @sam " is searched as "sam". A failed lookup leaves userId
        // null.
        if (userName.isNotBlank() && userId.isNullOrBlank())
            userId = RealmUserHelper.findUserByUsername(userName.trim().removePrefix("@"))?.id

        annotation = DeepLinksUtil.getDeepLinkAnnotationDescription(route, userId, "userId")
        // The userId annotation is fed back in as the route, so the result can carry either
        // placeholder, which lets both "u/{your-username}" and "display/user/{userId}" templates
        // match.
        annotation = DeepLinksUtil.getDeepLinkAnnotationDescription(annotation, userName, "your-username")

        when (annotation) {
            "u/{your-username}", "display/user/{userId}" -> {
                var selectedTab = INavigableProfileSection.TAB_POSTS
                // Only username links read the "tab" extra; id-based profile links always open the
                // posts tab.
                if (annotation == "u/{your-username}") {
                    selectedTab = INavigableProfileSection.getByWebTab(intent.getStringExtra("tab"))
                }
                return onNavigateEnd(true) { navigableUI.goToUserProfile(userId, userName, selectedTab) }
            }
            "display/user/{userId}/recommendations", "display/user/{userId}/posts" -> return onNavigateEnd(true) { navigableUI.goToUserProfile(userId, userName, INavigableProfileSection.TAB_POSTS) }
            "display/user/{userId}/questions" -> return onNavigateEnd(true) { navigableUI.goToUserProfile(userId, userName, INavigableProfileSection.TAB_QUESTIONS) }
            "display/user/{userId}/followers" -> return onNavigateEnd(true) { navigableUI.goToUserProfile(userId, userName, INavigableProfileSection.SECTION_FOLLOWERS) }
            "display/user/{userId}/following" -> return onNavigateEnd(true) { navigableUI.goToUserProfile(userId, userName, INavigableProfileSection.SECTION_FOLLOWING) }
            "u/{your-username}/wishlists", "display/user/{userId}/wishlists" -> return onNavigateEnd(true) { navigableUI.goToUserProfile(userId, userName, INavigableProfileSection.TAB_WISHLISTS) }
        }

        val productId = DeepLinksUtil.urlDecodeParam(intent.getStringExtra("product-id"))
        val source = intent.getStringExtra("source")

        annotation = DeepLinksUtil.getDeepLinkAnnotationDescription(route, productId, "product-id")
        // Prefix matching means any suffix after the product id still opens product detail. The
        // source extra is passed through without URL decoding.
        if (productId != null && (annotation?.startsWith("display/product/{product-id}") == true || annotation?.startsWith("s/products/{product-id}") == true)) return onNavigateEnd(true) { navigableUI.goToProductDetail(productId, source) }

        // The bare "{postId}" template matches a route made of the post id alone.
        annotation = DeepLinksUtil.getDeepLinkAnnotationDescription(route, postId, "postId")
        when (annotation) {
            "display/post/{postId}", "s/home-feed/{postId}", "{postId}" -> return onNavigateEnd(true) { navigableUI.goToPostDetail(postId) }
            "display/post/{postId}/comments" -> return onNavigateEnd(true) { navigableUI.goToComments(postId, null, userId) }
            "display/post/{postId}/likes" -> return onNavigateEnd(true) { navigableUI.goToLikes(LikesOwner(null, LikesOwner.Type.POST, postId)) }
        }

        // Runs only after every post template has failed, as a last way to open a post.
        if (DeepLinksUtil.validPostRoute(route, postId)) return onNavigateEnd(true) { navigableUI.goToPostDetail(postId) }

        val commentId = DeepLinksUtil.urlDecodeParam(intent.getStringExtra("commentId"))

        annotation = DeepLinksUtil.getDeepLinkAnnotationDescription(route, commentId, "commentId")

        when (annotation) {
            "display/comment/{commentId}" -> return onNavigateEnd(true) { navigableUI.goToCommentById(commentId) }
            "display/comment/{commentId}/likes" -> return onNavigateEnd(true) { navigableUI.goToLikes(LikesOwner(null, LikesOwner.Type.COMMENT, commentId)) }
        }
        //User wishlist products
        val wishlistId = DeepLinksUtil.urlDecodeParam(intent.getStringExtra("wishlist-id"))

        // A null annotation becomes "" so the comparison and the chained call below always get a
        // non-null string.
        annotation = DeepLinksUtil.getDeepLinkAnnotationDescription(route, wishlistId, "wishlist-id") ?: ""

        if (annotation == "s/wishlists/{wishlist-id}") return onNavigateEnd(true) { navigableUI.goToWishlistProducts(wishlistId) }

        // Chains the userId placeholder onto the wishlist annotation, so the templates below need
        // both ids in place.
        annotation = DeepLinksUtil.getDeepLinkAnnotationDescription(annotation, userId, "userId")

        when (annotation) {
            "display/user/{userId}/wishlist/{wishlist-id}" -> return onNavigateEnd(true) { navigableUI.goToWishlistProducts(wishlistId) }
            "display/user/{userId}/wishlist/{wishlist-id}/likes" -> return onNavigateEnd(true) { navigableUI.goToLikes(LikesOwner(userId, LikesOwner.Type.WISHLIST, wishlistId)) }
            "display/user/{userId}/wishlist/{wishlist-id}/comments" -> return onNavigateEnd(true) { navigableUI.goToComments(null, wishlistId, userId) }
        }

        //Search
        val query = DeepLinksUtil.urlDecodeParam(intent.getStringExtra("query"))

        // These templates include the query-string part, so the search term must appear in the
        // route itself for a match.
        annotation = DeepLinksUtil.getDeepLinkAnnotationDescription(route, query, "query")
        if (annotation == "search/product?query={query}") return onNavigateEnd(true) { navigableUI.goToProductSearch(query) }
        if (annotation == "search/user?query={query}") return onNavigateEnd(true) { navigableUI.goToUserSearch(query) }
        // No pattern matched, so nothing navigates and false is reported.
        return onNavigateEnd(false)
    }

    /**
     * When a function is given it runs first, synchronously, and the result is built afterwards;
     * without one the result is built directly. invalidate defaults to false.
     */
    private fun onNavigateEnd(result: Boolean, invalidate: Boolean = false, function: (() -> Unit)? = null) = function?.let {
        it.invoke()
        INavigableResult(result, invalidate)
    } ?: INavigableResult(result, invalidate)

    /**
     * A new repository instance is created on each call, so nothing is held between saves.
     */
    private fun saveReferrer(referrer: String) {
        ReferrerNameRepository().setReferrerName(referrer)
    }
}
