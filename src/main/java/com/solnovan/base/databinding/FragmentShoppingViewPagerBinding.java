/*
 * Binds a LinearLayout-rooted layout that holds a custom pager, a custom tab layout and an error
 * view, and gives callers typed fields for all three. bind looks them up in the order pager, tabs,
 * error view and throws a NullPointerException naming the first one absent. getRoot returns the
 * root that was passed in.
 */
package com.solnovan.base.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solnovan.R;
import com.solnovan.ui.custom.we_shop_error.WeShopErrorView;
import com.solnovan.ui.views.WeShopTabLayout;
import com.solnovan.ui.views.WeViewPager;

public final class FragmentShoppingViewPagerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WeViewPager shoppingPager;

  @NonNull
  public final WeShopTabLayout shoppingTabs;

  @NonNull
  public final WeShopErrorView shoppingWeshopError;

  private FragmentShoppingViewPagerBinding(@NonNull LinearLayout rootView,
      @NonNull WeViewPager shoppingPager, @NonNull WeShopTabLayout shoppingTabs,
      @NonNull WeShopErrorView shoppingWeshopError) {
    this.rootView = rootView;
    this.shoppingPager = shoppingPager;
    this.shoppingTabs = shoppingTabs;
    this.shoppingWeshopError = shoppingWeshopError;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentShoppingViewPagerBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      id = R.id.shopping_pager;
      WeViewPager shoppingPager = ViewBindings.findChildViewById(rootView, id);
      if (shoppingPager == null) {
        break missingId;
      }

      id = R.id.shopping_tabs;
      WeShopTabLayout shoppingTabs = ViewBindings.findChildViewById(rootView, id);
      if (shoppingTabs == null) {
        break missingId;
      }

      id = R.id.shopping_weshop_error;
      WeShopErrorView shoppingWeshopError = ViewBindings.findChildViewById(rootView, id);
      if (shoppingWeshopError == null) {
        break missingId;
      }

      return new FragmentShoppingViewPagerBinding((LinearLayout) rootView, shoppingPager,
          shoppingTabs, shoppingWeshopError);
    }
    // If shopping_pager and shopping_weshop_error are both missing, only shopping_pager is
    // reported, because the first failed lookup ends the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
