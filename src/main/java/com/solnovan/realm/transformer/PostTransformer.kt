/*
 * Builds a stored RealmPost from an API Post. Users and products are referenced only by id and are
 * resolved against the ApiResponse through ApiResponseUtils. Caption segments, media, products,
 * images and background media are passed to their own transformers. Caption segments with no
 * content are dropped before conversion.
 */
package com.solnovan.realm.transformer

import com.solnovan.model.CaptionBodyData
import com.solnovan.model.Post
import com.solnovan.model.response.ApiResponse
import com.solnovan.realm.model.RealmPost
import com.solnovan.realm.utils.ApiResponseUtils

class PostTransformer: BaseTransformer<Post, RealmPost>() {

    /**
     * A segment counts as a mention when either userId or username is non-empty. Hashtag and text
     * count only with non-blank content, so text "  " on its own is dropped. A segment with only a
     * username passes here, but PostCaptionBodyTransformer sets mention fields only when both are
     * present.
     */
    private fun hasCaptionContent(captionBodyData: CaptionBodyData): Boolean {
        val hasMention = !captionBodyData.userId.isNullOrEmpty()
                || !captionBodyData.username.isNullOrEmpty()
        val hasHashtag = !captionBodyData.hashtag?.trim().isNullOrEmpty()
        val hasText = !captionBodyData.text?.trim().isNullOrEmpty()
        return hasMention || hasHashtag || hasText
    }

    override fun transform(apiObject: Post, response: ApiResponse?): RealmPost {
        val out = RealmPost()
        out.id = apiObject.postId
        out.caption = apiObject.captionString

        // Segments are filtered first. A null captionBody reaches transformList as null.
        out.captionBody = PostCaptionBodyTransformer().transformList(
            apiObject.captionBody?.filter { hasCaptionContent(it) },
            response
        )
        out.question = apiObject.questionString
        out.commentCount = apiObject.commentCount
        out.likeCount = apiObject.likeCount
        out.createdAt = apiObject.createdAt
        out.updatedAt = apiObject.updatedAt

        // The author is found in the response by userId. If the lookup finds nothing, the result
        // is decided by transformIfValid.
        out.user = UserTransformer().transformIfValid(
            ApiResponseUtils.findUserById(apiObject.userId, response),
            response
        )

        // Media and products are assigned only when their lists are present. Otherwise the
        // RealmPost keeps its initial values.
        apiObject.media?.let {
            out.media = PostMediaTransformer().transformList(it, response)
        }

        apiObject.productIds?.let {
            out.products = ProductTransformer().transformList(
                ApiResponseUtils.findProductsByIds(it, response),
                response
            )
        }

        // The like summary is built from the post itself only when likes is null or empty. A post
        // with a non-empty likes list gets no summary here.
        if (apiObject.likes.isNullOrEmpty()) {
            out.postLikeSummary = LikeSummaryTransformer().transformIfValid(apiObject, response)
        }

        out.postType = apiObject.postType?.typeString

        out.captionImage = ImageTransformer().transformIfValid(apiObject.captionImage, response)

        out.questionFontColor = apiObject.questionBackground?.fontColor
        out.questionFontSlug = apiObject.questionBackground?.fontSlug
        out.questionFontSize = apiObject.questionBackground?.fontSize

        // A null isEdited counts as false.
        out.isEdited = apiObject.isEdited == true

        // Background media comes from questionBackground. A missing background passes null to
        // transformIfValid.
        out.backgroundMedia = BackgroundMediaTransformer().transformIfValid(
            apiObject.questionBackground?.backgroundMedia,
            response
        )

        return out
    }
}
