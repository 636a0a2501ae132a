/*
 * Maps an API background media object into its Realm form. It copies id, media reference and media
 * type, and converts the nested image through ImageTransformer.transformIfValid using the same
 * response.
 */
package com.solnovan.realm.transformer

import com.solnovan.model.BackgroundMedia
import com.solnovan.model.response.ApiResponse
import com.solnovan.realm.model.RealmBackgroundMedia

class BackgroundMediaTransformer : BaseTransformer<BackgroundMedia, RealmBackgroundMedia>() {
    override fun transform(apiObject: BackgroundMedia, response: ApiResponse?)= RealmBackgroundMedia().also {
        with(it) {
            id = apiObject.id
            mediaRef = apiObject.mediaRef
            mediaType = apiObject.mediaType
            image = ImageTransformer().transformIfValid(apiObject.image, response)
        }
    }
}
