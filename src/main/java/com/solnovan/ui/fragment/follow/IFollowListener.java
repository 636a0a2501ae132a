/*
 * Single callback that receives a string value when a comment is added.
 */
package com.solnovan.ui.fragment.follow;

public interface IFollowListener {
    void onCommentAdded(String value);
}
