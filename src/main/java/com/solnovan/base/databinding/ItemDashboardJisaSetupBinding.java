/*
 * Binds a setup item: an icon, a button, a terms text and a title under a ConstraintLayout root.
 * The layout field is the root itself, not a child. bind resolves the four real children in order
 * and stops at the first id it cannot find, throwing NullPointerException with that id's resource
 * name.
 */
package com.solnovan.base.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solnovan.R;

public final class ItemDashboardJisaSetupBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView icon;

  /**
   * Same object as rootView, exposed under a second name. Changing it changes the root.
   */
  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final Button setupButton;

  @NonNull
  public final TextView terms;

  @NonNull
  public final TextView title;

  private ItemDashboardJisaSetupBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView icon, @NonNull ConstraintLayout layout, @NonNull Button setupButton,
      @NonNull TextView terms, @NonNull TextView title) {
    this.rootView = rootView;
    this.icon = icon;
    this.layout = layout;
    this.setupButton = setupButton;
    this.terms = terms;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDashboardJisaSetupBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out to the error below.
    int id;
    missingId: {
      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      // No lookup is made for the layout, so id keeps R.id.icon until the next assignment. This
      // does not affect error reporting, because no break can occur here.
      ConstraintLayout layout = (ConstraintLayout) rootView;

      id = R.id.setup_button;
      Button setupButton = ViewBindings.findChildViewById(rootView, id);
      if (setupButton == null) {
        break missingId;
      }

      id = R.id.terms;
      TextView terms = ViewBindings.findChildViewById(rootView, id);
      if (terms == null) {
        break missingId;
      }

      // The title is the last lookup. Reaching the return means all four children were found.
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ItemDashboardJisaSetupBinding((ConstraintLayout) rootView, icon, layout,
          setupButton, terms, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
