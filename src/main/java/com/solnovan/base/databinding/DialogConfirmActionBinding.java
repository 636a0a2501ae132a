/*
 * Collects typed references to the seven required children of the confirm-action dialog layout.
 * There is no inflate method, so the caller supplies an already inflated root. Bind finds each
 * child by id and returns a holder only when all seven exist. Otherwise it throws a
 * NullPointerException that names the first missing id.
 */
package com.solnovan.base.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solnovan.R;

public final class DialogConfirmActionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout helper that positions other views; it is still a View with an id, so bind
   * looks it up and requires it like the rest.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final Button closeButton;

  @NonNull
  public final ImageView logoImageView;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final Button negativeButton;

  @NonNull
  public final Button positiveButton;

  @NonNull
  public final TextView titleTopText;

  private DialogConfirmActionBinding(@NonNull ConstraintLayout rootView, @NonNull Barrier barrier,
      @NonNull Button closeButton, @NonNull ImageView logoImageView, @NonNull TextView messageText,
      @NonNull Button negativeButton, @NonNull Button positiveButton,
      @NonNull TextView titleTopText) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.closeButton = closeButton;
    this.logoImageView = logoImageView;
    this.messageText = messageText;
    this.negativeButton = negativeButton;
    this.positiveButton = positiveButton;
    this.titleTopText = titleTopText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * The root must be a ConstraintLayout whose descendants carry every id looked up below; the
   * camel-case ids here are used exactly as they appear as R.id entries.
   */
  @NonNull
  public static DialogConfirmActionBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    // Example: if positiveButton is absent, the five lookups before it succeed, id is left at
    // R.id.positiveButton, and titleTopText is never searched.
    missingId: {
      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.closeButton;
      Button closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.logoImageView;
      ImageView logoImageView = ViewBindings.findChildViewById(rootView, id);
      if (logoImageView == null) {
        break missingId;
      }

      id = R.id.messageText;
      TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      id = R.id.negativeButton;
      Button negativeButton = ViewBindings.findChildViewById(rootView, id);
      if (negativeButton == null) {
        break missingId;
      }

      id = R.id.positiveButton;
      Button positiveButton = ViewBindings.findChildViewById(rootView, id);
      if (positiveButton == null) {
        break missingId;
      }

      id = R.id.titleTopText;
      TextView titleTopText = ViewBindings.findChildViewById(rootView, id);
      if (titleTopText == null) {
        break missingId;
      }

      // All seven references are non-null here, matching the NonNull annotations on the fields.
      return new DialogConfirmActionBinding((ConstraintLayout) rootView, barrier, closeButton,
          logoImageView, messageText, negativeButton, positiveButton, titleTopText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
