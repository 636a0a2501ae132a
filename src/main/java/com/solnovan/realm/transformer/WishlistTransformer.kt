/*
 * Converts a WishList into a RealmWishlist. It resolves the owner by userId from the shared
 * response through UserTransformer and copies the counts, visibility and image URLs.
 */
package com.solnovan.realm.transformer

import com.solnovan.model.response.ApiResponse
import com.solnovan.model.response.WishList
import com.solnovan.realm.model.RealmWishlist
import com.solnovan.realm.utils.ApiResponseUtils
import io.realm.RealmList

class WishlistTransformer : BaseTransformer<WishList, RealmWishlist>() {

    override fun transform(apiObject: WishList, response: ApiResponse?): RealmWishlist {
        return RealmWishlist().apply {
            id = apiObject.id
            title = apiObject.title
            // The owner is not embedded in the WishList, so it is found by userId in the response
            // and then transformed.
            user = UserTransformer().transformIfValid(
                ApiResponseUtils.findUserById(apiObject.userId, response), response
            )
            // The raw userId is stored next to the resolved user object.
            userId = apiObject.userId
            itemCount = apiObject.itemCount
            createdAt = apiObject.createdAt
            // imageUrls is filled only when the API list is non-null; otherwise it keeps its
            // default.
            apiObject.imagesUrls?.let {
                imageUrls = RealmList<String>().apply {
                    addAll(it)
                }
            }
            commentCount = apiObject.commentCount
            likeCount = apiObject.likeCount
            visibility = apiObject.visibility
        }
    }
}
