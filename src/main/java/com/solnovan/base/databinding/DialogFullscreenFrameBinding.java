/*
 * Binds a FrameLayout root that must contain one required CheckBox, returning a holder for both or
 * throwing a NullPointerException that names the missing id.
 */
package com.solnovan.base.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solnovan.R;

/**
 * The root here is a FrameLayout, so the final cast in bind requires exactly that type or a
 * subclass.
 */
public final class DialogFullscreenFrameBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CheckBox internalMuteControl;

  private DialogFullscreenFrameBinding(@NonNull FrameLayout rootView,
      @NonNull CheckBox internalMuteControl) {
    this.rootView = rootView;
    this.internalMuteControl = internalMuteControl;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFullscreenFrameBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the required view that is missing.
    int id;
    missingId: {
      id = R.id.internalMuteControl;
      // The CheckBox must be a descendant of the root, not the root itself, and a non-CheckBox
      // view with this id throws ClassCastException on assignment.
      CheckBox internalMuteControl = ViewBindings.findChildViewById(rootView, id);
      if (internalMuteControl == null) {
        break missingId;
      }

      return new DialogFullscreenFrameBinding((FrameLayout) rootView, internalMuteControl);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
