/*
 * Wraps a layout rooted at a ConstraintLayout that holds a WeViewPager, a TabLayout and an
 * included toolbar. bind looks up the pager, then the tabs, then the toolbar view, which it passes
 * to ToolbarDefaultBinding.bind. The first missing id ends the lookups with a NullPointerException
 * carrying its resource name.
 */
package com.solnovan.base.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;
import com.solnovan.R;
import com.solnovan.ui.views.WeViewPager;

public final class FragmentJisaBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final WeViewPager jisaPager;

  @NonNull
  public final TabLayout jisaPagerTabs;

  @NonNull
  public final ToolbarDefaultBinding toolbar;

  private FragmentJisaBinding(@NonNull ConstraintLayout rootView, @NonNull WeViewPager jisaPager,
      @NonNull TabLayout jisaPagerTabs, @NonNull ToolbarDefaultBinding toolbar) {
    this.rootView = rootView;
    this.jisaPager = jisaPager;
    this.jisaPagerTabs = jisaPagerTabs;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentJisaBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out with its id, which ends up in the exception below.
    int id;
    missingId: {
      id = R.id.jisa_pager;
      WeViewPager jisaPager = ViewBindings.findChildViewById(rootView, id);
      if (jisaPager == null) {
        break missingId;
      }

      id = R.id.jisa_pager_tabs;
      TabLayout jisaPagerTabs = ViewBindings.findChildViewById(rootView, id);
      if (jisaPagerTabs == null) {
        break missingId;
      }

      // Checked last, so if the pager is missing as well, the message names jisa_pager instead.
      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarDefaultBinding binding_toolbar = ToolbarDefaultBinding.bind(toolbar);

      // The root is cast to ConstraintLayout only here, after every lookup and the nested bind
      // have succeeded.
      return new FragmentJisaBinding((ConstraintLayout) rootView, jisaPager, jisaPagerTabs,
          binding_toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
