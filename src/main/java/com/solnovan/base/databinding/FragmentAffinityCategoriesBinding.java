package com.solnovan.base.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.flexbox.FlexboxLayout;

/**
 * flexbox is the root itself, and no child lookup is made.
 */
public final class FragmentAffinityCategoriesBinding implements ViewBinding {
  @NonNull
  private final FlexboxLayout rootView;

  @NonNull
  public final FlexboxLayout flexbox;

  private FragmentAffinityCategoriesBinding(@NonNull FlexboxLayout rootView,
      @NonNull FlexboxLayout flexbox) {
    this.rootView = rootView;
    this.flexbox = flexbox;
  }

  @Override
  @NonNull
  public FlexboxLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAffinityCategoriesBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a FlexboxLayout fails here with ClassCastException. Otherwise the same
    // object fills both rootView and flexbox.
    FlexboxLayout rootView2 = (FlexboxLayout) rootView;

    return new FragmentAffinityCategoriesBinding(rootView2, rootView2);
  }
}
