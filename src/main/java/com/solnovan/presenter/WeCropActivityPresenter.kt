/*
 * Saves a cropped image, and imports a camera image into a temporary file, reporting results to an
 * Observer. Cropping reads the bitmap, offsets and rotation up front and saves the bitmap
 * asynchronously. It then reports the saved Uri together with those values, and any save failure
 * arrives as ImageCropFailureException through onCropError. Importing copies the camera file,
 * reports the new Uri, and only then requests deletion of the source.
 */
package com.solnovan.presenter

import android.graphics.Rect
import android.net.Uri
import com.canhub.cropper.CropImageView
import com.solnovan.exception.ImageCropFailureException
import com.solnovan.util.LocalMediaFileInfo
import com.solnovan.util.MediaUtil
import com.solnovan.util.ObservableHelper
import com.solnovan.util.PostMediaUtils
import com.solnovan.util.ReactiveUtils

class WeCropActivityPresenter(observer: Observer) :
  UIPresenter<WeCropActivityPresenter.Observer>(observer, ProgressPolicy.NOTIFY_PROGRESS) {

  /**
   * Deletion runs with no success or error actions, so its outcome is never reported. A null Uri
   * is ignored.
   */
  private fun deleteCameraFileFor(cameraGalleryFileUri: Uri?) {
    if (cameraGalleryFileUri == null) return

    executeAndSubscribeUI(
      PostMediaUtils.getDeleteCameraFileRequest(context, cameraGalleryFileUri),
      shouldStoreData = false
    )
  }

  /**
   * The bitmap, offsets and rotation are captured before subscribing, so the callback reports the
   * values from the moment of this call.
   */
  fun cropImageAndSaveAsync(cropImageView: CropImageView, cropPoints: Rect) {
    val croppedImage = cropImageView.croppedImage
    val offsetLeft = cropPoints.left
    val offsetTop = cropPoints.top
    val rotateDegrees = cropImageView.rotatedDegrees

    executeAndSubscribeUI(
      ObservableHelper.throwCustomExceptionOnError(
        ObservableHelper.getSaveImageObservable(cropImageView.context, croppedImage),
        ImageCropFailureException()
      ),
      actionOnSuccess = {
        croppedImage?.let { bitmap ->
          callback?.onImageCropped(
            it,
            offsetLeft,
            offsetTop,
            bitmap.width,
            bitmap.height,
            rotateDegrees
          )
        }
      },
      actionOnError = {
        callback?.onCropError(it)
      },
      shouldStoreData = false
    )
  }

  fun saveCameraFileIntoTmp(cameraGalleryFileUri: Uri?) {
    if (cameraGalleryFileUri == null) return

    executeAndSubscribeUI(
      ReactiveUtils.toEmitSingle(
        MediaUtil.saveImage(context, cameraGalleryFileUri)
      ),
      actionOnSuccess = { mediaFileInfo: LocalMediaFileInfo? ->
        callback?.onCameraFileSaved(mediaFileInfo?.uri)
        deleteCameraFileFor(cameraGalleryFileUri)
      },
      shouldStoreData = false
    )
  }

  interface Observer : WeShopUICallback {
    fun onImageCropped(uri: Uri?, offsetLeft: Int, offsetTop: Int, width: Int, height: Int, rotatedDegrees: Int)
    fun onCropError(throwable: Throwable)
    fun onCameraFileSaved(destUri: Uri?)
  }
}
