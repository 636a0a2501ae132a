/*
 * Copies an API home feed slide field by field into a Realm slide. Unlike the other transformers
 * here, it has no base class and takes no response.
 */
package com.solnovan.realm.transformer

import com.solnovan.model.response.HomeFeedSlide
import com.solnovan.realm.model.RealmHomeFeedSlide

class HomefeedSlideTransformer {
    fun transform(apiObject: HomeFeedSlide): RealmHomeFeedSlide {
        return RealmHomeFeedSlide().apply {
            // The Realm id is a string, so the API slide id is stored in its toString form.
            id = apiObject.homeFeedSlideId.toString()
            headlineTitle = apiObject.headlineTitle
            headlineColour = apiObject.headlineColour
            superscriptTitle = apiObject.superscriptTitle
            superscriptColour = apiObject.superscriptColour
            backgroundColour = apiObject.backgroundColour
            backgroundImage = apiObject.backgroundImage
            backgroundVideo = apiObject.backgroundVideo
            url = apiObject.url
        }
    }
}
