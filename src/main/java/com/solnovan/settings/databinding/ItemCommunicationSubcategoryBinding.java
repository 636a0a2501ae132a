/*
 * Binds a subcategory row with a title, an AppCompatCheckBox and a divider under a
 * ConstraintLayout root. bind resolves them in that order and stops at the first null result. It
 * then throws a NullPointerException built from that ID's resource name.
 */
package com.solnovan.settings.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemCommunicationSubcategoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView title;

  @NonNull
  public final AppCompatCheckBox checkbox;

  /**
   * A plain View, so any view type under the divider ID is accepted.
   */
  @NonNull
  public final View divider;

  private ItemCommunicationSubcategoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView title, @NonNull AppCompatCheckBox checkbox, @NonNull View divider) {
    this.rootView = rootView;
    this.title = title;
    this.checkbox = checkbox;
    this.divider = divider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCommunicationSubcategoryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = -2096889801;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = -2096889800;
      // The assignment casts the result, so a view under this ID that is not an AppCompatCheckBox
      // throws ClassCastException.
      AppCompatCheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      // Same ID value as the divider in ItemCommunicationCategoryHeaderBinding.
      id = -2096889786;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // The root cast is checked last, so a wrong root type is reported only when all three
      // children are present.
      return new ItemCommunicationSubcategoryBinding((ConstraintLayout) rootView, title, checkbox,
          divider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
