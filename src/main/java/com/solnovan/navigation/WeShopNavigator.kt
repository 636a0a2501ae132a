/*
 * Turns each navigation request from the AbstractBaseNavigator contract into a screen launch. The
 * caller's arguments are forwarded, mostly unchanged and in their declared order, to an intent
 * builder, and the built intent is then handed to startActivityWithTransitions along with the
 * caller's context. The nullable context is never checked here, so a null context reaches the
 * launcher unchanged. Where a request code is used, it goes only to the launcher and never to the
 * builder, so the same intent can be started with or without one. No state is kept between calls,
 * and the methods can be called in any order.
 */
package com.solnovan.navigation

import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.view.View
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
import com.solnovan.ui.startActivityWithTransitions
import com.solnovan.util.RectInfo
import com.solnovan.util.WeAspectRatio

/**
 * Each method builds its intent through WeShopIntentProvider and starts it with
 * startActivityWithTransitions. Only goToRegisterWithResult changes the intent after it is
 * built, and goToSearchPage starts nothing.
 */
class WeShopNavigator : AbstractBaseNavigator {

    /**
     * filters may be null and reaches the builder as is. requestCode is a plain Int here, so this
     * launch always passes a concrete code, unlike the Int? variants below.
     */
    override fun goToSearchFilters(context: Context?, requestCode: Int, filters: FilterState?, contentType: SearchFragment.SearchContentType, mode: ProductsDisplayMode, filterMode: FilterMode) {
        startActivityWithTransitions(
            WeShopIntentProvider.searchFiltersIntent(context, filters, contentType, mode, filterMode), context, requestCode = requestCode
        )
    }

    // Intentionally opens nothing.
    override fun goToSearchPage(context: Context?, requestCode: Int) { }
    /**
     * The query goes to the hashtag search intent, so this and goToHashtag land on the same
     * screen.
     */
    override fun goToHashtagSearch(context: Context?, searchQuery: String?) {
        // The query is forwarded unchanged, and nothing here trims, checks or rejects a null or
        // empty query.
        startActivityWithTransitions(
            WeShopIntentProvider.hashtagSearchIntent(context, searchQuery), context
        )
    }

    /**
     * userId, tab and userName are forwarded in the order they arrive, and none of them is checked
     * for null here.
     */
    override fun goToFollowersFollowees(context: Context?, userId: String?, tab: FollowContentTab, userName: String?) {
        startActivityWithTransitions(
            WeShopIntentProvider.followIntent(context, userId, tab, userName), context
        )
    }
    /**
     * post is non-null, so a caller must already hold the Post it wants to edit, and
     * editPostIntent receives it unchanged.
     */
    override fun goToPostEdit(context: Context?, post: Post, requestCode: Int) {
        startActivityWithTransitions(WeShopIntentProvider.editPostIntent(context, post), context, requestCode = requestCode)
    }
    /**
     * A null request code is passed on as null. Whether that screen returns a result depends on
     * startActivityWithTransitions.
     */
    override fun goToJisa(context: Context?, requestCode: Int?) {
        startActivityWithTransitions(WeShopIntentProvider.jisaIntent(context), context, requestCode = requestCode)
    }

    /**
     * This opens whatever outageIntent builds. Changing that provider call changes what every
     * outage entry point shows.
     */
    override fun goToOutage(activity: Context?, requestCode: Int?) {
        // The parameter is named activity but typed Context?, so any context, or null, is accepted
        // and used both to build and to start the intent.
        startActivityWithTransitions(WeShopIntentProvider.outageIntent(activity), activity, requestCode = requestCode)
    }

    override fun goToCreateWishlist(context: Context?, requestCode: Int?) {
        startActivityWithTransitions(WeShopIntentProvider.createWishlistIntent(context), context, requestCode = requestCode)
    }

    /**
     * All data arguments reach wishlistsIntent in declaration order, and requestCode is the one
     * argument held back for the launcher. openComments and focusedCommentId are forwarded
     * separately, with no check here that a focused comment goes with openComments set to true.
     */
    override fun goToWishlists(context: Context?, userId: String?, wishList: WishList?, wishlistId: String?, openComments: Boolean, focusedCommentId: String?, requestCode: Int?, fromProfile: Boolean?) {
        startActivityWithTransitions(
            WeShopIntentProvider.wishlistsIntent(context, userId, wishList, wishlistId, openComments, focusedCommentId, fromProfile), context, requestCode = requestCode)
    }

    /**
     * goToDebug opens the screen built by debugIntent. goToOnboardingWithResult opens a different
     * one, built by onBoardingIntent.
     */
    override fun goToDebug(context: Context?) {
        startActivityWithTransitions(WeShopIntentProvider.debugIntent(context), context)
    }

    /**
     * restack and message are only forwarded, and this method adds no flags or extras of its own.
     */
    override fun goToLauncher(mContext: Context?, restack: Boolean, message: String?){
        startActivityWithTransitions(WeShopIntentProvider.launcherIntent(mContext, restack, message), mContext)
    }

    /**
     * The request code is the only link back to the caller's result handling. The crop settings
     * are forwarded as they are, and a null for crop points or rotation is passed through rather
     * than replaced.
     */
    override fun goToImageCrop(context: Context?, uri: Uri?, aspectRatio: WeAspectRatio, requestCode: Int, cropPoints: RectInfo?, rotateDegrees: Int?, fixedAspectRatio: Boolean) {
        // requestCode sits between aspectRatio and cropPoints in the signature but is left out of
        // the builder call. cropIntent receives uri, aspectRatio, cropPoints, rotateDegrees and
        // fixedAspectRatio in that order.
        startActivityWithTransitions(
            WeShopIntentProvider.cropIntent(context, uri, aspectRatio, cropPoints, rotateDegrees, fixedAspectRatio), context, requestCode = requestCode
        )
    }

    /**
     * This builds the same onBoardingIntent as goToOnboarding. The two differ only in that this
     * one hands a request code, possibly null, to the launcher.
     */
    override fun goToOnboardingWithResult(context: Context?, requestCode: Int?) {
        startActivityWithTransitions(WeShopIntentProvider.onBoardingIntent(context), context, requestCode = requestCode)
    }

    override fun goToOnboarding(context: Context?) {
        startActivityWithTransitions(WeShopIntentProvider.onBoardingIntent(context), context)
    }

    /**
     * The temporary OAuth token, network name and email are passed through unchanged, and this
     * class neither stores nor checks them.
     */
    override fun goToLinkSocialSignIn(context: Context?, oauthTempToken: String?, socialNetwork: String?, socialEmail: String?) {
        startActivityWithTransitions(
            WeShopIntentProvider.linkSocialSignInIntent(context, oauthTempToken, socialNetwork, socialEmail), context
        )
    }

    /**
     * url and authType are the only inputs to authWebViewIntent, and the request code stays with
     * the launcher.
     */
    override fun goToLogin(context: Context?, url: String?, authType: AuthType, requestCode: Int?) {
        startActivityWithTransitions(
            WeShopIntentProvider.authWebViewIntent(context, url, authType), context, requestCode = requestCode
        )
    }

    /**
     * goToShare uses shareTextIntent with the text alone, while goToShareLink below uses
     * shareIntent and adds a title. Pick between them by whether a title is needed.
     */
    override fun goToShare(context: Context?, text: String?) {
        startActivityWithTransitions(WeShopIntentProvider.shareTextIntent(context, text), context)
    }

    override fun goToShareLink(context: Context?, title: String?, text: String?) {
        startActivityWithTransitions(
            WeShopIntentProvider.shareIntent(context, title, text), context
        )
    }

    /**
     * name and link are forwarded as a pair to textPairScreenIntent in that order.
     */
    override fun goToTextPairScreen(context: Context?, name: String?, link: String?) {
        startActivityWithTransitions(
            WeShopIntentProvider.textPairScreenIntent(context, name, link), context
        )
    }

    override fun goToQrCode(context: Context?, referralLink: String?) {
        startActivityWithTransitions(WeShopIntentProvider.qrCodeIntent(context, referralLink), context)
    }

    /**
     * applyPreRegisterAction is forwarded as is, and no request code is given, so the launcher's
     * default applies.
     */
    override fun goToSignIn(context: Context?, applyPreRegisterAction: Boolean) {
        startActivityWithTransitions(WeShopIntentProvider.signInIntent(context, applyPreRegisterAction), context)
    }

    /**
     * This launch does not use WeShopIntentProvider. buildAppSettingsIntent takes no context, so
     * the caller's context is used only to start the intent.
     */
    override fun goToNotificationSettings(context: Context?) {
        startActivityWithTransitions(BaseIntentProvider.buildAppSettingsIntent(), context)
    }

    /**
     * softUpdatePolicy has the same DialogMode type that goToMain passes as dialogMode, and
     * founderName is forwarded alongside it.
     */
    override fun goToInsiderLauncher(context: Context?, founderName: String?, softUpdatePolicy: WeShopAlertDialogFragment.DialogMode?) {
        startActivityWithTransitions(WeShopIntentProvider.launcherInsiderIntent(context, founderName, softUpdatePolicy), context)
    }

    /**
     * clearStack and deepLink go only to mainIntent, and nothing here changes the launch based on
     * clearStack, so any back stack handling rests with the built intent.
     */
    override fun goToMain(context: Context?, item: BottomNavigationItem?, dialogMode: WeShopAlertDialogFragment.DialogMode?, deepLink: String?, clearStack: Boolean) {
        startActivityWithTransitions(
            WeShopIntentProvider.mainIntent(context, item, dialogMode, deepLink, clearStack), context
        )
    }

    /**
     * The deprecation entry opens the screen built by deprecationIntent.
     */
    override fun goToDeprecation(context: Context?) {
        startActivityWithTransitions(WeShopIntentProvider.deprecationIntent(context), context)
    }

    override fun goToLikes(context: Context?, likesOwner: LikesOwner) {
        startActivityWithTransitions(WeShopIntentProvider.likesIntent(context, likesOwner), context)
    }

    /**
     * postId and wishlistId are both nullable and both forwarded, and this method does not check
     * which of them is set.
     */
    override fun goToComments(context: Context?, postId: String?, wishlistId: String?, commentId: String?, commentOwnerId: String?, focusedCommentId: String?, requestCode: Int?) {
        startActivityWithTransitions(
            WeShopIntentProvider.commentsIntent(context, postId, wishlistId, commentId, commentOwnerId, focusedCommentId), context, requestCode = requestCode
        )
    }

    /**
     * requestCode is the request code the results come back under. The two lists are forwarded as
     * the same instances, and a null list stays null.
     */
    override fun goToViewAllEbayProducts(context: Context?, query: String?, filters: FilterState?, isSingle: Boolean?, addedProducts: ArrayList<*>?, passedProducts: ArrayList<*>?, requestCode: Int) {
        startActivityWithTransitions(
            WeShopIntentProvider.ebayListIntent(context, query, filters, isSingle, addedProducts, passedProducts), context, requestCode = requestCode
        )
    }

    /**
     * This is the plain registration path. The token and user are forwarded, and no request code
     * or extra bundle is involved.
     */
    override fun goToRegister(context: Context?, oauthTempToken: String?, user: OauthNetworkUser?, completeLightRegistrationMode: Boolean?) {
        startActivityWithTransitions(
            WeShopIntentProvider.registerIntent(context, oauthTempToken, user, completeLightRegistrationMode), context
        )
    }

    /**
     * Unlike goToRegister, this passes null for the token and the user and adds
     * skipFounderUsername and founderName.
     */
    override fun goToRegisterWithResult(context: Context?, requestCode: Int, extras: Bundle?, completeLightRegistrationMode: Boolean, skipFounderUsername: Boolean, founderName: String?) {
        startActivityWithTransitions(
            WeShopIntentProvider.registerIntent(context, null, null, completeLightRegistrationMode, skipFounderUsername, founderName)?.apply {
                // Extras are merged after the builder has set its own, so a key present in both
                // ends up with the caller's value. A null bundle is skipped, and if registerIntent
                // returns null, the safe call skips the merge and null reaches the launcher.
                extras?.let { this.putExtras(it) }
            }, context, requestCode = requestCode
        )
    }

    override fun goToInbox(context: Context?) {
        startActivityWithTransitions(WeShopIntentProvider.inboxIntent(context), context)
    }

    /**
     * sectionType is the only value dashboardTransactionsIntent receives besides the context.
     */
    override fun goToDashboardSection(context: Context?, sectionType: DashboardSectionType) {
        startActivityWithTransitions(
            WeShopIntentProvider.dashboardTransactionsIntent(context, sectionType), context
        )
    }

    /**
     * relativeMaximum and minimum are nullable Floats forwarded as is. No range check, such as
     * whether minimum exceeds relativeMaximum, is made here.
     */
    override fun goToWithdrawal(context: Context?, presentation: DashboardWeSharesDataPresentation?, relativeMaximum: Float?, minimum: Float?, requestCode: Int?) {
        startActivityWithTransitions(
            WeShopIntentProvider.withdrawalIntent(context, presentation, relativeMaximum, minimum), context, requestCode = requestCode
        )
    }

    /**
     * requestCode sits between products and searchProducts in the signature but only reaches the
     * launcher. The other six arguments go to postEditorIntent in order, and each may be null.
     */
    override fun goToCreateNewPost(context: Context?, products: ArrayList<*>?, requestCode: Int, searchProducts: ArrayList<*>?, mediaType: MediaType?, postType: PostType?, croppedMedia: ImageMediaModel?, initialQuestion: String?) {
        startActivityWithTransitions(
            WeShopIntentProvider.postEditorIntent(context, products, searchProducts, mediaType, postType, croppedMedia, initialQuestion), context, requestCode = requestCode
        )
    }

    /**
     * The add product entry opens the screen built by addProductIntent.
     */
    override fun goToAddProduct(context: Context?, requestCode: Int) {
        startActivityWithTransitions(WeShopIntentProvider.addProductIntent(context), context, requestCode = requestCode)
    }

    /**
     * The product and offer ids go to lightRegistrationIntent.
     */
    override fun goToLightRegistration(context: Context?, productId: String?, offerId: String?) {
        startActivityWithTransitions(
            WeShopIntentProvider.lightRegistrationIntent(context, productId, offerId), context
        )
    }

    /**
     * retailerId may be null and is forwarded without a check.
     */
    override fun goToRetailerDetail(context: Context?, retailerId: String?, requestCode: Int?) {
        startActivityWithTransitions(
            WeShopIntentProvider.retailerDetailIntent(context, retailerId), context, requestCode = requestCode
        )
    }

    /**
     * The parameter is named baseActivity but typed Context?, and isEditMode is the only other
     * value the builder receives.
     */
    override fun goToRetailerFavorites(baseActivity: Context?, isEditMode: Boolean, requestCode: Int?) {
        startActivityWithTransitions(
            WeShopIntentProvider.retailerFavoritesIntent(baseActivity, isEditMode), baseActivity, requestCode = requestCode
        )
    }

    /**
     * productId is required, while post, wishlist, item, comment and source may each be null. The
     * action and target may be null too.
     */
    override fun goToProductDetail(
        context: Context?,
        productId: String,
        requestCode: Int?,
        postId: String?,
        wishlistId: String?,
        wishlistItemId: String?,
        commentId: String?,
        source: String?,
        action: ActivityConstants.ProductDetailAction?,
        target: ActivityConstants.ProductDetailTarget?,
    ) {
        // requestCode is the one argument left out of productDetailIntent, and the other nine keep
        // their declared order.
        startActivityWithTransitions(WeShopIntentProvider.productDetailIntent(context, productId, postId, wishlistId,
            wishlistItemId, commentId, source, action, target), context, requestCode = requestCode
        )
    }

    /**
     * goToPermission opens the screen built by permissionIntent.
     */
    override fun goToPermission(context: Context?) {
        startActivityWithTransitions(WeShopIntentProvider.permissionIntent(context), context)
    }

    /**
     * item may be null, and settingsIntent receives it as is.
     */
    override fun goToAccountSettings(context: Context?, item: SettingsItem?, requestCode: Int?) {
        startActivityWithTransitions(
            WeShopIntentProvider.settingsIntent(context, item), context, requestCode = requestCode
        )
    }

    /**
     * goToLogout opens the screen built by logoutIntent, so calling it starts that screen.
     */
    override fun goToLogout(context: Context?) {
        startActivityWithTransitions(WeShopIntentProvider.logoutIntent(context), context)
    }

    /**
     * info is non-null and requestCode is a plain Int, so this launch always has both a payload
     * and a concrete code.
     */
    override fun goToTermsAndConditions(context: Context?, info: TsncsRequestData, requestCode: Int) {
        startActivityWithTransitions(
            WeShopIntentProvider.termsAndConditionsIntent(context, info), context, requestCode = requestCode
        )
    }

    /**
     * wishlist may be null even though this method edits one, and it is forwarded without a check.
     */
    override fun goToEditWishlist(context: Context?, wishlist: WishList?, requestCode: Int) {
        startActivityWithTransitions(
            WeShopIntentProvider.editWishlistIntent(context, wishlist), context, requestCode = requestCode
        )
    }

    /**
     * postId, userId and focusedCommentId are all nullable, and nothing here requires postId to be
     * set.
     */
    override fun goToPostDetail(context: Context?, postId: String?, userId: String?, focusedCommentId: String?, requestCode: Int?) {
        startActivityWithTransitions(
            WeShopIntentProvider.postDetailIntent(context, postId, userId, focusedCommentId), context, requestCode = requestCode
        )
    }

    /**
     * This is the only launch that passes transition views. sharedView is wrapped in a one-element
     * array and spread into the vararg, and no request code is given, so the launcher's default
     * applies.
     */
    override fun goToFullScreenImage(context: Context?, url: String?, overlayUrl: String?, sharedView: View) {
        startActivityWithTransitions(
            WeShopIntentProvider.fullScreenImageIntent(context, url, overlayUrl), context, transitionViews = *arrayOf(sharedView)
        )
    }
}
