/*
 * Binds the progress header layout, which pairs a ViewPager2 with a StepProgressView under a
 * ConstraintLayout root. bind finds both by id and constructs the binding, or throws with the name
 * of the first id it could not find.
 */
package com.solnovan.posteditor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.solnovan.posteditor.R;
import com.solnovan.ui.views.StepProgressView;

public final class FragmentProgressHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ViewPager2 pager;

  @NonNull
  public final StepProgressView stepProgress;

  private FragmentProgressHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ViewPager2 pager, @NonNull StepProgressView stepProgress) {
    this.rootView = rootView;
    this.pager = pager;
    this.stepProgress = stepProgress;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProgressHeaderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The pager is looked up first, so if both views are absent the error names header_pager
      // rather than progress_view.
      id = R.id.header_pager;
      ViewPager2 pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.progress_view;
      StepProgressView stepProgress = ViewBindings.findChildViewById(rootView, id);
      if (stepProgress == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails here with ClassCastException, after both
      // children were found.
      return new FragmentProgressHeaderBinding((ConstraintLayout) rootView, pager, stepProgress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
