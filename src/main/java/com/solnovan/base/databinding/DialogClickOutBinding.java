/*
 * Gives typed access to the six required child views of the click-out dialog layout. The inflate
 * overloads build the view tree from that layout and hand its root to bind, which looks up each
 * child in order and constructs the holder only when all are found. A missing child ends in a
 * NullPointerException naming its resource, and a root that is not a ConstraintLayout fails the
 * final cast.
 */
package com.solnovan.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.imageview.ShapeableImageView;
import com.solnovan.R;

public final class DialogClickOutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button continueButton;

  /**
   * Typed as the animation library's LottieAnimationView, so the element with this id must be that
   * class or a subclass, or the assignment in bind throws.
   */
  @NonNull
  public final LottieAnimationView loader;

  @NonNull
  public final ShapeableImageView retailerImage;

  @NonNull
  public final TextView subTitleText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ShapeableImageView weShopImage;

  private DialogClickOutBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button continueButton, @NonNull LottieAnimationView loader,
      @NonNull ShapeableImageView retailerImage, @NonNull TextView subTitleText,
      @NonNull TextView titleText, @NonNull ShapeableImageView weShopImage) {
    this.rootView = rootView;
    this.continueButton = continueButton;
    this.loader = loader;
    this.retailerImage = retailerImage;
    this.subTitleText = subTitleText;
    this.titleText = titleText;
    this.weShopImage = weShopImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogClickOutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent false, the parent may be null and only informs layout params; with true it
   * must be non-null.
   */
  @NonNull
  public static DialogClickOutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_click_out, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogClickOutBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    // Checks run in declaration order, so when both continue_button and loader are absent, id
    // stays at R.id.continue_button and only that one is named.
    missingId: {
      id = R.id.continue_button;
      Button continueButton = ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
        break missingId;
      }

      id = R.id.loader;
      LottieAnimationView loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }

      id = R.id.retailer_image;
      ShapeableImageView retailerImage = ViewBindings.findChildViewById(rootView, id);
      if (retailerImage == null) {
        break missingId;
      }

      id = R.id.sub_title_text;
      TextView subTitleText = ViewBindings.findChildViewById(rootView, id);
      if (subTitleText == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.we_shop_image;
      ShapeableImageView weShopImage = ViewBindings.findChildViewById(rootView, id);
      if (weShopImage == null) {
        break missingId;
      }

      return new DialogClickOutBinding((ConstraintLayout) rootView, continueButton, loader,
          retailerImage, subTitleText, titleText, weShopImage);
    }
    // Resolves the failing id to its resource name for the message; this runs only after a break,
    // never after the return above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
