/*
 * Binds a settings list row under a ConstraintLayout root: a ShapeableImageView icon and two
 * TextViews for the item text and subtitle. bind looks them up in that order and builds the
 * binding only when all three are found. Otherwise it throws a NullPointerException naming the
 * first missing resource.
 */
package com.solnovan.settings.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;

public final class ItemSettingsListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView icon;

  @NonNull
  public final TextView settingsItemText;

  @NonNull
  public final TextView settingsSubTitle;

  private ItemSettingsListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView icon, @NonNull TextView settingsItemText, @NonNull TextView settingsSubTitle) {
    this.rootView = rootView;
    this.icon = icon;
    this.settingsItemText = settingsItemText;
    this.settingsSubTitle = settingsSubTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSettingsListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The id local records each ID just before its lookup, so a break leaves it on the view that
      // returned null. For example, with the icon present and the item text missing, the message
      // names the item text.
      id = -2096889720;
      ShapeableImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = -2096889719;
      TextView settingsItemText = ViewBindings.findChildViewById(rootView, id);
      if (settingsItemText == null) {
        break missingId;
      }

      id = -2096889715;
      TextView settingsSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (settingsSubTitle == null) {
        break missingId;
      }

      // The root is cast last, so a non-ConstraintLayout root throws ClassCastException only after
      // all three lookups pass.
      return new ItemSettingsListBinding((ConstraintLayout) rootView, icon, settingsItemText, settingsSubTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
