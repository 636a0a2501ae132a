/*
 * Keeps only a post's id and whether the current user likes it, as a RealmInteractableLikes, and
 * leaves all other post fields out.
 */
package com.solnovan.realm.transformer

import com.solnovan.model.Post
import com.solnovan.model.response.ApiResponse
import com.solnovan.realm.model.RealmInteractableLikes

class PostLikesTransformer : BaseTransformer<Post, RealmInteractableLikes>() {

    override fun transform(apiObject: Post, response: ApiResponse): RealmInteractableLikes {
        val out = RealmInteractableLikes()
        out.id = apiObject.postId
        out.liked = apiObject.currentUserLikes
        return out
    }
}
