/*
 * Profile screen contract: callers read the user id, name and current action, and push user data,
 * title, loading state, follow-button visibility and the action back in. showFollowContent opens a
 * follow list for a given user, title and tab.
 */
package com.solnovan.ui.fragment.profile;

import com.solnovan.realm.model.RealmUser;
import com.solnovan.ui.fragment.follow.content.FollowContentTab;
import com.solnovan.ui.fragment.profile.content.ProfileAction;

public interface IProfileFragment {
    void refreshProfile();

    String getUserName();

    ProfileAction getAction();

    String getUserId();

    void setAction(ProfileAction action);

    void setFollowButtonVisible(boolean visible);

    void setLoading(boolean loading);

    void setProfileTitle(String title);

    void setUser(RealmUser realmUser);

    void setUserDetails(RealmUser realmUser);

    void showFollowContent(String userId, String title, FollowContentTab followContentTab);
}
