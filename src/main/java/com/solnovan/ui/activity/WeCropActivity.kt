/*
 * Hosts an image cropper: it loads an image from a URI, lets the user adjust the crop area and
 * returns the crop geometry to the caller. onCreate copies intent extras into fields.
 * configureCropView then loads the image in one of three ways. A web URL goes through the
 * presenter and comes back in onUriOpened. A camera file is copied by the presenter and comes back
 * in onCameraFileSaved. Anything else is loaded directly. When loading finishes,
 * onSetImageUriComplete posts restoreCropSettings, which applies ratio, rotation and start rect in
 * that order. Confirming hands the crop rect to the presenter, whose onImageCropped callback
 * builds the RESULT_OK intent.
 */
package com.solnovan.ui.activity

import android.content.Intent
import android.graphics.Rect
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.View
import com.canhub.cropper.CropImageView
import com.evernote.android.state.State
import com.solnovan.R
import com.solnovan.base.databinding.ActivityCropBinding
import com.solnovan.exception.CropImageException
import com.solnovan.presenter.ProgressBarType
import com.solnovan.presenter.ProgressPolicy
import com.solnovan.presenter.WeCropActivityPresenter
import com.solnovan.ui.WeShopSnackBar
import com.solnovan.ui.setupActivityToolbar
import com.solnovan.ui.showOnActivity
import com.solnovan.ui.showToastResource
import com.solnovan.util.BitmapUtils
import com.solnovan.util.RectInfo
import com.solnovan.util.StringUtils
import com.solnovan.util.UriUtils
import com.solnovan.util.WeAspectRatio
import com.solnovan.util.viewbinding.ActivityBinderViewBindingDelegate
import java.io.Serializable

class WeCropActivity : BaseContentActivity<WeCropActivityPresenter>(),
    CropImageView.OnSetImageUriCompleteListener,
    WeCropActivityPresenter.Observer {

    private val binding: ActivityCropBinding by ActivityBinderViewBindingDelegate(ActivityCropBinding::bind, this)

    @State
    var inputUri: Uri? = null

    @State
    var isInputUriACameraFile: Boolean? = null

    @State
    var mode: WeAspectRatio = WeAspectRatio.FREE

    @State
    var startRectInfo: RectInfo? = null

    private var rotationDegrees: Int? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_crop)
        setupActivityToolbar(false)

        if (intent.hasExtra("crop_input_uri")) {
            this.inputUri = UriUtils.parseSafely(intent.getStringExtra("crop_input_uri"))
        }

        if (intent.hasExtra("EXTRA_IS_CAMERA_FILE")) {
            this.isInputUriACameraFile = intent.getBooleanExtra("EXTRA_IS_CAMERA_FILE", false)
        }

        if (intent.hasExtra("crop_mode")) {
            // From API 33 on, the typed getSerializableExtra overload is used. Older levels use
            // the untyped call with a safe cast.
            val modeExtra: Serializable? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                intent.getSerializableExtra("crop_mode", WeAspectRatio::class.java)
            } else {
                intent.getSerializableExtra("crop_mode") as? WeAspectRatio
            }
            // This is a plain cast, unlike the safe cast used for startRectInfo. A present extra
            // that resolves to null throws here instead of leaving mode at FREE.
            this.mode = modeExtra as WeAspectRatio
        }

        if (intent.hasExtra("start_crop_points")) {
            val startExtra: Serializable? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                intent.getSerializableExtra("start_crop_points", RectInfo::class.java)
            } else {
                intent.getSerializableExtra("start_crop_points") as? RectInfo
            }
            // A missing or mistyped value leaves startRectInfo null, so restoreCropSettings falls
            // back to getDefaultCropRect.
            this.startRectInfo = startExtra as? RectInfo
        }

        if (intent.hasExtra("crop_angle")) {
            this.rotationDegrees = intent.getIntExtra("crop_angle", 0)
        }

        initCrop()
        setClickListeners()
    }

    override fun onCropError(error: Throwable) {
        WeShopSnackBar(
            messageRes = R.string.error_image_crop_failure,
            error = CropImageException("Error while trying to crop the image", error)
        ).showOnActivity(this)
    }

    private fun configureCropView() {
        binding.cropImageView.apply {
            isAutoZoomEnabled = false
            setOnSetImageUriCompleteListener(this@WeCropActivity)
            // Only AVATAR gets an oval overlay; every other mode uses a rectangle.
            cropShape = if (mode == WeAspectRatio.AVATAR) {
                CropImageView.CropShape.OVAL
            } else {
                CropImageView.CropShape.RECTANGLE
            }
        }
        if (StringUtils.isWebUrl(inputUri)) {
            this.inputUri?.let {
                buildPresenterInstance().downloadRemoteImageAndGetUri(
                    it
                )
            }
        } else if (isInputUriACameraFile == true) {
            // The presenter copies the camera file and reports back through onCameraFileSaved,
            // which performs the actual load.
            buildPresenterInstance().saveCameraFileIntoTmp(inputUri)
        } else {
            // Completion of this async load arrives in onSetImageUriComplete, registered just
            // above.
            binding.cropImageView.setImageUriAsync(inputUri)
        }
    }

    private fun initCrop() {
        configureCropView()
        setClickListeners()
    }

    // Maps the crop rect onto the coordinates of the image rotated by the given degrees.
    private fun rotateCropRect(wholeImageRect: Rect?, cropRect: RectInfo, rotation: Int): Rect? {
        wholeImageRect ?: return null
        // Example, image 400 wide and 300 high, crop x=10, y=20, width 100, height 50: at 90 it
        // becomes x = 300 - (20 + 50) = 230, y = 10, width 50, height 100.
        val coords = when (rotation) {
            90 -> {
                val newX = wholeImageRect.height() - (cropRect.y + cropRect.height)
                val newY = cropRect.x
                Pair(newX, newY)
            }

            // Same 400x300 image and crop as in the example above: at 180 it becomes x = 400 - 110
            // = 290, y = 300 - 70 = 230, and the size is unchanged.
            180 -> {
                val newX = wholeImageRect.width() - (cropRect.x + cropRect.width)
                val newY = wholeImageRect.height() - (cropRect.y + cropRect.height)
                Pair(newX, newY)
            }

            // Same example at 270: x = 20, y = 400 - 110 = 290, width 50, height 100.
            270 -> {
                val newX = cropRect.y
                val newY = wholeImageRect.width() - (cropRect.x + cropRect.width)
                Pair(newX, newY)
            }

            else -> {
                val newX = cropRect.x
                val newY = cropRect.y
                Pair(newX, newY)
            }
        }

        // At 90 and 270 width and height swap; otherwise they pass through unchanged.
        val turned = rotation == 90 || rotation == 270
        return BitmapUtils.makeRectFromCoordsAndSize(coords.first, coords.second, if (turned) cropRect.height else cropRect.width, if (turned) cropRect.width else cropRect.height)
    }

    /**
     * Only POST_POD_SQUARE has a default crop rect. It is also null while the view has no
     * wholeImageRect, that is, before an image is loaded.
     */
    private fun getDefaultCropRect(mode: WeAspectRatio): RectInfo? =
        when (mode) {
            WeAspectRatio.POST_POD_SQUARE -> {
                val wholeImageRect = binding.cropImageView.wholeImageRect
                wholeImageRect?.let {
                    // Calcola il quadrato centrale
                    BitmapUtils.calculateCentralSquareInRectangle(
                        wholeImageRect.width(),
                        // height
                        wholeImageRect.height()
                    )
                }
            }

            else -> null
        }

    private fun applyAspectRatio() = mode.let { aspectRatio ->
        if (aspectRatio.ratioX != -1 && aspectRatio.ratioY != -1) {
            binding.cropImageView.clearAspectRatio()
            binding.cropImageView.setAspectRatio(aspectRatio.ratioX, aspectRatio.ratioY)
        }
    }

    private fun cancelCrop() {
        setResult(RESULT_CANCELED)
        finish()
    }

    /**
     * Shows the toast and finishes without calling setResult.
     */
    private fun showPickFailure() = showToastResource(R.string.error_image_pick_up_failure).also {
        finish()
    }

    private fun confirmCrop() {
        // With no crop rect available, confirming does nothing.
        binding.cropImageView.cropRect?.let {
            buildPresenterInstance().cropImageAndSaveAsync(binding.cropImageView, it)
        }
    }

    private fun rotateLeft() {
        binding.cropImageView.rotateImage(90)
    }

    private fun rotateRight() {
        binding.cropImageView.rotateImage(270)
    }

    private fun postApplyCrop() {
        // Postiamo l'azione per assicurarci che l'applicazione del ratio sia dopo l'impostazione effettiva dell'URI
        binding.cropImageView.post {
            restoreCropState()
        }
    }

    private fun restoreCropState() {
        restoreCropSettings()
    }

    private fun setClickListeners() = with(binding) {
        rotateRightIcon.setOnClickListener(::handleRotateLeftClick)
        rotateLeftIcon.setOnClickListener(::handleRotateRightClick)
        cancelButton.setOnClickListener(::handleCancelClick)
        cropButton.setOnClickListener(::handleConfirmClick)
    }

    private fun handleRotateLeftClick(view: View) = rotateLeft()

    private fun handleRotateRightClick(view: View) = rotateRight()

    private fun handleCancelClick(view: View) = cancelCrop()

    private fun handleConfirmClick(view: View) = confirmCrop()

    /**
     * The angle is resolved before the rect is mapped, so the rect lands in the coordinates of the
     * rotated image. Example: with no "crop_angle" extra and the view at 0, the angle is 0 and the
     * rect passes through unchanged.
     */
    private fun restoreCropSettings() {
        val cropView = binding.cropImageView
        val angle = rotationDegrees ?: cropView.rotatedDegrees
        applyAspectRatio()
        cropView.rotatedDegrees = angle

        // The caller's start rect takes precedence over the mode default. A rect failing
        // hasValidInfo, or a missing wholeImageRect, leaves the view's crop rect as it is.
        val resolvedStart = startRectInfo ?: getDefaultCropRect(mode)
        val adjustedRect = resolvedStart
            ?.takeIf { it.hasValidInfo() }
            ?.let { rect ->
                rotateCropRect(cropView.wholeImageRect, rect, angle)
            }
        adjustedRect?.let { cropView.cropRect = it }
    }

    override fun showProgress(showProgress: Boolean, progressPolicy: ProgressPolicy) {
        super.showProgress(showProgress, progressPolicy)
        // Whatever the showProgress flag says, this hides the panel; setProgressBar is what makes
        // it visible.
        binding.progressPanel.visibility = View.GONE
    }

    /**
     * A load error ends the activity through showPickFailure. On success, the crop settings are
     * applied on a later UI pass through postApplyCrop.
     */
    override fun onSetImageUriComplete(view: CropImageView, uri: Uri, error: Exception?) {
        if (error != null) {
            showPickFailure()
        } else {
            runOnUiThread {
                postApplyCrop()
            }
        }
    }

    override fun onUnhandledError(throwable: Throwable) {
        showPickFailure()
    }

    override fun onCameraFileSaved(inputUri: Uri?) {
        inputUri ?: return
        // Replacing inputUri means the "original_uri" extra of the result carries this copied URI
        // rather than the one from the intent.
        this@WeCropActivity.inputUri = inputUri
        binding.cropImageView.setImageUriAsync(inputUri)
    }

    /**
     * The progressPolicy argument is not passed on; the presenter only receives this activity.
     */
    override fun buildPresenterInstance(progressPolicy: ProgressPolicy): WeCropActivityPresenter =
        WeCropActivityPresenter(this)

    /**
     * Called after a remote image is downloaded. The local URI replaces inputUri, and its load
     * completes in onSetImageUriComplete.
     */
    override fun onUriOpened(inputUri: Uri?) {
        this.inputUri = inputUri
        binding.cropImageView.setImageUriAsync(this.inputUri)
    }

    override fun onImageCropped(
        uri: Uri?,
        x: Int,
        y: Int,
        width: Int,
        height: Int,
        rotation: Int,
    ) {
        val returnIntent = Intent()
        // The data URI is set only when the presenter produced one, but the geometry extras are
        // always added.
        if (uri != null) {
            returnIntent.data = uri
        }
        returnIntent.apply {
            putExtra("crop_x", x)
            putExtra("crop_y", y)
            putExtra("crop_width", width)
            putExtra("crop_height", height)
            putExtra("rotated_degrees", rotation)
            // The active aspect-ratio enum is returned as a Serializable extra.
            putExtra("crop_ratio", mode)
            // Pass back the original input URI.
            inputUri?.let { putExtra("original_uri", it.toString()) }
        }

        setResult(RESULT_OK, returnIntent)
        finish()
    }

    override fun setProgressBar(progressPolicy: ProgressPolicy, showProgress: ProgressBarType?) {
        super.setProgressBar(progressPolicy, showProgress)
        binding.progressPanel.visibility = View.VISIBLE
    }

    companion object
}
