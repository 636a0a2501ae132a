/*
 * Binds a card item whose root view doubles as the card field, together with an inner
 * ConstraintLayout, an image, a title and a subtitle. bind casts the root first and then looks the
 * four children up in order. It stops at the first one that is missing and throws a
 * NullPointerException naming that resource.
 */
package com.solnovan.settings.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

public final class ItemClaimClickMissingBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  /**
   * Same object as rootView, since bind assigns the cast root to both fields.
   */
  @NonNull
  public final MaterialCardView card;

  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView subtitle;

  private ItemClaimClickMissingBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialCardView card, @NonNull ConstraintLayout layout, @NonNull ImageView image,
      @NonNull TextView title, @NonNull TextView subtitle) {
    this.rootView = rootView;
    this.card = card;
    this.layout = layout;
    this.image = image;
    this.title = title;
    this.subtitle = subtitle;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemClaimClickMissingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root cast happens before any lookup, so a root of the wrong type fails with
      // ClassCastException even when children are also missing.
      MaterialCardView card = (MaterialCardView) rootView;

      id = -2096889790;
      ConstraintLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      id = -2096889760;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // The title and subtitle IDs here match those in ItemClaimTypeBinding, so both layouts
      // depend on the same resource entries.
      id = -2096889706;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = -2096889700;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      return new ItemClaimClickMissingBinding((MaterialCardView) rootView, card, layout, image,
          title, subtitle);
    }
    // For example, if layout and image resolve but title is null, the break leaves id at the
    // title's ID, and subtitle is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
