/*
 * Manages the post editor's bottom strip of media. It takes images and videos that come back from
 * the pickers or the camera, checks them, and drives each one through square cropping, video
 * preprocessing, upload and server-side transcoding by way of PostEditorUploadPresenter callbacks.
 * The media list and the pending queue belong to the parent IBottomNavigationFragment and are read
 * through getMediaItems and getPendingMedia, so this fragment keeps no copy of them. Every state
 * change goes through updateMediaState, which writes the state on the UI thread and refreshes that
 * item's adapter row. Videos run one at a time: while one video is still in progress without an
 * upload reference, further videos wait in the pending queue. Failure and abort paths, and
 * completions that keep their cached files, call removeMediaFromQueue, which starts the next
 * queued item.
 */
package com.solnovan.ui.fragment.bottomnavigation

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.solnovan.Feature
import com.solnovan.R
import com.solnovan.WeShopApplication
import com.solnovan.exception.UploadMediaException
import com.solnovan.exception.VideoConstraintsNotMetOnDeviceException
import com.solnovan.model.ErrorState
import com.solnovan.model.IdleState
import com.solnovan.model.ImageMediaModel
import com.solnovan.model.MediaErrorSubState
import com.solnovan.model.MediaProgressSubState
import com.solnovan.model.MediaType
import com.solnovan.model.MediaViewModel
import com.solnovan.model.ProgressState
import com.solnovan.model.VideoMediaModel
import com.solnovan.posteditor.databinding.FragmentBottomNavigationUploadPostBinding
import com.solnovan.presenter.PostEditorUploadPresenter
import com.solnovan.presenter.ProgressPolicy
import com.solnovan.presenter.WeShopBasePresenter
import com.solnovan.presenter.WeShopUICallback
import com.solnovan.ui.WeShopMediaSnackBars
import com.solnovan.ui.WeShopSnackBar
import com.solnovan.ui.WeShopSnackBars
import com.solnovan.ui.adapter.PostEditorBottomNavigationMediaAdapter
import com.solnovan.ui.adapter.listener.PostMediaDragListener
import com.solnovan.ui.dialog.BaseDialogFragment
import com.solnovan.ui.dialog.ChooseActionBottomDialog
import com.solnovan.ui.dialog.ChooseActionDialogDelegate
import com.solnovan.ui.fragment.BaseContentFragment
import com.solnovan.ui.fragment.IPostEditorFragment
import com.solnovan.ui.listener.IPostEditorActivity
import com.solnovan.ui.showOnFragment
import com.solnovan.ui.showOkDialogInFragment
import com.solnovan.ui.showToastForFragment
import com.solnovan.util.ColorUtils
import com.solnovan.util.ErrorUtils
import com.solnovan.util.FileUtils
import com.solnovan.util.MediaState
import com.solnovan.util.MediaUtil
import com.solnovan.util.MethodUtils
import com.solnovan.util.NetworkUtils
import com.solnovan.util.PostUtils
import com.solnovan.util.ResourcesUtils
import com.solnovan.util.UriUtils
import com.solnovan.util.WeShopSharedPrefsManager
import com.solnovan.util.video.VideoEncoder
import io.reactivex.subjects.PublishSubject
import java.lang.ref.WeakReference
import com.solnovan.model.MediaModel
import com.solnovan.util.ProgressWrapper

/**
 * Hosts the media strip and receives every presenter callback for cropping, video processing,
 * upload and transcoding. The parent fragment must implement IBottomNavigationFragment, or every
 * media accessor yields null.
 */
class UploadBottomNavigationPostFragment : BaseContentFragment<PostEditorUploadPresenter>(),
    PostEditorUploadPresenter.Observer,
    IBottomNavigationUploadPostFragment,
    WeShopUICallback,
    PostMediaDragListener {

    /**
     * Assigned in onCreateView. Any method that touches the RecyclerView before that point, or
     * after the view is destroyed, works on a stale or uninitialised binding.
     */
    private lateinit var binding: FragmentBottomNavigationUploadPostBinding

    /**
     * Holds the mobile-data warning dialog returned by showOkDialogInFragment in
     * checkMobileDataWarning.
     */
    private var alertDialog: BaseDialogFragment? = null

    /**
     * Built once, on first access, and given the parent's media list. If the parent has no list at
     * that moment, the adapter gets a new empty list and never sees later changes to the parent's
     * list.
     */
    private val mediaAdapter: PostEditorBottomNavigationMediaAdapter by lazy {
        PostEditorBottomNavigationMediaAdapter(mediaItems ?: arrayListOf(), dragListener = this)
    }

    // Presenters working on a media item, keyed by the media's unique id.
    private val presenterRefs: HashMap<String, WeakReference<WeShopBasePresenter<*>>> = LinkedHashMap()

    /**
     * Resolved on every access, so it returns null whenever the fragment is detached or the
     * hosting activity does not implement IPostEditorActivity.
     */
    private val postEditorActivity: IPostEditorActivity?
        get() {
            return activity as? IPostEditorActivity
        }

    /**
     * The fragment that owns mediaItems and pendingMedia. Null means every read of the media list
     * returns null, and filters then skip their work.
     */
    private val bottomNavigationFragment: IBottomNavigationFragment?
        get() {
            return parentFragment as? IBottomNavigationFragment
        }

    /**
     * Items whose last failure was marked NETWORK_FAILURE in onMediaProcessFailed.
     * onConnectionRestored retries exactly these items.
     */
    private val networkFailedMedia: List<MediaViewModel>?
        get() {
            return mediaItems?.filter {
                val state = it.state
                state is ErrorState && state.mediaErrorSubState == MediaErrorSubState.NETWORK_FAILURE
            }
        }

    /**
     * Delegates to the parent, so two reads may return different lists if the parent replaces its
     * list in between.
     */
    override fun getMediaItems(): ArrayList<MediaViewModel>? {
        return bottomNavigationFragment?.mediaItems
    }

    override fun getPendingMedia(): ArrayList<MediaViewModel>? {
        return bottomNavigationFragment?.pendingMedia
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentBottomNavigationUploadPostBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Aborts every item that is not idle, so running presenters are disposed and these items leave
     * the queue before the fragment goes away. Idle items are left as they are.
     */
    override fun onDestroy() {
        super.onDestroy()
        mediaItems?.forEach {
            if (it.state !is IdleState) {
                abortMedia(it)
            }
        }
    }

    /**
     * Resets the RecyclerView while the binding is still valid, because the view is being torn
     * down.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        binding.fragBottomNavigationRv.reset()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
    }

    /**
     * A reconnect refresh is requested only when at least one item failed for network reasons. A
     * null media list counts as empty.
     */
    override fun shouldRefreshOnReconnect(): Boolean {
        val isMediaEmpty = networkFailedMedia.isNullOrEmpty()
        return !isMediaEmpty
    }

    /**
     * Sends each network-failed item back through queueOrProcessMedia. Each item goes back to the
     * stage its own fields imply and may be queued behind a video that is still in progress.
     */
    override fun onConnectionRestored() {
        super.onConnectionRestored()
        networkFailedMedia?.forEach {
            queueOrProcessMedia(media = it)
        }
    }

    /**
     * Ignores every picker result while offline and shows only the no-connection snackbar. Request
     * codes other than 100, 101 and 102 are dropped silently.
     */
    override fun onExtraActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (isDisconnected()) {
            WeShopMediaSnackBars.ERROR_NO_INTERNET_CONNECTION.snackBar.showOnFragment(this)
            return
        }
        when (requestCode) {
            // Image picked from the Facebook image picker
            100 -> {
                // The scope function is let, not ?.let, so the lambda also runs for a null uri and
                // the else branch reports the empty picker result.
                data?.data.let {
                    if (it != null) {
                        handleImageUri(it)
                    } else {
                        val snackBar = WeShopSnackBars.ERROR_UPLOAD_IMAGE.snackBar
                        snackBar.error = UploadMediaException("Facebook image picker returned null uri")
                        snackBar.showOnFragment(this@UploadBottomNavigationPostFragment)
                    }
                }
            }
            // Picture taken with the camera
            101 -> {
                // The camera writes to the uri stored in shared preferences before launch. Any
                // result code other than RESULT_OK, or a missing stored uri, is ignored without
                // feedback.
                if (resultCode == Activity.RESULT_OK) {
                    WeShopSharedPrefsManager.cameraStoreUri?.let { handleImageUri(Uri.parse(it)) }
                }
            }
            // Media picked from the gallery, single or multiple
            102 -> {
                // A single pick comes back in data.data and a multiple pick in clipData. A single
                // uri wins when both are present.
                val singleUri = data?.data
                val multipleUris = data?.clipData
                when {
                    singleUri != null -> {
                        // The single pick is handled only through PostUtils.isMediaListFull, which
                        // is passed the current item count (0 when there is no list) and a
                        // callback that runs handlePickedMedia.
                        PostUtils.isMediaListFull(mediaItems?.size ?: 0, this) {
                            handlePickedMedia(singleUri)
                        }
                    }
                    multipleUris != null && multipleUris.itemCount > 0 -> {
                        // The 1-based range maps onto the 0-based clipData indices. Three clips,
                        // for example, read items 0, 1 and 2.
                        handleSelectedMedia(
                            context,
                            (1..multipleUris.itemCount).map { multipleUris.getItemAt(it - 1).uri }
                        )
                    }
                    else -> {
                        WeShopSnackBars.ERROR_UPLOAD_MEDIA.snackBar.showOnFragment(this@UploadBottomNavigationPostFragment)
                    }
                }
            }
        }
    }

    /**
     * Uses the given type if there is one; otherwise MediaUtil detects the type from the uri.
     * Videos are checked for duplicates. Any type other than image or video becomes an
     * unrecognised-media snackbar carrying the uri in its error.
     */
    private fun handlePickedMedia(mediaUri: Uri?, mediaType: MediaType? = null) {
        val type = mediaType ?: MediaUtil.getMediaType(context, mediaUri)
        when (type) {
            MediaType.IMAGE -> handleImageUri(mediaUri)
            MediaType.VIDEO -> handleVideoUri(mediaUri, true)
            else -> {
                val snackBar = WeShopMediaSnackBars.ERROR_UPLOAD_MEDIA_UNRECOGNISED.snackBar
                snackBar.error = UploadMediaException("Image picker returned an invalid media uri on pick: $mediaUri")
                snackBar.showOnFragment(this@UploadBottomNavigationPostFragment)
            }
        }
    }

    /**
     * Hands the image to the activity's crop flow with a null position and the rotation read from
     * the file. A null uri shows an upload-image error instead.
     */
    private fun handleImageUri(mediaUri: Uri?) {
        if (mediaUri != null) {
            postEditorActivity?.onImageCropped(
                ImageMediaModel(mediaUri.toString()),
                null,
                MediaUtil.getImageRotation(context, mediaUri)
            )
        } else {
            val snackBar = WeShopSnackBars.ERROR_UPLOAD_IMAGE.snackBar
            snackBar.error = UploadMediaException("Media uri is null")
            snackBar.showOnFragment(this@UploadBottomNavigationPostFragment)
        }
    }

    /**
     * Caps the batch at the free slots: adapter item count minus current items, and never more
     * than 6. With 8 adapter items and 3 media, the cap is min(5, 6) = 5. Picking 7 uris shows the
     * limit snackbar and still processes the first 5, while picking 3 processes all 3.
     */
    private fun handleSelectedMedia(context: Context?, imageUris: List<Uri>) {
        var minAvailableSlots = minOf(mediaAdapter.itemCount - (mediaItems?.size ?: 0), 6)
        // Alerts the user if they try to select more media items than are available.
        if (imageUris.size > minAvailableSlots) {
            val error = UploadMediaException(
                "Was selected: ${imageUris.size} media, when empty only: $minAvailableSlots"
            )
            val snackBar = WeShopMediaSnackBars.ERROR_ITEMS_LIMIT.snackBar
            snackBar.error = error
            snackBar.showOnFragment(this)
        } else {
            minAvailableSlots = imageUris.size
        }
        uploadMediaBatch(context, imageUris, minAvailableSlots)
    }

    /**
     * Sorts one uri from a batch. An image has to pass the 200×200 size check and stay under
     * 10,000,000 bytes before it is square-cropped by a presenter with SILENT_COMPLETELY progress.
     * A video that is already in the list is rejected. Anything else gets a toast.
     */
    private fun processMediaUri(context: Context?, mediaUri: Uri) {
        val isImageMedia = MediaUtil.isImageMedia(context, mediaUri)
        when {
            isImageMedia -> {
                // Only an explicit false rejects the image. A null result from the size check lets
                // the image through to the byte-size test.
                val isImageSizeAdequate = MediaUtil.isLocalImageHasAppropriateSize(context, mediaUri,
                    200 to 200, null)
                // An unreadable file size counts as 0 bytes, so it never trips the 10,000,000-byte
                // limit.
                val mediaSize = FileUtils.getFileSize(context, mediaUri.toString()) ?: 0L
                when {
                    isImageSizeAdequate == false -> {
                        WeShopMediaSnackBars.ERROR_FILE_TOO_SMALL.snackBar.showOnFragment(this)
                    }
                    mediaSize >= 10000000L -> {
                        WeShopMediaSnackBars.ERROR_MEDIA_TOO_LARGE_OR_LONG.snackBar.showOnFragment(this)
                    }
                    else -> {
                        buildPresenter(ProgressPolicy.SILENT_COMPLETELY).squareCropMedia(context, mediaUri)
                    }
                }
            }
            MediaUtil.isVideoMedia(context, mediaUri) -> {
                if (isVideoAlreadyAdded(mediaUri)) {
                    WeShopSnackBars.ERROR_VIDEO_ALREADY_ADDED.snackBar.showOnFragment(this)
                } else {
                    uploadNewVideoMedia(mediaUri)
                }
            }
            else -> {
                showToastForFragment(R.string.error_upload_media_error)
            }
        }
    }

    /**
     * The duplicate check is skipped when checkIfAlreadyAdded is false. queueOrProcessMedia uses
     * this to rerun metadata extraction for a video that is already in the list.
     */
    private fun handleVideoUri(mediaUri: Uri?, checkIfAlreadyAdded: Boolean) {
        val videoAlreadyAdded = isVideoAlreadyAdded(mediaUri)
        if (videoAlreadyAdded && checkIfAlreadyAdded) {
            WeShopSnackBars.ERROR_VIDEO_ALREADY_ADDED.snackBar.showOnFragment(this)
            return
        }
        uploadNewVideoMedia(mediaUri)
    }

    /**
     * Wraps the uri in a VideoMediaModel, with the MIME type taken from the content resolver and a
     * gray placeholder colour. It then starts metadata extraction on the UI thread, and that work
     * returns through onVideoMetaDataExtracted.
     */
    private fun uploadNewVideoMedia(mediaUri: Uri?) {
        val type = mediaUri?.let { context?.contentResolver?.getType(it) }
        // A null uri becomes the string "null" here, because toString is called on the nullable
        // value.
        val videoModel = VideoMediaModel(mediaUri.toString(), type)
        videoModel.placeholderColour = ColorUtils.colorResToString(R.color.darker_gray, context)
        val mediaModel = MediaViewModel(videoModel)
        runActionOnUiThread {
            buildPresenter(ProgressPolicy.SILENT_COMPLETELY).extractVideoMetaDataAndStartProcessing(mediaModel)
        }
    }

    /**
     * A video counts as added when any item's original or local uri matches this uri's string
     * form. Images are never compared.
     */
    private fun isVideoAlreadyAdded(mediaUri: Uri?): Boolean {
        val items = mediaItems ?: return false
        return items.any { item ->
            val media = item.media
            media is VideoMediaModel &&
                    (media.originalVideoUri == mediaUri.toString() || media.localMediaUrl == mediaUri.toString())
        }
    }

    /**
     * Each call creates a new presenter. Presenters are tracked only when they report
     * onProcessingStarted, which stores them in presenterRefs.
     */
    override fun buildPresenter(progressPolicy: ProgressPolicy): PostEditorUploadPresenter {
        return PostEditorUploadPresenter(this, progressPolicy)
    }

    /**
     * Picks the items uploadPost deletes: idle items with neither an upload reference nor a remote
     * uri, plus expired items with no remote uri.
     */
    override fun getMediaList(): List<MediaViewModel>? {
        return mediaItems?.filter { media ->
            val isIdleState = media.state is IdleState
            val isUrlEmpty = media.media.uploadRef.isNullOrEmpty()
            val isRemoteUriEmpty = media.media.remoteImageUri.isNullOrEmpty()
            val isExpired = media.isExpired
            (isIdleState && isUrlEmpty && isRemoteUriEmpty) || (isExpired && isRemoteUriEmpty)
        }
    }

    /**
     * Starts the actual upload. Items with neither a local nor a remote path are ignored. The
     * PublishSubject created here is passed to both initUploadState and uploadMedia, so the item's
     * upload state and the presenter share one progress stream.
     */
    override fun addMedia(media: MediaViewModel) {
        val isMediaPathReadable = !media.media.localMediaUrl.isNullOrEmpty() ||
                !media.media.remoteImageUri.isNullOrEmpty()
        if (!isMediaPathReadable) return
        val publisher = PublishSubject.create<ProgressWrapper<MediaModel>>()
        media.initUploadState(context, publisher)
        checkMobileDataWarning(media)
        buildPresenter(ProgressPolicy.SILENT_COMPLETELY).uploadMedia(media, publisher)
    }

    /**
     * Disposes every tracked presenter that has not been garbage-collected. The map entries
     * themselves are kept.
     */
    override fun clearMedia() {
        presenterRefs.values.forEach {
            it.get()?.dispose()
        }
    }

    /**
     * Ignores completions that arrive while the item is still in ProgressState. When cached files
     * are to be deleted, the presenter is left undisposed and the queue is not advanced.
     */
    override fun onMediaProcessCompleted(media: MediaViewModel, deleteCachedFiles: Boolean) {
        if (media.state is ProgressState) return
        disposeMediaCallbacks(media, disposeListeners = !deleteCachedFiles)
        if (!deleteCachedFiles) {
            removeMediaFromQueue(media)
        }
    }

    /**
     * Marks the item in progress and records the presenter under the media's unique id. A later
     * presenter for the same media replaces the earlier reference.
     */
    override fun onProcessingStarted(
        media: MediaViewModel,
        presenter: WeShopBasePresenter<*>,
        progressSubState: MediaProgressSubState
    ) {
        val mediaId = media.media.inferUniqueId()
        updateMediaState(media, ProgressState(progressSubState))
        presenterRefs.put(mediaId, WeakReference(presenter))
    }

    /**
     * Once metadata exists the video has a local image url, so getMediaUploadStage moves it past
     * VIDEO_EXTRACT_METADATA.
     */
    override fun onVideoMetaDataExtracted(mediaViewModel: MediaViewModel) {
        runActionOnUiThread {
            queueOrProcessMedia(mediaViewModel)
        }
    }

    override fun onVideoPreProcessed(videoMediaModel: MediaViewModel) {
        addMedia(videoMediaModel)
    }

    /**
     * The upload reference and the idle state are set on the UI thread. clearCaption runs on
     * whatever thread delivered the callback.
     */
    override fun onMediaUploaded(mediaViewModel: MediaViewModel, uploadIdentifier: String) {
        runActionOnUiThread {
            mediaViewModel.media.uploadRef = uploadIdentifier
            updateMediaState(mediaViewModel, IdleState())
        }
        bottomNavigationFragment?.clearCaption()
    }

    override fun onMediaDropped(media: MediaViewModel) {
        discardMedia(media)
    }

    override fun setMediaItems(uriList: List<Uri>) {
        handleSelectedMedia(context, uriList)
    }

    /**
     * Deletes temp files and adapter rows for the items getMediaList selects, so media that was
     * never uploaded does not stay behind once the post goes out.
     */
    override fun uploadPost() {
        mediaList?.forEach {
            deleteMediaFiles(it)
        }
    }

    fun discardMedia(media: MediaViewModel) {
        deleteMediaFiles(media)
    }

    /**
     * Order matters: the ERROR/ABORTED state is set before the presenter is disposed and the queue
     * is advanced, so the item no longer counts as an in-progress video in hasPendingVideoUploads.
     */
    fun abortMedia(media: MediaViewModel) {
        updateMediaState(media, ErrorState(mediaErrorSubState = MediaErrorSubState.ABORTED))
        disposeMediaCallbacks(media)
        removeMediaFromQueue(media)
    }

    /**
     * Removes the item's temp files, then its adapter row, then resets the parent's state. It does
     * not take the item out of the pending queue.
     */
    private fun deleteMediaFiles(media: MediaViewModel) {
        FileUtils.deleteMediaTempStorageFiles(context, media.media)
        removeMediaFromAdapter(media)
    }

    /**
     * Any exception from the lookup or the dispose call is swallowed by trySilent. With
     * disposeListeners false the method does nothing.
     */
    private fun disposeMediaCallbacks(media: MediaViewModel, disposeListeners: Boolean = true) {
        MethodUtils.trySilent {
            if (disposeListeners) {
                presenterRefs[media.media.inferUniqueId()]?.get()?.dispose()
            }
        }
    }

    /**
     * When shouldDropMedia is true the item is deleted and the user sees either the
     * too-large-or-long message for device video limits or a message built from the throwable.
     * Otherwise the item stays in the list in ErrorState, as NETWORK_FAILURE when offline so a
     * reconnect retries it. Both paths advance the queue.
     */
    override fun onMediaProcessFailed(
        media: MediaViewModel,
        error: Throwable,
        shouldDropMedia: Boolean
    ) {
        if (shouldDropMedia) {
            deleteMediaFiles(media)
            if (error is VideoConstraintsNotMetOnDeviceException) {
                WeShopMediaSnackBars.ERROR_MEDIA_TOO_LARGE_OR_LONG.snackBar.showOnFragment(this)
            } else {
                WeShopSnackBar(
                        message = ErrorUtils.getDisplayMessageFromThrowable(
                            error, context)
                    ).showOnFragment(this)
            }
        } else {
            val subErrorState =
                if (isDisconnected()) {
                    WeShopMediaSnackBars.ERROR_NO_INTERNET_CONNECTION.snackBar.showOnFragment(this)
                    MediaErrorSubState.NETWORK_FAILURE
                } else {
                    MediaErrorSubState.ERROR
                }
            updateMediaState(media, ErrorState(subErrorState))
        }
        removeMediaFromQueue(media)
    }

    /**
     * Warns only on mobile data, when the application-wide visibility flag is false, and for files
     * over 50,000,000 bytes. An unknown size counts as 0 and never warns. Setting the flag
     * afterwards suppresses further warnings while it stays true.
     */
    private fun checkMobileDataWarning(media: MediaViewModel) {
        val networkConnectionType = NetworkUtils.checkNetworkConnectionType(context)
        val isUsingMobileData = networkConnectionType == NetworkUtils.NetworkConnectionType.MOBILE_DATA
        if (isUsingMobileData && !WeShopApplication.isAppVisible && (media.fileSizeBytes ?: 0L) > 50000000L) {
            alertDialog = showOkDialogInFragment(21126,
                getString(R.string.post_editor_mobile_data_warning)
            )
            WeShopApplication.isAppVisible = true
        }
    }

    private fun setupViews() {
        setupRecyclerView()
    }

    /**
     * Uses a horizontal, non-reversed layout and attaches the lazily built adapter. The adapter is
     * created at this point unless it was accessed earlier.
     */
    private fun setupRecyclerView() {
        binding.fragBottomNavigationRv.apply {
            layoutManager = createLayoutManager()
            attachAdapter(mediaAdapter)
        }
    }

    private fun createLayoutManager(): LinearLayoutManager {
        return object : LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false) {}
    }

    /**
     * Despite its name this returns MediaViewModel items: those whose state is ProgressState,
     * queued ones included. hasPendingVideoUploads builds on it.
     */
    override fun getMediaUrls(): List<MediaViewModel>? {
        return mediaItems?.filter {
            it.state is ProgressState
        }
    }

    /**
     * Items ready to publish: idle and carrying an upload reference or a remote uri. The check
     * here is for null, not empty.
     */
    override fun getSelectedMedia(): List<MediaViewModel>? {
        return mediaItems?.filter {
            it.state is IdleState
        }?.filter {
            it.media.uploadRef != null || it.media.remoteImageUri != null
        }
    }

    /** The post editor keeps the media the post is published with, and hands it back here for the upload. */
    override fun onSquareCropped(image: ImageMediaModel) {
        (parentFragment?.parentFragment as? IPostEditorFragment)?.addMedia(MediaViewModel(image), true)
    }

    /**
     * Runs an item at the stage its fields imply, or queues it. Expired items are deleted with a
     * snackbar. A video at the trim or upload stage is queued when checkExecFirst is true and
     * another video, excluding this one, is still in progress. removeMediaFromQueue passes false
     * to force the dequeued item to run.
     */
    fun queueOrProcessMedia(media: MediaViewModel, checkExecFirst: Boolean = true) {
        if (media.isExpired) {
            deleteMediaFiles(media)
            WeShopSnackBar(R.string.post_editor_single_media_expired).showOnFragment(this)
            return
        }
        runActionOnUiThread {
            val mediaUploadStage = getMediaUploadStage(media)
            val queueMedia = checkExecFirst
                    && mediaUploadStage.queueBeforeExecStage(media)
                    && hasPendingVideoUploads(media)
            if (queueMedia) {
                queueMedia(media)
            } else {
                when(mediaUploadStage) {
                    MediaUploadStage.VIDEO_EXTRACT_METADATA -> {
                        val videoModel = media.media as? VideoMediaModel
                        // Recovers the stored local video uri. Because the duplicate check is off,
                        // the existing item is processed again instead of being rejected.
                        handleVideoUri(UriUtils.parseSafely(videoModel?.localStorageVideoUrl), false)
                    }
                    MediaUploadStage.VIDEO_TRIM -> startTrimmingVideo(media)
                    MediaUploadStage.VIDEO_TRANSCODE -> {
                        val serverSideMediaRef = media.media.uploadRef
                        // A video that already has an upload reference skips the upload and asks
                        // the server to transcode by that reference. The call goes through
                        // getPresenter, not a new presenter.
                        startUploadWithRef(media, serverSideMediaRef)
                    }
                    MediaUploadStage.UPLOAD -> addMedia(media)
                }
            }
        }
    }

    /**
     * Adds the item only if it is not already pending. It is still marked QUEUED either way, which
     * hasPendingVideoUploads then skips.
     */
    private fun queueMedia(media: MediaViewModel) {
        if (pendingMedia?.contains(media) == false) pendingMedia?.add(media)
        updateMediaState(media, ProgressState(mediaProgressSubState = MediaProgressSubState.QUEUED))
    }

    /**
     * Removes the finished item, and if no video is still in progress, starts the head of the
     * queue with checkExecFirst false and then removes it. For example, when a finished video
     * leaves A and B pending, A starts and B stays queued.
     */
    private fun removeMediaFromQueue(media: MediaViewModel?) {
        media?.let { pendingMedia?.remove(it) }
        if (!hasPendingVideoUploads() && !pendingMedia.isNullOrEmpty()) {
            pendingMedia?.firstOrNull()?.let { mediaModel ->
                queueOrProcessMedia(mediaModel, false)
                pendingMedia?.remove(mediaModel)
            }
        }
    }

    override fun onServerMediaTranscoded(media: MediaViewModel) {
        updateMediaState(media, IdleState())
    }

    /**
     * True when any ProgressState video without an upload reference, not in the queue, with a
     * local image url and other than excludeMedia exists. A null media list means nothing is
     * pending.
     */
    private fun hasPendingVideoUploads(excludeMedia: MediaViewModel? = null): Boolean {
        val mediaUrls = mediaUrls ?: return false
        val allPendingMedia = pendingMedia ?: listOf()
        return mediaUrls
            .filter { it.media is VideoMediaModel }
            .filter { it.media.uploadRef.isNullOrEmpty() }
            .filter { !allPendingMedia.contains(it)}
            .filter {
                // To ensure already queued media for pre-processing doesn't block further processes.
                !it.media.localStorageImageUrl.isNullOrEmpty()
            }
            .filter { it != excludeMedia }
            .isNotEmpty()
    }

    private fun startTrimmingVideo(media: MediaViewModel) {
        runActionOnUiThread {
            buildPresenter(ProgressPolicy.SILENT_COMPLETELY).preProcessVideo(media)
        }
    }

    private fun startUploadWithRef(media: MediaViewModel, ref: String?) {
        getPresenter().transcodeServerSideMedia(media, ref)
    }

    /**
     * Processes the first amount uris in order, so a zero or negative amount processes nothing. An
     * index past the list end raises inside trySilent, which leaves pickedUri null and skips that
     * slot.
     */
    private fun uploadMediaBatch(
        context: Context?, imageUris: List<Uri>, amount: Int,
    ) {
        var remaining = amount
        var index = 0
        while (remaining > 0 || index < remaining) {
            var pickedUri: Uri? = null
            MethodUtils.trySilent {
                pickedUri = imageUris[index]
            }
            pickedUri?.let {
                processMediaUri(context, it)
            }
            remaining--
            index++
        }
    }

    /**
     * Runs on the UI thread, so state writes and adapter notifications from background presenter
     * callbacks stay ordered with other UI work. Items no longer in the list get their state
     * changed without a row refresh.
     */
    private fun updateMediaState(media: MediaViewModel, state: MediaState) {
        runActionOnUiThread {
            media.state = state
            val position = mediaItems?.indexOf(media) ?: -1
            if (position >= 0) {
                mediaAdapter.notifyItemChanged(position)
            }
        }
    }

    private fun removeMediaFromAdapter(media: MediaViewModel) {
        mediaAdapter.removeObject(media)
        bottomNavigationFragment?.resetState()
    }

    /**
     * Asks the parent to open the gallery upload flow, passing true and whether the VIDEO_UPLOAD
     * feature is enabled.
     */
    override fun onMediaDragEnded() {
        bottomNavigationFragment?.onUploadFromGalleryBtnClick(true, Feature.VIDEO_UPLOAD.isEnabled)
    }

    /**
     * Reacts to a tap at the given position: idle items open their action UI and failed items are
     * deleted. Items still in progress, and positions outside the list, are ignored.
     */
    override fun onMediaPositionChanged(position: Int) {
        val media = mediaItems?.getOrNull(position) ?: return
        val mediaState = media.state
        when (mediaState) {
            is IdleState -> showMediaActionPopup(media, position)
            is ErrorState -> onMediaDropped(media)
        }
    }

    /**
     * Images skip the menu and open the editor. Videos get a single red delete action. The
     * callback maps the chosen action back to its option by index, so options and actions must
     * stay in the same order.
     */
    private fun showMediaActionPopup(mediaViewModel: MediaViewModel, position: Int) {
        val options = arrayListOf<MediaOption>()
        if (mediaViewModel.media is ImageMediaModel) {
            openImageEditor(mediaViewModel, position)
            return
        }
        options.add(MediaOption.DELETE_MEDIA)

        val actions = arrayListOf<ChooseActionDialogDelegate.Action>()
        actions.addAll(
            options.map {
                val label = ResourcesUtils.getString(context, it.resId)
                if (it == MediaOption.DELETE_MEDIA) {
                    ChooseActionDialogDelegate.Action(
                        name = label,
                        style = ChooseActionDialogDelegate.ActionStyle(
                            textColorRes = R.color.theme_failure
                        )
                    )
                } else {
                    ChooseActionDialogDelegate.Action(name = label)
                }
            }
        )

        ChooseActionBottomDialog.newInstance(
            actions,
            callback = { action ->
                if (options.getOrNull(actions.indexOf(action)) == MediaOption.DELETE_MEDIA) {
                    deleteMediaFiles(mediaViewModel)
                }
            }
        ).show(childFragmentManager, "")
    }

    /**
     * Passes the list position with a null rotation so the activity's editor reworks the existing
     * image at that slot, then re-enables the parent's input.
     */
    private fun openImageEditor(mediaViewModel: MediaViewModel, position: Int) {
        val image = mediaViewModel.media as ImageMediaModel? ?: return
        postEditorActivity?.onImageCropped(image, position, null)
        bottomNavigationFragment?.setInputEnabled(true)
    }

    /**
     * Derives a video's stage from its fields. With no local image url it is
     * VIDEO_EXTRACT_METADATA. If it is not preprocessed and VideoEncoder marks it as long, it is
     * VIDEO_TRIM. With no upload reference it is UPLOAD, and otherwise VIDEO_TRANSCODE. Every
     * non-video is UPLOAD.
     */
    private fun getMediaUploadStage(mediaViewModel: MediaViewModel): MediaUploadStage {
        return when (val media = mediaViewModel.media) {
            is VideoMediaModel -> {
                val localStorageImageUrl = media.localStorageImageUrl
                when {
                    localStorageImageUrl == null -> {
                        MediaUploadStage.VIDEO_EXTRACT_METADATA
                    }
                    !media.isPreProcessed() && VideoEncoder.isLongVideo(media) -> {
                        MediaUploadStage.VIDEO_TRIM
                    }
                    media.uploadRef.isNullOrEmpty() -> {
                        MediaUploadStage.UPLOAD
                    }
                    else -> {
                        MediaUploadStage.VIDEO_TRANSCODE
                    }
                }
            }
            else -> MediaUploadStage.UPLOAD
        }
    }

    /**
     * Each stage decides whether it may wait behind another video. Trimming and video uploads can
     * be queued; metadata extraction and transcoding always run at once, and image uploads are
     * never queued.
     */
    private enum class MediaUploadStage {
        VIDEO_EXTRACT_METADATA {
            override fun queueBeforeExecStage(media: MediaViewModel) = false
        },
        VIDEO_TRIM {
            override fun queueBeforeExecStage(media: MediaViewModel) = true
        },
        UPLOAD {
            override fun queueBeforeExecStage(media: MediaViewModel) = media.media is VideoMediaModel
        },
        VIDEO_TRANSCODE {
            override fun queueBeforeExecStage(media: MediaViewModel) = false
        };

        abstract fun queueBeforeExecStage(media: MediaViewModel): Boolean
    }

    companion object {
        fun newInstance() = UploadBottomNavigationPostFragment()
    }
}
