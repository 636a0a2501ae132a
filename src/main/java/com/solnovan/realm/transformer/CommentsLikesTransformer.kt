/*
 * Keeps only the like state of an API comment, storing currentUserLikes as liked in a Realm likes
 * record keyed by the comment id.
 */
package com.solnovan.realm.transformer

import com.solnovan.model.response.ApiComment
import com.solnovan.model.response.ApiResponse
import com.solnovan.realm.model.RealmInteractableLikes

class CommentsLikesTransformer : BaseTransformer<ApiComment, RealmInteractableLikes>() {

    override fun transform(apiObject: ApiComment, response: ApiResponse?): RealmInteractableLikes {
        return RealmInteractableLikes().also {
            it.id = apiObject.commentId
            it.liked = apiObject.currentUserLikes
        }
    }

}
