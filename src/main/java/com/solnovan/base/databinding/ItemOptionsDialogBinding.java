/*
 * Binds one option row of a dialog: a LinearLayoutCompat root holding a CheckBox and a text label,
 * which bind looks up in that order before building the binding.
 */
package com.solnovan.base.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solnovan.R;

public final class ItemOptionsDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final CheckBox optionCheckBox;

  @NonNull
  public final TextView optionText;

  private ItemOptionsDialogBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull CheckBox optionCheckBox, @NonNull TextView optionText) {
    this.rootView = rootView;
    this.optionCheckBox = optionCheckBox;
    this.optionText = optionText;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOptionsDialogBinding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing and reports its id.
    int id;
    // If optionCheckBox is missing, optionText is never looked up and the message names
    // optionCheckBox, even when both are absent.
    missingId: {
      id = R.id.optionCheckBox;
      CheckBox optionCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (optionCheckBox == null) {
        break missingId;
      }

      id = R.id.optionText;
      TextView optionText = ViewBindings.findChildViewById(rootView, id);
      if (optionText == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayoutCompat.
      return new ItemOptionsDialogBinding((LinearLayoutCompat) rootView, optionCheckBox,
          optionText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
