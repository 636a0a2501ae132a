package com.solnovan.base.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solnovan.R;

/**
 * Binding for the outage modal layout. The root ConstraintLayout is exposed both through getRoot
 * and as contentLayout.
 */
public final class WidgetOutageModalBinding implements ViewBinding {
  @NonNull private final ConstraintLayout rootView;

  @NonNull public final ImageButton closeButton;

  @NonNull public final ConstraintLayout contentLayout;

  @NonNull public final TextView message;

  private WidgetOutageModalBinding(
      @NonNull ConstraintLayout rootView,
      @NonNull ImageButton closeButton,
      @NonNull ConstraintLayout contentLayout,
      @NonNull TextView message) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.contentLayout = contentLayout;
    this.message = message;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetOutageModalBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    missingId: {
      // The field closeButton maps to the id closeModal, and message maps to modalMessage.
      id = R.id.closeModal;
      ImageButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      // The cast sits after the closeModal lookup. A missing close button is therefore reported
      // before a wrong root type is detected.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;
      id = R.id.modalMessage;
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      return new WidgetOutageModalBinding((ConstraintLayout) rootView, closeButton, contentLayout,
          message);
    }
    // Names whichever of the two ids was missing first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
