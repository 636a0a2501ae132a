/*
 * Binds a merchant card layout, whose root is a MaterialCardView, to typed references for six
 * named children. The static bind method looks up each child by id in a fixed order and stops at
 * the first one that is absent. It then either returns a binding holding all six views or throws a
 * NullPointerException naming that id. Because the constructor is private, bind is the only way to
 * create an instance, so every field of a returned binding points at a found view.
 */
package com.solnovan.base.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.card.MaterialCardView;
import com.solnovan.R;

public final class ItemDiscoverMerchantFavouriteBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final SimpleDraweeView backgroundCoverImage;

  @NonNull
  public final ImageView isMerchantFavourite;

  @NonNull
  public final SimpleDraweeView merchantLogo;

  @NonNull
  public final MaterialCardView merchantLogoContainer;

  @NonNull
  public final TextView merchantName;

  @NonNull
  public final TextView merchantShareback;

  private ItemDiscoverMerchantFavouriteBinding(@NonNull MaterialCardView rootView,
      @NonNull SimpleDraweeView backgroundCoverImage, @NonNull ImageView isMerchantFavourite,
      @NonNull SimpleDraweeView merchantLogo, @NonNull MaterialCardView merchantLogoContainer,
      @NonNull TextView merchantName, @NonNull TextView merchantShareback) {
    this.rootView = rootView;
    this.backgroundCoverImage = backgroundCoverImage;
    this.isMerchantFavourite = isMerchantFavourite;
    this.merchantLogo = merchantLogo;
    this.merchantLogoContainer = merchantLogoContainer;
    this.merchantName = merchantName;
    this.merchantShareback = merchantShareback;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    // Returns the card that bind cast from its argument, the view that contains every bound child.
    return rootView;
  }

  @NonNull
  public static ItemDiscoverMerchantFavouriteBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by resource name.
    int id;
    // The labeled block lets a failed lookup jump past the return to the error path with id still
    // holding that lookup's constant. For example, if merchantLogo is absent, the first two
    // lookups pass, id becomes the merchantLogo constant, and the break skips the last three
    // lookups.
    missingId: {
      id = R.id.backgroundCoverImage;
      SimpleDraweeView backgroundCoverImage = ViewBindings.findChildViewById(rootView, id);
      if (backgroundCoverImage == null) {
        break missingId;
      }

      id = R.id.isMerchantFavourite;
      ImageView isMerchantFavourite = ViewBindings.findChildViewById(rootView, id);
      if (isMerchantFavourite == null) {
        break missingId;
      }

      id = R.id.merchantLogo;
      SimpleDraweeView merchantLogo = ViewBindings.findChildViewById(rootView, id);
      if (merchantLogo == null) {
        break missingId;
      }

      id = R.id.merchantLogoContainer;
      MaterialCardView merchantLogoContainer = ViewBindings.findChildViewById(rootView, id);
      if (merchantLogoContainer == null) {
        break missingId;
      }

      id = R.id.merchantName;
      TextView merchantName = ViewBindings.findChildViewById(rootView, id);
      if (merchantName == null) {
        break missingId;
      }

      id = R.id.merchantShareback;
      TextView merchantShareback = ViewBindings.findChildViewById(rootView, id);
      if (merchantShareback == null) {
        break missingId;
      }

      // The root is cast only after all six children are found. A root that is not a
      // MaterialCardView therefore fails here with a ClassCastException rather than with the
      // missing-view exception.
      return new ItemDiscoverMerchantFavouriteBinding((MaterialCardView) rootView,
          backgroundCoverImage, isMerchantFavourite, merchantLogo, merchantLogoContainer,
          merchantName, merchantShareback);
    }
    // getResourceName turns the int id into a package:type/entry string, so the message names the
    // layout id instead of a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
