/*
 * Converts an API comment into a Realm comment holding its id, like count and mentioned users.
 * transform first runs the body through prepareCommentBody. It keeps the items that have both a
 * user id and a username, builds a User from each, and hands that list to UserTransformer.
 * prepareCommentBody flags each body item in place as a mention, URL, text or hashtag, so it
 * changes the caller's items and returns those same objects in a new list.
 */
package com.solnovan.realm.transformer

import com.solnovan.model.response.ApiComment
import com.solnovan.model.response.ApiResponse
import com.solnovan.model.response.CommentBodyItem
import com.solnovan.model.response.User
import com.solnovan.realm.model.RealmComment

class CommentsTransformer : BaseTransformer<ApiComment, RealmComment>() {

    override fun transform(apiObject: ApiComment, response: ApiResponse?): RealmComment {
        val realObject = RealmComment()
        realObject.id = apiObject.commentId
        realObject.likeCount = apiObject.likeCount

        // mapNotNull with takeIf acts as a filter that drops items with a null user id or
        // username. An empty but non-null username still passes.
        val apiUsers = prepareCommentBody(apiObject.commentBody)
            .mapNotNull { it.takeIf { bodyItem -> bodyItem.userId != null && bodyItem.username != null } }
            .map {
                User().also { user ->
                    user.id = it.userId
                    // removePrefix strips a single leading "@": "@ann" becomes "ann", and "@@ann"
                    // becomes "@ann".
                    user.username = it.username?.removePrefix("@")
                }
            }

        realObject.setMentionedUsers(UserTransformer().transformList(apiUsers, response))
        return realObject
    }

    companion object {
        /**
         * @param commentBody represents entry to preparing of comment text.
         * It parses every bodyItem to recognize what is it : url, hashtag or user mention.
         * @return ArrayList<CommentBodyItem> - it is a parsed comment body
         */
        fun prepareCommentBody(commentBody: List<CommentBodyItem>?): ArrayList<CommentBodyItem> {
            val parsedCommentBody = ArrayList<CommentBodyItem>()
            // A null body yields an empty list.
            commentBody?.forEach {
                when {
                    it.userId.isNullOrEmpty().not() && it.username.isNullOrEmpty().not() -> it.isMentionNonBlockedUser =
                        true
                }
                when {
                    // The isUrl flag keeps a repeat call from redoing this step, and the URL
                    // itself becomes the item's display text.
                    it.url.isNullOrEmpty().not() && it.isUrl.not() -> {
                        it.isUrl = true
                        it.setText(it.url)
                    }
                }
                when {
                    it.text.isNullOrEmpty().not() -> it.setTextOrMentionBlockedUser(true)
                }
                when {
                    // isItHashtag stops a second prefix: "sale" becomes "#sale" on the first pass
                    // and stays that way if the same item is prepared again.
                    it.hashtag.isNullOrEmpty().not() && it.isItHashtag.not() -> {
                        it.hashtag = "#${it.hashtag}"
                        it.isItHashtag = true
                    }
                }
                parsedCommentBody.add(it)
            }
            return parsedCommentBody
        }
    }
}
