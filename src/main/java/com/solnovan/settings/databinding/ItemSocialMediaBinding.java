/*
 * Binds a social media row under a LinearLayoutCompat root: a NoToggleOnClickToggleButton, an icon
 * and a label. bind looks them up in that order and returns the binding once all three exist. The
 * first one missing ends the search and is named in a thrown NullPointerException.
 */
package com.solnovan.settings.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solnovan.ui.views.NoToggleOnClickToggleButton;

public final class ItemSocialMediaBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * Typed as the button class from com.solnovan.ui.views, so the view under this ID must be that
   * class or a subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final NoToggleOnClickToggleButton toggle;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final TextView label;

  private ItemSocialMediaBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull NoToggleOnClickToggleButton toggle, @NonNull AppCompatImageView icon,
      @NonNull TextView label) {
    this.rootView = rootView;
    this.toggle = toggle;
    this.icon = icon;
    this.label = label;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSocialMediaBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // For example, if the toggle resolves but the icon is missing, the break leaves id at the
      // icon's ID and the label is never looked up.
      id = -2096889714;
      NoToggleOnClickToggleButton toggle = ViewBindings.findChildViewById(rootView, id);
      if (toggle == null) {
        break missingId;
      }

      id = -2096889713;
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = -2096889712;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      // The root cast is checked after all three lookups, so a wrong root type surfaces only when
      // every child exists.
      return new ItemSocialMediaBinding((LinearLayoutCompat) rootView, toggle, icon, label);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
