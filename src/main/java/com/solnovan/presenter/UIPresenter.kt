/*
 * Presenter base that turns user actions into CommonV3Api, Realm and media requests and reports
 * their results to a WeShopUICallback. Most methods build a Single and hand it to the inherited
 * executeAndSubscribeUI, whose success handlers update local Realm copies or the application
 * interactors before notifying the callback. Some flows need a set order of calls: blockUser sends
 * the block request only after unfollowUser succeeds, and product-based wishlist calls first
 * resolve non-UUID product ids through getExternalProductId. Search suggestions share one request
 * helper, and the hashtag and user extractors filter its response.
 */
package com.solnovan.presenter

import android.graphics.Bitmap
import android.net.Uri
import com.solnovan.R
import com.solnovan.WeShopApplication
import com.solnovan.api.CommonV3Api
import com.solnovan.model.ContentMedia
import com.solnovan.model.HashTagSuggestion
import com.solnovan.model.VideoMediaModel
import com.solnovan.model.request.AddProductToWishListRequest
import com.solnovan.model.request.BuyRequest
import com.solnovan.model.request.CreateWishListRequest
import com.solnovan.model.request.EditWishlistRequest
import com.solnovan.model.request.ExternalProductRequest
import com.solnovan.model.request.FlagContentRequest
import com.solnovan.model.request.PaginationRequest
import com.solnovan.model.request.PushTokenRequest
import com.solnovan.model.request.SearchSuggestionsRequest
import com.solnovan.model.request.SearchSuggestionsType
import com.solnovan.model.request.ShareRequest
import com.solnovan.model.request.ShareRequestType
import com.solnovan.model.request.TokenTypeValue
import com.solnovan.model.response.ApiResponse
import com.solnovan.model.response.ApiSearchResultType
import com.solnovan.model.response.StringValueSearchResult
import com.solnovan.presenter.interval.OutageHandler
import com.solnovan.realm.OutageErrorType
import com.solnovan.realm.RealmQueryDAO
import com.solnovan.realm.RealmRetailerHelper
import com.solnovan.realm.RealmUserFirstPurchaseHelper
import com.solnovan.realm.RealmUserHelper
import com.solnovan.realm.WeShopRealmQuery
import com.solnovan.realm.model.RealmWishlistItem
import com.solnovan.ui.WeShopSnackBars
import com.solnovan.ui.activity.BaseActivity
import com.solnovan.util.CommonsSharedPrefsManager
import com.solnovan.util.MediaUtil
import com.solnovan.util.ObservableHelper
import com.solnovan.util.ProductPresentingUtils
import com.solnovan.util.ReactiveUtils
import com.solnovan.util.ResourcesUtils
import com.solnovan.util.ValidationUtils
import com.solnovan.util.VersionUtils
import com.solnovan.util.WeShopSharedPrefsManager
import com.solnovan.util.video.PlayableVideo
import com.solnovan.util.video.VideoPlayer
import io.reactivex.Single
import io.reactivex.functions.BiFunction
import io.realm.RealmResults

/**
 * Generic over the callback type so subclasses get their own callback methods, and open so the API
 * source can be overridden.
 */
open class UIPresenter<T : WeShopUICallback>(
        callback: T,
        progressPolicy : ProgressPolicy
) : WeShopBasePresenter<T>(callback, progressPolicy) {

    /**
     * Keeps the constructor argument as a non-null T. The methods that use it call it directly,
     * while the rest go through the inherited callback with a safe call.
     */
    private val uiCallback = callback

    /**
     * Read from the base presenter on each access. Subclasses can override it to supply another
     * CommonV3Api.
     */
    protected open val api: CommonV3Api
        get() = WeShopBasePresenter.getCommonV3Api()

    /**
     * Takes the first search result whose type string matches HASHTAGS and that is a
     * StringValueSearchResult. If either check fails, the chain gives null and the callback is not
     * called.
     */
    private fun extractHashTags(response: ApiResponse?) {
        val strings = (response?.results?.search?.find { it.resultType == ApiSearchResultType.HASHTAGS.typeString }
                as? StringValueSearchResult)
                ?.values
                ?.map { HashTagSuggestion(it) }
        strings?.let { callback?.onHashTagHintsLoaded(it) }
    }

    /**
     * Returns without doing anything when the activity is not a BaseActivity or an app update is
     * required. With no function it starts polling. With a function it runs a single outage check
     * of the given type.
     */
    fun getOutageInfo(type: OutageErrorType? = null, function: (() -> Unit)? = null) {
        val activity = getActivity() as? BaseActivity ?: return
        val needUpdate = VersionUtils.checkMustUpdate(activity)
        if (needUpdate) return
        val outageHandler = OutageHandler<T>(uiCallback, this, activity)

        if (function == null) {
            outageHandler.startPolling()
            return
        }
        outageHandler.checkOutage(this, type, function)
    }

    /**
     * The callback message, the Realm record, the block interactor and onSuccess are updated only
     * after the server confirms the unblock.
     */
    fun unblockUser(id: String,
                    onSuccess: (() -> Unit)? = null) {
        executeAndSubscribeUI(
                api.unblockUser(id),
                actionOnSuccess = {
                    uiCallback.onMessageShown(id)
                    RealmUserHelper.unblockUser(id)
                    WeShopApplication.getUserBlockInteractor()
                            .unblockUser(id)
                    onSuccess?.invoke()
                }
        )
    }

    /**
     * onSuccess runs only after the server accepted the unfollow, and blockUser depends on this to
     * order its requests.
     */
    fun unfollowUser(id: String, onSuccess: (() -> Unit)? = null) {
        executeAndSubscribeUI(
                api.unfollowUser(id),
                actionOnSuccess = {
                    WeShopApplication.getUserFollowInteractor()
                            .unfollowUser(id)
                    onSuccess?.invoke()
                },
                actionOnPreError = {}
        )
    }

    /**
     * If the unfollow fails, the block request is never sent and onSuccess is not called.
     */
    fun blockUser(id: String, onSuccess: (() -> Unit)? = null) {
        // The user is unfollowed first, the block request runs once that succeeded
        unfollowUser(id) {
            executeAndSubscribeUI(
                    api.blockUser(id),
                    actionOnSuccess = {
                        uiCallback.onInfoDisplayed(id)
                        showSnackBar(WeShopSnackBars.NOTIFY_USER_BLOCKED.getSnackBar())
                        RealmUserHelper.blockUser(id)
                        WeShopApplication.getUserBlockInteractor()
                                .blockUser(id)
                        onSuccess?.invoke()
                    }
            )
        }
    }


    fun clearTempFiles() {
        executeAndSubscribeUI(
                MediaUtil.getClearTempFileRequest(),
                actionOnPreError = {}
        )
    }

    /**
     * The created wishlist is found in the response by title, so the first wishlist with that
     * title wins, and null is passed when none matches. The callback gets the id as given, not the
     * resolved one.
     */
    fun createWishlist(title: String,
                       addToWishlistProductId: String?,
                       wishListVisibility: String
    ) {
        getExternalProductId(addToWishlistProductId) { productId ->
            val request = CreateWishListRequest(title, productId, wishListVisibility)
            executeAndSubscribeUI(
                    WeShopBasePresenter.getCommonV3Api().createWishlist(request),
                    actionOnSuccess = { response ->
                        val wishlist = response?.entities?.wishlists?.find { it.title == title }
                        callback?.onWishlistLoaded(
                                addToWishlistProductId,
                                wishlist,
                                response?.results?.entities?.wishlistItemId
                        )
                    }
            )
        }
    }

    /**
     * Null ids and UUIDs reach idIsTaken at once and synchronously. Any other id reaches it only
     * after the API request succeeds, and the id it receives may be null.
     */
    protected fun getExternalProductId(startWith: String?, idIsTaken: ((String?) -> Unit)?) {
        if (startWith == null || ValidationUtils.isUUID(startWith)) {
            idIsTaken?.invoke(startWith)
        } else {
            // Ids that are no UUIDs come from an external source and are resolved by the API first
            var storeName = ProductPresentingUtils.getProductSource(startWith)
            // Inside this branch startWith is never a UUID, so a product with no detected source
            // is looked up under "ebay".
            if (storeName == null && ValidationUtils.isUUID(startWith).not()) {
                storeName = "ebay"
            }
            if (storeName != null) {
                // A dialog progress bar is forced while the external id is resolved, because the
                // caller's next request waits for it.
                executeAndSubscribeUI(
                        WeShopBasePresenter.getCommonV3Api()
                                .getExternalProductId(ExternalProductRequest(storeName, startWith)),
                        actionOnSuccess = {
                            val extractedProductId = it?.results?.productId
                            idIsTaken?.invoke(extractedProductId)
                        },
                        forceProgressBarType = ProgressBarType.DIALOG
                )
            } else {
                idIsTaken?.invoke(startWith)
            }
        }
    }

    fun getHashTagsForTag(hash: String?) {
        getSearchSuggestions(
                hash,
                arrayListOf(SearchSuggestionsType.HASHTAGS.serverString)
        ) { extractHashTags(it) }
    }

    /**
     * Buys at merchant level, not for an offer. The retailer URL is passed on as the merchant logo
     * shown while loading.
     */
    fun requestBuyMerchant(retailerId: String?, retailerUrl: String?) {
        val request = BuyRequest(merchantId = retailerId)
        val single = api.postGetBuyMerchant(request)
        executeBuyRequest(
                single,
                merchantId = retailerId,
                merchantLogo = retailerUrl
        )
    }

    /**
     * The default retailerName is read from resources when the call is made. Unset product options
     * stay null in the BuyRequest.
     */
    fun getProductBuyUrl(
        productId: String?,
        offerId: String?,
        retailerName: String = ResourcesUtils.getString(context, R.string.generic_this_retailer),
        merchantLogo: String? = null,
        sku: String? = null,
        color: String? = null,
        size: String? = null,
        style: String? = null,
        couponCode: String? = null
    ) {
        val request = BuyRequest(
            productId = productId,
            offerId = offerId,
            sku = sku,
            color = color,
            size = size,
            style = style,
            couponCode = couponCode
        )
        val single = api.postGetBuyOffer(request)
        executeBuyRequest(
            single = single,
            retailerName = retailerName,
            merchantLogo = merchantLogo
        )
    }

    protected fun getSearchSuggestions(
            searched: String?,
            types: ArrayList<String>? = null,
            successCallback: (ApiResponse?) -> Unit
    ) {
        // onErrorReturn turns any failure into an empty ApiResponse, so successCallback still
        // runs. The extractors then find no results and stay silent.
        val single = api.postSearchSuggestions(SearchSuggestionsRequest(searched, types))
                .onErrorReturn { ApiResponse() }
        executeAndSubscribeUI(
                single,
                actionOnSuccess = successCallback,
                actionOnPreError = {}
        )
    }

    /**
     * No success handler is given, so this only issues the request with a dialog progress bar.
     */
    fun fetchPost(postId : String){
        executeAndSubscribeUI(
                api.getPostById(postId),
                forceProgressBarType = ProgressBarType.DIALOG
        )
    }

    /**
     * The callback is skipped when the response carries no user entities.
     */
    private fun extractUsers(response: ApiResponse?) {
        val arrayList = response?.entities?.users
        if (arrayList != null) {
            callback?.onUsersSuggestionsLoaded(arrayList)
        }
    }

    fun getUserSuggestions(searched: String?) {
        getSearchSuggestions(
                searched,
                arrayListOf(SearchSuggestionsType.USERS.serverString)
        ) { extractUsers(it) }
    }

    /**
     * A product.id filter is always added. A wishlist.id filter is added only when wishlistId is
     * non-null, so a null wishlistId matches the product across every wishlist.
     */
    fun queryWishlistItems(
        productId: String?,
        wishlistId: String?
    ): RealmResults<RealmWishlistItem>? {
        val queries = mutableListOf<WeShopRealmQuery<RealmWishlistItem>>().apply {
            add(WeShopRealmQuery(
                RealmWishlistItem::class.java,
                "product.id",
                productId
            ))
            wishlistId?.let {
                add(WeShopRealmQuery(
                    RealmWishlistItem::class.java,
                    "wishlist.id",
                    it
                ))
            }
        }.toTypedArray()
        // The spread operator passes the array as separate vararg queries.
        return RealmQueryDAO.getInstance().findAll(RealmWishlistItem::class.java, queries = *queries)
    }

    /**
     * A null userId sends no request. Pages hold 20 items, and the cursor from the response is
     * handed back so the caller can request the next page.
     */
    fun getWishlistsForUser(userId: String?, cursor: String?) {
        if (userId != null) {
            val observable = WeShopBasePresenter.getCommonV3Api().getWishlistsByUserId(
                    userId, PaginationRequest(cursor, 20)
            )
            executeAndSubscribeUI(
                    observable,
                    actionOnSuccess = {
                        callback?.onPageLoaded(
                                it?.entities?.wishlists,
                                it?.entities?.wishlistItems,
                                it?.results?.pagination?.cursor
                        )
                    },
                    forceProgressBarType = ProgressBarType.NONE
            )
        }
    }

    /**
     * wishlisted is the current state, so true sends an unlike and false sends a like. A null id
     * does nothing.
     */
    fun likeWishlist(wishlistId: String?, wishlisted: Boolean, successAction: (Any?) -> Unit = {}) {
        wishlistId?.let {
            val observable = (if (wishlisted) api.unlikeWishlist(it) else api.likeWishlist(it))
            executeAndSubscribeUI(
                    observable,
                    actionOnSuccess = successAction
            )
        }
    }

    fun processImageForSave(imageUri: Uri, rasterizeExifRotation: Boolean) {
        // Saving is wrapped in a Single so the file work runs only when executeAndSubscribeUI subscribes.
        val request = ReactiveUtils.toEmitActionSingle {
            MediaUtil.saveImage(
                    context,
                    imageUri,
                    rotateImage = rasterizeExifRotation
            )
        }
        // The saved media result goes to onMediaSelected, and a panel progress bar is shown during
        // the file work.
        executeAndSubscribeUI(
                request,
                actionOnSuccess = { callback?.onMediaSelected(it) },
                forceProgressBarType = ProgressBarType.PANEL,
                actionOnPreError = {}
        )
    }

    fun refreshLoggedInUserData() {
        val userSingle = api.getUsersMe()
        val merchantSingle = RealmRetailerHelper.fetchMerchants(getPlatformJsApi(), true)
        val zip = { usersResults: ApiResponse, retailerResults: Any ->
            Pair(usersResults, retailerResults)
        }
        // zip succeeds only when both the user request and the merchant fetch succeed. A failure
        // in either one runs actionOnError instead.
        val zipped = Single.zip(userSingle, merchantSingle, BiFunction(zip))
        executeAndSubscribeUI(
                zipped,
                actionOnSuccess = { pair ->
                    val user = pair?.first?.entities?.users?.firstOrNull()
                    user?.username?.apply {
                        // The stored username is replaced only when the response has a non-null
                        // username.
                        CommonsSharedPrefsManager.loggedInUsername = this
                    }

                    RealmUserFirstPurchaseHelper.saveFromUser(user)
                    callback?.onUserLoaded(user)
                },
                actionOnError = {
                    RealmRetailerHelper.clearMerchants()
                }
        )
    }

    /**
     * An explicit wishlistItemId takes precedence over the one found in Realm. When neither
     * exists, no request is sent.
     */
    fun removeFromWishlist(
            productId: String?,
            wishlistId: String?,
            wishlistItemId: String?
    ) {
        val results = queryWishlistItems(productId, wishlistId)
        val wishlistItem = results?.firstOrNull()
        val element = wishlistItemId ?: wishlistItem?.id
        element?.let {
            executeAndSubscribeUI(
                    WeShopBasePresenter.getCommonV3Api().removeProductFromWishlist(wishlistId, it),
                    actionOnSuccess = {
                        wishlistItem?.apply {
                            RealmQueryDAO.getInstance().deleteElement(this)
                        }
                        callback?.onStatusChanged(productId, wishlistId)
                    }
            )
        }
    }

    fun flagContent(flagId : String?, reason : String?, postId : String?, commentId : String?){
        // FlagContentRequest takes its arguments in a different order from this method: post id,
        // reason, comment id, flag id.
        val request = FlagContentRequest(postId, reason, commentId, flagId)
        val single = api.postFlagContent(request)
        executeAndSubscribeUI(single)
    }

    fun playContentVideo(
            postMedia: ContentMedia
    ) {
        // Both play methods convert their media to a PlayableVideo Single and share
        // executePlayVideoRequest.
        executePlayVideoRequest(PlayableVideo.fromContentMedia(postMedia))
    }

    fun playVideoMedia(
            video: VideoMediaModel
    ) {
        executePlayVideoRequest(PlayableVideo.fromMediaModel(video))
    }

    fun saveToWishlist(wishlistId: String?, productId: String?) {
        getExternalProductId(productId) { resolvedProductId ->
            val request = AddProductToWishListRequest(resolvedProductId)
            val observable = WeShopBasePresenter.getCommonV3Api().saveProductToWishlist(wishlistId, request)
            executeAndSubscribeUI(
                    observable,
                    actionOnSuccess = {
                        callback?.onSharedLinkCreated(
                                productId,
                                wishlistId,
                                it?.results?.entities?.wishlistItemId
                        )
                    }
            )
        }
    }

    private fun saveLastSentFcmToken(token: String?) {
        WeShopSharedPrefsManager.lastSentFCMToken = token
    }

    fun registerPushToken(token: String) {
        // The token is recorded as last sent before the request runs, whether or not the server
        // accepts it.
        saveLastSentFcmToken(token)
        val request = PushTokenRequest(
                token,
                TokenTypeValue.FCM.getServerString()
        )
        executeAndSubscribeUI(api.pushNotificationToken(request))
    }

    fun shareWishlist(wishlistId: String) {
        // The share result from the response is passed to onResultsLoaded.
        val request = ShareRequest.ofType(ShareRequestType.WISHLIST, wishlistId)
        executeAndSubscribeUI(
                WeShopBasePresenter.getCommonV3Api().shareContent(request),
                actionOnSuccess = {
                    callback?.onResultsLoaded(it?.results)
                }
        )
    }



    /**
     * Shared by both buy flows. The retailer name, merchant id and logo are reported when loading
     * starts. The URL is taken from results.url, falling back to the top-level url, and errors go
     * to onRequestError.
     */
    private fun executeBuyRequest(
        single: Single<ApiResponse>,
        retailerName: String = ResourcesUtils.getString(context, R.string.generic_this_retailer),
        merchantId: String? = null,
        merchantLogo: String? = null
    ) {
        executeAndSubscribeUI(
            single,
            actionOnSuccess = {
                val prepareBuyUrl = it?.results?.url ?: it?.url
                callback?.onIdSelected(prepareBuyUrl)
            },
            actionOnError = { exception ->
                callback?.onRequestError(exception)
            },
            actionOnLoadStart = {
                callback?.onDataRefreshed(retailerName, merchantId, merchantLogo)
            }
        )
    }

    /**
     * On success the video plays at once because playWhenReady is true.
     */
    private fun executePlayVideoRequest(single: Single<PlayableVideo>) {
        executeAndSubscribeUI(
                single,
                actionOnSuccess = {
                    VideoPlayer.playVideo(
                            it,
                            context,
                            playWhenReady = true
                    )
                },
                actionOnPreError = {}
        )
    }

    /**
     * The follow interactor is updated, and onSuccess runs, only after the server accepted the
     * follow.
     */
    fun followUser(id: String, onSuccess: (() -> Unit)? = null) {
        executeAndSubscribeUI(
                api.followUser(id),
                actionOnSuccess = {
                    WeShopApplication.getUserFollowInteractor()
                            .followUser(id)
                    onSuccess?.invoke()
                }
        )
    }

    /**
     * editWishlist takes the request first and the collection id second, the reverse of this
     * method's parameters.
     */
    fun editCollection(collectionId : String?, editWishlistRequest : EditWishlistRequest, onSuccess: (() -> Unit)?) {
        executeAndSubscribeUI(
                api.editWishlist(
                        editWishlistRequest,
                        collectionId
                ),
                actionOnSuccess = {
                    onSuccess?.invoke()
                }
        )
    }

    fun downloadRemoteImageAndGetUri(remoteUri: Uri) {
        val apiRequest = { bitmap: Bitmap ->
            ObservableHelper.getSaveImageObservable(context, bitmap)
        }
        // flatMap chains the steps, so the image is saved only after the bitmap download
        // completes. An error from either step ends the chain.
        val single = ObservableHelper.getDownloadBitmapFromRemoteUrlObservable(remoteUri)
                .flatMap(apiRequest)
        executeAndSubscribeUI(
                single,
                actionOnSuccess = { uriResult ->
                    callback?.onUriOpened(uriResult)
                },
                actionOnPreError = {
                    callback?.onUnhandledError(it)
                }
        )
    }

    companion object
}
