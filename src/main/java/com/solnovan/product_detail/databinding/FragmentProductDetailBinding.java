/*
 * Binds the product detail screen's RelativeLayout root to 34 typed child views. bind looks up
 * every child by id in a fixed order inside a labeled block, stops at the first one it cannot find
 * and throws with that id's resource name. Otherwise it passes all views by position to the
 * private constructor, which copies them into public final fields. Many fields are named
 * differently from the ids they come from, so the id in bind, not the field name, shows which view
 * a field holds.
 */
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

public final class FragmentProductDetailBinding implements ViewBinding {
  /**
   * The only view not looked up by id; getRoot returns it after bind casts it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  /**
   * Holds the view with id blueBadge.
   */
  @NonNull
  public final WeShopBadgeView badge;

  /**
   * Holds the ConstraintLayout with id clInfo.
   */
  @NonNull
  public final ConstraintLayout sellerSection;

  /**
   * Holds the TextView with id description.
   */
  @NonNull
  public final TextView subtitle;

  /**
   * Holds the TextView with id discountedPrice.
   */
  @NonNull
  public final TextView sellerRating;

  @NonNull
  public final TextView descriptionToggle;

  /**
   * Holds the view with id html.
   */
  @NonNull
  public final WeShopWebView webView;

  /**
   * Holds the TextView with id itemTitle.
   */
  @NonNull
  public final TextView title;

  /**
   * Holds mediaGalleryPager, and tabs holds mediaGalleryTabs; bind finds the two separately and
   * does not connect them.
   */
  @NonNull
  public final ViewPager2 imagesPager;

  @NonNull
  public final TabLayout tabs;

  /**
   * Holds the ConstraintLayout with id offerLayout.
   */
  @NonNull
  public final ConstraintLayout infoSection;

  /**
   * Holds the RecyclerView with id optionsRecyclerView.
   */
  @NonNull
  public final RecyclerView importantInfoRecyclerView;

  /**
   * Holds the TextView with id optionsText.
   */
  @NonNull
  public final TextView stockText;

  /**
   * Holds the MaterialButton with id productDetailBuyButton.
   */
  @NonNull
  public final MaterialButton saveToWishlistBtn;

  /**
   * Holds the view with id productDetailCartButton, typed as a plain Button.
   */
  @NonNull
  public final Button cartButton;

  /**
   * Holds the TextView with id productDetailQuantityCount.
   */
  @NonNull
  public final TextView earnWesharesBtn;

  /**
   * Holds the ConstraintLayout with id retailerLayout.
   */
  @NonNull
  public final ConstraintLayout retailerCard;

  /**
   * Holds the LinearLayout with id retailerListView.
   */
  @NonNull
  public final LinearLayout sellerRow;

  /**
   * Holds the TextView with id retailerName.
   */
  @NonNull
  public final TextView offerTitle;

  /**
   * Holds the TextView with id retailerRatingCount.
   */
  @NonNull
  public final TextView retailerShareback;

  @NonNull
  public final LinearLayout returnPolicyRoot;

  /**
   * Holds the ConstraintLayout with id returnPolicyWrapper.
   */
  @NonNull
  public final ConstraintLayout header;

  /**
   * Holds the RecyclerView with id reviewList.
   */
  @NonNull
  public final RecyclerView recentlyViewedRecycler;

  @NonNull
  public final TextView reviewSectionTitle;

  /**
   * Holds the ConstraintLayout with id reviewWrapper.
   */
  @NonNull
  public final ConstraintLayout recentlyViewedCard;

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

  /**
   * Holds the MaterialButton with id toolbarShareButton.
   */
  @NonNull
  public final MaterialButton productAddToPostBtn;

  @NonNull
  public final ScrollView rview;

  /**
   * Holds the RetailerTermsRecyclerView with id retailerTerms.
   */
  @NonNull
  public final RetailerTermsRecyclerView termsRecycler;

  /**
   * Found by id below the root like the other children, so here the toolbar and the root are
   * different views.
   */
  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * Parameters are taken by position, in the same order as the fields. Many neighbours share a
   * type, such as subtitle, sellerRating and descriptionToggle, or the several ConstraintLayout
   * wrappers. Swapping two of them compiles and silently cross-wires views, so changes here and in
   * the call at the end of bind must match.
   */
  private FragmentProductDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull WeShopBadgeView badge,
      @NonNull ConstraintLayout sellerSection, @NonNull TextView subtitle,
      @NonNull TextView sellerRating, @NonNull TextView descriptionToggle,
      @NonNull WeShopWebView webView, @NonNull TextView title,
      @NonNull ViewPager2 imagesPager, @NonNull TabLayout tabs,
      @NonNull ConstraintLayout infoSection, @NonNull RecyclerView importantInfoRecyclerView,
      @NonNull TextView stockText, @NonNull MaterialButton saveToWishlistBtn,
      @NonNull Button cartButton, @NonNull TextView earnWesharesBtn,
      @NonNull ConstraintLayout retailerCard, @NonNull LinearLayout sellerRow,
      @NonNull TextView offerTitle, @NonNull TextView retailerShareback,
      @NonNull LinearLayout returnPolicyRoot, @NonNull ConstraintLayout header,
      @NonNull RecyclerView recentlyViewedRecycler, @NonNull TextView reviewSectionTitle,
      @NonNull ConstraintLayout recentlyViewedCard, @NonNull ShapeableImageView shopLogo,
      @NonNull MaterialCardView specialOfferContainer, @NonNull TextView specialOfferText,
      @NonNull TextView specialOfferTitle, @NonNull ConstraintLayout specialOfferWrapper,
      @NonNull MaterialButton productAddToPostBtn, @NonNull ScrollView rview,
      @NonNull RetailerTermsRecyclerView termsRecycler, @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.badge = badge;
    this.sellerSection = sellerSection;
    this.subtitle = subtitle;
    this.sellerRating = sellerRating;
    this.descriptionToggle = descriptionToggle;
    this.webView = webView;
    this.title = title;
    this.imagesPager = imagesPager;
    this.tabs = tabs;
    this.infoSection = infoSection;
    this.importantInfoRecyclerView = importantInfoRecyclerView;
    this.stockText = stockText;
    this.saveToWishlistBtn = saveToWishlistBtn;
    this.cartButton = cartButton;
    this.earnWesharesBtn = earnWesharesBtn;
    this.retailerCard = retailerCard;
    this.sellerRow = sellerRow;
    this.offerTitle = offerTitle;
    this.retailerShareback = retailerShareback;
    this.returnPolicyRoot = returnPolicyRoot;
    this.header = header;
    this.recentlyViewedRecycler = recentlyViewedRecycler;
    this.reviewSectionTitle = reviewSectionTitle;
    this.recentlyViewedCard = recentlyViewedCard;
    this.shopLogo = shopLogo;
    this.specialOfferContainer = specialOfferContainer;
    this.specialOfferText = specialOfferText;
    this.specialOfferTitle = specialOfferTitle;
    this.specialOfferWrapper = specialOfferWrapper;
    this.productAddToPostBtn = productAddToPostBtn;
    this.rview = rview;
    this.termsRecycler = termsRecycler;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProductDetailBinding bind(@NonNull View rootView) {
    int id;
    // Every failed lookup breaks out of this block with id still holding the id it just tried.
    // Only a run in which all 34 lookups succeed reaches the return inside.
    missingId: {
      // Lookups run in constructor argument order. When several views are missing, the earliest
      // one in this list is the one reported; appBarLayout is checked first.
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.blueBadge;
      WeShopBadgeView badge = ViewBindings.findChildViewById(rootView, id);
      if (badge == null) {
        break missingId;
      }

      id = R.id.clInfo;
      ConstraintLayout sellerSection = ViewBindings.findChildViewById(rootView, id);
      if (sellerSection == null) {
        break missingId;
      }

      id = R.id.description;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.discountedPrice;
      TextView sellerRating = ViewBindings.findChildViewById(rootView, id);
      if (sellerRating == null) {
        break missingId;
      }

      // Unlike its neighbours, this id is a literal int rather than an R.id constant; the error
      // path resolves it through getResourceName in the same way.
      id = -2130575353;
      TextView descriptionToggle = ViewBindings.findChildViewById(rootView, id);
      if (descriptionToggle == null) {
        break missingId;
      }

      id = R.id.html;
      WeShopWebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      id = R.id.itemTitle;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.mediaGalleryPager;
      ViewPager2 imagesPager = ViewBindings.findChildViewById(rootView, id);
      if (imagesPager == null) {
        break missingId;
      }

      id = R.id.mediaGalleryTabs;
      TabLayout tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      id = R.id.offerLayout;
      ConstraintLayout infoSection = ViewBindings.findChildViewById(rootView, id);
      if (infoSection == null) {
        break missingId;
      }

      id = R.id.optionsRecyclerView;
      RecyclerView importantInfoRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (importantInfoRecyclerView == null) {
        break missingId;
      }

      id = R.id.optionsText;
      TextView stockText = ViewBindings.findChildViewById(rootView, id);
      if (stockText == null) {
        break missingId;
      }

      id = R.id.productDetailBuyButton;
      // The variable is named for the field it fills, but the view comes from
      // productDetailBuyButton.
      MaterialButton saveToWishlistBtn = ViewBindings.findChildViewById(rootView, id);
      if (saveToWishlistBtn == null) {
        break missingId;
      }

      id = R.id.productDetailCartButton;
      Button cartButton = ViewBindings.findChildViewById(rootView, id);
      if (cartButton == null) {
        break missingId;
      }

      id = R.id.productDetailQuantityCount;
      TextView earnWesharesBtn = ViewBindings.findChildViewById(rootView, id);
      if (earnWesharesBtn == null) {
        break missingId;
      }

      id = R.id.retailerLayout;
      ConstraintLayout retailerCard = ViewBindings.findChildViewById(rootView, id);
      if (retailerCard == null) {
        break missingId;
      }

      id = R.id.retailerListView;
      LinearLayout sellerRow = ViewBindings.findChildViewById(rootView, id);
      if (sellerRow == null) {
        break missingId;
      }

      id = R.id.retailerName;
      TextView offerTitle = ViewBindings.findChildViewById(rootView, id);
      if (offerTitle == null) {
        break missingId;
      }

      id = R.id.retailerRatingCount;
      TextView retailerShareback = ViewBindings.findChildViewById(rootView, id);
      if (retailerShareback == null) {
        break missingId;
      }

      id = R.id.returnPolicyRoot;
      LinearLayout returnPolicyRoot = ViewBindings.findChildViewById(rootView, id);
      if (returnPolicyRoot == null) {
        break missingId;
      }

      id = R.id.returnPolicyWrapper;
      ConstraintLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.reviewList;
      RecyclerView recentlyViewedRecycler = ViewBindings.findChildViewById(rootView, id);
      if (recentlyViewedRecycler == null) {
        break missingId;
      }

      id = R.id.reviewSectionTitle;
      TextView reviewSectionTitle = ViewBindings.findChildViewById(rootView, id);
      if (reviewSectionTitle == null) {
        break missingId;
      }

      id = R.id.reviewWrapper;
      ConstraintLayout recentlyViewedCard = ViewBindings.findChildViewById(rootView, id);
      if (recentlyViewedCard == null) {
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
      MaterialButton productAddToPostBtn = ViewBindings.findChildViewById(rootView, id);
      if (productAddToPostBtn == null) {
        break missingId;
      }

      id = R.id.rview;
      ScrollView rview = ViewBindings.findChildViewById(rootView, id);
      if (rview == null) {
        break missingId;
      }

      id = R.id.retailerTerms;
      RetailerTermsRecyclerView termsRecycler = ViewBindings.findChildViewById(rootView, id);
      if (termsRecycler == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // The last lookup; once it passes, every child field is known to be non-null.
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root is cast only here, after all 34 lookups succeed, so a root that is not a
      // RelativeLayout throws ClassCastException rather than the missing-view error.
      return new FragmentProductDetailBinding((RelativeLayout) rootView, appBarLayout, badge,
          sellerSection, subtitle, sellerRating, descriptionToggle, webView, title, imagesPager,
          tabs, infoSection, importantInfoRecyclerView, stockText, saveToWishlistBtn, cartButton,
          earnWesharesBtn, retailerCard, sellerRow, offerTitle, retailerShareback, returnPolicyRoot,
          header, recentlyViewedRecycler, reviewSectionTitle, recentlyViewedCard, shopLogo,
          specialOfferContainer, specialOfferText, specialOfferTitle, specialOfferWrapper,
          productAddToPostBtn, rview, termsRecycler, toolbar);
    }
    // id still holds the failed lookup's id; for example, if only reviewList is absent, the
    // message ends with id/reviewList.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
