/*
 * Binds a card that acts as the add-photo button and a TextView under a ConstraintLayout root.
 * bind looks both children up in a fixed order and keeps the ID of each attempt in one local. The
 * first missing child is therefore the one named in the thrown NullPointerException.
 */
package com.solnovan.settings.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

public final class ItemClaimAddPhotosBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCardView addPhotoButton;

  @NonNull
  public final TextView claimTypeTv;

  private ItemClaimAddPhotosBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView addPhotoButton, @NonNull TextView claimTypeTv) {
    this.rootView = rootView;
    this.addPhotoButton = addPhotoButton;
    this.claimTypeTv = claimTypeTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemClaimAddPhotosBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order decides which ID is reported. If both children are missing, id still holds the
    // first ID when the break happens, so only the card's ID is named.
    missingId: {
      id = -2096889855;
      MaterialCardView addPhotoButton = ViewBindings.findChildViewById(rootView, id);
      if (addPhotoButton == null) {
        break missingId;
      }

      id = -2096889844;
      TextView claimTypeTv = ViewBindings.findChildViewById(rootView, id);
      if (claimTypeTv == null) {
        break missingId;
      }

      return new ItemClaimAddPhotosBinding((ConstraintLayout) rootView, addPhotoButton,
          claimTypeTv);
    }
    // getResourceName turns the numeric ID into its package:type/entry name for the message. If
    // the ID is unknown to these resources, it throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
