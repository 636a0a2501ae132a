/*
 * Binds a ConstraintLayout-rooted confirmation dialog holding title and description text, a
 * RecyclerView and a divider. bind runs four id lookups in a fixed order and stops at the first
 * that returns null, throwing a NullPointerException that names that id's resource. Only after all
 * four succeed is the root cast and passed with the children to the private constructor, and
 * getRoot returns that same root.
 */
package com.solnovan.base.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solnovan.R;

public final class DialogTermsConfirmationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final RecyclerView dialogRecycler;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView titleText;

  private DialogTermsConfirmationBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView descriptionText, @NonNull RecyclerView dialogRecycler,
      @NonNull View divider, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.descriptionText = descriptionText;
    this.dialogRecycler = dialogRecycler;
    this.divider = divider;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTermsConfirmationBinding bind(@NonNull View rootView) {
    // Each lookup stores its id so the error below can name the missing view.
    int id;
    // No partial binding is returned: the constructor call sits at the end of the block and is
    // reached only when every lookup above is non-null.
    missingId: {
      id = R.id.descriptionText;
      TextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      id = R.id.dialogRecycler;
      RecyclerView dialogRecycler = ViewBindings.findChildViewById(rootView, id);
      if (dialogRecycler == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The cast runs after the lookups, so a root that is not a ConstraintLayout fails with
      // ClassCastException only once all four children have been found.
      return new DialogTermsConfirmationBinding((ConstraintLayout) rootView, descriptionText,
          dialogRecycler, divider, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
