/*
 * Converts one media item of a post into a RealmPostMedia. It copies the id, reference and type,
 * and hands image, video, YouTube and product tags to their own transformers.
 */
package com.solnovan.realm.transformer

import com.solnovan.model.ContentMedia
import com.solnovan.model.response.ApiResponse
import com.solnovan.realm.model.RealmPostMedia

class PostMediaTransformer : BaseTransformer<ContentMedia, RealmPostMedia>() {

    override fun transform(apiObject: ContentMedia, response: ApiResponse): RealmPostMedia {
        val out = RealmPostMedia()
        out.id = apiObject.mediaId
        out.setMediaRef(apiObject.mediaRef)
        out.setMediaType(apiObject.mediaType)
        // Image, video and YouTube each go through transformIfValid on their own. The media type
        // does not pick which of them gets filled.
        out.setImage(ImageTransformer().transformIfValid(apiObject.image, response))
        out.setVideo(VideoTransformer().transformIfValid(apiObject.video, response))
        out.setYouTube(YouTubeTransformer().transformIfValid(apiObject.youTube, response))
        out.realmProductTags = ProductTagTransformer().transformList(apiObject.productTags, response)
        return out
    }
}
