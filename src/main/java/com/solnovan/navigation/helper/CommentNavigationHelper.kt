/*
 * Sends the user from a comment to the post or wish list it belongs to, passing the comment text
 * to the navigator call that matches the Parent case. If the navigator is null, the call does
 * nothing.
 */
package com.solnovan.navigation.helper

import android.content.Context
import com.solnovan.navigation.AbstractBaseNavigator

class CommentNavigationHelper(
    private val navigator: AbstractBaseNavigator?,
    private val context: Context?
) {

    sealed class Parent {
        data class Post(val postId: String) : Parent()
        data class WishList(val wishListId: String) : Parent()
    }

    fun navigateToParent(comment: String?, parent: Parent) {
        when (parent) {
            is Parent.Post -> navigator?.goToPostDetail(context, parent.postId, null, comment)
            is Parent.WishList -> navigator?.goToWishlists(
                context,
                null,
                null,
                parent.wishListId,
                false,
                comment,
                null,
                false
            )
        }
    }
}
