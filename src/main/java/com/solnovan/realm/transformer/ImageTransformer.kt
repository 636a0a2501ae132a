/*
 * Converts images both ways between API and Realm forms. transform builds a RealmImage from an API
 * Image, and toApiImage and toApiImages rebuild API images from stored ones. The API placeholder
 * colour pairs with the Realm summary colour in both directions.
 */
package com.solnovan.realm.transformer

import com.solnovan.model.response.ApiResponse
import com.solnovan.model.response.Image
import com.solnovan.realm.model.RealmImage

class ImageTransformer : BaseTransformer<Image, RealmImage>() {

    fun toApiImage(realmObject: RealmImage): Image = run image@{
        val apiImage = Image()
        apiImage.setId(realmObject.id)
        apiImage.placeholderColour = realmObject.summaryColour
        apiImage.setMaxResolutionUrl(realmObject.maxResolutionUrl)
        apiImage.setMinResolutionUrl(realmObject.minResolutionUrl)
        apiImage.setHeight(realmObject.height)
        apiImage.setWidth(realmObject.width)
        return@image apiImage
    }

    fun toApiImages(realmObjects: List<RealmImage>): List<Image> = realmObjects.map { toApiImage(it) }

    override fun transform(apiObject: Image, response: ApiResponse?): RealmImage = run image@{
        val realmImage = RealmImage()
        realmImage.setId(apiObject.id)
        realmImage.summaryColour = apiObject.placeholderColour
        // Going in, the API max-resolution URL is stored as imageUrl. Coming out, toApiImage reads
        // maxResolutionUrl from the Realm object.
        realmImage.imageUrl = apiObject.maxResolutionUrl
        realmImage.setMinResolutionUrl(apiObject.minResolutionUrl)
        realmImage.setHeight(apiObject.height)
        realmImage.setWidth(apiObject.width)
        return@image realmImage
    }
}
