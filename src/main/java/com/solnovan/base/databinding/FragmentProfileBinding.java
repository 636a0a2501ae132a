/*
 * Binds a profile screen under a LinearLayoutCompat root. It holds an AppBarLayout, a fragment
 * container, a CoordinatorLayout, a WeViewPager with a WeShopTabLayout, and a WeShopErrorView.
 * bind finds all six by id in sequence and builds the binding only if none is absent. The first
 * absent id ends it with a NullPointerException naming that id.
 */
package com.solnovan.base.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.solnovan.R;
import com.solnovan.ui.custom.we_shop_error.WeShopErrorView;
import com.solnovan.ui.views.WeShopTabLayout;
import com.solnovan.ui.views.WeViewPager;

public final class FragmentProfileBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppBarLayout htabAppbar;

  /**
   * Backed by the id profileBioFragmentContainer, whose name differs from this field, so look for
   * that id in the layout, not for profileBioContainer.
   */
  @NonNull
  public final FragmentContainerView profileBioContainer;

  @NonNull
  public final CoordinatorLayout profileContent;

  @NonNull
  public final WeViewPager profilePager;

  /**
   * Held separately from profilePager. Nothing in this class links the tabs to the pager, so any
   * pairing is done by the code using the binding.
   */
  @NonNull
  public final WeShopTabLayout profileTabs;

  @NonNull
  public final WeShopErrorView weShopError;

  private FragmentProfileBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppBarLayout htabAppbar, @NonNull FragmentContainerView profileBioContainer,
      @NonNull CoordinatorLayout profileContent, @NonNull WeViewPager profilePager,
      @NonNull WeShopTabLayout profileTabs, @NonNull WeShopErrorView weShopError) {
    this.rootView = rootView;
    this.htabAppbar = htabAppbar;
    this.profileBioContainer = profileBioContainer;
    this.profileContent = profileContent;
    this.profilePager = profilePager;
    this.profileTabs = profileTabs;
    this.weShopError = weShopError;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProfileBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The id is htab_appbar and the field htabAppbar. Renaming the id in the layout means
      // changing this line.
      id = R.id.htab_appbar;
      AppBarLayout htabAppbar = ViewBindings.findChildViewById(rootView, id);
      if (htabAppbar == null) {
        break missingId;
      }

      id = R.id.profileBioFragmentContainer;
      FragmentContainerView profileBioContainer = ViewBindings.findChildViewById(rootView, id);
      if (profileBioContainer == null) {
        break missingId;
      }

      id = R.id.profileContent;
      CoordinatorLayout profileContent = ViewBindings.findChildViewById(rootView, id);
      if (profileContent == null) {
        break missingId;
      }

      id = R.id.profilePager;
      WeViewPager profilePager = ViewBindings.findChildViewById(rootView, id);
      if (profilePager == null) {
        break missingId;
      }

      id = R.id.profileTabs;
      WeShopTabLayout profileTabs = ViewBindings.findChildViewById(rootView, id);
      if (profileTabs == null) {
        break missingId;
      }

      // Last in lookup order, so an absent weShopError is reported only when the other five views
      // were all found.
      id = R.id.weShopError;
      WeShopErrorView weShopError = ViewBindings.findChildViewById(rootView, id);
      if (weShopError == null) {
        break missingId;
      }

      // The root must be a LinearLayoutCompat; any other type throws ClassCastException here,
      // after all six lookups have succeeded.
      return new FragmentProfileBinding((LinearLayoutCompat) rootView, htabAppbar,
          profileBioContainer, profileContent, profilePager, profileTabs, weShopError);
    }
    // Reached only through a break, with id still set to the failed lookup, so the message carries
    // that view's package:id/name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
