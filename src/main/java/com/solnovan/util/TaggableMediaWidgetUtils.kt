package com.solnovan.util

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.solnovan.CommonsApplication
import com.solnovan.R
import com.solnovan.model.ImageMediaModel
import com.solnovan.model.MediaModel
import com.solnovan.model.MediaViewModel
import com.solnovan.model.TaggableProductModel
import com.solnovan.ui.views.BaseMediaWidget
import com.solnovan.ui.views.TagView
import com.solnovan.ui.views.WidgetProductPreview
import kotlin.math.max
import kotlin.math.pow

object TaggableMediaWidgetUtils {
    /**
     * To check if the product tag is safe to be place in a specific place in the image without
     * overlapping other products tag views.
     *
     * @param tag For current position or the position where the user wants to point the [TagView] at
     * @param taggableProducts The list of products tagged in the media
     * @param newPositionX The position where the user wants to point the [TagView] at
     * @param newPositionY The position where the user wants to point the [TagView] at
     * @return `true` if the [TagView] will be safe in the passed position fo the specified [tag]
     * without filling others, `or false` otherwise.
     */
    fun tagIsNotOverlappingOtherTags(
        media: MediaModel?,
        taggableProducts: List<TaggableProductModel>?,
        newPositionX: Float,
        newPositionY: Float,
        tag: TaggableProductModel,
    ): Boolean {
        // A null media throws a NullPointerException here instead of reporting no overlap.
        return productInPointWillNotOverlapOtherTagsInMedia(
            media = media!!,
            point = Pair(newPositionX, newPositionY),
            draggingProductModel = tag,
            taggableProducts = taggableProducts,
        )
    }

    /**
     * To check if the product tag is safe to be place in a specific place in the image without
     * overlapping other products tag views.
     * The new position of the product tag will be taken from its absolute coordinates in the media
     * @param tag The product whose tag is checked
     * @return `true` if the [TagView] will be safe in the passed position fo the specified [tag]
     * without filling others, `or false` otherwise.
     */
    fun tagIsNotOverlappingOtherTags(
        media: MediaModel?,
        taggableProducts: List<TaggableProductModel>?,
        tag: TaggableProductModel,
    ): Boolean {
        val coordinates = tag.getAbsoluteCoordinatesForMedia(media)
        val x = coordinates?.first
        val y = coordinates?.second

        // A tag without absolute coordinates is treated as not overlapping.
        return if (x == null || y == null) true
        else tagIsNotOverlappingOtherTags(
            media = media,
            taggableProducts = taggableProducts,
            newPositionX = x,
            newPositionY = y,
            tag = tag
        )
    }


    /**
     * To calculate the coordinate x absolute in the list of [Pair] type from the relative one
     * according to the Media's presented bitmap size
     *
     * @param product The product in the list to update its coordinate
     * @param bitMapWidth The bitmap width of the specific media in the widget
     * @param xOffset The x offset of the bitmap
     * @return Calculated absolute coordinate x with the correct offset according to the bitmap width offset
     */
    private fun calculateAbsoluteCoordinateXFromRelativeOne(
        media: MediaModel,
        product: TaggableProductModel,
        bitMapWidth: Int,
        xOffset: Int,
    ): Float {
        val relativeCoordinates = product.getRelativeCoordinatesForMedia(media)
        // Missing relative coordinates place the tag at the bitmap offset. For example, 0.25 × 800
        // + 140 = 340.
        val relativeX = relativeCoordinates?.first ?: 0F
        return relativeX * bitMapWidth + xOffset
    }

    /**
     * To calculate the coordinate y absolute in the list of [Pair] type from the relative one
     * according to the Media's presented bitmap size
     *
     * @param product The product in the list to update its coordinate
     * @param bitMapHeight The bitmap height of the specific media in the widget
     * @param yOffset The y offset of the bitmap
     * @return Calculated absolute coordinate y with the correct offset according to the bitmap height offset
     */
    private fun calculateAbsoluteCoordinateYFromRelativeOne(
        media: MediaModel,
        product: TaggableProductModel,
        bitMapHeight: Int,
        yOffset: Int,
    ): Float {
        val relativeCoordinates = product.getRelativeCoordinatesForMedia(media)
        val relativeY = relativeCoordinates?.second ?: 0F
        return relativeY * bitMapHeight + yOffset
    }

    /**
     * To calculate the distance between a specified point and a tag
     */
    private fun getDistanceBetweenPointAndTag(
        media: MediaModel,
        point: Pair<Float, Float>,
        tag: TaggableProductModel,
    ): Double? {
        val coordinates = tag.getAbsoluteCoordinatesForMedia(media)
        val x = coordinates?.first
        val y = coordinates?.second

        // A tag without absolute coordinates yields null. mapNotNull then drops it, so it never
        // counts as an overlap.
        return if (x == null || y == null) null
        else Math.sqrt((x - point.first).toDouble().pow(2) + (y - point.second).toDouble().pow(2))
    }

    /**
     * To calculate the distance between a specified point and all tags except the one being dragged.
     * That list is to be used for overlap checks that must ignore the dragging tag.
     */
    private fun getDistancesBetweenPointAndTagsOnSameMediaExceptDraggingOne(
        media: MediaModel,
        point: Pair<Float, Float>,
        taggedProduct: TaggableProductModel,
        taggableProducts: List<TaggableProductModel>?,
    ): List<Double> {
        // Excluded by equality (`!=`), so any entry equal to the dragged tag is skipped as well.
        val currentMediaProducts = getProductsTaggedInMedia(media, taggableProducts)
            .filter { it != taggedProduct }

        return currentMediaProducts.mapNotNull { product ->
            getDistanceBetweenPointAndTag(
                media = media,
                point = point,
                tag = product,
            )
        }
    }

    private fun inferMinimumTagDistance(): Float {
        val badgeRadiusOffset = inferBadgeRadiusOffset()

        // PERCENT_TAG_DISTANCE is a percentage, so divide it by 100. With r = 20: 0.025 × 20 =
        // 0.5, so the minimum distance is 40 + 0.5 = 40.5 px between tag centres.
        val spaceMinimalFromBadgeRadius: Float = (PERCENT_TAG_DISTANCE / 100).times(badgeRadiusOffset)
        return (2 * badgeRadiusOffset) + spaceMinimalFromBadgeRadius
    }

    /**
     * To update the relative coordinates of the tag from its absolute ones
     */
    private fun updateRelativeCoordinates(
        media: MediaModel,
        tag: TaggableProductModel,
        bitMapWidth: Int,
        xOffset: Int,
        bitMapHeight: Int,
        yOffset: Int
    ) {
        // Non-taggable media keep their stored relative coordinates.
        if (!media.isTaggable()) {
            return
        }

        val newAbsoluteX = tag.getAbsoluteCoordinatesForMedia(media)?.first ?: 0F
        val newAbsoluteY = tag.getAbsoluteCoordinatesForMedia(media)?.second ?: 0F
        // This is the inverse of the absolute calculation: (340 − 140) / 800 = 0.25. Missing
        // absolute coordinates are read as 0.
        val newRelativeY = (newAbsoluteY - yOffset) / bitMapHeight
        val newRelativeX = (newAbsoluteX - xOffset) / bitMapWidth
        tag.setRelativeCoordinatesForMedia(media, Pair(newRelativeX, newRelativeY))
    }

    /**
     * To get all the [TagView] in the layout
     *
     */
    fun getAllTagViewsInLayout(taggableMediaWidget: ViewGroup): List<TagView> {
        return ViewUtil.getViewGroupChildren(taggableMediaWidget)
            .filterIsInstance<TagView>()
    }

    /**
     * To get all the [WidgetProductPreview] in the layout
     */
    fun getAllPreviewsInLayout(taggableMediaWidget: ViewGroup): List<WidgetProductPreview> {
        return ViewUtil.getViewGroupChildren(taggableMediaWidget)
            .filterIsInstance<WidgetProductPreview>()
    }


    /**
     * Find the first media in the [mediaList] that has overlapping tags.
     * @param mediaList, taggedProducts Need to find overlapping tags in this media
     * @return The first media model to have overlapping tags, `null` otherwise.
     */
    fun getFirstMediaWithOverlappingTags(
        mediaList: List<MediaViewModel>?,
        taggedProducts: List<TaggableProductModel>?
    ): MediaViewModel? {
        // Media are checked in list order. A null list gives null.
        return mediaList?.find { media ->
            thereAreOverlappingTagsInMedia(media.media, taggedProducts)
        }
    }

    /**
     * Check if there are overlapping tags in the given [mediaModel].
     * @param mediaModel, taggedProducts Need to check for overlapping tags in this media
     * @return `true` if there are overlapping tags, `false` otherwise.
     */
    private fun thereAreOverlappingTagsInMedia(
        mediaModel: MediaModel?,
        taggedProducts: List<TaggableProductModel>?
    ): Boolean {
        // Distance is symmetric, so both tags of a too-close pair fail. The result is true as soon
        // as any one tag fails.
        return getProductsTaggedInMedia(
            mediaModel = mediaModel,
            taggedProducts = taggedProducts,
        )
            .any { tag ->
                !tagIsNotOverlappingOtherTags(
                    media = mediaModel,
                    taggableProducts = taggedProducts,
                    tag = tag
                )
            }
    }


    /**
     * To get the products tagged in a media
     *
     * @param mediaModel The media model to get the tagged products that belongs to it
     * @return The list of all products that are tagged in the [mediaModel]
     */
    fun getProductsTaggedInMedia(
        mediaModel: MediaModel?,
        taggedProducts: List<TaggableProductModel>?
    ): ArrayList<TaggableProductModel> {
        // A null list gives an empty result. The returned ArrayList is a new list, so adding to or
        // removing from it leaves the input list as it is.
        val mediaProducts = taggedProducts?.filter {
            it.isTaggedInMedia(mediaModel)
        } ?: listOf()

        return ArrayList(mediaProducts)
    }

    /**
     * To calculate the absolute coordinates from the relative one according to the view layout widths and heights
     *
     * @param item The product that wants to get calculated its absolute coordinates from the existed relative ones
     * @return A [Pair] object which have the corresponding absolute x, y coordinates respectively
     */
    internal fun inferAbsoluteCoordinatesFromRelativeOnes(
        media: MediaModel,
        item: TaggableProductModel,
        tagLayoutMeasurements: TagLayoutMeasurements
    ): Pair<Float /*x*/, Float /*y*/> {
        val bitMapWidth = tagLayoutMeasurements.drawableWidthPx
        val xOffset = tagLayoutMeasurements.horizontalOffset
        val bitMapHeight = tagLayoutMeasurements.drawableHeightPx
        val yOffset = tagLayoutMeasurements.verticalOffset

        return Pair(
            calculateAbsoluteCoordinateXFromRelativeOne(
            media = media,
            product = item,
            bitMapWidth = bitMapWidth,
            xOffset = xOffset
        ),
            calculateAbsoluteCoordinateYFromRelativeOne(
            media = media,
            product = item,
            bitMapHeight = bitMapHeight,
            yOffset = yOffset)
        )
    }

    /**
     * To calculate the radius of the tag badge, that is half of its dimension
     *
     * This value is the offset between the tag coordinates and the tag view position
     *
     * @return The radius of the tag badge
     */
    fun inferBadgeRadiusOffset(): Float {
        // Read from resources on every call; tag_badge_dim is the full badge size.
        return ResourcesUtils.getDimension(
            CommonsApplication.getAppContext(),
            R.dimen.tag_badge_dim
        ) / 2f
    }

    /**
     * To measure the tag layout values
     *
     * @return The tag layout measurements for sizes only
     */
    internal fun measureTagLayoutValues(
        taggedImageView: ImageView?,
        tagParent: BaseMediaWidget?,
    ): TagLayoutMeasurements {
        val drawableWidth = taggedImageView?.drawable?.intrinsicWidth ?: 0
        val drawableHeight = taggedImageView?.drawable?.intrinsicHeight ?: 0
        var xOffset = 0
        var yOffset = 0

        // Drawable.getIntrinsicWidth/Height return -1 when there is no intrinsic size. These raw
        // values (0 or negative) are returned as they are, with zero offsets.
        if (drawableWidth <= 0 || drawableHeight <= 0) {
            return TagLayoutMeasurements(
                drawableWidthPx = drawableWidth,
                drawableHeightPx = drawableHeight,
                horizontalOffset = xOffset,
                verticalOffset = yOffset
            )
        }

        val layoutWidth = tagParent?.getTagLayoutWidgetWidthPx()?.toInt() ?: 0
        val layoutHeight = tagParent?.getTagLayoutWidgetHeightPx()?.toInt() ?: 0

        // A layout that has not been measured yet zeroes the drawable size too, unlike the return
        // above.
        if (layoutWidth == 0 || layoutHeight == 0) {
            return TagLayoutMeasurements(
                drawableWidthPx = 0,
                drawableHeightPx = 0,
                horizontalOffset = 0,
                verticalOffset = 0
            )
        }

        val widthDifference = layoutWidth - drawableWidth
        val heightDifference = layoutHeight - drawableHeight

        // Assumes the drawable is centred at its intrinsic size: layout 1080 and drawable 800 give
        // an offset of 140. A drawable larger than the layout gets 0, not a negative offset.
        xOffset = max(0, widthDifference / 2)
        yOffset = max(0, heightDifference / 2)

        return TagLayoutMeasurements(
            drawableWidthPx = drawableWidth,
            drawableHeightPx = drawableHeight,
            horizontalOffset = xOffset,
            verticalOffset = yOffset
        )
    }

    /**
     * Place the tag view in the correct calculated location according to the
     * clicked coordinates in case [placeByClicked] is `true`, otherwise, it places the tag view
     * in the correct location according to the product coordinate that also calculated according
     * to the main view dimensions
     *
     * @param tagProductModel The product used to calculate the coordinates for the tag view
     * @param tagView The tag view being placed
     * @param absoluteCoordinates The clicked coordinates if they are present
     * @param placeByClicked `true` to place the tag according to the click coordinates, `false` otherwise
     * @return The placed product with it is location coordinate in it
     */
    internal fun placeTagAndSetCoordinates(
        mediaModel: MediaModel?,
        tagProductModel: TaggableProductModel,
        tagView: View,
        absoluteCoordinates: Pair<Float, Float>,
        placeByClicked: Boolean,
        tagLayoutMeasurements: TagLayoutMeasurements
    ): TaggableProductModel {
        // For null or non-taggable media the model is returned unchanged and the view is not
        // moved.
        if (mediaModel?.isTaggable() != true) {
            return tagProductModel
        }

        val badgeRadiusOffset = inferBadgeRadiusOffset()

        val coordinates = if (placeByClicked) {
            absoluteCoordinates.first to absoluteCoordinates.second
        } else {
            inferAbsoluteCoordinatesFromRelativeOnes(
                media = mediaModel,
                item = tagProductModel,
                tagLayoutMeasurements = tagLayoutMeasurements
            )
        }
        val x = coordinates.first ?: 0F
        val y = coordinates.second ?: 0F

        // The tag centre is kept inside the drawn bitmap, inset by the badge radius plus 5 % of
        // the bitmap size on each side. For example, with width 800, offset 140 and radius 20: 160
        // + 40 = 200 to 920 − 40 = 880. When the range is empty, as with all-zero measurements, the
        // lower bound wins.
        val safeMinX = max(0, tagLayoutMeasurements.horizontalOffset) + badgeRadiusOffset
        val safeMinY = max(0, tagLayoutMeasurements.verticalOffset) + badgeRadiusOffset
        val safeMaxX = tagLayoutMeasurements.drawableWidthPx +
                max(0, tagLayoutMeasurements.horizontalOffset) - badgeRadiusOffset
        val safeMaxY = tagLayoutMeasurements.drawableHeightPx +
                max(0, tagLayoutMeasurements.verticalOffset) - badgeRadiusOffset
        val safeAreaEdge = PERCENT_EDGE_SAFE_AREA * tagLayoutMeasurements.drawableWidthPx
        val safeAreaBottom = PERCENT_EDGE_SAFE_AREA * tagLayoutMeasurements.drawableHeightPx
        // To set the tag view in the correct location according to the coordinates
        val updatedPosX = x.coerceAtMost(safeMaxX - safeAreaEdge).coerceAtLeast(safeMinX + safeAreaEdge)
        val updatedPosY = y.coerceAtMost(safeMaxY - safeAreaBottom).coerceAtLeast(safeMinY + safeAreaBottom)
        tagProductModel.setAbsoluteCoordinatesForMedia(mediaModel, Pair(updatedPosX, updatedPosY))
        // The view's top-left corner is the centre minus the radius, so the badge centre sits on
        // the stored point.
        tagView.x = updatedPosX - inferBadgeRadiusOffset()
        tagView.y = updatedPosY - inferBadgeRadiusOffset()

        // Only click placement rewrites the relative coordinates. Otherwise they keep their stored
        // values, even when clamping moved the absolute position.
        if (placeByClicked) {
            updateRelativeCoordinates(
                media = mediaModel,
                tag = tagProductModel,
                bitMapWidth = tagLayoutMeasurements.drawableWidthPx,
                xOffset = max(0, tagLayoutMeasurements.horizontalOffset),
                bitMapHeight = tagLayoutMeasurements.drawableHeightPx,
                yOffset = max(0, tagLayoutMeasurements.verticalOffset)
            )
        }

        return tagProductModel
    }

    /**
     * To check if the product tag is safe to be place in a specific place in the image without
     * overlapping other products tag views.
     *
     * @param point The position where the user wants to point the [TagView] at
     * @param draggingProductModel The product that its [TagView] is being dragged to a new place in the image.
     * @param taggableProducts The list of products tagged in the media
     * @return `true` if the [TagView] will be safe in the passed position fo the specified [draggingProductModel]
     * without filling others, `or false` otherwise.
     */
    fun productInPointWillNotOverlapOtherTagsInMedia(
        media: MediaModel,
        point: Pair<Float, Float>,
        draggingProductModel: TaggableProductModel,
        taggableProducts: List<TaggableProductModel>?,
    ): Boolean {
        val distances: List<Double> = getDistancesBetweenPointAndTagsOnSameMediaExceptDraggingOne(
            media = media,
            point = point,
            taggedProduct = draggingProductModel,
            taggableProducts = taggableProducts,
        )
        // Strict comparison, so tags exactly at the minimum distance are allowed. With no other
        // tags in the media this returns true.
        return distances.none { it < inferMinimumTagDistance() }
    }

    /**
     * Copies the coordinates and the selection of each tag from [mediaModel] to [imageMediaModel],
     * removing the [mediaModel] info first when [overwrite] is `true`
     */
    fun replaceImageMediaTagInfoInProductsList(
        mediaTaggedProducts: ArrayList<TaggableProductModel>?,
        imageMediaModel: ImageMediaModel?,
        mediaModel: MediaModel?,
        overwrite: Boolean = true
    ) {
        val imageModel = imageMediaModel ?: return
        val media = mediaModel ?: return
        mediaTaggedProducts?.forEach { tag ->
            val coordinates = tag.getAbsoluteCoordinatesForMedia(media)
            val relativeCoordinates = tag.getRelativeCoordinatesForMedia(media)
            val isSelected = tag.isSelectedInMedia(media)
            // With overwrite false, the info stays on both media.
            if (overwrite) {
                tag.removeMediaInfo(media)
            }
            tag.setAbsoluteCoordinatesForMedia(imageModel, coordinates)
            tag.setRelativeCoordinatesForMedia(imageModel, relativeCoordinates)
            tag.setSelectedInMedia(imageModel, isSelected)
        }
    }

    /**
     * Makes changes in the mutable list of tags to select/deselect the info for the tag in the media.
     *
     * Behavior:
     * - Select all tags in the list when [selectOnlyGivenMedia] is `true`
     * - Select only the given tag when [selectOnlyGivenMedia] is `false`
     */
    fun selectTagModelDataInProductsList(
        mediaModel: MediaModel?,
        tag: TaggableProductModel,
        mediaTaggedProducts: List<TaggableProductModel>?,
        overwrite: Boolean = true,
        selectOnlyGivenMedia: Boolean = false
    ) {
        if (mediaModel?.isTaggable() != true || mediaTaggedProducts == null) return
        // With overwrite, nothing changes unless the tag is tagged in this media.
        if (overwrite && !tag.isTaggedInMedia(mediaModel)) return
        mediaTaggedProducts.forEach { taggedItem ->
            val shouldSelect = if (selectOnlyGivenMedia) {
                true
            } else {
                // Equality-based, so every other tag is deselected.
                taggedItem == tag
            }
            taggedItem.setSelectedInMedia(mediaModel, shouldSelect)
        }
    }

    /**
     * A percentage, divided by 100 where it is used.
     */
    private const val PERCENT_TAG_DISTANCE = 2.5f // 2.5 %
    /**
     * Already a fraction, multiplied directly by the bitmap size.
     */
    private const val PERCENT_EDGE_SAFE_AREA = 0.05f // 5 %
}
