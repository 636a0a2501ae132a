/*
 * Gives typed access to a ConstraintLayout-rooted layout with eight child views whose IDs carry
 * the prefixes first, second and third. bind casts the root first, then finds the eight children
 * by ID in order and throws naming the first absent one. FragmentRetailerDetailBinding.bind calls
 * this bind on its additionalDetails child, so any failure here surfaces through that outer bind.
 */
package com.solnovan.retailer_detail.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solnovan.retailer_detail.R;

public final class RetailersAdditionalDetailsLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView, because bind passes the cast root for both.
   */
  @NonNull
  public final ConstraintLayout container;

  /**
   * Holds the view with ID firstIcon.
   */
  @NonNull
  public final ImageView retailerMobileAppAvailabilityImg;

  @NonNull
  public final TextView firstLabel;

  @NonNull
  public final TextView firstValue;

  @NonNull
  public final ImageView secondIcon;

  @NonNull
  public final TextView secondLabel;

  /**
   * Holds the view with ID secondValue.
   */
  @NonNull
  public final TextView retailerFirstSharebackPercentageTxt;

  @NonNull
  public final ImageView thirdIcon;

  @NonNull
  public final TextView thirdValue;

  private RetailersAdditionalDetailsLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull ImageView retailerMobileAppAvailabilityImg,
      @NonNull TextView firstLabel, @NonNull TextView firstValue, @NonNull ImageView secondIcon,
      @NonNull TextView secondLabel, @NonNull TextView retailerFirstSharebackPercentageTxt,
          @NonNull ImageView thirdIcon, @NonNull TextView thirdValue) {
    this.rootView = rootView;
    this.container = container;
    this.retailerMobileAppAvailabilityImg = retailerMobileAppAvailabilityImg;
    this.firstLabel = firstLabel;
    this.firstValue = firstValue;
    this.secondIcon = secondIcon;
    this.secondLabel = secondLabel;
    this.retailerFirstSharebackPercentageTxt = retailerFirstSharebackPercentageTxt;
    this.thirdIcon = thirdIcon;
    this.thirdValue = thirdValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RetailersAdditionalDetailsLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // For example, with firstIcon, firstLabel and firstValue present but secondIcon absent, id is
    // R.id.secondIcon when the block is left, and secondLabel through thirdValue are not searched.
    missingId: {
      // This cast runs before any search, so a root of the wrong type throws ClassCastException
      // before any child is checked. Because no break is involved, id is never read in that case.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.firstIcon;
      ImageView retailerMobileAppAvailabilityImg = ViewBindings.findChildViewById(rootView, id);
      if (retailerMobileAppAvailabilityImg == null) {
        break missingId;
      }

      id = R.id.firstLabel;
      TextView firstLabel = ViewBindings.findChildViewById(rootView, id);
      if (firstLabel == null) {
        break missingId;
      }

      id = R.id.firstValue;
      TextView firstValue = ViewBindings.findChildViewById(rootView, id);
      if (firstValue == null) {
        break missingId;
      }

      id = R.id.secondIcon;
      ImageView secondIcon = ViewBindings.findChildViewById(rootView, id);
      if (secondIcon == null) {
        break missingId;
      }

      id = R.id.secondLabel;
      TextView secondLabel = ViewBindings.findChildViewById(rootView, id);
      if (secondLabel == null) {
        break missingId;
      }

      id = R.id.secondValue;
      TextView retailerFirstSharebackPercentageTxt = ViewBindings.findChildViewById(rootView, id);
      if (retailerFirstSharebackPercentageTxt == null) {
        break missingId;
      }

      id = R.id.thirdIcon;
      ImageView thirdIcon = ViewBindings.findChildViewById(rootView, id);
      if (thirdIcon == null) {
        break missingId;
      }

      id = R.id.thirdValue;
      TextView thirdValue = ViewBindings.findChildViewById(rootView, id);
      if (thirdValue == null) {
        break missingId;
      }

      // The root is cast again for the rootView argument; both casts yield the same object, so
      // container and rootView are identical.
      return new RetailersAdditionalDetailsLayoutBinding((ConstraintLayout) rootView, container,
          retailerMobileAppAvailabilityImg, firstLabel, firstValue, secondIcon, secondLabel,
          retailerFirstSharebackPercentageTxt, thirdIcon, thirdValue);
    }
    // When this bind is called from FragmentRetailerDetailBinding.bind, this exception propagates
    // out of that method as well, naming this layout's child ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
