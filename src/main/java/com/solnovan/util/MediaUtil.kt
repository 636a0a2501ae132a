/*
 * Provides media helpers for picking, cropping, saving and uploading images and videos. An upload
 * runs as one chain. getUploadMediaObservable picks a mime type and makes sure the model has a
 * local copy, downloading a remote-only image first. It then wraps the file in a
 * progress-reporting request body, asks the API to create a media record, sends the bytes to the
 * URL that comes back, and deletes the temp file. Saving goes through createMediaFileAndUri, which
 * makes a timestamp-named file with a FileProvider URI. saveImage scales, optionally centers and
 * rotates, compresses and carries the EXIF orientation over. Rotation is read from EXIF first and
 * then from the media store.
 */
package com.solnovan.util

import android.content.ContentResolver
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.database.CursorIndexOutOfBoundsException
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.graphics.RectF
import android.media.ExifInterface
import android.media.MediaPlayer
import android.net.Uri
import android.os.Build
import android.provider.MediaStore

import androidx.core.content.FileProvider

import com.solnovan.CommonsApplication
import com.solnovan.R
import com.solnovan.api.CommonV3Api
import com.solnovan.exception.UploadMediaException
import com.solnovan.model.GenericMediaModel
import com.solnovan.model.ImageMediaModel
import com.solnovan.model.MediaModel
import com.solnovan.model.MediaType
import com.solnovan.model.MimeType
import com.solnovan.model.VideoMediaModel
import com.solnovan.model.request.CreateMediaRequest
import com.solnovan.model.response.MediaEntity
import com.solnovan.presenter.WeShopBasePresenter
import com.solnovan.rest.CustomApiClient

import io.reactivex.Single
import io.reactivex.subjects.PublishSubject

import java.io.BufferedInputStream
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.OutputStream
import java.io.Serializable
import java.net.URI

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody

object MediaUtil {

  /**
   * Compared exactly, and so case-sensitively, against a parsed URL's scheme in
   * isContentProviderUrl.
   */
  private const val CONTENT_SCHEME = "content"

  const val TEXT_PLAIN_TYPE = "text/plain"
  /**
   * Subdirectory name handed to FileUtils.createNewFile when createMediaFileAndUri is asked to use
   * the temp directory, which is its default.
   */
  const val TEMPORARY_FILES_DIRECTORY = "tmp"

  /**
   * Quality passed to every Bitmap.compress call in saveImage, whatever format is chosen.
   */
  private const val DEFAULT_UPLOAD_JPEG_QUALITY = 80

  /**
   * Returns clockwise degrees for an image. An EXIF result of 0 means no usable tag, because
   * ORIENTATION_UNDEFINED and every failure fallback are 0, so the media store ORIENTATION column
   * is tried next. Any other EXIF code is mapped to degrees. For example, ORIENTATION_ROTATE_90
   * gives 90 and ORIENTATION_NORMAL gives 0. Any exception, or a null context, yields 0.
   */
  fun getImageRotation(context: Context?, imageUri: Uri): Int {
    return try {
      if (context == null) return DEGRESS_0

      val exifAttribute = getRotationAttributeFromExifInfo(context, imageUri)
      // A raw EXIF code is compared with a degree constant here; this works only because both
      // "unknown" values are 0.
      if (exifAttribute == DEGRESS_0) {
        getRotationFromMediaStore(context, imageUri)
      } else {
        exifRotationAttributeToDegrees(exifAttribute)
      }
    } catch (ex: Exception) {
      DEGRESS_0
    }
  }

  /**
   * Only the three pure rotation codes map to degrees; flips, transposes, normal and undefined all
   * become 0.
   */
  private fun exifRotationAttributeToDegrees(exifAttribute: Int): Int {
    return when (exifAttribute) {
      ExifInterface.ORIENTATION_ROTATE_90 -> DEGRESS_90
      ExifInterface.ORIENTATION_ROTATE_180 -> DEGRESS_180
      ExifInterface.ORIENTATION_ROTATE_270 -> DEGRESS_270
      else -> DEGRESS_0
    }
  }

  /**
   * Returns the raw EXIF TAG_ORIENTATION code, not degrees. saveImage also writes this value back
   * unchanged into the new file. A null stream makes the !! throw, and that is caught into 0, as
   * are parse errors.
   */
  private fun getRotationAttributeFromExifInfo(context: Context?, uri: Uri): Int {
    return try {
      if (context != null) {
        val input = context.contentResolver.openInputStream(uri)
        input!!.use {
          val ei = ExifInterface(it)
          ei.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_UNDEFINED)
        }
      } else {
        DEGRESS_0
      }
    } catch (ex: Exception) {
      DEGRESS_0
    }
  }

  /**
   * Reads the ORIENTATION column from the first row of a media store query. It returns 0 when the
   * query gives no cursor or when reading throws, for example on an empty result.
   */
  private fun getRotationFromMediaStore(context: Context?, imageUri: Uri): Int {
    return try {
      // Only the second projected column, ORIENTATION, is read.
      val projection = arrayOf<String>(MediaStore.Images.ImageColumns.DATA, MediaStore.Images.Media.ORIENTATION)
      val cursor = context?.contentResolver?.query(imageUri, projection, null, null, null)
      if (cursor != null) {
        cursor.use {
          cursor!!.moveToFirst()
          val orientationColumnIndex = cursor!!.getColumnIndex(
              projection[1])
          val orientation = cursor!!.getInt(orientationColumnIndex)
          cursor!!.close()
          orientation
        }
      } else {
        DEGRESS_0
      }
    } catch (ex: Exception) {
      DEGRESS_0
    }
  }

  /**
   * Extracts the crop parameters from the crop result intent
   */
  fun getAndStoreCropPhotoModelFromIntent(context: Context?,
      intent: Intent?,
      shouldSaveImage: Boolean = false): ImageMediaModel? {
    // Returns null unless the intent carries a data URI. The -1 extras become unset dimensions,
    // and the crop rectangle is filled only when all four values are present.
    if (intent == null) {
      return null
    }

    val croppedImageUri = intent.data ?: return null

    // The LocalMediaFileInfo from saving is discarded; the returned model still points at the
    // cropped URI, not at the saved copy.
    if (shouldSaveImage) {
      saveImage(context, croppedImageUri, false)
    }

    // -1 is the "absent" value; takeIf turns it into null so the model leaves the dimension unset.
    val width = intent.getIntExtra("crop_width", -1).takeIf { it != -1 }
    val height = intent.getIntExtra("crop_height", -1).takeIf { it != -1 }
    val rotation = intent.getIntExtra("rotated_degrees", 0)
    val cropX = intent.getIntExtra("crop_x", -1)
    val cropY = intent.getIntExtra("crop_y", -1)
    // On TIRAMISU and later the typed overload is used. Before that, the untyped lookup is cast.
    // Either way, anything that is not a WeAspectRatio becomes null.
    val ratioExtra: Serializable? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
      intent.getSerializableExtra("crop_ratio", WeAspectRatio::class.java)
    } else {
      intent.getSerializableExtra("crop_ratio") as? WeAspectRatio
    }
    val ratio = ratioExtra as? WeAspectRatio

    // Height is passed before width in this constructor.
    val croppedImageMetaData = ImageMediaModel(croppedImageUri.toString(), null, height, width,
        null, ratio, null, rotation, null)

    // An original web URL is stored as the remote URI; any other non-empty value is treated as a
    // local media URL.
    val originalPath = intent.getStringExtra("original_uri")
    if (!originalPath.isNullOrEmpty()) {
      val originalImageModel = ImageMediaModel()
      if (StringUtils.isWebUrl(originalPath)) {
        originalImageModel.remoteImageUri = originalPath
      } else {
        originalImageModel.localMediaUrl = originalPath
      }
      croppedImageMetaData.originalMedia = originalImageModel
    }


    // For example, crop_x 10 and crop_y 20 with no crop_width leave cropRect null.
    if (cropX != -1 && cropY != -1 && width != null && height != null) {

      croppedImageMetaData.cropRect = RectInfo(cropX, cropY, width, height)
    }

    return croppedImageMetaData
  }

  /**
   * Emits the created MediaEntity once the bytes are uploaded. The mime type is worked out once
   * and used both for the create-media request and for the upload. The temp file is deleted only
   * after success; an error anywhere earlier skips that step.
   */
  fun getUploadMediaObservable(context: Context?,
      media: MediaModel,
      requestBodySubject: PublishSubject<ProgressWrapper<MediaModel>>? = null): Single<MediaEntity> {

    val mimeType = getMimeTypeByModel(media)

    return getGenerateMediaBodyObservable(context, media, requestBodySubject)
        .flatMap { body -> requestBodyToUploadMediaRequest(body, mimeType) }
        .flatMap { entity ->
          MethodUtils.trySilent { FileUtils.deleteMediaTempFile(context, media) }
          Single.just(entity)
        }
  }

  private fun getGenerateMediaBodyObservable(context: Context?,
      model: MediaModel,
      requestBodySubject: PublishSubject<ProgressWrapper<MediaModel>>? = null): Single<RequestBody> {

    // All three local sources must be empty before the remote image is fetched; any one non-empty
    // path is used as it is.
    val isMediaLocalFileUriMissing = model.localStorageImageUrl.isNullOrEmpty()
    val isMediaLocalFileUriEmpty = model.localMediaUrl.isNullOrEmpty()
    val isTempUriEmpty = model.tempFilePath.isNullOrEmpty()

    // doOnSuccess writes the downloaded URI into the model, and mediaToRequestBody reads it when
    // it resolves the file.
    return if (isMediaLocalFileUriMissing && isMediaLocalFileUriEmpty && isTempUriEmpty) {
      // Only a remote image is known: download it locally first
      ObservableHelper.getDownloadImageToLocalUriFromRemoteUriObservable(
          UriUtils.parseSafely(model.remoteImageUri), context)
          .doOnSuccess { model.localMediaUrl = it.toString() }
          .flatMap { getGenerateBodyFromMediaRequest(context, model, requestBodySubject) }
    } else {
      getGenerateBodyFromMediaRequest(context, model, requestBodySubject)
    }
  }

  /**
   * Creates a media record and takes the first media entity; an empty list makes first() throw,
   * which surfaces as an error of the Single. The upload is resubscribed up to three times on
   * error, so up to four attempts send the same body. The entity is then emitted.
   */
  private fun requestBodyToUploadMediaRequest(body: RequestBody,
      type: MimeType?): Single<MediaEntity> {
    return WeShopBasePresenter.getApiForClass(CommonV3Api::class.java)
        .postCreateMedia(CreateMediaRequest(type))
        .flatMap { v3Response ->
          val entity = v3Response.entities?.media?.first()
          val uploadUrl = entity?.upload?.url
          val expires = entity?.upload?.expires
          // Copies the upload expiry onto the entity before the null check, so the emitted entity
          // carries it.
          entity?.expires = expires

          if (entity != null && uploadUrl != null) {
            // The upload content type comes from the same MimeType that was sent when the record
            // was created.
            CustomApiClient().getAmazonApi()
                .requestMediaUploadUrl(uploadUrl, body,
                    CreateMediaRequest.mimeTypeToString(type))
                .retry(3)
                .flatMap { Single.just(entity) }
          } else {
            Single.error(UploadMediaException("Can't retrieve a valid request url"))
          }
        }
  }

  private fun getGenerateBodyFromMediaRequest(context: Context?,
      model: MediaModel,
      requestBodySubject: PublishSubject<ProgressWrapper<MediaModel>>? = null): Single<RequestBody> {

    // Building the body waits until subscription. A null body and a thrown exception both become
    // onError, so the upload chain stops there.
    return Single.create { emitter ->
      try {
        val body = mediaToRequestBody(context, model, requestBodySubject)

        if (body != null) {
          emitter.onSuccess(body)
        } else {
          emitter.onError(UploadMediaException("Couldn't transform current media into a request body object"))
        }
      } catch (ex: Exception) {
        emitter.onError(ex)
      }
    }
  }

  private fun mediaToRequestBody(context: Context?,
      media: MediaModel,
      requestBodySubject: PublishSubject<ProgressWrapper<MediaModel>>? = null): RequestBody? {

    // A null MimeType turns into the text "null" here, which toMediaTypeOrNull cannot parse, so
    // the body then has no content type.
    val mimeTypeAsString = "${getMimeTypeByModel(media)}"
    var body: RequestBody? = null

    val requestBodyMediaType = mimeTypeAsString.toMediaTypeOrNull()
    val file = FileUtils.mediaModelToFile(context, media)

    // When no file can be resolved from the model, null is returned, and
    // getGenerateBodyFromMediaRequest reports that as an UploadMediaException.
    if (file != null) {
      val custRequestBody = file.asRequestBody(requestBodyMediaType)
      // The file body is wrapped so that write progress for this media can be pushed to
      // requestBodySubject when one is given.
      body = ProgressRequestBody.createProgressRequestBody(custRequestBody, requestBodySubject, media)
    }

    return body
  }

  /**
   * Checks run in order. Models that are not GenericMediaModel give null. Videos use the content
   * resolver type when MimeType.byName recognises it. Next comes the local media URL, then the
   * path of the remote URI.
   */
  private fun getMimeTypeByModel(model: MediaModel): MimeType? {
    if (model !is GenericMediaModel) return null

    // Videos first use the mime type reported by the content resolver
    if (model is VideoMediaModel) {
      val contentResolverType = model.contentResolverMimeType
      if (!contentResolverType.isNullOrBlank()) {
        contentResolverType.let {
          val mimeType = MimeType.byName(it)

          if (mimeType != null) {
            return mimeType
          }
        }
      }
    }

    val localMediaUrl = model.localMediaUrl
    // A non-null local URL is final even if byUri cannot map it; the remote URI is not consulted
    // then.
    if (localMediaUrl != null) {
      return MimeType.byUri(localMediaUrl)
    }

    // Then try to get it from remote, but it could actually be empty
    return MimeType.byUri(URI(model.remoteMediaUri).path)
  }

  /**
   * Returns the discrete type (image or video) of a content URI. The MIME_TYPE column is used when
   * the query has it. Without that column the type is guessed from the URI text. An empty cursor
   * makes getString throw CursorIndexOutOfBoundsException, which gives null.
   */
  fun getMediaType(context: Context?, uri: Uri?): MediaType? {
    if (context == null || uri == null) return null
    val projection = arrayOf<String>(MediaStore.Images.ImageColumns.DATA, MediaStore.Images.Media.MIME_TYPE)
    val cursor = context.contentResolver.query(uri, projection, null, null, null) ?: return null
    val stringType: String
    try {
      cursor.moveToFirst()
      val mimeTypeIndex = cursor.getColumnIndex(projection[1])
      // Each return path closes the cursor itself, since no use block wraps it.
      if (mimeTypeIndex == -1) {
        cursor.close()
        return MimeType.byUri(uri.toString())?.discreteType
      }

      stringType = cursor.getString(mimeTypeIndex)
      cursor.close()
    } catch (e: CursorIndexOutOfBoundsException) {
      cursor.close()
      return null
    }

    return MimeType.byName(stringType)?.discreteType
  }

  /**
   * A null media type, such as from a failed query, makes this false.
   */
  fun isImageMedia(context: Context?, uri: Uri?): Boolean {
    return getMediaType(context, uri) == MediaType.IMAGE
  }

  fun isVideoMedia(context: Context?, uri: Uri?): Boolean {
    return getMediaType(context, uri) == MediaType.VIDEO
  }

  /**
   * Decodes the whole bitmap and checks inclusive bounds. For example, 800x600 with max (1024,
   * 768) is true, and 1200x600 is false. A null uri gives false, an undecodable image gives null,
   * and a null min or max skips that side.
   */
  fun isLocalImageHasAppropriateSize(context: Context?,
      uri: Uri?,
      minSize: Pair<Int, Int>? = Pair(0, 0),
      maxSize: Pair<Int, Int>? = null
  ): Boolean? {
    if (uri == null) return false


    val bitmap = getBitmapFromUri(context, uri) ?: return null

    if ((minSize != null) && (bitmap.width < minSize.first || bitmap.height < minSize.second)) return false
    if ((maxSize != null) && (bitmap.width > maxSize.first || bitmap.height > maxSize.second)) return false

    return true
  }

  /**
   * A URL that cannot be parsed, or that has no scheme, counts as not a content URL.
   */
  fun isContentProviderUrl(url: String?): Boolean {
    val scheme = UriUtils.parseSafely(url).scheme

    return (scheme != null) && (scheme == CONTENT_SCHEME)
  }

  /**
   * A non-empty value that is not a content URL is treated as a file path and converted into a
   * FileProvider URI. Content URLs are returned unchanged, and an empty input stays empty.
   */
  fun getValidMediaFileUrl(localUrl: String): String {
    return if (localUrl.isEmpty()) {
      ""
    } else if (!isContentProviderUrl(localUrl)) {
      val context = CommonsApplication.context
      val scopedLocalStorageUri = FileProvider.getUriForFile(context,
          FileUtils.getFileProviderAuthority(context),
          File(localUrl))

      scopedLocalStorageUri.toString()
    } else {
      localUrl
    }
  }

  /**
   * Copies a shared URI's bytes into a new temp media file in 1024-byte chunks. IO errors are only
   * printed, so the returned info may point at a partial or empty file.
   */
  fun saveShareMediaFile(context: Context,
      uri: Uri,
      mediaType: MediaType): LocalMediaFileInfo {

    val localMediaFileInfo = createMediaFileAndUri(context, mediaType)
    val output = FileOutputStream(localMediaFileInfo.file)

    var input: BufferedInputStream? = null
    var buf: OutputStream? = null

    try {
      input = BufferedInputStream(context.contentResolver.openInputStream(uri))
      buf = BufferedOutputStream(output)

      val byteArray = ByteArray(1024)
      var bytesRead = input.read(byteArray)
      while (bytesRead != -1) {
        buf.write(byteArray, 0, bytesRead)
        bytesRead = input.read(byteArray)
      }

    } catch (e: IOException) {
      e.printStackTrace()
    } finally {
      try {
        input?.close()
        // Closing the buffered stream also closes the file stream under it; the file stream is
        // closed directly only when wrapping never happened.
        if (buf != null) buf.close() else output.close()
      } catch (e: IOException) {
        e.printStackTrace()
      }

    }

    return localMediaFileInfo
  }

  /**
   * Decodes the URI and delegates. This single scale flag drives both the minimum and the maximum
   * scaling, and the URI is passed on so EXIF orientation can be copied or applied.
   */
  fun saveImage(context: Context?,
      imageLocalUri: Uri,
      scaleWhenLessThanMin: Boolean = true,
      rotateImage: Boolean = false): LocalMediaFileInfo {

    val originalImage = getBitmapFromUri(context, imageLocalUri)

    return saveImage(context, originalImage, scaleWhenLessThanMin,
        scaleWhenLessThanMin, imageLocalUri, rotate = rotateImage)
  }

  /**
   * Transforms run in a fixed order: scale up, scale down, center-inside, then rotate, before
   * compressing. The stored width and height are those of the final bitmap. A null bitmap gives
   * empty file info, and no file is created.
   */
  fun saveImage(context: Context?,
      bitmap: Bitmap?,
      scaleWhenLessThanMin: Boolean = true,
      scaleWhenGreaterThanMax: Boolean = true,
      originalImageUri: Uri? = null,
      cropType: BitmapUtils.CropType = BitmapUtils.CropType.CROP,
      compressFormat: Bitmap.CompressFormat = Bitmap.CompressFormat.JPEG,
      rotate: Boolean = false): LocalMediaFileInfo {

    if (bitmap == null) return LocalMediaFileInfo.getEmptyMediaFileInfo()

    var finalBitmap: Bitmap = bitmap
    // The raw EXIF code is read from the source before any transform, because the compressed
    // output holds no orientation tag of its own.
    val rotationAttribute = originalImageUri?.let { getRotationAttributeFromExifInfo(context, originalImageUri) }

    val localMediaFileInfo = createMediaFileAndUri(context, MediaType.IMAGE)
    val fileNewImage = localMediaFileInfo.file
    val output = FileOutputStream(fileNewImage)

    if (scaleWhenLessThanMin) {
      finalBitmap = BitmapUtils.scaleIfLessThanMin(finalBitmap)
    }

    if (scaleWhenGreaterThanMax) {
      finalBitmap = BitmapUtils.scaleIfMoreThanMax(finalBitmap)
    }

    if (cropType == BitmapUtils.CropType.CENTER) {
      finalBitmap = BitmapUtils.centerInside(finalBitmap)
    }

    if (originalImageUri != null) {
      if (rotate) {
        finalBitmap = BitmapUtils.rotateBitmap(finalBitmap, getImageRotation(context, originalImageUri))
      }
    }

    finalBitmap.compress(compressFormat, DEFAULT_UPLOAD_JPEG_QUALITY, output)
    localMediaFileInfo.height = finalBitmap.height
    localMediaFileInfo.width = finalBitmap.width
    output.flush()
    // Forces the written bytes to disk before ExifInterface reopens the file by path to edit its
    // tags.
    output.fd.sync()
    output.close()

    // When the pixels were not rotated, the source orientation code is copied so viewers still
    // turn the image. After an actual rotation the tag is left out, so the image is not turned
    // twice.
    if (originalImageUri != null && !rotate && rotationAttribute != null) {
      try {
        val exifInterface = ExifInterface(fileNewImage.absolutePath)
        exifInterface.setAttribute(ExifInterface.TAG_ORIENTATION, "$rotationAttribute")
        exifInterface.saveAttributes()
      } catch (e: Exception) {
        e.printStackTrace()
      }
    }

    return localMediaFileInfo
  }

  /**
   * The file name is built from a string resource and the current time in milliseconds; two calls
   * in the same millisecond produce the same name.
   */
  fun createMediaFileAndUri(context: Context?,
      mediaType: MediaType,
      useTempDirectory: Boolean = true): LocalMediaFileInfo {
    val fileName = when (mediaType) {
      MediaType.IMAGE -> getUniqueImageFilename(context)
      MediaType.VIDEO -> getUniqueVideoFilename(context)
    }
    return createMediaFileAndUriInternal(context, fileName, mediaType, useTempDirectory)
  }

  private fun createMediaFileAndUriInternal(context: Context?,
      fileName: String,
      type: MediaType,
      useTempDirectory: Boolean): LocalMediaFileInfo {

    val tempFile = FileUtils.createNewFile(context, fileName,
        if (useTempDirectory) TEMPORARY_FILES_DIRECTORY else null)

    // Without a context no FileProvider URI can be built, so empty info is returned after the file
    // creation call.
    if (context == null) {
      return LocalMediaFileInfo.getEmptyMediaFileInfo()
    }

    val scopedLocalStorageUri = FileProvider.getUriForFile(context,
        FileUtils.getFileProviderAuthority(context),
        tempFile)

    // The four middle fields start as null; saveImage fills in height and width afterwards.
    return LocalMediaFileInfo(tempFile, scopedLocalStorageUri, null, null, null, null, type)
  }

  private fun getUniqueImageFilename(context: Context?): String {
    return String.format(ResourcesUtils.getString(context, R.string.image_filename_base), System.currentTimeMillis())
  }


  private fun getUniqueVideoFilename(context: Context?): String {
    return String.format(ResourcesUtils.getString(context, R.string.video_filename_base), System.currentTimeMillis())
  }

  /**
   * Any Throwable, including running out of memory while decoding, becomes null.
   */
  internal fun getBitmapFromUri(context: Context?, uri: Uri): Bitmap? {
    return try {
      (MediaStore.Images.Media.getBitmap(
          context?.contentResolver, uri))
    } catch (t: Throwable) {
      null
    }
  }

  /**
   * First decodes only the bounds to get the source size. The image is rejected if it is larger
   * than maxWidth by maxHeight. It is then decoded with a sample size and scaled uniformly to fit
   * a maxSize square. For example, a 4000x3000 source with maxSize 1000 gives inSampleSize 4, a
   * decoded size of 1000x750, and a scale of 1.0, so the result is 1000x750.
   */
  fun rescaleLargeImagesToSmaller(context: Context,
      maxWidth: Int,
      maxHeight: Int,
      uri: Uri,
      maxSize: Int): Bitmap? {

    val optionBounds = BitmapFactory.Options()
    optionBounds.inJustDecodeBounds = true
    val imageStream = context.contentResolver?.openInputStream(uri)

    BitmapFactory.decodeStream(imageStream, null, optionBounds)
    imageStream!!.close()
    val width = optionBounds.outWidth
    val height = optionBounds.outHeight

    // Only an explicit false returns early; a null result, when the bitmap cannot be decoded, lets
    // decoding go on.
    if (isLocalImageHasAppropriateSize(context, uri, Pair(0, 0), Pair(maxWidth, maxHeight)) == false) return null

    val imageStream2 = context.contentResolver.openInputStream(uri)
    val optionSize = BitmapFactory.Options()
    // The larger of the two ratios is used so that both sides shrink; the decoder rounds this
    // value down to a power of two.
    optionSize.inSampleSize = (width / maxSize).coerceAtLeast(height / maxSize)
    val scaledImage = BitmapFactory.decodeStream(imageStream2, null, optionSize)

    val matrix = Matrix()
    val src: RectF? = scaledImage?.let { RectF(0.toFloat(), 0.toFloat(), it.width.toFloat(), it.height.toFloat()) }

    // The CENTER mapping keeps the aspect ratio, so the matrix holds one scale factor in slots 0
    // (x) and 4 (y).
    matrix.setRectToRect(src, with(maxSize) {
      RectF(0.toFloat(), 0.toFloat(), toFloat(), toFloat())
    }, Matrix.ScaleToFit.CENTER)
    val f = FloatArray(9)
    matrix.getValues(f)

    val result = scaledImage?.let {
      Bitmap.createScaledBitmap(it,
          (scaledImage.width * f[0]).toInt(), (scaledImage.height * f[4]).toInt(), true)
    }

    imageStream2?.close()
    return result
  }

  fun playAudioMedia(resId: Int, context: Context) {
    // The player releases itself on completion, so callers do not keep a reference to it.
    val mediaPlayer = MediaPlayer.create(context, resId)
    mediaPlayer.setOnCompletionListener { it.release() }
    mediaPlayer.start()
  }

  /**
   * Wraps the square crop and local save in a Single from ReactiveUtils; a null rotation is passed
   * through unchanged.
   */
  fun getSquareCropImageAndGetUriRequest(context: Context?,
      oldUri: Uri,
      rotation: Int? = null) = ReactiveUtils.toEmitActionSingle {
    BitmapUtils.squareCropImageAndGetLocalUri(context, oldUri, rotation)
  }

  /**
   * Any error while deleting the temp directory is turned into false, so this Single does not
   * fail.
   */
  fun getClearTempFileRequest(): Single<Boolean> {
    return ReactiveUtils.toEmitActionSingle { FileUtils.deleteTempDir(CommonsApplication.context) }
        .onErrorReturn { false }
  }

  /**
   * Inserts a new JPEG row into the external images collection, named by the current milliseconds,
   * and returns its URI. It can return null if the insert fails. On Q and later the row is placed
   * under a relative path inside DCIM.
   */
  fun getCameraFileUri(context: Context): Uri? {
    val resolver: ContentResolver = context.getContentResolver()
    val values = ContentValues()
    values.put(MediaStore.MediaColumns.DISPLAY_NAME, System.currentTimeMillis().toString())
    values.put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg")

    if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q) {
      values.put(MediaStore.MediaColumns.RELATIVE_PATH, "DCIM/WeShop")
    }

    return resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)
  }

  /**
   * The degree constants also serve as the "no orientation" fallback in every rotation helper.
   */
  private const val DEGRESS_0 = 0
  private const val DEGRESS_90 = 90
  private const val DEGRESS_180 = 180
  private const val DEGRESS_270 = 270
}
