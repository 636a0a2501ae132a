/*
 * Binds a LinearLayout-rooted interactions layout: an image button, a LikeAnimationView, an image
 * view, two text views, a ConstraintLayout container and one nested layout wrapped as an
 * ItemWishlistFooterLayoutBinding. bind finds them by id in a fixed order, stops at the first
 * missing one and names it in a NullPointerException. The nested view is passed to
 * ItemWishlistFooterLayoutBinding.bind, so it must itself be a LinearLayout that contains that
 * binding's footer button. getRoot returns the outer LinearLayout.
 */
package com.solnovan.base.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solnovan.R;
import com.solnovan.ui.views.LikeAnimationView;

public final class ItemWishlistProductsInteractionsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageButton btnComments;

  @NonNull
  public final LikeAnimationView btnLikesCount;

  @NonNull
  public final AppCompatImageView imgShareIcon;

  @NonNull
  public final TextView txtCommentsCount;

  /**
   * Holds the footer binding rather than a raw view; its btnSearchProduct field gives access to
   * the button inside that nested layout.
   */
  @NonNull
  public final ItemWishlistFooterLayoutBinding layoutLikesPanelBlock;

  @NonNull
  public final ConstraintLayout llLikesPanel;

  /**
   * Despite its name this field is a TextView, found under the wishlist_interactions_likes_tv id.
   */
  @NonNull
  public final TextView imgLikesIcon;

  private ItemWishlistProductsInteractionsBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageButton btnComments, @NonNull LikeAnimationView btnLikesCount,
      @NonNull AppCompatImageView imgShareIcon, @NonNull TextView txtCommentsCount,
      @NonNull ItemWishlistFooterLayoutBinding layoutLikesPanelBlock,
      @NonNull ConstraintLayout llLikesPanel, @NonNull TextView imgLikesIcon) {
    this.rootView = rootView;
    this.btnComments = btnComments;
    this.btnLikesCount = btnLikesCount;
    this.imgShareIcon = imgShareIcon;
    this.txtCommentsCount = txtCommentsCount;
    this.layoutLikesPanelBlock = layoutLikesPanelBlock;
    this.llLikesPanel = llLikesPanel;
    this.imgLikesIcon = imgLikesIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWishlistProductsInteractionsBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // Seven lookups run in this order; a null at any step breaks out with id set to that step, so
    // a missing comment count, for example, skips the nested panel, the container and the likes
    // text.
    missingId: {
      id = R.id.interactionsCommentBtn;
      AppCompatImageButton btnComments = ViewBindings.findChildViewById(rootView, id);
      if (btnComments == null) {
        break missingId;
      }

      id = R.id.interactionsLikeBtn;
      LikeAnimationView btnLikesCount = ViewBindings.findChildViewById(rootView, id);
      if (btnLikesCount == null) {
        break missingId;
      }

      id = R.id.interactionsShareBtn;
      AppCompatImageView imgShareIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgShareIcon == null) {
        break missingId;
      }

      id = R.id.item_interact_number_of_comments;
      TextView txtCommentsCount = ViewBindings.findChildViewById(rootView, id);
      if (txtCommentsCount == null) {
        break missingId;
      }

      id = R.id.wishlist_interaction_panel_add_more_products_btn;
      View layoutLikesPanelBlock = ViewBindings.findChildViewById(rootView, id);
      if (layoutLikesPanelBlock == null) {
        break missingId;
      }
      // If the nested view lacks the footer button, that bind throws its own NullPointerException
      // naming the footer button's id rather than this layout's id; a nested root that is not a
      // LinearLayout throws ClassCastException there.
      ItemWishlistFooterLayoutBinding binding_layoutLikesPanelBlock = ItemWishlistFooterLayoutBinding.bind(layoutLikesPanelBlock);

      id = R.id.wishlist_interaction_panel_container;
      ConstraintLayout llLikesPanel = ViewBindings.findChildViewById(rootView, id);
      if (llLikesPanel == null) {
        break missingId;
      }

      id = R.id.wishlist_interactions_likes_tv;
      TextView imgLikesIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgLikesIcon == null) {
        break missingId;
      }

      // The root cast to LinearLayout throws ClassCastException for any other root type.
      return new ItemWishlistProductsInteractionsBinding((LinearLayout) rootView, btnComments,
          btnLikesCount, imgShareIcon, txtCommentsCount, binding_layoutLikesPanelBlock,
          llLikesPanel, imgLikesIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
