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
 * and as modalLayout.
 */
public final class WidgetOutageModalBinding implements ViewBinding {
  @NonNull private final ConstraintLayout rootView;

  @NonNull public final ImageButton dismissButton;

  @NonNull public final ConstraintLayout modalLayout;

  @NonNull public final TextView warningMessage;

  private WidgetOutageModalBinding(
      @NonNull ConstraintLayout rootView,
      @NonNull ImageButton dismissButton,
      @NonNull ConstraintLayout modalLayout,
      @NonNull TextView warningMessage) {
    this.rootView = rootView;
    this.dismissButton = dismissButton;
    this.modalLayout = modalLayout;
    this.warningMessage = warningMessage;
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
      // The field dismissButton maps to the id closeModal, and warningMessage to modalMessage.
      id = R.id.closeModal;
      ImageButton dismissButton = ViewBindings.findChildViewById(rootView, id);
      if (dismissButton == null) {
        break missingId;
      }

      // The cast sits after the closeModal lookup. A missing close button is therefore reported
      // before a wrong root type is detected.
      ConstraintLayout modalLayout = (ConstraintLayout) rootView;
      id = R.id.modalMessage;
      TextView warningMessage = ViewBindings.findChildViewById(rootView, id);
      if (warningMessage == null) {
        break missingId;
      }

      return new WidgetOutageModalBinding((ConstraintLayout) rootView, dismissButton, modalLayout,
          warningMessage);
    }
    // Names whichever of the two ids was missing first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
