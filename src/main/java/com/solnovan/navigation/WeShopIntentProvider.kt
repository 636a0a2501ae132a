/*
 * Builds the Intents that open the app's screens, plus share and web-link intents, from a
 * stateless singleton whose functions each return an intent for the caller to start. Screens are
 * targeted either by class reference, which gives a non-null Intent, or by fully qualified class
 * name through newIntentForClassName. The name route gives null when that class cannot be loaded,
 * so callers of those builders must handle null. Arguments travel as extras under literal string
 * keys. Some builders store every argument even when it is null, while others add a key only for a
 * non-null value. Launch behaviour comes from ActivityConstants' singleTopFlags or newTaskFlags,
 * and mainIntent is the shared base for the home, default and dashboard builders.
 */
package com.solnovan.navigation

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.text.TextUtils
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
import com.solnovan.ui.activity.AboutActivity
import com.solnovan.ui.activity.ActivityConstants
import com.solnovan.ui.activity.AuthType
import com.solnovan.ui.activity.AuthWebViewActivity
import com.solnovan.ui.activity.DebugActivity
import com.solnovan.ui.activity.DeprecationActivity
import com.solnovan.ui.activity.EbayListActivity
import com.solnovan.ui.activity.FilterMode
import com.solnovan.ui.activity.FollowActivity
import com.solnovan.ui.activity.FullScreenImageActivity
import com.solnovan.ui.activity.HashtagSearchActivity
import com.solnovan.ui.activity.InboxActivity
import com.solnovan.ui.activity.LauncherActivity
import com.solnovan.ui.activity.LikesActivity
import com.solnovan.ui.activity.LikesOwner
import com.solnovan.ui.activity.LogoutActivity
import com.solnovan.ui.activity.MainActivity
import com.solnovan.ui.activity.OutageActivity
import com.solnovan.ui.activity.ProductsDisplayMode
import com.solnovan.ui.activity.SearchActivity
import com.solnovan.ui.activity.TsncsActivity
import com.solnovan.ui.activity.WebViewActivity
import com.solnovan.ui.activity.WeCropActivity
import com.solnovan.ui.activity.jisa.JISAActivity
import com.solnovan.ui.activity.onboarding.OnBoardingActivity
import com.solnovan.ui.activity.permissions.PermissionActivity
import com.solnovan.ui.activity.qr.QRCodeActivity
import com.solnovan.ui.activity.wishlist.CreateNewWishlistActivity
import com.solnovan.ui.activity.wishlist.EditWishlistCollectionActivity
import com.solnovan.ui.activity.wishlist.WishlistsActivity
import com.solnovan.ui.dialog.WeShopAlertDialogFragment
import com.solnovan.ui.fragment.base.SettingsItem
import com.solnovan.ui.fragment.follow.content.FollowContentTab
import com.solnovan.ui.fragment.search.SearchFragment
import com.solnovan.ui.fragment.search.filters.FilterState
import com.solnovan.ui.launcherinsider.LauncherInsiderActivity
import com.solnovan.util.RectInfo
import com.solnovan.util.ResourcesUtils
import com.solnovan.util.WaitingListUtils
import com.solnovan.util.WeAspectRatio

/**
 * Holds no state, so builders can be called in any order from anywhere, and each call creates a
 * fresh Intent.
 */
object WeShopIntentProvider {

    // Returns the package of the first resolved activity that belongs to this app, or null.
    private fun resolveExternalPackage(context: Context, intent: Intent): String? {
        // Flag 0 means activities are matched without requiring the default category. The order of
        // the returned list decides which match comes first.
        val activities = context.packageManager.queryIntentActivities(intent, 0)

        if (activities.isNotEmpty()) {
            for (resolveInfo in activities) {
                // Matches only when the activity's package is exactly this app's own package.
                if (resolveInfo.activityInfo.packageName == context.packageName) {
                    return resolveInfo.activityInfo.packageName
                }
            }
        }

        // Also reached when other apps resolve the intent but none of the matches is in this
        // package.
        return null
    }

    // Activities looked up by name; null when the class is not present.
    private fun newIntentForClassName(className: String, context: Context?): Intent? {

        return try {
            // Class.forName also runs the class's static initialisation. Only
            // ClassNotFoundException is caught below, so an error thrown during that
            // initialisation still reaches the caller.
            val targetClass = Class.forName(className)

            Intent(context, targetClass)
        } catch (e: ClassNotFoundException) {
            null
        }
    }

    /**
     * Every argument is stored, nulls included, so hasExtra is true for all eight keys even when a
     * value is null.
     */
    fun productDetailIntent(
        context: Context?,
        productId: String,
        postId: String?,
        wishlistId: String?,
        wishlistItemId: String?,
        commentId: String?,
        source: String?,
        action: ActivityConstants.ProductDetailAction?,
        target: ActivityConstants.ProductDetailTarget?
    ): Intent? {
        // Null when ProductDetailActivity cannot be loaded; the safe-call apply below is then
        // skipped and null is returned.
        val intent = newIntentForClassName("com.solnovan.ui.activity.ProductDetailActivity", context)

        return intent?.apply {
            putExtra("product_id", productId)
            putExtra("post_id", postId)
            putExtra("wishlist-id", wishlistId)
            putExtra("wishlist-item-id", wishlistItemId)
            putExtra("comment-id", commentId)
            putExtra("source", source)
            putExtra("EXTRA_PRODUCT_DETAIL_ACTION", action)
            putExtra("EXTRA_PRODUCT_DETAIL_TARGET", target)
        }
    }

    /**
     * The Boolean? parameters default to false, but a caller that passes null explicitly stores a
     * null value under those keys instead.
     */
    fun registerIntent(
        context: Context?,
        oauthTempToken: String? = null,
        user: OauthNetworkUser? = null,
        completeLightRegistrationMode: Boolean? = false,
        skipFounderUsername: Boolean? = false,
        founderName: String? = null
    ): Intent? {
        val intent = newIntentForClassName("com.solnovan.ui.activity.RegisterActivity", context)

        return intent?.apply {
            putExtra("oauth_temp_token", oauthTempToken)
            putExtra("oauth_network_user", user)
            putExtra("EXTRA_COMPLETE_LIGHT_REGISTRATION_MODE", completeLightRegistrationMode)
            putExtra("EXTRA_REGISTRATION_SKIP_FOUNDER_USERNAME", skipFounderUsername)
            putExtra("founder_name", founderName)
            addFlags(ActivityConstants.singleTopFlags)
        }
    }

    fun retailerDetailIntent(context: Context?, retailerId: String?): Intent? {
        val intent = newIntentForClassName("com.solnovan.ui.activity.detail.RetailerDetailActivity", context)

        return intent?.apply {
            putExtra("retailer_id", retailerId)
        }
    }

    fun retailerFavoritesIntent(context: Context?, isEditRetailerFavorites: Boolean): Intent? {
        val intent = newIntentForClassName("com.solnovan.ui.activity.favorites.RetailerFavoritesActivity", context)

        return intent?.apply {
            putExtra("is_edit_retailer_favorites", isEditRetailerFavorites)
        }
    }

    fun retailerGroupIntent(context: Context?, groupId: String?, slug: String?): Intent? {
        val intent = newIntentForClassName("com.solnovan.ui.activity.group.RetailerGroupActivity", context)

        return intent?.apply {
            putExtra("group_id", groupId)
            putExtra("slug", slug)
        }
    }

    /**
     * The filter state is stored under EXTRA_SEARCH_FILTERS, the same key ebayListIntent writes
     * its state under.
     */
    fun searchFiltersIntent(
        context: Context?,
        state: FilterState?,
        contentType: SearchFragment.SearchContentType,
        currentDisplayMode: ProductsDisplayMode,
        filterMode: FilterMode
    ): Intent? {
        val intent = newIntentForClassName("com.solnovan.ui.activity.SearchFiltersActivity", context)

        return intent?.apply {
            putExtra("EXTRA_SEARCH_FILTERS", state)
            putExtra("EXTRA_SEARCH_CONTENT_TYPE", contentType)
            putExtra("extra-search-display-mode", currentDisplayMode)
            putExtra("extra-filter-mode", filterMode)
        }
    }

    /**
     * The ACTION_SEND intent is wrapped by Intent.createChooser. The returned intent's action is
     * therefore the chooser's, not ACTION_SEND, and the user picks the receiving app from the
     * system chooser.
     */
    fun shareTextIntent(context: Context?, text: String?): Intent {
        val shareIntent = Intent(Intent.ACTION_SEND).apply {
            type = "text/plain"
            putExtra(Intent.EXTRA_TEXT, text)
        }

        return Intent.createChooser(shareIntent, ResourcesUtils.getString(context, R.string.generic_share_with))
    }

    /**
     * The action is set alongside an explicit class. The class alone chooses the target, and the
     * action travels with the intent as data.
     */
    fun termsAndConditionsIntent(context: Context?, info: TsncsRequestData): Intent {
        val intent = Intent(context, TsncsActivity::class.java)
        return intent.apply {
            addFlags(ActivityConstants.singleTopFlags)
            action = "action_mandatory_agree_check"
            putExtra("terms_and_conditions_info", info)
        }
    }

    fun authWebViewIntent(context: Context?, url: String?, authType: AuthType): Intent {
        val intent = Intent(context, AuthWebViewActivity::class.java)

        // extra-url is added only for a non-null url, so a missing url leaves the key absent
        // rather than present with a null value.
        url?.run {
            intent.putExtra("extra-url", this)
        }

        return intent.apply {
            putExtra("auth_result_type", authType)
            addFlags(ActivityConstants.singleTopFlags)
        }
    }

    fun ebayListIntent(
        context: Context?,
        query: String?,
        state: FilterState?,
        isSingle: Boolean?,
        addedProducts: ArrayList<*>?,
        passedProducts: ArrayList<*>?
    ): Intent {
        val intent = Intent(context, EbayListActivity::class.java)
        return intent.apply {
            putExtra("query", query)
            putExtra("EXTRA_SEARCH_FILTERS", state)
            putExtra("is_single", isSingle)
            // ArrayList is Serializable, so both lists go in through the Serializable overload,
            // and their elements must also be serializable when the intent is parceled.
            putExtra("added_products", addedProducts)
            putExtra("passed_products", passedProducts)
        }
    }

    /**
     * addToBackStack is stored as given, null included, while showAllWishlistsBeforeCertain is a
     * plain Boolean and always carries a value.
     */
    fun wishlistsIntent(
        context: Context?,
        userId: String?,
        wishlist: WishList?,
        wishlistId: String?,
        showAllWishlistsBeforeCertain: Boolean,
        focusedCommentId: String?,
        addToBackStack: Boolean?
    ): Intent {
        val intent = Intent(context, WishlistsActivity::class.java)
        return intent.apply {
            putExtra("user_id", userId)
            putExtra("wishlist", wishlist)
            putExtra("wishlist-id", wishlistId)
            putExtra("EXTRA_SHOW_ALL_WISHLISTS_BEFORE_CERTAIN", showAllWishlistsBeforeCertain)
            putExtra("focused_comment_id", focusedCommentId)
            putExtra("add_to_back_stack", addToBackStack)
        }
    }

    fun jisaIntent(context: Context?): Intent {
        return Intent(context, JISAActivity::class.java)
    }

    fun onBoardingIntent(context: Context?): Intent {
        return Intent(context, OnBoardingActivity::class.java)
    }

    fun permissionIntent(context: Context?): Intent {
        return Intent(context, PermissionActivity::class.java)
    }

    /**
     * Both this and linkSocialSignInIntent open SignInActivity; this one sets only the
     * pre-register flag, which defaults to false.
     */
    fun signInIntent(context: Context?, applyPreRegisterAction: Boolean = false): Intent? {
        val intent = newIntentForClassName("com.solnovan.ui.activity.SignInActivity", context)

        return intent?.apply {
            addFlags(ActivityConstants.singleTopFlags)
            putExtra("extra_apply_pre_register_action", applyPreRegisterAction)
        }
    }

    /**
     * Returns null unless an activity in this app's own package can handle the URL. Links
     * therefore never open in other apps through this builder.
     */
    fun webLinkIntent(context: Context, url: String?): Intent? {
        // Uri.parse does not validate the string, so whether a url is usable shows up only in the
        // package query below.
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))

        val externalPackage = resolveExternalPackage(context, intent)
        if (externalPackage != null) {
            // setPackage returns the same Intent, so this assignment replaces all its flags with
            // newTaskFlags rather than adding to them. The package pin keeps later resolution
            // inside the package found above.
            intent.setPackage(externalPackage).flags = ActivityConstants.newTaskFlags
            return intent
        }

        return null
    }

    fun withdrawalIntent(
        context: Context?,
        presentation: DashboardWeSharesDataPresentation?,
        relativeMaximum: Float?,
        minimum: Float?
    ): Intent? {
        val intent = newIntentForClassName("com.solnovan.ui.activity.WithdrawalActivity", context)

        return intent?.apply {
            putExtra("available_balance", presentation)
            // Floats are widened to Double before storing, so 0.1f becomes 0.10000000149011612
            // rather than 0.1, and a null stays null.
            putExtra("relative_maximum", relativeMaximum?.toDouble())
            putExtra("minimum", minimum?.toDouble())
        }
    }

    fun createWishlistIntent(context: Context?): Intent {
        return Intent(context, CreateNewWishlistActivity::class.java)
    }

    fun inboxIntent(context: Context?): Intent {
        return Intent(context, InboxActivity::class.java)
    }

    fun qrCodeIntent(context: Context?, referralLink: String?): Intent {
        val intent = Intent(context, QRCodeActivity::class.java)

        return intent.apply {
            putExtra("qr_referral_link", referralLink)
        }
    }

    /**
     * query is stored under the same "query" key that ebayListIntent and hashtagSearchIntent use.
     */
    fun searchIntent(
        context: Context?,
        query: String?,
        contentType: SearchFragment.SearchContentType?,
        mode: SearchFragment.SearchMode?,
        wishlistProducts: ArrayList<*>?,
        openedWishlistId: String?
    ): Intent {
        val intent = Intent(context, SearchActivity::class.java)
        return intent.apply {
            putExtra("query", query)
            putExtra("EXTRA_SEARCH_CONTENT_TYPE", contentType)
            putExtra("EXTRA_SEARCH_MODE", mode)
            putExtra("EXTRA_WISHLIST_PRODUCTS", wishlistProducts)
            putExtra("EXTRA_CURRENTLY_OPENED_WISHLIST", openedWishlistId)
        }
    }

    fun cropIntent(
        context: Context?,
        uri: Uri?,
        aspectRatio: WeAspectRatio,
        info: RectInfo?,
        angle: Int?,
        isCameraFile: Boolean
    ): Intent {
        val intent = Intent(context, WeCropActivity::class.java)
        // A null uri becomes an empty string, so crop_input_uri is always present and always a
        // String.
        val inputUri = uri?.toString() ?: ""

        return intent.apply {
            // Both grant flags are combined with or and added in one call, alongside any flags
            // already on the intent.
            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
            putExtra("crop_input_uri", inputUri)
            putExtra("crop_mode", aspectRatio)
            putExtra("EXTRA_IS_CAMERA_FILE", isCameraFile)
            putExtra("start_crop_points", info)

            // The angle is added only when non-null, so a missing angle shows as an absent key
            // rather than as zero.
            angle?.let {
                putExtra("crop_angle", it)
            }
        }
    }

    fun dashboardTransactionsIntent(context: Context?, type: DashboardSectionType): Intent? {
        val intent = newIntentForClassName("com.solnovan.ui.activity.DashboardTransactionsAllActivity", context)

        return intent?.apply {
            putExtra("more_dashboard_transactions_type", type)
        }
    }

    /**
     * Builds the same text/plain chooser as shareTextIntent, with the chooser titled from
     * generic_share_with.
     */
    fun shareIntent(context: Context?, title: String?, text: String?): Intent {
        val shareIntent = Intent(Intent.ACTION_SEND).apply {
            type = "text/plain"
            putExtra(Intent.EXTRA_TEXT, text)
        }

        return Intent.createChooser(shareIntent, ResourcesUtils.getString(context, R.string.generic_share_with))
    }

    fun settingsIntent(context: Context?, item: SettingsItem?): Intent? {
        val intent = newIntentForClassName("com.solnovan.ui.activity.SettingsActivity", context)

        return intent?.apply {
            putExtra("extra_settings_item", item)
        }
    }

    fun hashtagSearchIntent(context: Context?, searchQuery: String?): Intent {
        val intent = Intent(context, HashtagSearchActivity::class.java)

        return intent.apply {
            putExtra("query", searchQuery)
        }
    }

    fun postDetailIntent(
        context: Context?,
        postId: String?,
        userId: String?,
        focusedCommentId: String?
    ): Intent? {
        val intent = newIntentForClassName("com.solnovan.ui.activity.PostDetailActivity", context)

        return intent?.apply {
            // Each key appears only for a non-null argument; a call with all three ids null
            // returns an intent that carries no extras.
            postId?.run { putExtra("post_id", postId) }
            userId?.run { putExtra("user_id", userId) }
            focusedCommentId?.run { putExtra("focused_comment_id", focusedCommentId) }
        }
    }

    fun aboutIntent(context: Context?): Intent {
        return Intent(context, AboutActivity::class.java)
    }

    fun addProductIntent(context: Context?): Intent? {
        return newIntentForClassName("com.solnovan.ui.activity.AddProductActivity", context)
    }

    fun commentsIntent(
        context: Context?,
        postId: String?,
        wishlistId: String?,
        commentId: String?,
        contentAuthorId: String?,
        focusedCommentId: String?
    ): Intent? {
        // Unlike postDetailIntent, all five values are stored here even when null.
        val intent = newIntentForClassName("com.solnovan.ui.activity.CommentsActivity", context)

        return intent?.apply {
            putExtra("post_id", postId)
            putExtra("wishlist-id", wishlistId)
            putExtra("comment-id", commentId)
            putExtra("contentAuthorId", contentAuthorId)
            putExtra("focused_comment_id", focusedCommentId)
        }
    }

    fun postEditorIntent(
        context: Context?,
        products: ArrayList<*>?,
        searchProducts: ArrayList<*>?,
        mediaType: MediaType?,
        postType: PostType?,
        croppedMedia: ImageMediaModel?,
        initialQuestion: String?
    ): Intent? {
        val intent = newIntentForClassName("com.solnovan.ui.activity.PostEditorActivity", context)

        // apply is called on the nullable intent itself, so its block runs even when the class is
        // missing. The inner intent?. calls then do nothing, and null is returned. Otherwise each
        // extra is added only for a non-null argument.
        return intent.apply {
            products?.run {
                intent?.putExtra("products", this)
            }
            searchProducts?.run {
                intent?.putExtra("extra_search_products", this)
            }
            initialQuestion?.run {
                intent?.putExtra("initial_question", this)
            }
            mediaType?.run {
                intent?.putExtra("extra_media_type", mediaType)
            }
            postType?.run {
                intent?.putExtra("post_type", postType)
            }
            croppedMedia?.run {
                intent?.putExtra("cropped_media", croppedMedia)
            }
        }
    }

    fun albumIntent(context: Context?): Intent? {
        return newIntentForClassName("com.solnovan.ui.activity.AlbumActivity", context)
    }

    fun debugIntent(context: Context?): Intent {
        return Intent(context, DebugActivity::class.java)
    }

    fun deprecationIntent(context: Context?): Intent {
        // addFlags puts newTaskFlags onto the freshly created intent, so this screen is started
        // with those launch flags.
        return Intent(context, DeprecationActivity::class.java).addFlags(ActivityConstants.newTaskFlags)
    }

    fun editWishlistIntent(context: Context?, wishlist: WishList?): Intent {
        val intent = Intent(context, EditWishlistCollectionActivity::class.java)
        return intent.apply {
            putExtra("wishlist", wishlist)
        }
    }

    fun editPostIntent(context: Context?, post: Post): Intent? {
        // Targets the same PostEditorActivity as postEditorIntent, but passes a whole Post under
        // "post" instead of the separate products, media and type extras.
        val intent = newIntentForClassName("com.solnovan.ui.activity.PostEditorActivity", context)

        return intent?.apply {
            putExtra("post", post)
        }
    }

    fun followIntent(context: Context?, userId: String?, tab: FollowContentTab, userName: String?): Intent {
        val intent = Intent(context, FollowActivity::class.java)

        return intent.apply {
            putExtra("user_id", userId)
            putExtra("user_name", userName)
            putExtra("extra_followers_followee_screen", tab)
        }
    }

    fun fullScreenImageIntent(context: Context?, url: String?, overlayUrl: String?): Intent {
        val intent = Intent(context, FullScreenImageActivity::class.java)

        return intent.apply {
            putExtra("extra-url", url)
            // The overlay key is added only when overlayUrl is non-null, while extra-url is stored
            // even when null.
            overlayUrl?.run { putExtra("extra-url-overlay", this) }
        }
    }

    fun launcherInsiderIntent(context: Context?, founderName: String?, mode: WeShopAlertDialogFragment.DialogMode?): Intent {
        val intent = Intent(context, LauncherInsiderActivity::class.java)

        return intent.apply {
            putExtra("founder_name", founderName)
            // The dialog mode goes under update_dialog_mode, the key mainIntent also uses, and
            // only when non-null; founder_name is stored even when null.
            mode?.run { putExtra("update_dialog_mode", mode) }
        }
    }

    fun launcherIntent(context: Context?, restart: Boolean, message: String?): Intent {
        val intent = Intent(context, LauncherActivity::class.java)

        // Only a restart gets newTaskFlags; otherwise the intent carries no flags.
        if (restart) {
            intent.addFlags(ActivityConstants.newTaskFlags)
        }

        // TextUtils.isEmpty is true for both null and an empty string, so the message is added
        // only when it has at least one character. For example, restart false with message ""
        // returns a bare intent.
        if (!TextUtils.isEmpty(message))
            intent.putExtra("on-restart-message", message)

        return intent
    }

    fun lightRegistrationIntent(context: Context?, productId: String?, offerId: String?): Intent? {
        val intent = newIntentForClassName("com.solnovan.ui.activity.LightRegistrationActivity", context)

        return intent?.apply {
            // Each id is added only when non-null, so a call with both null carries no extras.
            productId?.run { putExtra("product_id", productId) }
            offerId?.run { putExtra("offer_id", offerId) }
        }
    }

    fun likesIntent(context: Context?, likesOwner: LikesOwner): Intent {
        val intent = Intent(context, LikesActivity::class.java)
        return intent.apply {
            putExtra("likes_owner", likesOwner)
        }
    }

    fun linkSocialSignInIntent(context: Context?, oauthTempToken: String?, socialNetwork: String?, socialEmail: String?): Intent? {
        val intent = newIntentForClassName("com.solnovan.ui.activity.SignInActivity", context)

        return intent?.apply {
            // Always true here, and extra_apply_pre_register_action is not set, unlike in
            // signInIntent.
            putExtra("is_link_social_account", true)
            putExtra("oauth_temp_token", oauthTempToken)
            putExtra("social_network", socialNetwork)
            putExtra("social_email", socialEmail)
            addFlags(ActivityConstants.singleTopFlags)
        }
    }

    fun logoutIntent(context: Context?): Intent {
        return Intent(context, LogoutActivity::class.java)
    }

    fun mainIntent(
        context: Context?,
        item: BottomNavigationItem? = null,
        mode: WeShopAlertDialogFragment.DialogMode? = null,
        url: String? = null,
        isNewTask: Boolean = false
    ): Intent {
        val intent = Intent(context, MainActivity::class.java)

        return intent.apply {
            // Each extra is added only for a non-null argument, so a call that keeps all defaults
            // carries no extras.
            item?.run { putExtra("menu-item", item) }
            mode?.run { putExtra("update_dialog_mode", mode) }
            url?.run { putExtra("extra-url", url) }
            // flags is assigned, not added, so exactly one of the two flag sets ends up on the
            // intent. For example, defaultIntent with fromNotification true gets newTaskFlags,
            // while homeIntent gets singleTopFlags.
            flags = if (isNewTask) ActivityConstants.newTaskFlags else ActivityConstants.singleTopFlags
        }
    }

    fun outageIntent(context: Context?): Intent {
        return Intent(context, OutageActivity::class.java)
    }

    // A notification without a url opens the main screen; from a notification it starts a new task.
    fun defaultIntent(context: Context?, intentUrl: String?, fromNotification: Boolean): Intent =
        mainIntent(context, url = intentUrl, isNewTask = fromNotification)

    /**
     * Calls mainIntent with every default, giving no extras and singleTopFlags.
     */
    fun homeIntent(context: Context?): Intent = mainIntent(context)

    // A shortcut's intent may carry only persistable extras, so the tab is given as the dashboard deep link.
    fun dashboardIntent(context: Context?): Intent =
        mainIntent(context, url = com.solnovan.deeplink.DeepLinksUtil.WE_SCHEME_FULL + "display/dashboard")

    /**
     * Built through BaseIntentProvider.buildViewIntent from the url that WaitingListUtils derives
     * for this activity, with null as the third argument.
     */
    fun waitingListIntent(activity: Activity): Intent =
        BaseIntentProvider.buildViewIntent(activity, WaitingListUtils.getWaitingListDestinationUrl(activity), null)

    // The in-app web view: the title goes to its toolbar and the url is loaded.
    fun textPairScreenIntent(context: Context?, title: String?, url: String?): Intent =
        Intent(context, WebViewActivity::class.java).putExtra("extra-title", title).putExtra("extra-url", url)
}
