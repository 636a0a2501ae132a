/*
 * Follows a user by id and exposes the id of the current user.
 */
package com.solnovan.ui.fragment.follow;

public interface IFollowFragment {
    void followUser(String userId);

    String getUserId();
}
