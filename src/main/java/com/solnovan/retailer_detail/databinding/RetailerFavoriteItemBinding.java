/*
 * Gives typed access to a LinearLayoutCompat-rooted layout with a divider view, a
 * MaterialCheckBox, a ShapeableImageView and a TextView. bind searches for the four children by ID
 * in order and throws naming the first absent one. Otherwise it casts the root and passes
 * everything to the private constructor.
 */
package com.solnovan.retailer_detail.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.imageview.ShapeableImageView;
import com.solnovan.retailer_detail.R;

public final class RetailerFavoriteItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * Kept as a plain View, so callers get only View methods without a cast.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final MaterialCheckBox favoriteCheckBox;

  @NonNull
  public final ShapeableImageView retailerImage;

  @NonNull
  public final TextView nameText;

  private RetailerFavoriteItemBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull View divider, @NonNull MaterialCheckBox favoriteCheckBox,
      @NonNull ShapeableImageView retailerImage, @NonNull TextView nameText) {
    this.rootView = rootView;
    this.divider = divider;
    this.favoriteCheckBox = favoriteCheckBox;
    this.retailerImage = retailerImage;
    this.nameText = nameText;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static RetailerFavoriteItemBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // For example, with divider and favoriteCheckBox present and retailerImage absent, id equals
    // R.id.retailerImage at the break and nameText is never searched.
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.favoriteCheckBox;
      MaterialCheckBox favoriteCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (favoriteCheckBox == null) {
        break missingId;
      }

      id = R.id.retailerImage;
      ShapeableImageView retailerImage = ViewBindings.findChildViewById(rootView, id);
      if (retailerImage == null) {
        break missingId;
      }

      id = R.id.nameText;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      // The cast happens after all four lookups, so a wrong root type throws ClassCastException
      // only once every child was found.
      return new RetailerFavoriteItemBinding((LinearLayoutCompat) rootView, divider,
          favoriteCheckBox, retailerImage, nameText);
    }
    // getResourceName gives the package:id/name form, e.g. ending in id/nameText.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
