/*
 * Turns an API liker entry into a Realm liker record. The full user is looked up by user id in the
 * response through ApiResponseUtils.findUserById and converted with
 * UserTransformer.transformIfValid. The id and liked time come straight from the entry.
 */
package com.solnovan.realm.transformer

import com.solnovan.model.response.ApiResponse
import com.solnovan.model.response.LikerUser
import com.solnovan.realm.model.RealmLikerUser
import com.solnovan.realm.utils.ApiResponseUtils

class LikerUserTransformer : BaseTransformer<LikerUser, RealmLikerUser>() {

    override fun transform(apiObject: LikerUser, response: ApiResponse?): RealmLikerUser? {
        val realObject = RealmLikerUser()
        val userId = apiObject.userId
        val apiUser = ApiResponseUtils.findUserById(userId, response)
        val user = UserTransformer().transformIfValid(apiUser, response)

        realObject.id = userId
        realObject.user = user
        realObject.userLikedAt = apiObject.likedAt

        return realObject
    }
}
