/*
 * Callbacks a comments list sends to its host. The host reports the current comment and whether
 * comments are enabled, and receives events for refresh, an empty list, deletes, flags, likes,
 * replies, text edits, hashtags, links, media, users and mentions.
 */
package com.solnovan.ui.adapter;

import android.view.View;

import com.solnovan.model.Comment;
import com.solnovan.model.ContentMedia;

public interface ICommentsListener {
    Comment getCurrentComment();
    boolean isCommentsEnabled();
    void onCommentsEmpty();
    void onCommentsRefresh();
    void onCommentDelete(Comment comment);
    void onCommentFlagged(Comment comment);
    void onCommentLikeChanged(Comment comment, boolean value);
    void onCommentReply(Comment commentToReplyTo);
    void onCommentTextChanged(String text);
    void onHashtagClicked(String hashtag);
    void goToUrlFromComments(String url);
    void onMediaClick(ContentMedia contentMedia, View sharedImageView);
    void onMediaRemoved(ContentMedia media);
    void onUserClick(String userName, String userId);
    void onMentionClick(String partnerId, String mentionId);

    /**
     * Static helper that fills in the default argument for onUserClick.
     */
    abstract class DefaultImpls {
        // Bit 2 of the mask means userId was left out and defaults to null
        public static void onUserClick$default(ICommentsListener iCommentsListener, String userName, String userId, int mask, Object handler) {
            // Any non-null handler throws UnsupportedOperationException, so this helper serves
            // only direct calls.
            if (handler != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: onUserClick");
            }
            // Example: mask 2 passes null for userId whatever value was given, while mask 0 passes
            // userId through unchanged.
            iCommentsListener.onUserClick(userName, (mask & 2) != 0 ? null : userId);
        }
    }
}
