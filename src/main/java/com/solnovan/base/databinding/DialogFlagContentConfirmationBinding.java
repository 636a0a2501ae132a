/*
 * Wraps the flag-content confirmation layout in a holder with four required children. Inflate
 * builds the view tree and passes its root to bind. Bind resolves each child and throws a
 * NullPointerException with the resource name of the first id it does not find.
 */
package com.solnovan.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.solnovan.R;

public final class DialogFlagContentConfirmationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView description;

  @NonNull
  public final Button doneButton;

  @NonNull
  public final ShapeableImageView image;

  @NonNull
  public final TextView title;

  private DialogFlagContentConfirmationBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView description, @NonNull Button doneButton, @NonNull ShapeableImageView image,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.description = description;
    this.doneButton = doneButton;
    this.image = image;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root's layout params come only from where the caller later
   * adds it.
   */
  @NonNull
  public static DialogFlagContentConfirmationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFlagContentConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the return value the layout root itself, which bind then casts to
    // ConstraintLayout.
    View root = inflater.inflate(R.layout.dialog_flag_content_confirmation, parent, false);
    // When attachToParent is true, a null parent throws here before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFlagContentConfirmationBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.doneButton;
      Button doneButton = ViewBindings.findChildViewById(rootView, id);
      if (doneButton == null) {
        break missingId;
      }

      // The generic result is cast to ShapeableImageView on assignment, so a plain ImageView with
      // this id would throw ClassCastException instead of reaching the null check.
      id = R.id.image;
      ShapeableImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new DialogFlagContentConfirmationBinding((ConstraintLayout) rootView, description,
          doneButton, image, title);
    }
    // Only reached via break, so id names the first of the four lookups that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
