/*
 * Turns editor actions into server calls for creating and editing posts and Aaq posts, loading
 * tagged products and fetching recent purchases, and reports each outcome to the Observer. Before
 * a post is sent, product ids that are not UUIDs are resolved to the server's own ids by
 * transformExternalIds, and only then is the request built and submitted. Aaq flows also upload a
 * caption image and a background image through saveMediaResources and copy their media refs onto
 * the request before it is sent. Network work runs on the io scheduler and results come back on
 * the main thread. Request and product models are changed in place along the way.
 */
package com.solnovan.presenter

import android.net.Uri
import com.solnovan.model.CreateAaqPostRequest
import com.solnovan.model.ImageMediaModel
import com.solnovan.model.MediaViewModel
import com.solnovan.model.TaggableProductModel
import com.solnovan.model.abstracted.FeedProductModel
import com.solnovan.model.request.ExternalProductRequest
import com.solnovan.model.request.PurchasesRequest
import com.solnovan.model.response.ApiResponse
import com.solnovan.model.response.MediaEntity
import com.solnovan.rest.PostEditorApis
import com.solnovan.util.MediaUtil
import com.solnovan.util.ObservableHelper
import com.solnovan.util.PostUtil
import com.solnovan.util.PostUtil.PostUIModelsInfo
import com.solnovan.util.PostUtils
import com.solnovan.util.PresentingUtils
import com.solnovan.util.ProductPresentingUtils
import com.solnovan.util.UriUtils
import com.solnovan.util.ValidationUtils
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException

class PostEditorPresenter(observer: Observer, progressPolicy: ProgressPolicy) :
    UIPresenter<PostEditorPresenter.Observer>(observer, progressPolicy) {

    /**
     * Callbacks through which results reach the UI; each public method below picks which of them
     * it calls on success and on error.
     */
    interface Observer : WeShopUICallback {
        fun onPostCreated(postId: String?)
        fun onProductsLoaded(taggableProductModels: List<TaggableProductModel>?)
        fun onPostUpdated(postId: String?)
        fun onCreatePostFailed()
        fun onRecentPurchasesLoaded(products: List<TaggableProductModel>?, cursor: String?)
        fun onRecentPurchasesFailed()
        fun onPurchasesLoading()
        fun onAaqPostCreated(postId: String?)
        fun onAaqPostEdited(postId: String?)
        fun onRequestComplete()
    }

    /**
     * Fetches each id separately and reports the models together; concatMapEager subscribes to
     * every lookup at once but emits in input order, so the list follows the order of ids, minus
     * any response that yields no model. An empty ids list reports an empty list.
     */
    fun getProductsById(ids: List<String>) {
        val responseActions = WeShopActionsSingleObserver<List<ApiResponse>>(
            this,
            { apiResponses ->
                apiResponses?.run {
                    val taggableProductModels = arrayListOf<TaggableProductModel>()
                    this.forEach { response ->
                        PostUtil.populateTaggableProductModelsFromResponse(response).firstOrNull()?.run {
                            taggableProductModels.add(this)
                        }
                    }
                    callback?.onProductsLoaded(taggableProductModels)
                }
            },
            progressPolicy = ProgressPolicy.NOTIFY_PROGRESS_START_ONLY
        )
        Observable.fromIterable(ids)
            .observeOn(Schedulers.io())
            .concatMapEager { id ->
                val productSource = ProductPresentingUtils.getProductSource(id)
                // Ids with a known source go through the source-aware lookup; the rest use the
                // plain lookup.
                val call: Single<ApiResponse> = if (productSource == null) {
                    getCommonV3Api().getProductById(id)
                } else {
                    getCommonV3Api().getProductWithSourceById(id, productSource)
                }
                authorizeRequest(call)
                    .subscribeOn(Schedulers.io())
                    .toObservable()
            }.toList()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(responseActions)
    }

    fun editAaqPost(
        postId: String,
        createAaqPostRequest: CreateAaqPostRequest,
        captionBackgroundUriSingle: Single<Uri>,
        backgroundImageMediaModel: ImageMediaModel
    ) {
        // Null ids are dropped and the rest resolved first; the update is sent only if that
        // resolution succeeds within its 20 second timeout.
        transformExternalIds(createAaqPostRequest.productIds.orEmpty().filterNotNull()) { productIdList ->
            createAaqPostRequest.productIds = productIdList
            // The caption image is uploaded, then the background image, and only then is the
            // update sent with both media refs set.
            executeAndSubscribeUI(
                captionBackgroundUriSingle.saveMediaResources(
                    backgroundImageMediaModel,
                    createAaqPostRequest
                ).flatMap { request ->
                    getApiForClass(PostEditorApis::class.java).updateAaqPost(postId, request)
                },
                actionOnSuccess = {
                    callback?.onAaqPostEdited(it?.entities?.posts?.firstOrNull()?.postId)
                },
                actionOnError = {
                    callback?.onAaqPostEdited(null)
                },
                forceProgressBarType = ProgressBarType.DIALOG
            )
        }
    }

    /**
     * Same flow as editAaqPost, but a TimeoutException is reported as onRequestComplete instead of
     * a creation with a null id.
     */
    fun createAaqPost(
        createAaqPostRequest: CreateAaqPostRequest,
        captionBackgroundUriSingle: Single<Uri>,
        backgroundImageMediaModel: ImageMediaModel
    ) {
        transformExternalIds(createAaqPostRequest.productIds.orEmpty().filterNotNull()) { productIdList ->
            createAaqPostRequest.productIds = productIdList
            executeAndSubscribeUI(
                captionBackgroundUriSingle.saveMediaResources(
                    backgroundImageMediaModel,
                    createAaqPostRequest
                ).flatMap { request ->
                    getApiForClass(PostEditorApis::class.java).createAaqPost(request)
                },
                actionOnSuccess = {
                    callback?.onAaqPostCreated(it?.entities?.posts?.firstOrNull()?.postId)
                },
                actionOnError = {
                    if (it is TimeoutException) callback?.onRequestComplete() else callback?.onAaqPostCreated(null)
                },
                forceProgressBarType = ProgressBarType.DIALOG
            )
        }
    }

    /**
     * If info or its productsList is null, nothing is sent and no callback fires. This method
     * passes no error action of its own.
     */
    fun updatePost(info: PostUIModelsInfo?, postId: String?) {
        transformExternalIds(info) { transformedInfo ->
            val postRequestInfo = PostUtils.getPostRequestInfo(transformedInfo)
            executeAndSubscribeUI(
                getApiForClass(PostEditorApis::class.java).updatePost(postId, postRequestInfo),
                actionOnSuccess = {
                    callback?.onPostUpdated(it?.entities?.posts?.firstOrNull()?.postId)
                },
                forceProgressBarType = ProgressBarType.DIALOG
            )
        }
    }

    /**
     * Of all errors, this method itself only turns a TimeoutException into onCreatePostFailed.
     */
    fun createPost(info: PostUIModelsInfo?) {
        transformExternalIds(info) { transformedInfo ->
            val postRequestInfo = PostUtils.getPostRequestInfo(transformedInfo)
            executeAndSubscribeUI(
                getApiForClass(PostEditorApis::class.java).createPost(postRequestInfo),
                actionOnSuccess = {
                    callback?.onPostCreated(it?.entities?.posts?.firstOrNull()?.postId)
                },
                actionOnError = {
                    if (it is TimeoutException) callback?.onCreatePostFailed()
                },
                forceProgressBarType = ProgressBarType.DIALOG
            )
        }
    }

    /**
     * Asks for deduplicated purchases and passes the pagination cursor on, so the caller can
     * request the next page.
     */
    fun fetchRecentPurchases() {
        executeAndSubscribeUI(
            getCommonV3Api().getUserPurchases(PurchasesRequest(deDup = true)),
            actionOnSuccess = {
                val pagination = it?.results?.pagination
                callback?.onRecentPurchasesLoaded(PresentingUtils.getRecentlyPurchasedProducts(it), pagination?.cursor)
            },
            actionOnLoadStart = {
                callback?.onPurchasesLoading()
            },
            actionOnError = {
                callback?.onRecentPurchasesFailed()
            }
        )
    }

    /**
     * Resolves external product ids and writes them into the products of info in place, then hands
     * the same info to onProductsTransformed. If info or productsList is null, the callback never
     * runs.
     */
    private fun transformExternalIds(
        info: PostUIModelsInfo?,
        onProductsTransformed: (PostUIModelsInfo) -> Unit
    ) {
        info?.run {
            val products = productsList
            if (products != null) {
                val responseActions = WeShopActionsSingleObserver<Any>(
                    this@PostEditorPresenter,
                    progressPolicy = ProgressPolicy.NOTIFY_PROGRESS_START_ONLY_SILENT_ERROR
                )
                // The dialog is shown before resolution starts, because the observer below only
                // notifies on progress start.
                callback?.setProgressBar(ProgressPolicy.NOTIFY_PROGRESS, ProgressBarType.DIALOG)
                // The whole list must finish within 20 seconds; on timeout or any failed lookup
                // the Single errors and onProductsTransformed is skipped.
                Observable
                    .fromIterable(products)
                    .subscribeOn(Schedulers.io())
                    .observeOn(Schedulers.io())
                    .flatMap { product ->
                        val productId = product.productId
                        // Check if the productId is a UUID, if so then skip and return
                        if (ValidationUtils.isUUID(productId)) {
                            Observable.just(productId)
                        } else {
                            // A product id with no known source is looked up as an ebay id.
                            var source = ProductPresentingUtils.getProductSource(productId)
                            if (source == null && !ValidationUtils.isUUID(productId)) {
                                source = "ebay"
                            }
                            getCommonV3Api().getExternalProductId(ExternalProductRequest(source, productId))
                                .toObservable()
                        }
                    }
                    .doOnNext { response ->
                        // Put the resolved product id on the tagged products that carried the external id
                        if (response is ApiResponse) {
                            // flatMap does not keep input order, so each response is matched back
                            // by externalId rather than by position. Only products whose
                            // taggedProduct is a FeedProductModel get the id written.
                            val oldProductId = response.results?.productId
                            products.forEach { product ->
                                (product.taggedProduct as? FeedProductModel)?.let { feedProductModel ->
                                    if (oldProductId != null && product.productId == response.results?.externalId) {
                                        feedProductModel.productId = oldProductId
                                    }
                                }
                            }
                        }
                    }
                    .toList()
                    .timeout(20, TimeUnit.SECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnSuccess {
                        // Here this is the info object, now holding the resolved ids, not the
                        // emitted list.
                        onProductsTransformed(this)
                    }
                    .subscribe(responseActions)
            }
        }
    }

    /**
     * Resolves a list of ids and passes the result on. Unlike the other overload there is no ebay
     * default, responses without a productId are dropped, and output follows completion order. For
     * example, three ids where one lookup returns no productId give a list of two ids in either
     * order.
     */
    private fun transformExternalIds(
        productIds: List<String>,
        onProductsTransformed: (List<String>) -> Unit
    ) {
        val responseActions = WeShopActionsSingleObserver<Any>(
            this@PostEditorPresenter,
            progressPolicy = ProgressPolicy.NOTIFY_PROGRESS_START_ONLY_SILENT_ERROR
        )
        Observable
            .fromIterable(productIds)
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .flatMap { productId ->
                if (ValidationUtils.isUUID(productId)) {
                    Observable.just(productId)
                } else {
                    val source = ProductPresentingUtils.getProductSource(productId)
                    getCommonV3Api().getExternalProductId(ExternalProductRequest(source, productId))
                        .toObservable()
                }
            }
            .filter { it !is ApiResponse || it.results?.productId != null }
            .map { response ->
                response.run {
                    // Responses that got past the filter carry a productId, so each element
                    // becomes a String id.
                    if (this is ApiResponse) {
                        results?.productId
                    } else {
                        // Only the UUID branch emits plain Strings, so this cast holds.
                        this as String
                    }
                }
            }
            .toList()
            .timeout(20, TimeUnit.SECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSuccess {
                // filterNotNull narrows the element type; nulls were already removed by the
                // filter.
                onProductsTransformed(it.filterNotNull())
            }
            .subscribe(responseActions)
    }

    /**
     * Wraps the upload of the model's media and yields the entity holding its media ref.
     */
    private fun uploadMedia(media: MediaViewModel): Single<MediaEntity> {
        return MediaUtil.getUploadMediaObservable(context, media.media)
    }

    /**
     * Runs on the caption image Uri and yields the same request after two uploads in order: first
     * the caption image, then the background image. Its ref is stored only if questionBackground
     * is non-null. Any failed step fails the whole Single.
     */
    private fun Single<Uri>.saveMediaResources(
        backgroundImageMediaModel: ImageMediaModel,
        request: CreateAaqPostRequest
    ) = this
        .map { uri ->
            ImageMediaModel().apply {
                // The Uri is wrapped as a local media model so it can be uploaded.
                localMediaUrl = uri.toString()
            }
        }
        .flatMap { media ->
            uploadMedia(MediaViewModel(media))
        }
        .map { mediaModel ->
            request.apply {
                // apply returns the request itself, so later steps keep working on the same
                // object.
                this.captionImageMediaRef = mediaModel.mediaRef
            }
        }
        .flatMap { _ ->
            backgroundImageMediaModel.localMediaUrl?.run {
                // A local background file is uploaded as is; otherwise the remote image is first
                // downloaded to a local Uri.
                Single.just(this)
            } ?: run {
                ObservableHelper.getDownloadImageToLocalUriFromRemoteUriObservable(
                UriUtils.parseSafely(backgroundImageMediaModel.remoteImageUri), context).map { uri ->
                    uri.toString()
                }
            }
        }
        .map { newUrl ->
            ImageMediaModel().apply {
                localMediaUrl = newUrl
            }
        }
        .flatMap { media ->
            uploadMedia(MediaViewModel(media))
        }
        .map { mediaModel ->
            request.apply {
                // This last map decides the result, so the Single emits the request with both refs
                // filled in.
                questionBackground?.backgroundMediaRef = mediaModel.mediaRef
            }
        }
}
