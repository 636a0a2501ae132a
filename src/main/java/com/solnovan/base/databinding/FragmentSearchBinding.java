/*
 * Binds a layout whose root is a LinearLayoutCompat holding an app bar, a progress bar, filter and
 * sort buttons, an options group, a tab layout and a pager. bind resolves all seven views by id in
 * a fixed order. It stops at the first one missing and throws a NullPointerException with that
 * id's resource name. Otherwise it returns a binding whose references are all final.
 */
package com.solnovan.base.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.solnovan.R;
import com.solnovan.ui.views.WeShopTabLayout;
import com.solnovan.ui.views.WeViewPager;

public final class FragmentSearchBinding implements ViewBinding {
  /**
   * A different object from appbar, which is a LinearLayoutCompat found by id beneath this root.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final LinearLayoutCompat appbar;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final Button searchFilterBtn;

  @NonNull
  public final ConstraintLayout searchOptionsGroup;

  /**
   * The pager and tabs are typed as WeViewPager and WeShopTabLayout. A view of another class under
   * those ids fails in bind with a ClassCastException, not the missing-id error.
   */
  @NonNull
  public final WeViewPager searchPager;

  @NonNull
  public final MaterialButton searchSortByBtn;

  @NonNull
  public final WeShopTabLayout searchTabs;

  private FragmentSearchBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayoutCompat appbar, @NonNull ProgressBar progressBar,
      @NonNull Button searchFilterBtn, @NonNull ConstraintLayout searchOptionsGroup,
      @NonNull WeViewPager searchPager, @NonNull MaterialButton searchSortByBtn,
      @NonNull WeShopTabLayout searchTabs) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.progressBar = progressBar;
    this.searchFilterBtn = searchFilterBtn;
    this.searchOptionsGroup = searchOptionsGroup;
    this.searchPager = searchPager;
    this.searchSortByBtn = searchSortByBtn;
    this.searchTabs = searchTabs;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchBinding bind(@NonNull View rootView) {
    // Kept outside the block so the error path can read the id of the lookup that failed.
    int id;
    missingId: {
      id = R.id.appbar;
      LinearLayoutCompat appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.searchFilterBtn;
      Button searchFilterBtn = ViewBindings.findChildViewById(rootView, id);
      if (searchFilterBtn == null) {
        break missingId;
      }

      id = R.id.searchOptionsGroup;
      ConstraintLayout searchOptionsGroup = ViewBindings.findChildViewById(rootView, id);
      if (searchOptionsGroup == null) {
        break missingId;
      }

      // The pager is checked before the sort button and tabs. If the pager and tabs are both
      // missing, only searchPager is named.
      id = R.id.searchPager;
      WeViewPager searchPager = ViewBindings.findChildViewById(rootView, id);
      if (searchPager == null) {
        break missingId;
      }

      id = R.id.searchSortByBtn;
      MaterialButton searchSortByBtn = ViewBindings.findChildViewById(rootView, id);
      if (searchSortByBtn == null) {
        break missingId;
      }

      id = R.id.searchTabs;
      WeShopTabLayout searchTabs = ViewBindings.findChildViewById(rootView, id);
      if (searchTabs == null) {
        break missingId;
      }

      // The root cast follows all seven lookups. A root that is not a LinearLayoutCompat throws a
      // ClassCastException rather than the missing-id error.
      return new FragmentSearchBinding((LinearLayoutCompat) rootView, appbar, progressBar,
          searchFilterBtn, searchOptionsGroup, searchPager, searchSortByBtn, searchTabs);
    }
    // For example, if searchSortByBtn is missing, id holds R.id.searchSortByBtn and the message
    // ends with a name ending in id/searchSortByBtn.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
