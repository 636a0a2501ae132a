/*
 * Binds the dashboard screen, a LinearLayout root with a WeViewPager, a WeShopTabLayout and a
 * WeShopErrorView. bind casts the root first and stores it as both rootView and contentLayout. It
 * then looks up the pager, tabs and error view in that order and throws a NullPointerException
 * naming the first missing id.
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

public final class FragmentDashboardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final WeViewPager pager;

  @NonNull
  public final WeShopTabLayout tabs;

  @NonNull
  public final WeShopErrorView weShopError;

  private FragmentDashboardBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout contentLayout, @NonNull WeViewPager pager,
      @NonNull WeShopTabLayout tabs, @NonNull WeShopErrorView weShopError) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.pager = pager;
    this.tabs = tabs;
    this.weShopError = weShopError;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDashboardBinding bind(@NonNull View rootView) {
    // Each lookup stores its id so the error below can name the missing view.
    int id;
    missingId: {
      // The cast runs before the lookups, so a root of another type fails with ClassCastException
      // before any child is checked.
      LinearLayout contentLayout = (LinearLayout) rootView;

      // The ids dbPager and dbTabs differ from the field names pager and tabs, and error messages
      // carry the id names.
      id = R.id.dbPager;
      WeViewPager pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.dbTabs;
      WeShopTabLayout tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      id = R.id.weShopError;
      WeShopErrorView weShopError = ViewBindings.findChildViewById(rootView, id);
      if (weShopError == null) {
        break missingId;
      }

      return new FragmentDashboardBinding((LinearLayout) rootView, contentLayout, pager, tabs,
          weShopError);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
