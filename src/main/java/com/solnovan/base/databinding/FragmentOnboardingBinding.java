/*
 * Binds an onboarding layout's close image and its WeViewPager under a ConstraintLayout root. bind
 * looks up the close image first and the pager second, and builds the binding only when both are
 * found. Otherwise it throws a NullPointerException carrying the first absent id's name.
 */
package com.solnovan.base.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solnovan.R;
import com.solnovan.ui.views.WeViewPager;

public final class FragmentOnboardingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final WeViewPager onboardingPager;

  private FragmentOnboardingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView closeButton, @NonNull WeViewPager onboardingPager) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.onboardingPager = onboardingPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOnboardingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // closeButton does not follow its id onboarding_close_btn; onboardingPager comes from
      // onboarding_pager.
      id = R.id.onboarding_close_btn;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      // If both views are absent, only onboarding_close_btn is reported, since its lookup runs
      // first.
      id = R.id.onboarding_pager;
      WeViewPager onboardingPager = ViewBindings.findChildViewById(rootView, id);
      if (onboardingPager == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new FragmentOnboardingBinding((ConstraintLayout) rootView, closeButton,
          onboardingPager);
    }
    // getResourceName turns the stored int id back into its package:id/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
