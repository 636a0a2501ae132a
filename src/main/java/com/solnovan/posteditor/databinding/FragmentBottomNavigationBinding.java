package com.solnovan.posteditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.solnovan.posteditor.R;

/**
 * View binding over fragment_bottom_navigation: the post editor bottom sheet: its step tabs and
 * the pager of step fragments. Every public field is found in bind and is non-null once
 * construction succeeds.
 */
public final class FragmentBottomNavigationBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ConstraintLayout bottomSheet;

  @NonNull
  public final TabLayout bottomTabLayout;

  @NonNull
  public final ViewPager2 fragmentBottomNavigationPager;

  private FragmentBottomNavigationBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ConstraintLayout bottomSheet, @NonNull TabLayout bottomTabLayout,
      @NonNull ViewPager2 fragmentBottomNavigationPager) {
    this.rootView = rootView;
    this.bottomSheet = bottomSheet;
    this.bottomTabLayout = bottomTabLayout;
    this.fragmentBottomNavigationPager = fragmentBottomNavigationPager;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBottomNavigationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBottomNavigationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root takes its layout params from parent but is added to it only when attachToParent
    // is set, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_bottom_navigation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBottomNavigationBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in id for the error message.
    int id;
    missingId: {
      id = R.id.bottomSheet;
      ConstraintLayout bottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheet == null) {
        break missingId;
      }

      id = R.id.bottomTabLayout;
      TabLayout bottomTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomTabLayout == null) {
        break missingId;
      }

      id = R.id.fragmentBottomNavigationPager;
      ViewPager2 fragmentBottomNavigationPager = ViewBindings.findChildViewById(rootView, id);
      if (fragmentBottomNavigationPager == null) {
        break missingId;
      }

      return new FragmentBottomNavigationBinding((CoordinatorLayout) rootView, bottomSheet,
          bottomTabLayout, fragmentBottomNavigationPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
