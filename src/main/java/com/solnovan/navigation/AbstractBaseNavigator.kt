/*
 * Declares the navigation contract that screens call to move between activities. Every method
 * takes a nullable Context, and some also take a request code when the caller wants a result back.
 * Methods with a body build an Intent through BaseIntentProvider or WeShopIntentProvider. They
 * hand it to startActivityWithTransitions together with the context and any request code. Methods
 * without a body must be supplied by each implementing class. Two methods, goToAppStorePage and
 * goToExternalUrl, also give that helper a lambda to run when the first intent cannot be opened.
 */
package com.solnovan.navigation

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import com.solnovan.R
import com.solnovan.model.DashboardSectionType
import com.solnovan.model.DashboardWeSharesDataPresentation
import com.solnovan.model.ImageMediaModel
import com.solnovan.model.MediaType
import com.solnovan.model.Post
import com.solnovan.model.PostType
import com.solnovan.model.TsncsRequestData
import com.solnovan.model.response.OauthNetworkUser
import com.solnovan.model.response.WishList
import com.solnovan.ui.BottomNavigationItem
import com.solnovan.ui.showToastMessage
import com.solnovan.ui.startActivityWithTransitions
import com.solnovan.ui.activity.ActivityConstants
import com.solnovan.ui.activity.AuthType
import com.solnovan.ui.activity.BaseActivity
import com.solnovan.ui.activity.FilterMode
import com.solnovan.ui.activity.LikesOwner
import com.solnovan.ui.activity.ProductsDisplayMode
import com.solnovan.ui.dialog.WeShopAlertDialogFragment
import com.solnovan.ui.fragment.base.SettingsItem
import com.solnovan.ui.fragment.follow.content.FollowContentTab
import com.solnovan.ui.fragment.profile.content.ProfileContentTab
import com.solnovan.ui.fragment.search.SearchFragment
import com.solnovan.ui.fragment.search.filters.FilterState
import com.solnovan.util.RectInfo
import com.solnovan.util.ResourcesUtils
import com.solnovan.util.WeAspectRatio

/**
 * Implementers only have to supply the bodiless methods, and the bodied ones can be used as they
 * are or overridden. Defaulted parameters let callers skip arguments. When they do, a later
 * required parameter, such as requestCode in goToGallery or goToCreateNewPost, must be passed by
 * name.
 */
interface AbstractBaseNavigator {
    /**
     * The capture intent names uri as the output target and grants read and write access to it.
     * The image therefore lands at uri, and the caller reads it from there once the result for
     * requestCode arrives.
     */
    fun goToCamera(activity: Context?, uri: Uri, requestCode: Int) {
        startActivityWithTransitions(
            BaseIntentProvider.buildImageCaptureIntent(uri), activity, requestCode = requestCode
        )
    }

    fun goToGallery(
        activity: Context?,
        allowMultiSelection: Boolean = false,
        allowVideo: Boolean = false,
        requestCode: Int
    ) {
        // allowVideo widens the picker to videos as well as images; allowMultiSelection is
        // forwarded unchanged.
        startActivityWithTransitions(
            BaseIntentProvider.buildImagePickerIntent(activity, allowMultiSelection, allowVideo),
            activity,
            requestCode = requestCode
        )
    }

    fun goToImageCrop(
        context: Context?,
        uri: Uri?,
        aspectRatio: WeAspectRatio,
        requestCode: Int,
        cropPoints: RectInfo?,
        rotateDegrees: Int?,
        fixedAspectRatio: Boolean
    )

    fun goToShareLink(context: Context?, title: String?, text: String?)

    fun goToPostDetail(
        context: Context?,
        postId: String?,
        userId: String? = null,
        focusedCommentId: String? = null,
        requestCode: Int? = null
    )

    /**
     * Inside buildViewIntent, title becomes the "extra-title" extra, and a non-null packageName
     * limits the intent to that one app. When context is not an Activity, the intent also gets
     * FLAG_ACTIVITY_NEW_TASK. A null url reaches Uri.parse unchecked.
     */
    fun goToUrlSimple(
        context: Context?,
        url: String?,
        title: String? = null,
        packageName: String? = null,
        animate: Boolean = false,
        requestCode: Int? = null
    ) {
        startActivityWithTransitions(
            BaseIntentProvider.buildViewIntent(context, url, title, packageName),
            context,
            requestCode = requestCode
        )
    }

    fun goToInsiderLauncher(
        context: Context?,
        founderName: String? = null,
        softUpdatePolicy: WeShopAlertDialogFragment.DialogMode? = null
    )

    fun goToOnboardingWithResult(context: Context?, requestCode: Int? = null)

    /**
     * No request code is passed, so no result comes back. The screen shown is the system
     * app-details page for the package fixed inside buildAppSettingsIntent.
     */
    fun goToPermission(context: Context?) {
        startActivityWithTransitions(
            BaseIntentProvider.buildAppSettingsIntent(), context
        )
    }

    // Opens the app in the store app; the fallback opens the store's web page instead.
    fun goToAppStorePage(context: Context?, appPackageName: String) {
        // Each Uri is a string resource prefix with appPackageName appended directly, with no
        // separator added. Both intents are built up front, but the web one is only started from
        // the lambda.
        val appStoreIntent = Intent(
            Intent.ACTION_VIEW,
            Uri.parse(ResourcesUtils.getString(context, R.string.store_name_prefix_app) + appPackageName)
        )
        val appStoreViaWebIntent = Intent(
            Intent.ACTION_VIEW,
            Uri.parse(ResourcesUtils.getString(context, R.string.store_name_prefix_browser) + appPackageName)
        )
        startActivityWithTransitions(appStoreIntent, context, {
            startActivityWithTransitions(appStoreViaWebIntent, context)
        })
    }

    fun goToJisa(context: Context?, requestCode: Int?)

    fun goToShare(context: Context?, text: String?)

    fun goToPostEdit(context: Context?, post: Post, requestCode: Int)

    fun goToSignIn(context: Context?, applyPreRegisterAction: Boolean = false)

    fun goToQrCode(context: Context?, referralLink: String?)

    fun goToInbox(context: Context?)

    fun goToAbout(context: Context?) {
        startActivityWithTransitions(WeShopIntentProvider.aboutIntent(context), context)
    }

    fun goToOnboarding(context: Context?)

    fun goToCreateNewPost(
        context: Context?,
        products: ArrayList<*>? = null,
        requestCode: Int,
        searchProducts: ArrayList<*>? = null,
        mediaType: MediaType? = null,
        postType: PostType? = PostType.RECOMMENDATION,
        croppedMedia: ImageMediaModel? = null,
        initialQuestion: String? = null
    )

    fun goToEditWishlist(context: Context?, wishlist: WishList?, requestCode: Int)

    fun goToRegisterWithResult(
        context: Context?,
        requestCode: Int,
        extras: Bundle?,
        completeLightRegistrationMode: Boolean = false,
        skipFounderUsername: Boolean = false,
        founderName: String? = null
    )

    fun goToWithdrawal(
        context: Context?,
        presentation: DashboardWeSharesDataPresentation?,
        relativeMaximum: Float?,
        minimum: Float?,
        requestCode: Int?
    )

    /**
     * This uses WeShopIntentProvider.inboxIntent rather than a notifications-specific builder.
     * Unlike the plain start calls, it passes requestCode, so the caller gets a result back under
     * that code.
     */
    fun goToNotifications(context: Context?, requestCode: Int) {
        startActivityWithTransitions(
            WeShopIntentProvider.inboxIntent(context), context, requestCode = requestCode
        )
    }

    fun goToTermsAndConditions(context: Context?, info: TsncsRequestData, requestCode: Int)

    fun goToCreateWishlist(context: Context?, requestCode: Int?)

    fun goToDashboardSection(context: Context?, sectionType: DashboardSectionType)

    fun goToLogin(context: Context?, url: String?, authType: AuthType, requestCode: Int?)

    /**
     * Passes null as the second argument of settingsIntent, whereas goToAccountSettings takes a
     * SettingsItem. requestCode defaults to null for callers that need no result.
     */
    fun goToSettings(context: Context?, requestCode: Int? = null) {
        startActivityWithTransitions(
            WeShopIntentProvider.settingsIntent(context, null), context, requestCode = requestCode
        )
    }

    fun goToRetailerFavorites(
        baseActivity: Context?,
        isEditMode: Boolean,
        requestCode: Int? = null
    )

    fun goToMain(
        context: Context?,
        item: BottomNavigationItem? = null,
        dialogMode: WeShopAlertDialogFragment.DialogMode? = null,
        deepLink: String? = null,
        clearStack: Boolean = false
    )

    fun goToLogout(context: Context?)

    fun goToNotificationSettings(context: Context?)

    /**
     * The picker comes from WeShopIntentProvider.albumIntent and is started with requestCode, so
     * the selection returns to the caller through its result handling.
     */
    fun goToPatternPicker(context: Context?, requestCode: Int) {
        startActivityWithTransitions(WeShopIntentProvider.albumIntent(context), context, requestCode = requestCode)
    }

    fun goToProductDetail(
        context: Context?,
        productId: String,
        requestCode: Int? = null,
        postId: String? = null,
        wishlistId: String? = null,
        wishlistItemId: String? = null,
        commentId: String? = null,
        source: String? = null,
        action: ActivityConstants.ProductDetailAction? = ActivityConstants.ProductDetailAction.BUY,
        target: ActivityConstants.ProductDetailTarget? = null
    )

    fun goToLightRegistration(context: Context?, productId: String?, offerId: String?)

    fun goToTextPairScreen(context: Context?, name: String?, link: String?)

    fun goToSearchFilters(
        context: Context?,
        requestCode: Int,
        filters: FilterState?,
        contentType: SearchFragment.SearchContentType,
        mode: ProductsDisplayMode,
        filterMode: FilterMode
    )

    fun goToComments(
        context: Context?,
        postId: String? = null,
        wishlistId: String? = null,
        commentId: String? = null,
        commentOwnerId: String? = null,
        focusedCommentId: String? = null,
        requestCode: Int? = null
    )

    fun goToRetailerDetail(context: Context?, retailerId: String?, requestCode: Int? = null)

    // A retailer group is found by its id or, without one, by its slug.
    fun goToRetailerGroup(context: Context?, groupId: String?, slug: String?) {
        startActivityWithTransitions(WeShopIntentProvider.retailerGroupIntent(context, groupId, slug), context)
    }

    fun goToSearchPage(context: Context?, requestCode: Int)

    fun goToAccountSettings(
        context: Context?,
        item: SettingsItem? = null,
        requestCode: Int? = null
    )

    fun goToAddProduct(context: Context?, requestCode: Int)

    fun goToHashtagSearch(context: Context?, searchQuery: String?)

    fun goToViewAllEbayProducts(
        context: Context?,
        query: String?,
        filters: FilterState?,
        isSingle: Boolean? = null,
        addedProducts: ArrayList<*>? = null,
        passedProducts: ArrayList<*>? = null,
        requestCode: Int
    )

    /**
     * Unlike goToHashtagSearch, which each implementer supplies, this default always uses
     * hashtagSearchIntent and asks for no result.
     */
    fun goToHashtag(context: Context?, hashtag: String?) {
        startActivityWithTransitions(
            WeShopIntentProvider.hashtagSearchIntent(context, hashtag), context
        )
    }

    /**
     * buildProfileIntent leaves a null userId or userName out of the extras, while tab is always
     * set, defaulting to POSTS.
     */
    fun goToProfile(
        context: Context?,
        userId: String? = null,
        userName: String? = null,
        tab: ProfileContentTab = ProfileContentTab.POSTS
    ) {
        startActivityWithTransitions(
            BaseIntentProvider.buildProfileIntent(context, userId, userName, tab), context
        )
    }

    // Opens the url in Chrome; the fallback retries with Edge and then Amazon Silk.
    fun goToExternalUrl(context: Context?, url: String?) {
        // With a non-Activity context, this intent already carries FLAG_ACTIVITY_NEW_TASK. The
        // direct context.startActivity calls in the fallback need that flag to start from such a
        // context.
        val intent = BaseIntentProvider.buildViewIntent(context, url, null)
        // The first try is pinned to a single package id. If no app matches,
        // startActivityWithTransitions falls back to the lambda below.
        intent.setPackage("com.android.chrome")
        startActivityWithTransitions(intent, context, {
            try {
                // The same intent object is reused, and setPackage replaces the earlier package,
                // so each try targets exactly one app. These tries call context.startActivity
                // directly, bypassing the transition helper.
                intent.setPackage("com.microsoft.emmx")
                context?.startActivity(intent)
            } catch (e: ActivityNotFoundException) {
                // Only a second ActivityNotFoundException reaches the toast, and only when context
                // is a BaseActivity. With a null context the ?. calls do nothing: nothing is
                // thrown and no message shows.
                try {
                    intent.setPackage("com.amazon.cloud9")
                    context?.startActivity(intent)
                } catch (ignored: ActivityNotFoundException) {
                    (context as? BaseActivity)?.showToastMessage(
                        ResourcesUtils.getString(context, R.string.error_unknown_error)
                    )
                }
            }
        })
    }

    fun goToDeprecation(context: Context?)

    fun goToDebug(context: Context?)

    fun goToLauncher(
        mContext: Context?,
        restack: Boolean = true,
        message: String? = null
    )

    fun goToWishlists(
        context: Context?,
        userId: String? = null,
        wishList: WishList? = null,
        wishlistId: String? = null,
        openComments: Boolean = false,
        focusedCommentId: String? = null,
        requestCode: Int? = null,
        fromProfile: Boolean? = null
    )

    fun goToRegister(
        context: Context?,
        oauthTempToken: String? = null,
        user: OauthNetworkUser? = null,
        completeLightRegistrationMode: Boolean? = false
    )

    fun goToFullScreenImage(
        context: Context?,
        url: String?,
        overlayUrl: String? = null,
        sharedView: View
    )

    fun goToSearchActivity(
        context: Context?,
        query: String? = null,
        contentType: SearchFragment.SearchContentType? = null,
        mode: SearchFragment.SearchMode? = null,
        requestCode: Int? = null,
        wishlistProducts: ArrayList<*>? = null,
        openedWishlistId: String? = null
    ) {
        // Every argument except requestCode is forwarded to searchIntent in the same order.
        // requestCode alone decides whether a result comes back.
        startActivityWithTransitions(
            WeShopIntentProvider.searchIntent(context, query, contentType, mode, wishlistProducts, openedWishlistId),
            context,
            requestCode = requestCode
        )
    }

    fun goToOutage(activity: Context?, requestCode: Int?)

    fun goToLinkSocialSignIn(
        context: Context?,
        oauthTempToken: String?,
        socialNetwork: String?,
        socialEmail: String?
    )

    fun goToLikes(context: Context?, likesOwner: LikesOwner)

    fun goToFollowersFollowees(
        context: Context?,
        userId: String?,
        tab: FollowContentTab = FollowContentTab.FOLLOWERS,
        userName: String? = null
    )
}
