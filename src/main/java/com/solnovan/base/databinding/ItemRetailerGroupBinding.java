/*
 * Binds a retailer group card on a MaterialCardView root. It exposes a background image, a bottom
 * shadow view, a retailer logo, a logo container, and name and shareback text views. bind probes
 * the six child ids in declared order and returns a binding holding all of them. If one is absent,
 * it stops there and throws a NullPointerException carrying that id's resource name. The logo
 * container is a second MaterialCardView found by id, not the root.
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

public final class ItemRetailerGroupBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ImageView backgroundImg;

  /**
   * bottomShadow is kept as a plain View, so callers get no type-specific methods on it.
   */
  @NonNull
  public final View bottomShadow;

  @NonNull
  public final SimpleDraweeView retailerLogo;

  @NonNull
  public final MaterialCardView retailerLogoContainer;

  @NonNull
  public final TextView retailerName;

  @NonNull
  public final TextView retailerShareback;

  private ItemRetailerGroupBinding(@NonNull MaterialCardView rootView,
      @NonNull ImageView backgroundImg, @NonNull View bottomShadow,
      @NonNull SimpleDraweeView retailerLogo, @NonNull MaterialCardView retailerLogoContainer,
      @NonNull TextView retailerName, @NonNull TextView retailerShareback) {
    this.rootView = rootView;
    this.backgroundImg = backgroundImg;
    this.bottomShadow = bottomShadow;
    this.retailerLogo = retailerLogo;
    this.retailerLogoContainer = retailerLogoContainer;
    this.retailerName = retailerName;
    this.retailerShareback = retailerShareback;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRetailerGroupBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so the first missing view can be reported by name.
    int id;
    // Each step assigns id before searching, so on a break the throw below reports exactly the
    // lookup that failed. For example, a missing retailerName leaves id at R.id.retailerName after
    // four successful lookups.
    missingId: {
      id = R.id.backgroundImg;
      ImageView backgroundImg = ViewBindings.findChildViewById(rootView, id);
      if (backgroundImg == null) {
        break missingId;
      }

      id = R.id.bottomShadow;
      View bottomShadow = ViewBindings.findChildViewById(rootView, id);
      if (bottomShadow == null) {
        break missingId;
      }

      id = R.id.retailerLogo;
      SimpleDraweeView retailerLogo = ViewBindings.findChildViewById(rootView, id);
      if (retailerLogo == null) {
        break missingId;
      }

      id = R.id.retailerLogoContainer;
      MaterialCardView retailerLogoContainer = ViewBindings.findChildViewById(rootView, id);
      if (retailerLogoContainer == null) {
        break missingId;
      }

      id = R.id.retailerName;
      TextView retailerName = ViewBindings.findChildViewById(rootView, id);
      if (retailerName == null) {
        break missingId;
      }

      id = R.id.retailerShareback;
      TextView retailerShareback = ViewBindings.findChildViewById(rootView, id);
      if (retailerShareback == null) {
        break missingId;
      }

      // The root is cast to MaterialCardView only after all six children were found.
      return new ItemRetailerGroupBinding((MaterialCardView) rootView, backgroundImg, bottomShadow,
          retailerLogo, retailerLogoContainer, retailerName, retailerShareback);
    }
    // The name is resolved only on this failure path, so a successful bind never queries
    // Resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
