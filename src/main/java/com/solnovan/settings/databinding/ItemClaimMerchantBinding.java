/*
 * Binds a merchant card with a MaterialCardView root: a logo, a name, a LinearLayout container, a
 * Fresco SimpleDraweeView avatar, an inner card and a description. bind looks the six children up
 * in field order, each by an ID one greater than the last. It returns the binding only when every
 * child resolves. The first null ends the search and is reported by name in a
 * NullPointerException.
 */
package com.solnovan.settings.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.card.MaterialCardView;

public final class ItemClaimMerchantBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final TextView name;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final SimpleDraweeView avatar;

  /**
   * Unlike the card in ItemClaimClickMissingBinding, this one is a separate child found by its own
   * ID, not the root.
   */
  @NonNull
  public final MaterialCardView card;

  @NonNull
  public final TextView description;

  private ItemClaimMerchantBinding(@NonNull MaterialCardView rootView, @NonNull ImageView logo,
      @NonNull TextView name, @NonNull LinearLayout container, @NonNull SimpleDraweeView avatar,
      @NonNull MaterialCardView card, @NonNull TextView description) {
    this.rootView = rootView;
    this.logo = logo;
    this.name = name;
    this.container = container;
    this.avatar = avatar;
    this.card = card;
    this.description = description;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemClaimMerchantBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = -2096889749;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = -2096889748;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = -2096889747;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = -2096889746;
      // The declared type of the local fixes the cast, so a view under this ID that is not a
      // SimpleDraweeView throws ClassCastException here.
      SimpleDraweeView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = -2096889745;
      MaterialCardView card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = -2096889744;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      // Because the root is cast last, a root of the wrong type throws ClassCastException only
      // after all six lookups pass.
      return new ItemClaimMerchantBinding((MaterialCardView) rootView, logo, name, container,
          avatar, card, description);
    }
    // If several children are missing, only the earliest one in lookup order appears in the
    // message, because the break happens on the first null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
