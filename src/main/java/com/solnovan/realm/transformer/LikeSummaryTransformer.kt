/*
 * Builds a Realm like summary keyed by post id. It converts the post's likers through
 * LikerUserTransformer and copies the count of other likers. When the post has no likeSummary,
 * both calls receive null.
 */
package com.solnovan.realm.transformer

import com.solnovan.model.Post
import com.solnovan.model.response.ApiResponse
import com.solnovan.realm.model.RealmLikeSummary

class LikeSummaryTransformer : BaseTransformer<Post, RealmLikeSummary>(){

    override fun transform(apiObject: Post, response: ApiResponse?): RealmLikeSummary? {
        val realObject = RealmLikeSummary()
        realObject.id = apiObject.postId
        val likeSummary = apiObject.likeSummary

        realObject.likerUsers = LikerUserTransformer().transformList(likeSummary?.likerUsers, response)
        realObject.otherLikersCount = likeSummary?.otherLikersCount

        return realObject
    }
}
