/*
 * Keeps only the wishlist id and the current user's like flag, so like state is stored under the
 * wishlist's id.
 */
package com.solnovan.realm.transformer

import com.solnovan.model.response.ApiResponse
import com.solnovan.model.response.WishList
import com.solnovan.realm.model.RealmInteractableLikes

class WishlistLikesTransformer : BaseTransformer<WishList, RealmInteractableLikes>() {

    override fun transform(apiObject: WishList, response: ApiResponse?): RealmInteractableLikes {
        return RealmInteractableLikes().apply {
            id = apiObject.id
            liked = apiObject.currentUserLikes
        }
    }
}
