/*
 * Binds a single progress-header step layout: two TextViews inside a LinearLayoutCompat root. bind
 * looks up step_first_label and then step_second_label. It builds the binding only when both
 * exist, and otherwise throws with the name of the first missing id.
 */
package com.solnovan.posteditor.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solnovan.posteditor.R;

public final class FragmentProgressHeaderStepBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final TextView firstLabel;

  @NonNull
  public final TextView secondLabel;

  private FragmentProgressHeaderStepBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull TextView firstLabel, @NonNull TextView secondLabel) {
    this.rootView = rootView;
    this.firstLabel = firstLabel;
    this.secondLabel = secondLabel;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProgressHeaderStepBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // These ids carry a step_ prefix, unlike the first_label and second_label ids read by the
      // product search binding, so the lookups here do not match those views.
      id = R.id.step_first_label;
      TextView firstLabel = ViewBindings.findChildViewById(rootView, id);
      if (firstLabel == null) {
        break missingId;
      }

      id = R.id.step_second_label;
      TextView secondLabel = ViewBindings.findChildViewById(rootView, id);
      if (secondLabel == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the step layout's root is not a LinearLayoutCompat.
      return new FragmentProgressHeaderStepBinding((LinearLayoutCompat) rootView, firstLabel,
          secondLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
