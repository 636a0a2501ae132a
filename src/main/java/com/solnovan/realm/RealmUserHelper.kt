/*
 * Looks up and blocks users in Realm through RealmUIBinderHelper query descriptors keyed by field
 * name and id. queryUser and getCurrentUser return null once the id has a RealmBlockedUser record,
 * so blocking hides that user from those lookups. blockUser stores that record, deletes like
 * records for the user's posts, and then refreshes the user, feed, wishlist, post and comment
 * queries. unblockUser only refreshes the blocked-user query.
 */
package com.solnovan.realm

import com.solnovan.realm.model.RealmBlockedUser
import com.solnovan.realm.model.RealmComment
import com.solnovan.realm.model.RealmInteractableLikes
import com.solnovan.realm.model.RealmNewsfeedEntry
import com.solnovan.realm.model.RealmPost
import com.solnovan.realm.model.RealmUser
import com.solnovan.realm.model.RealmUserFollows
import com.solnovan.realm.model.RealmWishlist
import com.solnovan.realm.utils.RealmUtils
import com.solnovan.util.CommonsSharedPrefsManager
import io.realm.RealmResults

object RealmUserHelper {

    private val dao:RealmQueryDAO by lazy {
        RealmQueryDAO.getInstance()
    }

    fun getCurrentUser():RealmUser?{
        val userId = CommonsSharedPrefsManager.loggedInUserId
        return queryUser(userId)?.firstOrNull()
    }



    fun queryUser(userId: String?) : RealmResults<RealmUser>? {
        // A blocked id gives null rather than an empty result, so callers must handle null.
        if(findBlockedUser(userId) != null)
            return null
        val uiQueryInfo = RealmUIQueryInfo(RealmUser::class.java,
                "id", userId)
        return RealmUIBinderHelper.getResults(uiQueryInfo)
    }

    fun findUserByUsername(username : String?) : RealmUser? {
        val uiQueryInfo = RealmUIQueryInfo(RealmUser::class.java,
                "username",username)
        // Unlike queryUser, this does not check the blocked list.
        return RealmUIBinderHelper.getResults(uiQueryInfo)?.firstOrNull()
    }

    private fun findBlockedUser(id:String?):RealmBlockedUser?{
        val uiQueryInfo = RealmUIQueryInfo(RealmBlockedUser::class.java,
                "id",id)
        val currentUsers = RealmUIBinderHelper.getResults(uiQueryInfo)
        return currentUsers?.firstOrNull()
    }

    fun getUserFollows(userId:String?): RealmResults<RealmUserFollows>? {
        val uiQueryInfo = RealmUIQueryInfo(RealmUserFollows::class.java,
                "id",userId)
        return RealmUIBinderHelper.getResults(uiQueryInfo)
    }

    fun blockUser(id: String?) {
        if(findBlockedUser(id) != null) //if the user is already blocked, then return
            return

        val blockedUser = RealmBlockedUser()
        blockedUser.id = id
        dao.insertOrUpdate(blockedUser)
        // Builds the nested field path "user.id", which matches items owned by the user. Feed
        // entries reach it through realmPost, giving "realmPost.user.id".
        val prefix = StringBuilder().append("user.").append("id").toString()
        val prefixSuffix = "realmPost" + StringBuilder().append(".").append(prefix).toString()
        //User
        val userQueryInfo = RealmUIQueryInfo(RealmUser::class.java,
                "id",id)
        //Feed items
        val newsFeedQueryInfo = RealmUIQueryInfo(RealmNewsfeedEntry::class.java,
                prefixSuffix,id)
        //Wishlist
        val wishlistQueryInfo = RealmUIQueryInfo(RealmWishlist::class.java,
                prefix,id)
        //Posts
        val postsQueryInfo = RealmUIQueryInfo(RealmPost::class.java,
                prefix, id)
        //comments
        val commentsQueryInfo = RealmUIQueryInfo(RealmComment::class.java,
                prefix, id)
        //Post likes
        RealmUIBinderHelper.getResults(postsQueryInfo)?.forEach {
            // Likes are queried in the realm returned for RealmInteractableLikes and matched on
            // the post's id. Only the first match for each post is deleted.
            val postLikes = RealmUIBinderHelper.getResults(
                    RealmUIQueryInfo(
                            RealmInteractableLikes::class.java, "id", it.id),
                    realm = RealmUtils.getRealmForClass(RealmInteractableLikes::class.java))
            dao.delete(postLikes?.firstOrNull())
        }
        // Refreshes each affected query after the block record is written and the likes are
        // deleted.
        RealmUIBinderHelper.refreshResults(newsFeedQueryInfo)
        RealmUIBinderHelper.refreshResults(wishlistQueryInfo)
        RealmUIBinderHelper.refreshResults(postsQueryInfo)
        RealmUIBinderHelper.refreshResults(commentsQueryInfo)
        RealmUIBinderHelper.refreshResults(userQueryInfo)
    }

    fun unblockUser(id: String?) {
        // Only refreshes the blocked-user query; no RealmBlockedUser record is deleted here.
        RealmUIBinderHelper.refreshResults(RealmUIQueryInfo(RealmBlockedUser::class.java, "id", id))
    }
}
