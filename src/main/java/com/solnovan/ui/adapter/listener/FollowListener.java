/*
 * Reports the new follow state as one boolean, true when followed.
 */
package com.solnovan.ui.adapter.listener;

/**
 * Handles follow/unfollow callback
 */
public interface FollowListener {
    void onFollowChanged(boolean isFollowed);
}
