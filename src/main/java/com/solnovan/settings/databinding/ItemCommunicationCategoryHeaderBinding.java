/*
 * Binds a category header under a ConstraintLayout root: a title, a SwitchCompat toggle, a
 * description and a divider. bind looks the four children up in that order and builds the binding
 * once all are found. If one is missing, it throws a NullPointerException with the resource name
 * of the first missing child.
 */
package com.solnovan.settings.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemCommunicationCategoryHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView title;

  @NonNull
  public final SwitchCompat toggle;

  @NonNull
  public final TextView description;

  /**
   * Kept as a plain View, so any view type under the divider ID is accepted without a cast
   * failure.
   */
  @NonNull
  public final View divider;

  private ItemCommunicationCategoryHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView title, @NonNull SwitchCompat toggle, @NonNull TextView description,
      @NonNull View divider) {
    this.rootView = rootView;
    this.title = title;
    this.toggle = toggle;
    this.description = description;
    this.divider = divider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCommunicationCategoryHeaderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = -2096889807;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = -2096889806;
      // A view under this ID that is not a SwitchCompat or a subclass of it throws
      // ClassCastException at this assignment.
      SwitchCompat toggle = ViewBindings.findChildViewById(rootView, id);
      if (toggle == null) {
        break missingId;
      }

      id = -2096889805;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      // Same divider ID value as in ItemCommunicationSubcategoryBinding.
      id = -2096889786;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      return new ItemCommunicationCategoryHeaderBinding((ConstraintLayout) rootView, title, toggle,
          description, divider);
    }
    // For example, if only the description is missing, title and toggle resolve, the break leaves
    // id at the third ID, and the divider is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
