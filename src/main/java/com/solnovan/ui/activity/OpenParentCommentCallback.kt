/*
 * Finishes a parent-comment lookup: on success it treats the payload as a comment Parent and asks
 * the navigation helper to open it for the stored comment id.
 */
package com.solnovan.ui.activity

import com.solnovan.navigation.helper.CommentNavigationHelper
import com.solnovan.util.functional.NetworkRequest

internal class OpenParentCommentCallback(
        private val commentNavigationHelper: CommentNavigationHelper,
        private val commentId: String) : (NetworkRequest.Success<*>) -> Unit {

    override operator fun invoke(success: NetworkRequest.Success<*>) = navigateToComment(success)

    fun navigateToComment(success: NetworkRequest.Success<*>) {
        // The cast throws ClassCastException if the success data is not a Parent.
        commentNavigationHelper.navigateToParent(commentId, success.data as CommentNavigationHelper.Parent)
    }
}
