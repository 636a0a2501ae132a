/*
 * Wraps a layout whose root is a LinearLayout and exposes a WeViewPager and a WeShopTabLayout
 * found beneath it. bind casts the root, then looks up the two children by id in order. It either
 * builds the binding or throws a NullPointerException naming the first id it could not find.
 */
package com.solnovan.base.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solnovan.R;
import com.solnovan.ui.views.WeShopTabLayout;
import com.solnovan.ui.views.WeViewPager;

public final class FragmentFeedTabBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final WeViewPager feedPager;

  @NonNull
  public final WeShopTabLayout feedTabs;

  private FragmentFeedTabBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout contentLayout, @NonNull WeViewPager feedPager,
      @NonNull WeShopTabLayout feedTabs) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.feedPager = feedPager;
    this.feedTabs = feedTabs;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFeedTabBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out with its id, which ends up in the exception below.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a LinearLayout fails with
      // ClassCastException even when both children exist.
      LinearLayout contentLayout = (LinearLayout) rootView;

      id = R.id.feedPager;
      WeViewPager feedPager = ViewBindings.findChildViewById(rootView, id);
      if (feedPager == null) {
        break missingId;
      }

      id = R.id.feedTabs;
      WeShopTabLayout feedTabs = ViewBindings.findChildViewById(rootView, id);
      if (feedTabs == null) {
        break missingId;
      }

      return new FragmentFeedTabBinding((LinearLayout) rootView, contentLayout, feedPager, feedTabs);
    }
    // Reached only through a break, when id still holds the id of the child that was just looked
    // up and not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
