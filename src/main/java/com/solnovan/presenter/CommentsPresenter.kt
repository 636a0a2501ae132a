/*
 * Creates, loads, edits, deletes, likes and unlikes comments through CommentApis, and reports each
 * result to the Observer. A new comment with a video goes through four steps: the video is
 * prepared, then uploaded, then transcoded and polled on the server, and finally the comment is
 * posted. A new comment with an image is uploaded and then posted. Each step passes the same
 * CreateEditCommentRequest on to the next and changes its mediaRef or productId in place. Errors
 * in media steps, posting and editing go to onRequestFailed, while delete, like and unlike pass no
 * error handler.
 */
package com.solnovan.presenter

import com.solnovan.model.Comment
import com.solnovan.model.ImageMediaModel
import com.solnovan.model.MediaModel
import com.solnovan.model.MediaViewModel
import com.solnovan.model.VideoMediaModel
import com.solnovan.model.request.CreateEditCommentRequest
import com.solnovan.model.request.GetCommentsRequest
import com.solnovan.model.response.CommentBodyItem
import com.solnovan.rest.CommentApis
import com.solnovan.util.MediaUtil
import com.solnovan.util.PostMediaUtils
import com.solnovan.utils.CommentsUtils
import io.reactivex.Single

class CommentsPresenter(observer: Observer, progressPolicy: ProgressPolicy) :
    UIPresenter<CommentsPresenter.Observer>(observer, progressPolicy) {
    private val commentApis: CommentApis
        get() = getApiForClass(CommentApis::class.java)

    /**
     * Replaces the request's product id with the external id before posting. On success, the
     * observer gets the newest comment taken from the response.
     */
    private fun createAndSendCommentRequest(request: CreateEditCommentRequest) {
        getExternalProductId(request.productId) { externalProductId ->
            val commentApis = commentApis
            request.productId = externalProductId
            executeAndSubscribeUI(
                commentApis.postNewComment(request),
                actionOnSuccess = { apiResponse ->
                    callback?.onCommentPosted(
                        CommentsUtils.getNewestComment(apiResponse)
                    )
                },
                actionOnError = { callback?.onRequestFailed() })
        }
    }

    /**
     * Prepares the video model asynchronously and then hands the result to uploadMedia. Passing
     * isVideo = true selects the silent-error progress policy and the video timeout.
     */
    private fun extractVideoMetaDataAndStartProcessing(
        videoMediaModel: VideoMediaModel,
        commentRequest: CreateEditCommentRequest
    ) {
        executeMediaProcessRequest(
            PostMediaUtils.getPrepareVideoMediaModelObservable(MediaViewModel(videoMediaModel), context),
            { mediaViewModel ->
                uploadMedia(mediaViewModel, commentRequest)
            }, isVideo = true
        )
    }

    /**
     * This is the last media step before posting. A null or empty ref reports failure without
     * making a network call.
     */
    private fun transcodeServerSideMedia(mediaRef: String?, commentRequest: CreateEditCommentRequest) {
        if (!mediaRef.isNullOrEmpty()) {
            executeMediaProcessRequest(PostMediaUtils.getTranscodeAndPollMediaObservable(mediaRef), { mediaEntity ->
                commentRequest.mediaRef = mediaEntity?.mediaRef
                createAndSendCommentRequest(commentRequest)
            }, false)
        } else {
            callback?.onRequestFailed()
        }
    }

    private fun uploadMedia(mediaViewModel: MediaViewModel?, commentRequest: CreateEditCommentRequest) {
        // Uploads only when there is a local file URL. A null model or an empty URL reports
        // failure.
        if (mediaViewModel != null && !mediaViewModel.media.localMediaUrl.isNullOrEmpty()) {
            executeMediaProcessRequest(
                MediaUtil.getUploadMediaObservable(context, mediaViewModel.media),
                { mediaEntity ->
                    transcodeServerSideMedia(mediaEntity?.mediaRef, commentRequest)
                }, false)
        } else {
            callback?.onRequestFailed()
        }
    }

    // Runs one step of media processing; any failure is reported to the observer.
    private fun <T> executeMediaProcessRequest(
        single: Single<T>,
        onSuccess: (T?) -> Unit,
        isVideo: Boolean
    ) {
        // When isVideo is false, no progress policy override is passed and the timeout is 600
        // instead of 480.
        executeAndSubscribeUI(
            single,
            actionOnSuccess = onSuccess,
            actionOnError = { callback?.onRequestFailed() },
            overrideProgressPolicy = if (isVideo) ProgressPolicy.NOTIFY_PROGRESS_SILENT_ERROR else null,
            timeoutSeconds = if (isVideo) VIDEO_PROCESS_TIMEOUT else MEDIA_PROCESS_TIMEOUT
        )
    }

    fun loadPaginatedComments(request: GetCommentsRequest, needToGetChildComments: Boolean) {
        // The next page is requested with the cursor returned in this response. Only a first page,
        // meaning a blank cursor, forces the panel progress bar; later pages pass null.
        executeAndSubscribeUI(
            commentApis.postGetPaginatedComments(request),
            actionOnSuccess = { apiResponse ->
                val cursorString = apiResponse?.results?.pagination?.cursor
                val list =
                    CommentsUtils.buildCommentTree(apiResponse, needToGetChildComments)
                // A page is reported as the first only when the request had no cursor or a blank one.
                callback?.onCommentsLoaded(list, cursorString, request.cursor.isNullOrBlank())
            },
            forceProgressBarType = ProgressBarType.PANEL.takeIf { request.cursor.isNullOrBlank() },
        )
    }

    fun deleteComment(id: String?) {
        // A null id returns at once, with no request and no callback.
        if (id == null) return

        executeAndSubscribeUI(
            commentApis.deleteCommentsByCommentId(id),
            actionOnSuccess = { callback?.onCommentDeleted(id) }
        )
    }

    fun submitNewComment(request: CreateEditCommentRequest, mediaModel: MediaModel?) {
        // The when statement has no else branch, so any other MediaModel subtype matches nothing:
        // no comment is sent and the observer is not called.
        when (mediaModel) {
            null -> createAndSendCommentRequest(request)
            is VideoMediaModel -> extractVideoMetaDataAndStartProcessing(mediaModel, request)
            is ImageMediaModel -> executeMediaProcessRequest(
                MediaUtil.getUploadMediaObservable(context, MediaViewModel(mediaModel).media)
                    .map { request.apply { mediaRef = it.mediaRef } }, { savedRequest ->
                    request.mediaRef = savedRequest?.mediaRef
                    createAndSendCommentRequest(request)
                }, false)
        }
    }

    fun editComment(id: String, request: CreateEditCommentRequest) {
        // The edited body is looked up in the response entities by comment id, and is null if no
        // comment matches. The observer also gets the text that was sent.
        executeAndSubscribeUI(
            commentApis.putEditComment(id, request),
            actionOnSuccess = {
                val editedCommentBody =
                    it?.entities?.comments?.find { comment -> comment.commentId == id }?.commentBody
                callback?.onCommentEdited(id, request.commentText, editedCommentBody)
            },
            actionOnError = { callback?.onRequestFailed() },
        )
    }

    fun likeComment(id: String?) {
        // No success or error action is passed, so the observer hears nothing either way.
        executeAndSubscribeUI(commentApis.postCommentLike(id))
    }

    fun unlikeComment(id: String?) {
        executeAndSubscribeUI(commentApis.postCommentUnlike(id))
    }

    interface Observer : WeShopUICallback {
        fun onCommentPosted(newComment: Comment?)
        fun onCommentDeleted(commentId: String)
        fun onCommentEdited(commentId: String, newText: String?, commentBodyItems: List<CommentBodyItem>?)
        fun onRequestFailed()
        /**
         * isFirstPage is true when the request cursor was null or blank.
         */
        fun onCommentsLoaded(comments: List<Comment>?, cursor: String?, isFirstPage: Boolean)
    }

    companion object {
        /**
         * Passed as timeoutSeconds to executeAndSubscribeUI.
         */
        private const val VIDEO_PROCESS_TIMEOUT = 480L
        private const val MEDIA_PROCESS_TIMEOUT = 600L
    }
}
