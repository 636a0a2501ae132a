package com.solnovan.product_detail.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.tabs.TabLayout;
import com.solnovan.product_detail.R;
import com.solnovan.ui.custom.RetailerTermsRecyclerView;
import com.solnovan.ui.custom.we_shop_badge.WeShopBadgeView;
import com.solnovan.ui.views.WeShopWebView;

/**
 * Binds the product detail screen: 34 required views found under a RelativeLayout root. Unlike the
 * toolbar bindings, its toolbar is a child that is looked up, not the root.
 */
public final class FragmentProductDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final WeShopBadgeView blueBadge;

  @NonNull
  public final ConstraintLayout clInfo;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView discountedPrice;

  @NonNull
  public final TextView detailText;

  @NonNull
  public final WeShopWebView html;

  @NonNull
  public final TextView itemTitle;

  @NonNull
  public final ViewPager2 mediaGalleryPager;

  @NonNull
  public final TabLayout mediaGalleryTabs;

  @NonNull
  public final ConstraintLayout offerLayout;

  @NonNull
  public final RecyclerView optionsRecyclerView;

  @NonNull
  public final TextView optionsText;

  @NonNull
  public final MaterialButton productDetailBuyButton;

  @NonNull
  public final Button productDetailCartButton;

  @NonNull
  public final TextView productDetailQuantityCount;

  @NonNull
  public final ConstraintLayout retailerLayout;

  @NonNull
  public final LinearLayout retailerListView;

  @NonNull
  public final TextView retailerName;

  @NonNull
  public final TextView retailerRatingCount;

  @NonNull
  public final LinearLayout returnPolicyRoot;

  @NonNull
  public final ConstraintLayout returnPolicyWrapper;

  @NonNull
  public final RecyclerView reviewList;

  @NonNull
  public final TextView reviewSectionTitle;

  @NonNull
  public final ConstraintLayout reviewWrapper;

  @NonNull
  public final ShapeableImageView shopLogo;

  @NonNull
  public final MaterialCardView specialOfferContainer;

  @NonNull
  public final TextView specialOfferText;

  @NonNull
  public final TextView specialOfferTitle;

  @NonNull
  public final ConstraintLayout specialOfferWrapper;

  @NonNull
  public final MaterialButton toolbarShareButton;

  @NonNull
  public final ScrollView rview;

  @NonNull
  public final RetailerTermsRecyclerView retailerTerms;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * Parameters are taken by position, in the same order as the fields. Many neighbours share a
   * type, such as description, discountedPrice and detailText, or the several ConstraintLayout
   * wrappers. Swapping two of them compiles and silently cross-wires views, so changes here and in
   * the call at the end of bind must match.
   */
  private FragmentProductDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull WeShopBadgeView blueBadge,
      @NonNull ConstraintLayout clInfo, @NonNull TextView description,
      @NonNull TextView discountedPrice, @NonNull TextView detailText,
      @NonNull WeShopWebView html, @NonNull TextView itemTitle,
      @NonNull ViewPager2 mediaGalleryPager, @NonNull TabLayout mediaGalleryTabs,
      @NonNull ConstraintLayout offerLayout, @NonNull RecyclerView optionsRecyclerView,
      @NonNull TextView optionsText, @NonNull MaterialButton productDetailBuyButton,
      @NonNull Button productDetailCartButton, @NonNull TextView productDetailQuantityCount,
      @NonNull ConstraintLayout retailerLayout, @NonNull LinearLayout retailerListView,
      @NonNull TextView retailerName, @NonNull TextView retailerRatingCount,
      @NonNull LinearLayout returnPolicyRoot, @NonNull ConstraintLayout returnPolicyWrapper,
      @NonNull RecyclerView reviewList, @NonNull TextView reviewSectionTitle,
      @NonNull ConstraintLayout reviewWrapper, @NonNull ShapeableImageView shopLogo,
      @NonNull MaterialCardView specialOfferContainer, @NonNull TextView specialOfferText,
      @NonNull TextView specialOfferTitle, @NonNull ConstraintLayout specialOfferWrapper,
      @NonNull MaterialButton toolbarShareButton, @NonNull ScrollView rview,
      @NonNull RetailerTermsRecyclerView retailerTerms, @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.blueBadge = blueBadge;
    this.clInfo = clInfo;
    this.description = description;
    this.discountedPrice = discountedPrice;
    this.detailText = detailText;
    this.html = html;
    this.itemTitle = itemTitle;
    this.mediaGalleryPager = mediaGalleryPager;
    this.mediaGalleryTabs = mediaGalleryTabs;
    this.offerLayout = offerLayout;
    this.optionsRecyclerView = optionsRecyclerView;
    this.optionsText = optionsText;
    this.productDetailBuyButton = productDetailBuyButton;
    this.productDetailCartButton = productDetailCartButton;
    this.productDetailQuantityCount = productDetailQuantityCount;
    this.retailerLayout = retailerLayout;
    this.retailerListView = retailerListView;
    this.retailerName = retailerName;
    this.retailerRatingCount = retailerRatingCount;
    this.returnPolicyRoot = returnPolicyRoot;
    this.returnPolicyWrapper = returnPolicyWrapper;
    this.reviewList = reviewList;
    this.reviewSectionTitle = reviewSectionTitle;
    this.reviewWrapper = reviewWrapper;
    this.shopLogo = shopLogo;
    this.specialOfferContainer = specialOfferContainer;
    this.specialOfferText = specialOfferText;
    this.specialOfferTitle = specialOfferTitle;
    this.specialOfferWrapper = specialOfferWrapper;
    this.toolbarShareButton = toolbarShareButton;
    this.rview = rview;
    this.retailerTerms = retailerTerms;
    this.toolbar = toolbar;
  }

  /**
   * The return type is narrowed to RelativeLayout, so callers get layout-specific methods without
   * a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Looks up all 34 views in a fixed order. The first one missing stops the search with a
   * NullPointerException naming it; the views after it are never tried. With two views missing,
   * only the earlier one is reported, and the second shows up once the first exists.
   */
  @NonNull
  public static FragmentProductDetailBinding bind(@NonNull View rootView) {
    // Always holds the id tried last. It is the only state read after the labelled block, to build
    // the error message.
    int id;
    missingId: {
      id = R.id.appBarLayout;
      // findChildViewById returns whatever view has the id, cast to the declared type. A layout
      // view of the wrong class fails here with ClassCastException rather than the missing-view
      // error, and the same holds for every lookup below.
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.blueBadge;
      WeShopBadgeView blueBadge = ViewBindings.findChildViewById(rootView, id);
      if (blueBadge == null) {
        break missingId;
      }

      id = R.id.clInfo;
      ConstraintLayout clInfo = ViewBindings.findChildViewById(rootView, id);
      if (clInfo == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.discountedPrice;
      TextView discountedPrice = ViewBindings.findChildViewById(rootView, id);
      if (discountedPrice == null) {
        break missingId;
      }

      id = -2130575353;
      TextView detailText = ViewBindings.findChildViewById(rootView, id);
      if (detailText == null) {
        break missingId;
      }

      id = R.id.html;
      WeShopWebView html = ViewBindings.findChildViewById(rootView, id);
      if (html == null) {
        break missingId;
      }

      id = R.id.itemTitle;
      TextView itemTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemTitle == null) {
        break missingId;
      }

      id = R.id.mediaGalleryPager;
      ViewPager2 mediaGalleryPager = ViewBindings.findChildViewById(rootView, id);
      if (mediaGalleryPager == null) {
        break missingId;
      }

      id = R.id.mediaGalleryTabs;
      TabLayout mediaGalleryTabs = ViewBindings.findChildViewById(rootView, id);
      if (mediaGalleryTabs == null) {
        break missingId;
      }

      id = R.id.offerLayout;
      ConstraintLayout offerLayout = ViewBindings.findChildViewById(rootView, id);
      if (offerLayout == null) {
        break missingId;
      }

      id = R.id.optionsRecyclerView;
      RecyclerView optionsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (optionsRecyclerView == null) {
        break missingId;
      }

      id = R.id.optionsText;
      TextView optionsText = ViewBindings.findChildViewById(rootView, id);
      if (optionsText == null) {
        break missingId;
      }

      id = R.id.productDetailBuyButton;
      MaterialButton productDetailBuyButton = ViewBindings.findChildViewById(rootView, id);
      if (productDetailBuyButton == null) {
        break missingId;
      }

      id = R.id.productDetailCartButton;
      Button productDetailCartButton = ViewBindings.findChildViewById(rootView, id);
      if (productDetailCartButton == null) {
        break missingId;
      }

      id = R.id.productDetailQuantityCount;
      TextView productDetailQuantityCount = ViewBindings.findChildViewById(rootView, id);
      if (productDetailQuantityCount == null) {
        break missingId;
      }

      id = R.id.retailerLayout;
      ConstraintLayout retailerLayout = ViewBindings.findChildViewById(rootView, id);
      if (retailerLayout == null) {
        break missingId;
      }

      id = R.id.retailerListView;
      LinearLayout retailerListView = ViewBindings.findChildViewById(rootView, id);
      if (retailerListView == null) {
        break missingId;
      }

      id = R.id.retailerName;
      TextView retailerName = ViewBindings.findChildViewById(rootView, id);
      if (retailerName == null) {
        break missingId;
      }

      id = R.id.retailerRatingCount;
      TextView retailerRatingCount = ViewBindings.findChildViewById(rootView, id);
      if (retailerRatingCount == null) {
        break missingId;
      }

      id = R.id.returnPolicyRoot;
      LinearLayout returnPolicyRoot = ViewBindings.findChildViewById(rootView, id);
      if (returnPolicyRoot == null) {
        break missingId;
      }

      id = R.id.returnPolicyWrapper;
      ConstraintLayout returnPolicyWrapper = ViewBindings.findChildViewById(rootView, id);
      if (returnPolicyWrapper == null) {
        break missingId;
      }

      id = R.id.reviewList;
      RecyclerView reviewList = ViewBindings.findChildViewById(rootView, id);
      if (reviewList == null) {
        break missingId;
      }

      id = R.id.reviewSectionTitle;
      TextView reviewSectionTitle = ViewBindings.findChildViewById(rootView, id);
      if (reviewSectionTitle == null) {
        break missingId;
      }

      id = R.id.reviewWrapper;
      ConstraintLayout reviewWrapper = ViewBindings.findChildViewById(rootView, id);
      if (reviewWrapper == null) {
        break missingId;
      }

      id = R.id.shopLogo;
      ShapeableImageView shopLogo = ViewBindings.findChildViewById(rootView, id);
      if (shopLogo == null) {
        break missingId;
      }

      id = R.id.specialOfferContainer;
      MaterialCardView specialOfferContainer = ViewBindings.findChildViewById(rootView, id);
      if (specialOfferContainer == null) {
        break missingId;
      }

      id = R.id.specialOfferText;
      TextView specialOfferText = ViewBindings.findChildViewById(rootView, id);
      if (specialOfferText == null) {
        break missingId;
      }

      id = R.id.specialOfferTitle;
      TextView specialOfferTitle = ViewBindings.findChildViewById(rootView, id);
      if (specialOfferTitle == null) {
        break missingId;
      }

      id = R.id.specialOfferWrapper;
      ConstraintLayout specialOfferWrapper = ViewBindings.findChildViewById(rootView, id);
      if (specialOfferWrapper == null) {
        break missingId;
      }

      id = R.id.toolbarShareButton;
      MaterialButton toolbarShareButton = ViewBindings.findChildViewById(rootView, id);
      if (toolbarShareButton == null) {
        break missingId;
      }

      // rview must be a ScrollView subclass. A NestedScrollView would fail the cast here, because
      // it extends FrameLayout, not ScrollView.
      id = R.id.rview;
      ScrollView rview = ViewBindings.findChildViewById(rootView, id);
      if (rview == null) {
        break missingId;
      }

      id = R.id.retailerTerms;
      // RetailerTermsRecyclerView is requested as that exact subclass, so a plain RecyclerView
      // with this id in the layout throws ClassCastException.
      RetailerTermsRecyclerView retailerTerms = ViewBindings.findChildViewById(rootView, id);
      if (retailerTerms == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // MaterialToolbar is requested, so an appcompat Toolbar with this id would fail the cast
      // even though MaterialToolbar extends it.
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root is cast only after every child was found. A root that is not a RelativeLayout
      // raises ClassCastException just when all 34 children exist.
      return new FragmentProductDetailBinding((RelativeLayout) rootView, appBarLayout, blueBadge,
          clInfo, description, discountedPrice, detailText, html, itemTitle, mediaGalleryPager,
          mediaGalleryTabs, offerLayout, optionsRecyclerView, optionsText, productDetailBuyButton,
          productDetailCartButton, productDetailQuantityCount, retailerLayout, retailerListView,
          retailerName, retailerRatingCount, returnPolicyRoot, returnPolicyWrapper, reviewList,
          reviewSectionTitle, reviewWrapper, shopLogo, specialOfferContainer, specialOfferText,
          specialOfferTitle, specialOfferWrapper, toolbarShareButton, rview, retailerTerms, toolbar);
    }
    // The name comes from the resources of the root's context. An id outside those resources makes
    // getResourceName throw NotFoundException instead of building this message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
