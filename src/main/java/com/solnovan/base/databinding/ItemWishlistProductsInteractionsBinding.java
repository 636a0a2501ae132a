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

/**
 * Interaction bar for a wishlist: like, comment and share controls, the like and comment counts,
 * and a nested footer binding.
 */
public final class ItemWishlistProductsInteractionsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageButton commentButton;

  @NonNull
  public final LikeAnimationView likeButton;

  @NonNull
  public final AppCompatImageView shareButton;

  @NonNull
  public final TextView commentCountText;

  @NonNull
  public final ItemWishlistFooterLayoutBinding footerBinding;

  @NonNull
  public final ConstraintLayout interactionPanel;

  @NonNull
  public final TextView likesText;

  private ItemWishlistProductsInteractionsBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageButton commentButton, @NonNull LikeAnimationView likeButton,
      @NonNull AppCompatImageView shareButton, @NonNull TextView commentCountText,
      @NonNull ItemWishlistFooterLayoutBinding footerBinding,
      @NonNull ConstraintLayout interactionPanel, @NonNull TextView likesText) {
    this.rootView = rootView;
    this.commentButton = commentButton;
    this.likeButton = likeButton;
    this.shareButton = shareButton;
    this.commentCountText = commentCountText;
    this.footerBinding = footerBinding;
    this.interactionPanel = interactionPanel;
    this.likesText = likesText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Lookups run in order, and any missing view stops the search and is named in the
   * NullPointerException. The root must be a LinearLayout.
   */
  @NonNull
  public static ItemWishlistProductsInteractionsBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.interactionsCommentBtn;
      AppCompatImageButton commentButton = ViewBindings.findChildViewById(rootView, id);
      if (commentButton == null) {
        break missingId;
      }

      id = R.id.interactionsLikeBtn;
      LikeAnimationView likeButton = ViewBindings.findChildViewById(rootView, id);
      if (likeButton == null) {
        break missingId;
      }

      id = R.id.interactionsShareBtn;
      AppCompatImageView shareButton = ViewBindings.findChildViewById(rootView, id);
      if (shareButton == null) {
        break missingId;
      }

      id = R.id.item_interact_number_of_comments;
      TextView commentCountText = ViewBindings.findChildViewById(rootView, id);
      if (commentCountText == null) {
        break missingId;
      }

      id = R.id.wishlist_interaction_panel_add_more_products_btn;
      // This id marks the footer's own root view. The footer is bound separately, so its button is
      // not looked up here.
      View footerBinding = ViewBindings.findChildViewById(rootView, id);
      if (footerBinding == null) {
        break missingId;
      }
      // The footer's bind throws its own NullPointerException if wishlist_footer_button is absent,
      // or ClassCastException if the footer root is not a LinearLayout. Either happens before the
      // panel and likes text are checked.
      ItemWishlistFooterLayoutBinding binding_footerBinding = ItemWishlistFooterLayoutBinding.bind(footerBinding);

      id = R.id.wishlist_interaction_panel_container;
      ConstraintLayout interactionPanel = ViewBindings.findChildViewById(rootView, id);
      if (interactionPanel == null) {
        break missingId;
      }

      id = R.id.wishlist_interactions_likes_tv;
      TextView likesText = ViewBindings.findChildViewById(rootView, id);
      if (likesText == null) {
        break missingId;
      }

      return new ItemWishlistProductsInteractionsBinding((LinearLayout) rootView, commentButton,
          likeButton, shareButton, commentCountText, binding_footerBinding, interactionPanel,
          likesText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
