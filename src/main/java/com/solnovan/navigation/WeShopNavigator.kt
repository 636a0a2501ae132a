package com.solnovan.navigation

import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.view.View
import com.solnovan.model.Category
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
import com.solnovan.ui.activity.ActivityConstants
import com.solnovan.ui.activity.AuthType
import com.solnovan.ui.activity.FilterMode
import com.solnovan.ui.activity.LikesOwner
import com.solnovan.ui.activity.ProductsDisplayMode
import com.solnovan.ui.dialog.WeShopAlertDialogFragment
import com.solnovan.ui.fragment.base.SettingsItem
import com.solnovan.ui.fragment.follow.content.FollowContentTab
import com.solnovan.ui.fragment.search.SearchFragment
import com.solnovan.ui.fragment.search.filters.FilterState
import com.solnovan.ui.startActivityWithTransitionsDefaults
import com.solnovan.util.RectInfo
import com.solnovan.util.WeAspectRatio

/**
 * Each method builds its intent through WeShopIntentProvider and starts it with
 * startActivityWithTransitionsDefaults. Only goToRegisterWithResult changes the intent after it is
 * built, and goToSearchPage starts nothing.
 */
class WeShopNavigator : AbstractBaseNavigator {

    /**
     * The request code is used to start the screen and is not given to the provider. Display mode
     * and filter mode are passed through unchanged so the filter screen can open in the caller's
     * current state.
     */
    override fun goToProducts(context: Context?, requestCode: Int, filterState: FilterState?, contentType: SearchFragment.SearchContentType, currentDisplayMode: ProductsDisplayMode, filterMode: FilterMode) {
        startActivityWithTransitionsDefaults(
            WeShopIntentProvider.searchFiltersIntent(context, filterState, contentType, currentDisplayMode, filterMode), context, requestCode = requestCode
        )
    }

    // Intentionally opens nothing.
    override fun goToSearchPage(context: Context?, requestCode: Int) { }
    /**
     * The brand query goes to the hashtag search intent, so brand and hashtag lookups land on the
     * same screen.
     */
    override fun goToBrand(context: Context?, searchQuery: String) {
        startActivityWithTransitionsDefaults(
            WeShopIntentProvider.hashtagSearchIntent(context, searchQuery), context
        )
    }

    override fun goToFollowersFollowees(context: Context?, searchUid: String?, tab: FollowContentTab, searchTerm: String?) {
        startActivityWithTransitionsDefaults(
            WeShopIntentProvider.followIntent(context, searchUid, tab, searchTerm), context
        )
    }
    override fun goToPostEdit(context: Context?, post: Post, requestCode: Int) {
        startActivityWithTransitionsDefaults(WeShopIntentProvider.editPostIntent(context, post), context, requestCode = requestCode)
    }
    /**
     * A null request code is passed on as null. Whether that screen returns a result depends on
     * startActivityWithTransitionsDefaults.
     */
    override fun goToStore(context: Context?, requestCode: Int?) {
        startActivityWithTransitionsDefaults(WeShopIntentProvider.jisaIntent(context), context, requestCode = requestCode)
    }

    /**
     * This opens whatever outageIntent builds. Changing that provider call changes what every cart
     * entry point shows.
     */
    override fun goToCart(context: Context?, requestCode: Int?) {
        startActivityWithTransitionsDefaults(WeShopIntentProvider.outageIntent(context), context, requestCode = requestCode)
    }

    override fun goToWishlists(context: Context?, wishlistUrl: String?, wishlist: WishList?, shareUrl: String?, abandonedItemsIncluded: Boolean, action: String?, requestCode: Int?, latestWishlist: Boolean?) {
        startActivityWithTransitionsDefaults(
            WeShopIntentProvider.wishlistsIntent(context, wishlistUrl, wishlist, shareUrl, abandonedItemsIncluded, action, latestWishlist), context, requestCode = requestCode)
    }

    /**
     * Home opens the screen built by debugIntent. goToWeShopHome opens a different one, built by
     * onBoardingIntent.
     */
    override fun goToHome(context: Context?) {
        startActivityWithTransitionsDefaults(WeShopIntentProvider.debugIntent(context), context)
    }

    override fun goToLauncher(context: Context?, isTokenValid: Boolean, deeplink: String?){
        startActivityWithTransitionsDefaults(WeShopIntentProvider.launcherIntent(context, isTokenValid, deeplink), context)
    }

    /**
     * The request code is the only link back to the caller's result handling. The crop settings
     * are forwarded as they are, and a null for insets or overlay padding is passed through rather
     * than replaced.
     */
    override fun goToCrop(context: Context?, imageUri: Uri?, aspectRatio: WeAspectRatio, requestCode: Int, customInsets: RectInfo?, bottomOverlayPadding: Int?, circularMask: Boolean) {
        startActivityWithTransitionsDefaults(
            WeShopIntentProvider.cropIntent(context, imageUri, aspectRatio, customInsets, bottomOverlayPadding, circularMask), context, requestCode = requestCode
        )
    }

    override fun goToWeShopHome(context: Context?) {
        startActivityWithTransitionsDefaults(WeShopIntentProvider.onBoardingIntent(context), context)
    }

    /**
     * group, filters and team reach linkSocialSignInIntent in this order. Reordering the arguments
     * here would swap their meaning, since all three are plain strings.
     */
    override fun goToFilteredStore(context: Context?, group: String?, filters: String?, team: String?) {
        startActivityWithTransitionsDefaults(
            WeShopIntentProvider.linkSocialSignInIntent(context, group, filters, team), context
        )
    }

    override fun goToLogin(context: Context?, defaultEmail: String?, authType: AuthType, requestCode: Int?) {
        startActivityWithTransitionsDefaults(
            WeShopIntentProvider.authWebViewIntent(context, defaultEmail, authType), context, requestCode = requestCode
        )
    }

    override fun goToShare(context: Context?, text: String?) {
        startActivityWithTransitionsDefaults(WeShopIntentProvider.shareTextIntent(context, text), context)
    }

    override fun goToShareLink(context: Context?, link: String?, image: String?) {
        startActivityWithTransitionsDefaults(
            WeShopIntentProvider.shareIntent(context, link, image), context
        )
    }

    override fun goToTextPairScreen(context: Context?, first: String?, second: String?) {
        startActivityWithTransitionsDefaults(
            WeShopIntentProvider.textPairScreenIntent(context, first, second), context
        )
    }

    override fun goToToggledScreen(context: Context?, enabled: Boolean) {
        startActivityWithTransitionsDefaults(WeShopIntentProvider.toggledScreenIntent(context, enabled), context)
    }

    override fun goToInsiderLauncher(context: Context?, deeplink: String?, dialogMode: WeShopAlertDialogFragment.DialogMode?) {
        startActivityWithTransitionsDefaults(WeShopIntentProvider.launcherInsiderIntent(context, deeplink, dialogMode), context)
    }

    override fun goToMain(context: Context?, nextTarget: BottomNavigationItem?, dialogMode: WeShopAlertDialogFragment.DialogMode?, deeplink: String?, forceLoginValidation: Boolean) {
        startActivityWithTransitionsDefaults(
            WeShopIntentProvider.mainIntent(context, nextTarget, dialogMode, deeplink, forceLoginValidation), context
        )
    }

    /**
     * The feed entry opens the screen built by deprecationIntent.
     */
    override fun goToFeed(context: Context?) {
        startActivityWithTransitionsDefaults(WeShopIntentProvider.deprecationIntent(context), context)
    }

    override fun goToLikes(context: Context?, likesOwner: LikesOwner) {
        startActivityWithTransitionsDefaults(WeShopIntentProvider.likesIntent(context, likesOwner), context)
    }

    override fun goToComments(context: Context?, mediaId: String?, comment: String?, userId: String?, firstName: String?, lastName: String?, requestCode: Int?) {
        startActivityWithTransitionsDefaults(
            WeShopIntentProvider.commentsIntent(context, mediaId, comment, userId, firstName, lastName), context, requestCode = requestCode
        )
    }

    /**
     * shareProductsRequestCode is the request code the results come back under. The two lists are
     * forwarded as the same instances, and a null list stays null.
     */
    override fun goToViewAllEbayProducts(context: Context?, selectedSort: String?, sortingFilters: FilterState?, localizedByPrecedence: Boolean?, productsIds: ArrayList<String?>?, viewAllCallType: ArrayList<String>?, shareProductsRequestCode: Int) {
        startActivityWithTransitionsDefaults(
            WeShopIntentProvider.ebayListIntent(context, selectedSort, sortingFilters, localizedByPrecedence, productsIds, viewAllCallType), context, requestCode = shareProductsRequestCode
        )
    }

    override fun goToRegister(context: Context?, inviteCode: String?, oauthNetworkUser: OauthNetworkUser?, showFlags: Boolean?) {
        startActivityWithTransitionsDefaults(
            WeShopIntentProvider.registerIntent(context, inviteCode, oauthNetworkUser, showFlags), context
        )
    }

    /**
     * The second and third provider arguments are always null here. The caller's data reaches the
     * screen only through extras.
     */
    override fun goToRegisterWithResult(context: Context?, requestCode: Int, extras: Bundle?, showBack: Boolean, showFlags: Boolean, inviteCode: String?) {
        startActivityWithTransitionsDefaults(
            WeShopIntentProvider.registerForResultIntent(context, null, null, showBack, showFlags, inviteCode)?.apply {
                // putExtras copies every key from the bundle onto the intent after the provider
                // has set its own. A bundle key with the same name as a provider key therefore
                // wins. A null bundle adds nothing. If the provider returns null, no extras are
                // applied and null is passed on.
                extras?.let { this.putExtras(it) }
            }, context, requestCode = requestCode
        )
    }

    override fun goToInbox(context: Context?) {
        startActivityWithTransitionsDefaults(WeShopIntentProvider.inboxIntent(context), context)
    }

    override fun goToDashboardSection(context: Context?, type: DashboardSectionType) {
        startActivityWithTransitionsDefaults(
            WeShopIntentProvider.dashboardTransactionsIntent(context, type), context
        )
    }

    override fun goToDashboardShares(context: Context?, dashboardWeSharesDataPresentation: DashboardWeSharesDataPresentation?, amountRequested: Float?, monthsExpiration: Float?, requestCode: Int?) {
        startActivityWithTransitionsDefaults(
            WeShopIntentProvider.withdrawalIntent(context, dashboardWeSharesDataPresentation, amountRequested, monthsExpiration), context, requestCode = requestCode
        )
    }

    /**
     * The request code is used only to start the editor. It is not forwarded to postEditorIntent.
     */
    override fun goToCreateNewPost(context: Context?, brands: ArrayList<ImageMediaModel>?, requestCode: Int, categories: ArrayList<Category>?, mediaType: MediaType?, postType: PostType?, selectedTag: ImageMediaModel?, rewardId: String?) {
        startActivityWithTransitionsDefaults(
            WeShopIntentProvider.postEditorIntent(context, brands, categories, mediaType, postType, selectedTag, rewardId), context, requestCode = requestCode
        )
    }

    /**
     * The share sheet entry opens the screen built by addProductIntent.
     */
    override fun goToShareSheet(context: Context?, requestCode: Int) {
        startActivityWithTransitionsDefaults(WeShopIntentProvider.addProductIntent(context), context, requestCode = requestCode)
    }

    /**
     * The hashtag and user id go to lightRegistrationIntent.
     */
    override fun goToHashtagFeed(context: Context?, hashtag: String?, userId: String?) {
        startActivityWithTransitionsDefaults(
            WeShopIntentProvider.lightRegistrationIntent(context, hashtag, userId), context
        )
    }

    override fun goToRetailerDetail(context: Context?, brandId: String?, requestCode: Int?) {
        startActivityWithTransitionsDefaults(
            WeShopIntentProvider.retailerDetailIntent(context, brandId), context, requestCode = requestCode
        )
    }

    override fun goToRetailerFavorites(context: Context?, isFavoriteRetailer: Boolean, requestCode: Int?) {
        startActivityWithTransitionsDefaults(
            WeShopIntentProvider.retailerFavoritesIntent(context, isFavoriteRetailer), context, requestCode = requestCode
        )
    }

    /**
     * productId is required, while store, id, name, image and price may each be null. action is
     * mandatory and target is optional.
     */
    override fun goToProductDetail(
        context: Context?,
        productId: String,
        requestCode: Int?,
        nullableStore: String?,
        nullableProductId: String?,
        nullableProductName: String?,
        nullableImageUrl: String?,
        nullablePrice: String?,
        action: ActivityConstants.ProductDetailAction,
        target: ActivityConstants.ProductDetailTarget?,
    ) {
        startActivityWithTransitionsDefaults(WeShopIntentProvider.productDetailIntent(context, productId, nullableStore, nullableProductId,
            nullableProductName, nullableImageUrl, nullablePrice, action, target), context, requestCode = requestCode
        )
    }

    /**
     * App settings opens the screen built by permissionIntent.
     */
    override fun goToAppSettings(context: Context?) {
        startActivityWithTransitionsDefaults(WeShopIntentProvider.permissionIntent(context), context)
    }

    override fun goToAccountSettings(context: Context?, type: SettingsItem?, requestCode: Int?) {
        startActivityWithTransitionsDefaults(
            WeShopIntentProvider.settingsIntent(context, type), context, requestCode = requestCode
        )
    }

    /**
     * Help opens the screen built by logoutIntent, so calling it starts that screen and not a help
     * page.
     */
    override fun goToHelp(context: Context?) {
        startActivityWithTransitionsDefaults(WeShopIntentProvider.logoutIntent(context), context)
    }

    override fun goToTermsAndConditions(context: Context?, info: TsncsRequestData, requestCode: Int) {
        startActivityWithTransitionsDefaults(
            WeShopIntentProvider.termsAndConditionsIntent(context, info), context, requestCode = requestCode
        )
    }

    override fun goToWishlistItems(context: Context?, wishlist: WishList?, requestCode: Int) {
        startActivityWithTransitionsDefaults(
            WeShopIntentProvider.editWishlistIntent(context, wishlist), context, requestCode = requestCode
        )
    }

    /**
     * The title, url and share label are forwarded to postDetailIntent in that order.
     */
    override fun goToUrlWithTitle(context: Context?, title: String?, url: String?, shareLabel: String?, requestCode: Int?) {
        startActivityWithTransitionsDefaults(
            WeShopIntentProvider.postDetailIntent(context, title, url, shareLabel), context, requestCode = requestCode
        )
    }

    /**
     * The spread operator passes the view as the single shared element, so the full-screen image
     * can animate from it. The view must be attached for the transition to find it.
     */
    override fun goToFullScreenImage(context: Context?, image: String?, filterColor: String?, view: View) {
        startActivityWithTransitionsDefaults(
            WeShopIntentProvider.fullScreenImageIntent(context, image, filterColor), context, imageSharedView = *arrayOf(view)
        )
    }
}
