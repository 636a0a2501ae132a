/*
 * Resizes, square-crops, rotates and pads Android bitmaps. getResizeDimensionIfOverThreshold
 * computes target sizes that keep the aspect ratio. resizeBitmap feeds those sizes to
 * Bitmap.createScaledBitmap, and scaleIfLessThanMin and scaleIfMoreThanMax fix the bound to
 * IMAGE_MIN_SIZE or IMAGE_MAX_SIZE. squareCropImageAndGetLocalUri saves the source image through
 * MediaUtil, reloads it, cuts the central square found by calculateCentralSquareInRectangle,
 * rotates it in the same createBitmap call when needed, and saves the result. centerInside instead
 * pads a bitmap out to a square on a solid background. The object holds no state between calls.
 */
package com.solnovan.util

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Rect
import android.net.Uri
import kotlin.math.max
import kotlin.math.min

@Suppress("MemberVisibilityCanBePrivate")
object BitmapUtils {
    //region *** constants ***

    /**
     * Min image size in pixels
     */
    const val IMAGE_MIN_SIZE = 1080f

    /**
     * Max image size in pixels
     */
    const val IMAGE_MAX_SIZE = 1400f

    //endregion

    //region *** enums ***

    /**
     * See [getResizeDimensionIfOverThreshold].
     *
     */
    enum class ResizeThresholdType {
        /**
         * Scale up when a side is below the threshold.
         */
        MIN,
        /**
         * Scale down when a side is above the threshold.
         */
        MAX
    }

    enum class CropType {
        CROP, CENTER
    }


    //endregion

    //region *** methods ***

    /**
     *  If [width] or [height] crosses the [threshold], compute new dimensions with the same
     *  aspect ratio that bring the crossing dimension back to the [threshold].
     *
     * @param thresholdType If [ResizeThresholdType.MIN], dimensions below the [threshold]
     * are scaled up. If [ResizeThresholdType.MAX], dimensions above the [threshold]
     * are scaled down.
     * @return a [Pair] of [Float]s if the given [width]/[height] are beyond the given
     * [threshold], otherwise return a null.
     */
    fun getResizeDimensionIfOverThreshold(
        width: Int,
        height: Int,
        threshold: Float,
        thresholdType: ResizeThresholdType
    ): Pair<Float, Float>? =
        getResizeDimensionIfOverThreshold(width.toFloat(), height.toFloat(), threshold, thresholdType)


    /**
     *
     * If [originalWidth] or [originalHeight] crosses the [threshold], compute new dimensions
     * with the same aspect ratio that bring the crossing dimension back to the [threshold].
     *
     * @param thresholdType If [ResizeThresholdType.MIN], dimensions below the [threshold]
     * are scaled up. If [ResizeThresholdType.MAX], dimensions above the [threshold]
     * are scaled down.
     * @return a [Pair] of [Float]s if the given [originalWidth]/[originalHeight] are beyond the given
     * [threshold], otherwise return a null.
     */
    fun getResizeDimensionIfOverThreshold(
        originalWidth: Float,
        originalHeight: Float,
        threshold: Float,
        thresholdType: ResizeThresholdType
    ): Pair<Float, Float>? {
        // Either side crossing triggers a resize; a side exactly equal to the threshold does not
        // count as crossing.
        val isOverThreshold = originalHeight.dimensionIsOverThreshold(threshold, thresholdType)
                || originalWidth.dimensionIsOverThreshold(threshold, thresholdType)
        if (isOverThreshold) {
            // The height-over-width ratio is reused in both passes, so the output keeps the
            // input's aspect ratio.
            val ratio = (originalHeight / originalWidth)
            val interimWidth: Float
            val interimHeight: Float
            // The first pass fits the width: for MAX 1400 with 2800x2100, width becomes 1400 and
            // height 0.75 * 1400 = 1050. For MIN 1080 with 540x720, it gives 1080x1440, which the
            // second pass then leaves alone.
            if (originalWidth.dimensionIsOverThreshold(threshold, thresholdType)) {
                interimWidth = threshold
                interimHeight = ratio * threshold
            } else {
                interimWidth = originalWidth
                interimHeight = originalHeight
            }
            val widthOut: Float
            val heightOut: Float
            // The second pass re-checks the height, which may still cross or may be the only side
            // that crossed: for MAX 1400 with 1000x3000 (ratio 3), height becomes 1400 and width
            // 1400 / 3 ≈ 466.7.
            if (interimHeight.dimensionIsOverThreshold(threshold, thresholdType)) {
                widthOut = threshold / ratio
                heightOut = threshold
            } else {
                widthOut = interimWidth
                heightOut = interimHeight
            }
            // Non-positive sizes are turned into null, so resizeBitmap never receives a zero or
            // negative target from here.
            return if (widthOut > 0 && heightOut > 0) {
                (widthOut to heightOut)
            } else {
                null
            }
        }
        return null
    }

    /**
     * Returns null for a null input. Otherwise it cuts the central square, and when a rotation is
     * given it rotates that square in the same createBitmap call through rotateBitmap.
     */
    private fun cropBitmapSquareCenter(oldBitmap: Bitmap?, rotation: Int?): Bitmap? {
        if (oldBitmap == null) return null

        val rectInfo = calculateCentralSquareInRectangle(
            rectangleWidth = oldBitmap.width,
            rectangleHeight = oldBitmap.height
        )

        return if (rotation == null) Bitmap.createBitmap(
            oldBitmap,
            rectInfo.x,
            rectInfo.y,
            rectInfo.width,
            rectInfo.height
        )
        else rotateBitmap(
            oldBitmap,
            rotation,
            rectInfo.x,
            rectInfo.y,
            rectInfo.width,
            rectInfo.height
        )
    }

    /** If [threshold] is exceeded, return true **/
    private fun Float.dimensionIsOverThreshold(
        threshold: Float,
        thresholdType: ResizeThresholdType
    ): Boolean =
        when (thresholdType) {
            ResizeThresholdType.MIN -> this < threshold
            ResizeThresholdType.MAX -> this > threshold
        }

    /**
     * Finds the largest square centred in a rectangle as a top-left corner plus side length: for
     * 1920x1080 the side is 1080, x = 960 - 540 = 420 and y = 0. Integer division can shift the
     * square a pixel from the exact centre.
     */
    internal fun calculateCentralSquareInRectangle(
        rectangleWidth: Int,
        rectangleHeight: Int
    ): RectInfo {

        val smallestLength = min(rectangleWidth, rectangleHeight)
        val biggestLength = max(rectangleWidth, rectangleHeight)

        val x: Int
        val y: Int

        // A square input takes the else branch and yields x = y = 0.
        if (rectangleWidth > rectangleHeight) {
            x = (biggestLength / 2) - (smallestLength /2)
            y = 0
        } else {
            x = 0
            y = (biggestLength / 2) - (smallestLength /2)
        }

        val width = smallestLength
        val height = smallestLength
        return RectInfo(
            x = x,
            y = y,
            width = width,
            height = height
        )
    }

    /**
     * Pads the bitmap to a square whose side is its longer edge and draws the original centred on
     * it. The padding is filled with the color PaletteUtils.getDominantColor returns for that
     * bitmap. For 800x600 the canvas is 800x800 and the image lands in Rect(0, 100, 800, 700).
     */
    internal fun centerInside(bitmapToCenter: Bitmap): Bitmap {
        val paint = Paint()
        paint.color = PaletteUtils.getDominantColor(bitmapToCenter)
        val newWidth = max(bitmapToCenter.width, bitmapToCenter.height)
        val newHeight = max(bitmapToCenter.width, bitmapToCenter.height)
        val newBitmap = Bitmap.createBitmap(newWidth, newHeight, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(newBitmap)
        // The background is painted first, so the bitmap drawn next covers it everywhere except
        // the padding bands.
        canvas.drawRect(0F, 0F, newWidth.toFloat(), newHeight.toFloat(), paint)
        val left = (newWidth - bitmapToCenter.width) / 2
        val top = (newHeight - bitmapToCenter.height) / 2

        canvas.drawBitmap(
            bitmapToCenter,
            null,
            Rect(
                left,
                top,
                newWidth - left,
                newHeight - top
            ),
            null
        )
        return newBitmap
    }

    /**
     * Converts position plus size into Rect's left/top/right/bottom form: (10, 20, 30, 40) gives
     * Rect(10, 20, 40, 60).
     */
    internal fun makeRectFromCoordsAndSize(x: Int, y: Int, width: Int, height: Int): Rect {
        val rect = Rect()
        rect.set(x, y, x + width, y + height)
        return rect
    }

    /**
     * Returns the same Bitmap instance when no resize is needed, so the result may be the input
     * itself.
     */
    internal fun resizeBitmap(
        bitmapToScale: Bitmap,
        maxDimension: Float,
        thresholdType: ResizeThresholdType
    ): Bitmap {
        val processedBitmap: Bitmap
        val newDimensions = getResizeDimensionIfOverThreshold(
            bitmapToScale.width.toFloat(),
            bitmapToScale.height.toFloat(),
            maxDimension,
            thresholdType
        )
        processedBitmap =
            if (newDimensions != null && newDimensions.first > 0 && newDimensions.second > 0) {
                // Float sizes are truncated by toInt, so 466.7 becomes 466. The filter flag turns
                // on bilinear smoothing.
                Bitmap.createScaledBitmap(
                    bitmapToScale,
                    newDimensions.first.toInt(),
                    newDimensions.second.toInt(),
                    true
                )
            } else {
                bitmapToScale
            }
        return processedBitmap
    }
    /**
     * Cuts the region (x, y, width, height) from oldBitmap and rotates it by rotation degrees in
     * one filtered createBitmap call; the defaults cover the whole bitmap. A 90 or 270 degree turn
     * swaps the output's width and height.
     */
    fun rotateBitmap(
        oldBitmap: Bitmap,
        rotation: Int,
        x: Int = 0,
        y: Int = 0,
        width: Int = oldBitmap.width,
        height: Int = oldBitmap.height

    ): Bitmap {
        val matrix = Matrix().apply {
            postRotate(rotation.toFloat())
        }
        return Bitmap.createBitmap(
            oldBitmap,
            x,
            y,
            width,
            height,
            matrix,
            true
        )
    }

    /**
     * Upscales until both sides reach at least IMAGE_MIN_SIZE; larger bitmaps come back unchanged.
     */
    internal fun scaleIfLessThanMin(bitmapToScale: Bitmap): Bitmap =
        resizeBitmap(bitmapToScale, IMAGE_MIN_SIZE, ResizeThresholdType.MIN)

    /**
     * Downscales so neither side exceeds IMAGE_MAX_SIZE; smaller bitmaps come back unchanged.
     */
    internal fun scaleIfMoreThanMax(bitmapToScale: Bitmap): Bitmap =
        resizeBitmap(bitmapToScale, IMAGE_MAX_SIZE, ResizeThresholdType.MAX)

    /**
     * The rotation falls back to MediaUtil.getImageRotation when none is passed. The source is
     * saved locally first, decoded from that copy, square-cropped and rotated, then saved again.
     * The returned info points at the cropped file and records the first copy as
     * preTransformationUri, along with the square aspect ratio.
     */
    internal fun squareCropImageAndGetLocalUri(
        context: Context?,
        oldUri: Uri,
        rotation: Int? = null
    ): LocalMediaFileInfo {
        val rotation = rotation ?: MediaUtil.getImageRotation(context, oldUri)
        val uri = MediaUtil.saveImage(context, oldUri).let { localMediaFileInfo ->
            val bitmap = MediaUtil.getBitmapFromUri(context, localMediaFileInfo.uri)
            val croppedBitmap = cropBitmapSquareCenter(bitmap, rotation)
            MediaUtil.saveImage(context, croppedBitmap).apply {
                preTransformationUri = localMediaFileInfo.uri
                aspectRatio = WeAspectRatio.POST_POD_SQUARE
            }
        }
        return uri
    }
}
