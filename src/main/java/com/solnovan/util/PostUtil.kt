/*
 * Turns a post into the lists a post screen shows: each feed media item becomes an image, video or
 * generic media model wrapped in a MediaViewModel, and each product becomes a
 * TaggableProductModel. Tag positions from each media item's productTags are then copied onto the
 * product with the same productId, pinned to the media model whose uploadRef equals that media's
 * mediaRef. The media list must be built before tagging, because tagging looks up media models in
 * it. Smaller helpers size media to a view width and read price and image details from products.
 */
package com.solnovan.util

import android.content.Context
import com.solnovan.model.GenericMediaModel
import com.solnovan.model.ImageMediaModel
import com.solnovan.model.MediaModel
import com.solnovan.model.MediaType
import com.solnovan.model.MediaViewModel
import com.solnovan.model.Post
import com.solnovan.model.RealmInteractableItem
import com.solnovan.model.TaggableProductModel
import com.solnovan.model.VideoMediaModel
import com.solnovan.model.abstracted.FeedMediaModel
import com.solnovan.model.abstracted.FeedProductModel
import com.solnovan.model.abstracted.LoadableImageModel
import com.solnovan.model.response.ApiResponse
import com.solnovan.realm.model.RealmPost
import com.solnovan.util.video.PlayableVideo

object PostUtil {

  /**
   * A null media or product list just leaves the matching output list empty. The caption is passed
   * through unchanged.
   */
  fun getPostUIModelsInfo(post: Post): PostUIModelsInfo {
    var mediaItems: ArrayList<MediaViewModel> = arrayListOf()
    val productItems: ArrayList<TaggableProductModel> = arrayListOf()
    val products = post.products
    val mediaList = post.media
    mediaList?.forEach {
      val mediaItem: MediaModel = when {
        it.internalMediaType == MediaType.IMAGE -> {
          postMediaToImageMediaModel(it)
        }
        it.internalMediaType == MediaType.VIDEO -> {
          postMediaToVideoMediaModel(it)
        }
        else -> {
          populateCommonMediaInfo(GenericMediaModel(), it)
        }
      }
      mediaItems.add(MediaViewModel(mediaItem))
    }
    products?.forEach {
      // Only a null product gives null here, so null entries are skipped.
      val taggableModel: TaggableProductModel? = fromProductModelToTagModel(it)
      if (taggableModel != null) {
        if (mediaList != null) {
          // Every media item is checked for tags of every product, so the work grows with products
          // × media × tags.
          mediaList.forEach { feedMediaModel ->
            populateModelWithTags(feedMediaModel, mediaItems, it, taggableModel)
          }
        }
        productItems.add(taggableModel)
      }
    }
    return PostUIModelsInfo(mediaItems, productItems, post.captionString)
  }

  /**
   * Falls back to the display width, so media with unknown size is shown square.
   */
  private fun getMediaHeightDefault(context: Context): Int {
    return DisplayUtil.getDisplayWidthPx(context)
  }

  /**
   * uploadRef is what populateModelWithTags later matches against mediaRef. Without an image,
   * remoteImageUri is set to null.
   */
  private fun <T : MediaModel> populateCommonMediaInfo(mediaItem: T, media: FeedMediaModel): T {
    mediaItem.uploadRef = media.mediaRef
    mediaItem.remoteImageUri = media.image?.maxResolutionUrl
    return mediaItem

  }

  private fun populateModelWithTags(
    feedMediaModel: FeedMediaModel,
    mediaItems: ArrayList<MediaViewModel>,
    feedProductModel: FeedProductModel,
    taggableModel: TaggableProductModel
  ) {
    val productTags = feedMediaModel.productTags
    val foundProducts = productTags?.filter {
      feedProductModel.productId == (it.productId)
    }
    foundProducts?.forEach { tagModel ->
      val foundMediaItem = mediaItems.find { it.media.uploadRef == feedMediaModel.mediaRef }
      val foundUIItem = foundMediaItem?.media
      if (foundUIItem != null && foundUIItem.isTaggable()) {
        // The position is read as [x, y]. With fewer than two values the tag is skipped.
        val coord1: Float? = tagModel.position?.firstOrNull()
        val coord2: Float? = tagModel.position?.getOrNull(1)
        if (coord1 != null && coord2 != null) {
          taggableModel.setRelativeCoordinatesForMedia(foundUIItem, Pair(coord1, coord2))
        }
      }
    }
  }

  /**
   * Example: an image of 1080×1350 in a 720 px view gives 720 / 1080 × 1350 = 900. A null image, a
   * missing or non-positive dimension, or a non-positive viewWidth returns the display width
   * instead. toInt drops any fraction.
   */
  fun calculatePostMediaHeight(image: LoadableImageModel?, viewWidth: Int, context: Context): Int {
    var mediaHeight = getMediaHeightDefault(context)
    if (image == null) return mediaHeight
    val mWidth = image.width?.toFloat() ?: 0f
    val mHeight = image.height?.toFloat() ?: 0f
    if (mWidth > 0 && mHeight > 0 && viewWidth > 0) {
      val width = viewWidth
      val height = width / mWidth * mHeight
      mediaHeight = height.toInt()
    }
    return mediaHeight
  }

  /**
   * An instance that is already taggable comes back as is, so coordinates set later change the
   * caller's object.
   */
  fun fromProductModelToTagModel(product: FeedProductModel?): TaggableProductModel? {
    val modelProduct = when {
      product == null -> null
      product is TaggableProductModel -> {
        product
      }
      else -> {
        TaggableProductModel(product)
      }
    }
    return modelProduct
  }

  /**
   * A null product passes null for both price and currency.
   */
  fun getFeedPriceCharSequence(product: FeedProductModel?): String {
    return PriceUtils.getCurrencyCharSequence(product?.priceValue, product?.priceCurrency)
  }

  fun getMainFeedImage(product: FeedProductModel?): LoadableImageModel? {
    return product?.feedProduct?.feedImages?.firstOrNull()
  }

  fun populateTaggableProductModelsFromResponse(response: ApiResponse?): ArrayList<TaggableProductModel> {
    // A null response or missing product list gives an empty list, and null products are dropped.
    return ArrayList<TaggableProductModel>(response?.entities?.products?.mapNotNull {
      fromProductModelToTagModel(it)
    } ?: arrayListOf())
  }

  fun postMediaToVideoMediaModel(media: FeedMediaModel): VideoMediaModel {
    val videoMediaModel = VideoMediaModel()
    videoMediaModel.remoteMediaUri = media.video?.videoUrl
    // An explicit videoType wins. Otherwise a YouTube id marks the video as YouTube. With neither,
    // videoType stays at its default.
    if (!media.video?.videoType.isNullOrEmpty()) {
      videoMediaModel.videoType = media.video?.videoType
    } else {
      if (!media.youTube?.youTubeVideoId.isNullOrEmpty()) {
        videoMediaModel.videoType = PlayableVideo.PlayMediaType.YOUTUBE.typeString
      }
    }
    // The size is read as [width, height]. A one-value list leaves height null.
    media.video?.size?.let {
      videoMediaModel.width = it.firstOrNull()
      videoMediaModel.height = it.getOrNull(1)
    }

    videoMediaModel.youTubeId = media.youTube?.youTubeVideoId
    return populateCommonMediaInfo(videoMediaModel, media)

  }

  fun postMediaToImageMediaModel(media: FeedMediaModel): ImageMediaModel {
    // Only the size and placeholder colour come from the image here. The remote URI is set
    // afterwards by populateCommonMediaInfo.
    val imageMediaModel =
      ImageMediaModel(
        null,
        null,
        media.image?.height,
        media.image?.width,
        media.image?.placeholderColour, null, null, null, null
      )
    return populateCommonMediaInfo(imageMediaModel, media)
  }

  /**
   * Unlike the FeedMediaModel overload, this one sets no uploadRef, so media built this way never
   * receives product tags.
   */
  fun postMediaToImageMediaModel(image: LoadableImageModel): ImageMediaModel {
    return ImageMediaModel(
      null,
      image.maxResolutionUrl,
      image.height,
      image.width,
      image.placeholderColour, null, null, null, image.id
    )
  }

  /**
   * The fields are mutable and nullable, but both getPostUIModelsInfo overloads always fill the
   * lists with non-null values.
   */
  data class PostUIModelsInfo(
    var mediaList: ArrayList<MediaViewModel>?,
    var productsList: ArrayList<TaggableProductModel>?,
    var caption: String?
  )

  /**
   * Media is read only when the item is a RealmPost. For any other item the products are still
   * converted, but there is no media and the caption is null.
   */
  fun getPostUIModelsInfo(post: RealmInteractableItem, isReply: Boolean = false): PostUIModelsInfo {
    var mediaItems: ArrayList<MediaViewModel> = arrayListOf()
    val productItems: ArrayList<TaggableProductModel> = arrayListOf()
    val media = (post as? RealmPost)?.media
    media?.forEach {
      val mediaItem: MediaModel = when {
        it.internalMediaType == MediaType.IMAGE -> {
          postMediaToImageMediaModel(it)
        }
        it.internalMediaType == MediaType.VIDEO -> {
          postMediaToVideoMediaModel(it)
        }
        else -> {
          populateCommonMediaInfo(GenericMediaModel(), it)
        }
      }
      mediaItems.add(MediaViewModel(mediaItem))
    }
    // Without post media, fall back to the first feed image of each product
    if (media.isNullOrEmpty() && isReply) {
      post.products?.forEach { prod ->
        val image = prod.feedImages?.firstOrNull()
        image?.let {
          val imageItem = postMediaToImageMediaModel(it)
          mediaItems.add(MediaViewModel(imageItem))
        }
      }
    }
    post.products?.forEach {
      val taggableModel: TaggableProductModel? = fromProductModelToTagModel(it)
      if (taggableModel != null) {
        // Only real post media is searched here, so fallback product images added above never get
        // tags.
        if (media != null) {
          media.forEach { feedMediaModel ->
            populateModelWithTags(feedMediaModel, mediaItems, it, taggableModel)
          }
        }
        productItems.add(taggableModel)
      }
    }
    return PostUIModelsInfo(mediaItems, productItems, (post as? RealmPost)?.caption)
  }

}
