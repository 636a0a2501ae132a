/*
 * Callbacks a post detail screen uses to supply its post ID and to report comments, deletion,
 * sharing, taps and edits to replies or links.
 */
package com.solnovan.ui.fragment;

public interface PostDetailBaseListener
{
    public String getPostId();

    public void onCommentAdded(String postId);
    public void onPostDeleted(String postId);
    public void onPostShared(String postId);

    public void onHashtagTapped(String hashtag);
    public void onUserTapped(String userId);

    void onReplyEdited(String feedId, String replyId);
    void onLinkEdited(String feedId, String linkId);
}
