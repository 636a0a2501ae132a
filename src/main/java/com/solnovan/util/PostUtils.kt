/*
 * Turns post-editing UI state and server data into request and question models, and maps the font
 * size codes 1 to 5 to point sizes and back. getPostRequestInfo walks each media item and tests
 * every product against it to build the per-media tag lists. makeQuestionDataFromPost builds a
 * QuestionData from a Post, and isQuestionSameAsPost compares against that result.
 * populateMediaViewModelFromMediaEntity changes the view model it is given instead of building a
 * new one.
 */
package com.solnovan.util

import com.solnovan.model.ImageMediaModel
import com.solnovan.model.MediaViewModel
import com.solnovan.model.Post
import com.solnovan.model.PostType
import com.solnovan.model.QuestionData
import com.solnovan.model.request.CreateEditPostRequest
import com.solnovan.model.request.MediaPostRequest
import com.solnovan.model.request.PostMediaTag
import com.solnovan.model.response.MediaEntity
import com.solnovan.ui.WeShopMediaSnackBars
import com.solnovan.ui.fragment.BaseFragment
import com.solnovan.ui.showOnFragment

object PostUtils {

    /**
     * Map: `FontSizeNumberCode` -> `FontSizePoint`
     */
    private val FONT_SIZES: Map<Int, Int> = mapOf(
        1 to 14,
        2 to 20,
        3 to 24,
        4 to 30,
        5 to 38
    )

    /**
     * Code 3 maps to 24 points and is the fallback in both lookup directions.
     */
    private const val DEFAULT_FONT_SIZE = 3

    fun getFontSizeByKey(number: Float?): Float {
        // A null key uses code 3 and gives 24f, a fractional key is truncated (2.7 becomes 2,
        // giving 20f), and a code outside 1 to 5 gives 0f.
        return FONT_SIZES[(number ?: DEFAULT_FONT_SIZE).toInt()]?.toFloat() ?: 0f
    }

    fun getFontSizeByValue(number: Float?): Float {
        // This is a reverse lookup that truncates the point size before comparing, so 30.9 matches
        // 30 and returns 4f; a null or unmatched size returns the default code 3f, not 0f.
        for ((key, value) in FONT_SIZES.entries) if (value == number?.toInt()) return key.toFloat()
        return DEFAULT_FONT_SIZE.toFloat()
    }

    fun getPostRequestInfo(postUIModelsInfo: PostUtil.PostUIModelsInfo?): CreateEditPostRequest {

        // Product ids follow the order of productsList, and products with a null id are dropped; a
        // null info object gives an empty list.
        val productsIdsUsedForPost: ArrayList<String> = arrayListOf<String>().apply {
            addAll(postUIModelsInfo?.productsList?.mapNotNull { productModel -> productModel.productId }
                ?: listOf())
        }

        val postMediaRequestList = arrayListOf<MediaPostRequest>()

        postUIModelsInfo?.mediaList?.forEach { mediaViewModel ->
            val uploadRef = mediaViewModel.media.uploadRef

            // This stays null when no product has both coordinates in this media, so that media's
            // request carries null tags rather than an empty list.
            var matchingStickersPostRequestList: ArrayList<PostMediaTag>? = null
            postUIModelsInfo?.productsList?.forEach { sticker ->
                if (sticker.isTaggedInMedia(mediaViewModel.media)) {
                    val relativeCoordinates =
                        sticker.getRelativeCoordinatesForMedia(mediaViewModel.media)
                    val relativeX = relativeCoordinates?.first
                    val relativeY = relativeCoordinates?.second
                    // A product that is tagged but lacks either relative coordinate is skipped.
                    if (relativeX != null && relativeY != null) {
                        if (matchingStickersPostRequestList == null) {
                            matchingStickersPostRequestList = arrayListOf()
                        }
                        matchingStickersPostRequestList!!.add(
                            PostMediaTag(sticker.productId, arrayListOf(relativeX, relativeY))
                        )
                    }
                }
            }

            // One request entry is added per media item, in mediaList order, even when it has no
            // tags.
            postMediaRequestList.add(
                MediaPostRequest(uploadRef, matchingStickersPostRequestList)
            )

        }

        // A null info object gives a null caption and two empty lists.
        return CreateEditPostRequest(
            postUIModelsInfo?.caption,
            postMediaRequestList,
            productsIdsUsedForPost
        )
    }

    fun isMediaListFull(
        integer: Int?,
        fragment: BaseFragment?,
        function: (() -> Unit)?
    ) {
        // A null count counts as 0; at 6 or more the limit snackbar is shown and the callback is
        // skipped, so 5 still invokes it.
        if ((integer ?: 0) >= 6) {
            WeShopMediaSnackBars.ERROR_ITEMS_LIMIT.snackBar.showOnFragment(fragment)
        } else {
            function?.invoke()
        }
    }

    /**
     * Compare a [QuestionData] with the [QuestionData] made from a [Post]
     */
    fun isQuestionSameAsPost(
        questionData: QuestionData?,
        currentPost: Post?
    ): Boolean {
        // The result is false for a null question, a null post, or a recommendation post, for
        // which makeQuestionDataFromPost returns null.
        if (questionData == null) return false
        val questionDataForCurrentPost =
            currentPost?.let { makeQuestionDataFromPost(it) } ?: return false
        return questionData.compare(questionDataForCurrentPost)
    }

    /**
     * Convert a [Post] into a [QuestionData]
     * @return a [QuestionData] which has only the [QuestionData.questionString],
     * [QuestionData.questionBackgroundFontColor], [QuestionData.questionBackgroundMediaModel],
     * [QuestionData.questionBackgroundFontSize] and [QuestionData.questionBackgroundFontName]
     * initialised; the other properties are null.
     */
    fun makeQuestionDataFromPost(
        post: Post?,
        questionString: String? = null
    ): QuestionData? {
        // With no post, the caller's questionString becomes the text; with a post, the post's own
        // questionString is used instead.
        if (post == null) return QuestionData(text = questionString)
        // Recommendation posts yield no question data at all.
        if (post.postType == PostType.RECOMMENDATION) return null
        val questionString = post.questionString
        var questionBackgroundMediaModel: ImageMediaModel? = null
        post.questionBackground?.backgroundMedia?.image?.let {
            questionBackgroundMediaModel = PostUtil.postMediaToImageMediaModel(it)
        }
        val questionBackgroundFontColor = post.questionBackground?.fontColor
        val questionBackgroundFontName = post.questionBackground?.fontSlug
        // A missing font size falls back to code 3, which is 24f.
        val questionBackgroundFontSize = getFontSizeByKey(post.questionBackground?.fontSize)
        return QuestionData(
            image = questionBackgroundMediaModel,
            text = questionString,
            textColor = questionBackgroundFontColor,
            textSlug = questionBackgroundFontName,
            textSize = questionBackgroundFontSize
        )
    }

    fun populateMediaViewModelFromMediaEntity(
        mediaEntity: MediaEntity?,
        mediaViewModel: MediaViewModel
    ): MediaViewModel {

        // A null entity sets uploadRef, placeholderColour and expires to null; the same instance
        // is returned after it is changed.
        mediaViewModel.media.uploadRef = mediaEntity?.mediaRef
        mediaViewModel.media.placeholderColour = mediaEntity?.image?.placeholderColour
        mediaViewModel.expires = mediaEntity?.expires
        return mediaViewModel

    }

}
