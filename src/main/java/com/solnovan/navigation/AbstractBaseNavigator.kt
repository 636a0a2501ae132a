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

interface AbstractBaseNavigator {
    /**
     * The capture is written to uri rather than returned in the result, so on result the caller
     * reads the image from uri.
     */
    fun goToCamera(context: Context?, uri: Uri, requestCode: Int) {
        startActivityWithTransitions(
            BaseIntentProvider.buildImageCaptureIntent(uri), context, requestCode = requestCode
        )
    }

    /**
     * requestCode comes after the defaulted flags, so callers must pass it by name to keep those
     * defaults.
     */
    fun goToGallery(
        context: Context?,
        allowMultiple: Boolean = false,
        showVideos: Boolean = false,
        requestCode: Int
    ) {
        // showVideos widens the picker to videos as well as images; allowMultiple is forwarded
        // unchanged.
        startActivityWithTransitions(
            BaseIntentProvider.buildImagePickerIntent(context, allowMultiple, showVideos),
            context,
            requestCode = requestCode
        )
    }

    fun goToCrop(
        context: Context,
        uri: Uri,
        aspectRatio: WeAspectRatio,
        requestCode: Int,
        rect: RectInfo,
        currentPostType: Int?,
        animate: Boolean
    )

    fun goToShareLink(context: Context, url: String, content: String)

    fun goToPostDetail(
        context: Context,
        url: String? = null,
        title: String? = null,
        content: String? = null,
        requestCode: Int? = null
    )

    fun goToUrlSimple(
        context: Context?,
        url: String?,
        title: String? = null,
        packageName: String? = null,
        animate: Boolean = false,
        requestCode: Int? = null
    ) {
        // When packageName is given, only that app can handle the view intent.
        startActivityWithTransitions(
            BaseIntentProvider.buildViewIntent(context, url, title, packageName),
            context,
            requestCode = requestCode
        )
    }

    fun goToInsiderLauncher(
        context: Context,
        user: String? = null,
        mode: WeShopAlertDialogFragment.DialogMode? = null
    )

    fun goToWeShopHome(context: Context?, requestCode: Int?) {
        startActivityWithTransitions(
            WeShopIntentProvider.getWeShopHomeIntent(context), context, requestCode = requestCode
        )
    }

    /**
     * This always opens the settings page for the fixed package named in the intent, whatever
     * context is passed.
     */
    fun goToAppSettings(context: Context?) {
        startActivityWithTransitions(
            BaseIntentProvider.buildAppSettingsIntent(), context
        )
    }

    // Opens the app in the store app; the fallback opens the store's web page instead.
    fun goToStore(context: Context?, appPackageName: String) {
        // Both intents are built before the first start, so the web intent is ready if the
        // fallback runs. Each URI is the resource prefix followed directly by the package name,
        // with no separator added.
        val appStoreIntent = Intent(
            Intent.ACTION_VIEW,
            Uri.parse(ResourcesUtils.getString(context, R.string.store_name_prefix_app) + appPackageName)
        )
        val appStoreViaWebIntent = Intent(
            Intent.ACTION_VIEW,
            Uri.parse(ResourcesUtils.getString(context, R.string.store_name_prefix_browser) + appPackageName)
        )
        // The third argument is the fallback; this inner start passes no fallback of its own.
        startActivityWithTransitions(appStoreIntent, context, {
            startActivityWithTransitions(appStoreViaWebIntent, context)
        })
    }

    fun goToShare(context: Context, title: String)

    fun goToPostEdit(context: Context, post: Post, requestCode: Int)

    fun goToSignIn(context: Context, animate: Boolean = false)

    fun goToUserPosts(context: Context, question: String)

    fun goToInbox(context: Context)

    fun goToOnboarding(context: Context)

    fun goToCreateNewPost(
        context: Context,
        screenOrientation: ArrayList<ImageMediaModel>? = null,
        startX: Int,
        currentPostType: ArrayList<ImageMediaModel>? = null,
        caption: MediaType? = null,
        requestCode: PostType = PostType.RECOMMENDATION,
        top: ImageMediaModel? = null,
        requestCode1: String? = null
    )

    fun goToWishlistItems(context: Context, wishlist: WishList, requestCode: Int)

    fun goToRegisterWithResult(
        context: Context,
        requestCode: Int,
        postType: Bundle,
        fullName: Boolean = false,
        phone: Boolean = false,
        mobileNumber: String? = null
    )

    fun goToDashboardShares(
        context: Context,
        data: DashboardWeSharesDataPresentation,
        from: Float?,
        to: Float?,
        pos: Int?
    )

    fun goToNotifications(context: Context?, requestCode: Int) {
        startActivityWithTransitions(
            WeShopIntentProvider.getNotificationsIntent(context), context, requestCode = requestCode
        )
    }

    fun goToTermsAndConditions(context: Context, data: TsncsRequestData, requestCode: Int)

    fun goToOrders(context: Context, requestCode: Int?)

    fun goToDashboardSection(context: Context, sectionType: DashboardSectionType)

    fun goToLogin(context: Context, screen: String, type: AuthType, requestCode: Int?)

    fun goToSettings(context: Context?, requestCode: Int?) {
        startActivityWithTransitions(
            WeShopIntentProvider.getSettingsIntent(context), context, requestCode = requestCode
        )
    }

    fun goToRetailerFavorites(
        context: Context,
        tokens: Boolean,
        requestCode: Int? = null
    )

    fun goToMain(
        context: Context,
        item: BottomNavigationItem? = null,
        mode: WeShopAlertDialogFragment.DialogMode? = null,
        moments: String? = null,
        moments1: Boolean = false
    )

    fun goToHelp(context: Context)

    fun goToNotificationSettings(context: Context)

    fun goToProductDetail(
        context: Context,
        productId: String,
        requestCode: Int? = null,
        startX: String? = null,
        seen: String? = null,
        handle: String? = null,
        background: String? = null,
        shopHeader: String? = null,
        tab: ActivityConstants.ProductDetailAction = ActivityConstants.ProductDetailAction.BUY,
        openInBrowser: ActivityConstants.ProductDetailTarget? = null
    )

    fun goToHashtagFeed(context: Context, hashtagId: String, id: String)

    fun goToUserInfo(context: Context, name: String, link: String)

    fun goToProducts(
        context: Context,
        requestCode: Int,
        initialFilters: FilterState,
        contentType: SearchFragment.SearchContentType,
        mode: ProductsDisplayMode,
        type: FilterMode
    )

    fun goToComments(
        context: Context,
        targetPostId: String? = null,
        targetPostId2: String? = null,
        targetPostId3: String? = null,
        targetPostId4: String? = null,
        targetPostId5: String? = null,
        requestCode: Int? = null
    )

    fun goToRetailerDetail(context: Context, retailerId: String, requestCode: Int? = null)

    fun goToSearchPage(context: Context, requestCode: Int)

    fun goToAccountSettings(
        context: Context,
        tab: SettingsItem? = null,
        requestCode: Int? = null
    )

    fun goToShareSheet(context: Context, requestCode: Int)

    fun getGoToViewAllEbayProductsIntent(
        context: Context,
        brandUrl: String,
        filterState: FilterState,
        fullName: Boolean? = null,
        brandName: ArrayList<ImageMediaModel>? = null,
        storeName: ArrayList<ImageMediaModel>? = null,
        requestCode: Int
    )

    fun goToHashtag(context: Context?, hashtagId: String?) {
        startActivityWithTransitions(
            WeShopIntentProvider.getHashtagIntent(context, hashtagId), context
        )
    }

    fun goToProfile(
        context: Context?,
        userId: String? = null,
        userName: String? = null,
        tab: ProfileContentTab = ProfileContentTab.POSTS
    ) {
        // tab defaults to POSTS, so this path always sets the content-state extra, even when
        // userId and userName are both null.
        startActivityWithTransitions(
            BaseIntentProvider.buildProfileIntent(context, userId, userName, tab), context
        )
    }

    // Opens the url in Chrome; the fallback retries with Edge and then Amazon Silk.
    fun goToExternalUrl(context: Context?, url: String?) {
        val intent = BaseIntentProvider.buildViewIntent(context, url, null)
        // Each setPackage call replaces the previous target on this same intent, so every retry
        // keeps the url, flags and extras and only changes which app is asked.
        intent.setPackage("com.android.chrome")
        // The nested tries make the third package run only after the second throws
        // ActivityNotFoundException; any other exception is not caught here.
        startActivityWithTransitions(intent, context, {
            try {
                intent.setPackage("com.microsoft.emmx")
                // With a null context this call does nothing and throws nothing, so neither the
                // third package nor the toast is reached.
                context?.startActivity(intent)
            } catch (e: ActivityNotFoundException) {
                // The toast is shown only when context is a BaseActivity; with any other context
                // the chain ends silently.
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

    fun goToFeed(context: Context)

    fun goToHome(context: Context)

    fun goToLauncher(
        context: Context,
        base64: Boolean = true,
        userId: String? = null
    )

    fun goToWishlists(
        context: Context,
        id: String? = null,
        wishlist: WishList? = null,
        startX: String? = null,
        headerId: Boolean = false,
        contact: String? = null,
        requestCode: Int? = null,
        from: Boolean? = null
    )

    fun goToRegister(
        context: Context,
        source: String? = null,
        contact: OauthNetworkUser? = null,
        email: Boolean? = false
    )

    fun goToFullScreenImage(
        context: Context,
        url: String,
        endX: String? = null,
        offsetY: View?
    )

    fun goToSearchActivity(
        context: Context?,
        screen: String? = null,
        contentType: SearchFragment.SearchContentType? = null,
        mode: SearchFragment.SearchMode? = null,
        requestCode: Int? = null,
        locationExtra: ArrayList<ImageMediaModel>? = null,
        tab: String? = null
    ) {
        // requestCode only affects how the screen is started; it is not put into the search
        // intent.
        startActivityWithTransitions(
            WeShopIntentProvider.getSearchIntent(context, screen, contentType, mode, locationExtra, tab),
            context,
            requestCode = requestCode
        )
    }

    fun goToCart(context: Context, requestCode: Int?)

    fun goToFilteredStore(
        context: Context,
        url: String,
        type: String,
        screen: String
    )

    fun goToLikes(context: Context, owner: LikesOwner)

    fun goToFollowersFollowees(
        context: Context,
        content: String,
        tab: FollowContentTab = FollowContentTab.FOLLOWERS,
        email: String? = null
    )
}
