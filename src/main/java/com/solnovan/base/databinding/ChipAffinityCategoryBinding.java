/*
 * Holds typed references to a check box, an icon and a label under a LinearLayoutCompat root. bind
 * finds the three children by id in order and throws a NullPointerException naming the first
 * missing id.
 */
package com.solnovan.base.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.solnovan.R;

public final class ChipAffinityCategoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final ShapeableImageView icon;

  @NonNull
  public final TextView label;

  private ChipAffinityCategoryBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull CheckBox checkBox, @NonNull ShapeableImageView icon, @NonNull TextView label) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.icon = icon;
    this.label = label;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ChipAffinityCategoryBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in id for the error message.
    int id;
    missingId: {
      // Field names differ from ids: checkBox is found by checkbox and label by name, so a renamed
      // id in the layout has to be matched here.
      id = R.id.checkbox;
      CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.icon;
      ShapeableImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.name;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      // Only bind is offered, so the caller inflates the layout and passes its root, which must be
      // a LinearLayoutCompat or this cast throws ClassCastException.
      return new ChipAffinityCategoryBinding((LinearLayoutCompat) rootView, checkBox, icon, label);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
