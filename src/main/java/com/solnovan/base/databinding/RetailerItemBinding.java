/*
 * Binds a retailer row rooted at a ConstraintLayout with a logo, a name and an included divider.
 * The divider is wrapped in its own DividerDefaultBinding, so callers reach its views through the
 * divider field.
 */
package com.solnovan.base.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.solnovan.R;

public final class RetailerItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final DividerDefaultBinding divider;

  @NonNull
  public final ShapeableImageView logo;

  @NonNull
  public final TextView name;

  private RetailerItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull DividerDefaultBinding divider, @NonNull ShapeableImageView logo,
      @NonNull TextView name) {
    this.rootView = rootView;
    this.divider = divider;
    this.logo = logo;
    this.name = name;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RetailerItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.divider;
      // Looked up as a plain View because it is handed to DividerDefaultBinding.bind. That nested
      // bind runs before logo and name are checked.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }
      // Any exception thrown by the nested bind leaves this method directly, not through the
      // missing-ID message below.
      DividerDefaultBinding binding_divider = DividerDefaultBinding.bind(divider);

      id = R.id.logo;
      ShapeableImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      // The root cast happens last, after all three lookups have succeeded.
      return new RetailerItemBinding((ConstraintLayout) rootView, binding_divider, logo, name);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
