/*
 * Gives typed access to the views of the fragment_retailer_detail layout, whose root must be a
 * RelativeLayout. inflate builds the view tree from that layout and hands its root to bind. bind
 * finds every required child by ID in a fixed order and throws on the first absent one. Two
 * children, additionalDetails and specialWarning, are found as plain views and wrapped in their
 * own binding classes, so those fields hold nested bindings rather than views. Every field is
 * final and set once by the private constructor.
 */
package com.solnovan.retailer_detail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.solnovan.retailer_detail.R;
import com.solnovan.ui.custom.RetailerTermsRecyclerView;
import com.solnovan.ui.custom.we_shop_badge.WeShopBadgeView;
import com.solnovan.ui.custom.we_shop_error.WeShopErrorView;

public final class FragmentRetailerDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final WeShopBadgeView badgeView;

  /**
   * Named titleText but holds the view with ID headerText; several fields here differ from their
   * IDs in this way, so match them by the ID used in bind when editing the layout.
   */
  @NonNull
  public final TextView titleText;

  @NonNull
  public final ConstraintLayout detailsLayout;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final NestedScrollView nestedScrollView;

  /**
   * Nested binding for the child with ID additionalDetails; that layout's own views are reached
   * through this object, e.g. additionalDetails.thirdValue.
   */
  @NonNull
  public final RetailersAdditionalDetailsLayoutBinding additionalDetails;

  @NonNull
  public final ImageView logoImage;

  @NonNull
  public final TextView nameText;

  /**
   * Holds the view with ID addressText.
   */
  @NonNull
  public final TextView retailerLabel;

  @NonNull
  public final AppCompatImageView favoriteIcon;

  @NonNull
  public final MaterialCardView logoCard;

  @NonNull
  public final ShapeableImageView bannerImage;

  @NonNull
  public final RelativeLayout innerLayout;

  @NonNull
  public final TextView hoursText;

  @NonNull
  public final MaterialCardView actionCard;

  @NonNull
  public final Button actionButton;

  /**
   * Nested binding for the child with ID specialWarning, produced by
   * WidgetSpecialRetailerWarningBinding.bind.
   */
  @NonNull
  public final WidgetSpecialRetailerWarningBinding specialWarning;

  @NonNull
  public final LinearLayout termsContainer;

  @NonNull
  public final CheckBox agreeCheckBox;

  @NonNull
  public final LinearLayout footerLayout;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final RetailerTermsRecyclerView termsList;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * Holds the view with ID errorView.
   */
  @NonNull
  public final WeShopErrorView weShopError;

  /**
   * Called only by bind, after every lookup has succeeded; it performs no checks of its own and
   * only stores the references.
   */
  private FragmentRetailerDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull WeShopBadgeView badgeView,
      @NonNull TextView titleText, @NonNull ConstraintLayout detailsLayout,
      @NonNull CoordinatorLayout coordinatorLayout, @NonNull NestedScrollView nestedScrollView,
      @NonNull RetailersAdditionalDetailsLayoutBinding additionalDetails,
      @NonNull ImageView logoImage, @NonNull TextView nameText, @NonNull TextView retailerLabel,
      @NonNull AppCompatImageView favoriteIcon, @NonNull MaterialCardView logoCard,
      @NonNull ShapeableImageView bannerImage, @NonNull RelativeLayout innerLayout,
      @NonNull TextView hoursText, @NonNull MaterialCardView actionCard,
      @NonNull Button actionButton, @NonNull WidgetSpecialRetailerWarningBinding specialWarning,
      @NonNull LinearLayout termsContainer, @NonNull CheckBox agreeCheckBox,
      @NonNull LinearLayout footerLayout, @NonNull LinearLayout bottomLayout,
      @NonNull RetailerTermsRecyclerView termsList, @NonNull TextView emptyText,
      @NonNull MaterialToolbar toolbar, @NonNull WeShopErrorView weShopError) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.badgeView = badgeView;
    this.titleText = titleText;
    this.detailsLayout = detailsLayout;
    this.coordinatorLayout = coordinatorLayout;
    this.nestedScrollView = nestedScrollView;
    this.additionalDetails = additionalDetails;
    this.logoImage = logoImage;
    this.nameText = nameText;
    this.retailerLabel = retailerLabel;
    this.favoriteIcon = favoriteIcon;
    this.logoCard = logoCard;
    this.bannerImage = bannerImage;
    this.innerLayout = innerLayout;
    this.hoursText = hoursText;
    this.actionCard = actionCard;
    this.actionButton = actionButton;
    this.specialWarning = specialWarning;
    this.termsContainer = termsContainer;
    this.agreeCheckBox = agreeCheckBox;
    this.footerLayout = footerLayout;
    this.bottomLayout = bottomLayout;
    this.termsList = termsList;
    this.emptyText = emptyText;
    this.toolbar = toolbar;
    this.weShopError = weShopError;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRetailerDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root, which bind needs, instead of the
    // parent; parent is still given so the root receives layout parameters generated by that
    // parent.
    View root = inflater.inflate(R.layout.fragment_retailer_detail, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind may still throw if the inflated tree lacks any required ID.
    return bind(root);
  }

  /**
   * Accepts a root already inflated from this layout. The cast to RelativeLayout at the end throws
   * ClassCastException for another root type, but only after every lookup has passed.
   */
  @NonNull
  public static FragmentRetailerDetailBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // Lookups run in the constructor's field order, so the first absent view in that order is the
    // one reported. With appBar and badgeView present but headerText absent, id is R.id.headerText
    // when the block is left, and no later view is searched.
    missingId: {
      id = R.id.appBar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.badgeView;
      WeShopBadgeView badgeView = ViewBindings.findChildViewById(rootView, id);
      if (badgeView == null) {
        break missingId;
      }

      id = R.id.headerText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.detailsLayout;
      ConstraintLayout detailsLayout = ViewBindings.findChildViewById(rootView, id);
      if (detailsLayout == null) {
        break missingId;
      }

      // Here coordinatorLayout is a searched child, not the root as in the activity binding.
      id = R.id.coordinatorLayout;
      CoordinatorLayout coordinatorLayout = ViewBindings.findChildViewById(rootView, id);
      if (coordinatorLayout == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.additionalDetails;
      // Looked up as a plain View, because only its subtree is needed to build the nested binding.
      View additionalDetails = ViewBindings.findChildViewById(rootView, id);
      if (additionalDetails == null) {
        break missingId;
      }
      // RetailersAdditionalDetailsLayoutBinding.bind casts this view to ConstraintLayout and
      // checks its own eight children. A missing child there throws with that child's ID, such as
      // secondValue, not with additionalDetails.
      RetailersAdditionalDetailsLayoutBinding binding_additionalDetails = RetailersAdditionalDetailsLayoutBinding.bind(additionalDetails);

      id = R.id.logoImage;
      ImageView logoImage = ViewBindings.findChildViewById(rootView, id);
      if (logoImage == null) {
        break missingId;
      }

      // retailerNameText goes to nameText, and addressText goes to retailerLabel; the
      // constructor's argument order, not the names, decides which field receives which view.
      id = R.id.retailerNameText;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.addressText;
      TextView retailerLabel = ViewBindings.findChildViewById(rootView, id);
      if (retailerLabel == null) {
        break missingId;
      }

      id = R.id.favoriteIcon;
      AppCompatImageView favoriteIcon = ViewBindings.findChildViewById(rootView, id);
      if (favoriteIcon == null) {
        break missingId;
      }

      id = R.id.logoCard;
      MaterialCardView logoCard = ViewBindings.findChildViewById(rootView, id);
      if (logoCard == null) {
        break missingId;
      }

      id = R.id.bannerImage;
      ShapeableImageView bannerImage = ViewBindings.findChildViewById(rootView, id);
      if (bannerImage == null) {
        break missingId;
      }

      id = R.id.innerLayout;
      RelativeLayout innerLayout = ViewBindings.findChildViewById(rootView, id);
      if (innerLayout == null) {
        break missingId;
      }

      id = R.id.hoursText;
      TextView hoursText = ViewBindings.findChildViewById(rootView, id);
      if (hoursText == null) {
        break missingId;
      }

      id = R.id.actionCard;
      MaterialCardView actionCard = ViewBindings.findChildViewById(rootView, id);
      if (actionCard == null) {
        break missingId;
      }

      id = R.id.actionButton;
      Button actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.specialWarning;
      View specialWarning = ViewBindings.findChildViewById(rootView, id);
      if (specialWarning == null) {
        break missingId;
      }
      // The nested bind receives only this subtree, so its lookups search beneath specialWarning
      // rather than the whole fragment root.
      WidgetSpecialRetailerWarningBinding binding_specialWarning = WidgetSpecialRetailerWarningBinding.bind(specialWarning);

      id = R.id.termsContainer;
      LinearLayout termsContainer = ViewBindings.findChildViewById(rootView, id);
      if (termsContainer == null) {
        break missingId;
      }

      id = R.id.agreeCheckBox;
      CheckBox agreeCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (agreeCheckBox == null) {
        break missingId;
      }

      id = R.id.footerLayout;
      LinearLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      id = R.id.bottomLayout;
      LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.termsList;
      RetailerTermsRecyclerView termsList = ViewBindings.findChildViewById(rootView, id);
      if (termsList == null) {
        break missingId;
      }

      id = R.id.emptyText;
      TextView emptyText = ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The ID errorView ends up in the weShopError field.
      id = R.id.errorView;
      WeShopErrorView weShopError = ViewBindings.findChildViewById(rootView, id);
      if (weShopError == null) {
        break missingId;
      }

      // Reached only when all 26 lookups succeeded; the nested bindings, not the raw views, are
      // passed in their positions.
      return new FragmentRetailerDetailBinding((RelativeLayout) rootView, appBar, badgeView,
          titleText, detailsLayout, coordinatorLayout, nestedScrollView, binding_additionalDetails,
          logoImage, nameText, retailerLabel, favoriteIcon, logoCard, bannerImage, innerLayout,
          hoursText, actionCard, actionButton, binding_specialWarning, termsContainer, agreeCheckBox,
          footerLayout, bottomLayout, termsList, emptyText, toolbar, weShopError);
    }
    // Only a break reaches here; id then holds the failing ID, and getResourceName renders it as
    // package:id/name, e.g. ending in id/termsList.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
