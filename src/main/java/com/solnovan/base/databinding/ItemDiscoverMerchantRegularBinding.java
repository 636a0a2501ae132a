/*
 * Binds a wide merchant card layout, whose root is a MaterialCardView, to typed references for
 * seven named children, including a cover container and a wide cover image. The static bind method
 * finds each child by id in a fixed order and returns a binding only when all seven exist.
 * Otherwise it throws a NullPointerException carrying the resource name of the first absent id.
 * The private constructor makes bind the only source of instances, so no field of a returned
 * binding is null.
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

public final class ItemDiscoverMerchantRegularBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialCardView coverImageContainer;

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

  @NonNull
  public final ImageView wideCoverImage;

  /**
   * Views arrive in the same order bind finds them. The arguments are positional, so swapping two
   * views of the same type, such as merchantName and merchantShareback or the two
   * MaterialCardViews, would still compile but would bind the wrong views.
   */
  private ItemDiscoverMerchantRegularBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialCardView coverImageContainer, @NonNull ImageView isMerchantFavourite,
      @NonNull SimpleDraweeView merchantLogo, @NonNull MaterialCardView merchantLogoContainer,
      @NonNull TextView merchantName, @NonNull TextView merchantShareback,
      @NonNull ImageView wideCoverImage) {
    this.rootView = rootView;
    this.coverImageContainer = coverImageContainer;
    this.isMerchantFavourite = isMerchantFavourite;
    this.merchantLogo = merchantLogo;
    this.merchantLogoContainer = merchantLogoContainer;
    this.merchantName = merchantName;
    this.merchantShareback = merchantShareback;
    this.wideCoverImage = wideCoverImage;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    // Returns the card cast in bind, the parent of all seven bound children.
    return rootView;
  }

  @NonNull
  public static ItemDiscoverMerchantRegularBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by resource name.
    int id;
    // A break from any lookup leaves id at that lookup's constant. If only wideCoverImage is
    // missing, six lookups succeed, id holds the wideCoverImage constant when the break runs, and
    // no binding is constructed.
    missingId: {
      id = R.id.coverImageContainer;
      MaterialCardView coverImageContainer = ViewBindings.findChildViewById(rootView, id);
      if (coverImageContainer == null) {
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

      id = R.id.wideCoverImage;
      ImageView wideCoverImage = ViewBindings.findChildViewById(rootView, id);
      if (wideCoverImage == null) {
        break missingId;
      }

      // The root is cast only after every lookup succeeds. A non-MaterialCardView root raises a
      // ClassCastException here instead of the missing-view error.
      return new ItemDiscoverMerchantRegularBinding((MaterialCardView) rootView,
          coverImageContainer, isMerchantFavourite, merchantLogo, merchantLogoContainer,
          merchantName, merchantShareback, wideCoverImage);
    }
    // The message uses the package:type/entry name from getResourceName, so it points at the
    // layout id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
