/*
 * Step listener a profile posts list uses to report loads, filter changes, refreshes and paging
 * state, and to read the posts count and a Realm user.
 */
package com.solnovan.ui.adapter;

import com.solnovan.realm.model.RealmUser;
import com.solnovan.ui.fragment.profile.content.StepListener;

public interface ProfilePostsListener extends StepListener {
    void onProfileLoaded();
    Boolean getPostsCount();

    void onPostFilterChanged(String slug);
    void setPostsLoading(boolean loading);

    boolean hasMorePosts();
    void onPostsRefresh();
    RealmUser getRealmUser();
}
