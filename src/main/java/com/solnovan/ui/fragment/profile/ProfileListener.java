/*
 * Profile callbacks layered on the profile data and post detail listeners: badge count reads and
 * changes, follow-list selection and wishlist updates.
 */
package com.solnovan.ui.fragment.profile;

import com.solnovan.model.response.WishList;
import com.solnovan.ui.activity.ProfileDataListener;
import com.solnovan.ui.fragment.PostDetailBaseListener;
import com.solnovan.ui.fragment.follow.content.FollowContentTab;

public interface ProfileListener extends ProfileDataListener, PostDetailBaseListener {
    Integer getBadgeCount();

    void onBadgeCountChanged(Integer count);

    /**
     * Takes the same arguments as IProfileFragment.showFollowContent, so a selection can be
     * forwarded unchanged.
     */
    void onFollowContentSelected(String userId, String title, FollowContentTab followContentTab);

    void onWishListUpdated(WishList wishList);
}
