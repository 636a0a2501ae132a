/*
 * Binds a layout whose only required child is a ViewPager2 with id pager, under a ConstraintLayout
 * root. bind returns the binding, or throws naming that id when the pager is absent.
 */
package com.solnovan.posteditor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.solnovan.posteditor.R;

public final class FragmentStepContentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ViewPager2 pager;

  private FragmentStepContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ViewPager2 pager) {
    this.rootView = rootView;
    this.pager = pager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStepContentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // With a single lookup, the only name the exception can carry is that of pager.
      id = R.id.pager;
      ViewPager2 pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      // rootView is cast without a type check, so any other root type throws ClassCastException.
      return new FragmentStepContentBinding((ConstraintLayout) rootView, pager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
