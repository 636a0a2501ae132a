/*
 * Wraps a layout rooted at a LinearLayoutCompat and exposes a WeViewPager and a WeShopTabLayout
 * found under it, plus the root again as contentLayout. bind looks up followPager and then
 * followTabs, throwing a NullPointerException with the resource name of the first one missing.
 * Only after both are found does it cast the root.
 */
package com.solnovan.base.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solnovan.R;
import com.solnovan.ui.views.WeShopTabLayout;
import com.solnovan.ui.views.WeViewPager;

public final class FragmentFollowBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final WeViewPager followPager;

  @NonNull
  public final WeShopTabLayout followTabs;

  @NonNull
  public final LinearLayoutCompat contentLayout;

  private FragmentFollowBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull WeViewPager followPager, @NonNull WeShopTabLayout followTabs,
      @NonNull LinearLayoutCompat contentLayout) {
    this.rootView = rootView;
    this.followPager = followPager;
    this.followTabs = followTabs;
    this.contentLayout = contentLayout;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFollowBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out with its id, which ends up in the exception below.
    int id;
    missingId: {
      id = R.id.followPager;
      WeViewPager followPager = ViewBindings.findChildViewById(rootView, id);
      if (followPager == null) {
        break missingId;
      }

      id = R.id.followTabs;
      WeShopTabLayout followTabs = ViewBindings.findChildViewById(rootView, id);
      if (followTabs == null) {
        break missingId;
      }

      // Unlike the feed tab binding, here the root is cast after the child lookups, so a missing
      // child is reported before a wrong root type would be.
      LinearLayoutCompat contentLayout = (LinearLayoutCompat) rootView;

      return new FragmentFollowBinding((LinearLayoutCompat) rootView, followPager, followTabs,
          contentLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
