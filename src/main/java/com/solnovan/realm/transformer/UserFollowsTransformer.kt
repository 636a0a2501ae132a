/*
 * Keeps only a user's id and whether the current user follows them, as a RealmUserFollows. Every
 * other user field is left out.
 */
package com.solnovan.realm.transformer

import com.solnovan.model.response.ApiResponse
import com.solnovan.model.response.User
import com.solnovan.realm.model.RealmUserFollows

class UserFollowsTransformer : BaseTransformer<User, RealmUserFollows>() {

    override fun transform(apiObject: User, response: ApiResponse): RealmUserFollows {
        val out = RealmUserFollows()
        out.id = apiObject.id
        out.userFollows = apiObject.currentUserFollows

        return out
    }
}
