package com.solnovan.realm.transformer

import com.solnovan.model.ContentMedia
import com.solnovan.model.response.ApiResponse
import com.solnovan.realm.model.RealmPostMedia

class PostMediaTransformer : BaseTransformer<ContentMedia, RealmPostMedia>() {

    /**
     * Image, video and YouTube are mapped separately, so one media item may carry any mix of them.
     */
    override fun transform(apiObject: ContentMedia, response: ApiResponse): RealmPostMedia {
        val out = RealmPostMedia()
        out.id = apiObject.mediaId
        out.mediaRef = apiObject.mediaRef
        out.mediaType = apiObject.mediaType
        out.image = ImageTransformer().transformIfValid(apiObject.image, response)
        out.video = VideoTransformer().transformIfValid(apiObject.video, response)
        out.youTube = YouTubeTransformer().transformIfValid(apiObject.youTube, response)
        out.realmProductTags = ProductTagTransformer().transformList(apiObject.productTags, response)
        return out
    }
}
