/*
 * Binds a full post card with fifteen required children, including author avatar and name, time
 * label, follow and actions buttons, description, media pager and panel, product list, dividers,
 * and three included sub-layouts. For each include, bind finds the child view and hands it to that
 * layout's own bind. A view missing inside an include is therefore reported by the nested bind,
 * with the nested id. Callers reach the included views through the nested binding fields.
 */
package com.solnovan.base.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.card.MaterialCardView;
import com.solnovan.R;
import com.solnovan.ui.views.WeViewPager;

public final class ItemPostDetailBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * dividerBottom and dividerTop are typed as plain View, so any view class under those ids is
   * accepted.
   */
  @NonNull
  public final View dividerBottom;

  @NonNull
  public final View dividerTop;

  /**
   * This binding of an included layout is built by PanelPostQuestionBinding.bind from the child
   * found under R.id.panelPostQuestion. Its inner views are reached through this field.
   */
  @NonNull
  public final PanelPostQuestionBinding panelPostQuestion;

  /**
   * Looked up under postActionsBtn. Likewise postFollowButton comes from postFollowBtn, and
   * postProductsRecyclerView from postProductsRecyclerview with a lowercase v.
   */
  @NonNull
  public final AppCompatImageButton postActionsButton;

  @NonNull
  public final TextView postDescription;

  @NonNull
  public final ImageButton postFollowButton;

  @NonNull
  public final ItemInteractionsBinding postInteractionPanel;

  /**
   * The view under postMediaPager must be the app's WeViewPager or a subclass, or the assignment
   * in bind throws ClassCastException.
   */
  @NonNull
  public final WeViewPager postMediaPager;

  @NonNull
  public final FrameLayout postMediaPanel;

  @NonNull
  public final RecyclerView postProductsRecyclerView;

  @NonNull
  public final PanelPostQuestionReplyBinding postQuestionReplyPanel;

  @NonNull
  public final SimpleDraweeView postUserAvatar;

  @NonNull
  public final MaterialCardView postUserAvatarWrapper;

  @NonNull
  public final TextView postUserName;

  @NonNull
  public final TextView timeAgoTextView;

  private ItemPostDetailBinding(@NonNull CardView rootView, @NonNull View dividerBottom,
      @NonNull View dividerTop, @NonNull PanelPostQuestionBinding panelPostQuestion,
      @NonNull AppCompatImageButton postActionsButton, @NonNull TextView postDescription,
      @NonNull ImageButton postFollowButton, @NonNull ItemInteractionsBinding postInteractionPanel,
      @NonNull WeViewPager postMediaPager, @NonNull FrameLayout postMediaPanel,
      @NonNull RecyclerView postProductsRecyclerView,
      @NonNull PanelPostQuestionReplyBinding postQuestionReplyPanel,
      @NonNull SimpleDraweeView postUserAvatar,
      @NonNull MaterialCardView postUserAvatarWrapper, @NonNull TextView postUserName,
      @NonNull TextView timeAgoTextView) {
    this.rootView = rootView;
    this.dividerBottom = dividerBottom;
    this.dividerTop = dividerTop;
    this.panelPostQuestion = panelPostQuestion;
    this.postActionsButton = postActionsButton;
    this.postDescription = postDescription;
    this.postFollowButton = postFollowButton;
    this.postInteractionPanel = postInteractionPanel;
    this.postMediaPager = postMediaPager;
    this.postMediaPanel = postMediaPanel;
    this.postProductsRecyclerView = postProductsRecyclerView;
    this.postQuestionReplyPanel = postQuestionReplyPanel;
    this.postUserAvatar = postUserAvatar;
    this.postUserAvatarWrapper = postUserAvatarWrapper;
    this.postUserName = postUserName;
    this.timeAgoTextView = timeAgoTextView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPostDetailBinding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing and reports its id.
    int id;
    // For example, if every view up to postMediaPager is present but postMediaPanel is missing,
    // the two nested bindings already built are discarded when the throw ends bind.
    missingId: {
      id = R.id.dividerBottom;
      View dividerBottom = ViewBindings.findChildViewById(rootView, id);
      if (dividerBottom == null) {
        break missingId;
      }

      id = R.id.dividerTop;
      View dividerTop = ViewBindings.findChildViewById(rootView, id);
      if (dividerTop == null) {
        break missingId;
      }

      id = R.id.panelPostQuestion;
      View panelPostQuestion = ViewBindings.findChildViewById(rootView, id);
      if (panelPostQuestion == null) {
        break missingId;
      }
      // This runs only after the include's root was found. If the nested bind throws, its
      // exception names an id inside the included layout, and the remaining lookups here do not
      // run.
      PanelPostQuestionBinding binding_panelPostQuestion = PanelPostQuestionBinding.bind(panelPostQuestion);

      id = R.id.postActionsBtn;
      AppCompatImageButton postActionsButton = ViewBindings.findChildViewById(rootView, id);
      if (postActionsButton == null) {
        break missingId;
      }

      id = R.id.postDescription;
      TextView postDescription = ViewBindings.findChildViewById(rootView, id);
      if (postDescription == null) {
        break missingId;
      }

      id = R.id.postFollowBtn;
      ImageButton postFollowButton = ViewBindings.findChildViewById(rootView, id);
      if (postFollowButton == null) {
        break missingId;
      }

      id = R.id.postInteractionPanel;
      View postInteractionPanel = ViewBindings.findChildViewById(rootView, id);
      if (postInteractionPanel == null) {
        break missingId;
      }
      // The same two-step pattern applies: the include root is found as a plain View, then
      // ItemInteractionsBinding.bind builds the nested binding from it.
      ItemInteractionsBinding binding_postInteractionPanel = ItemInteractionsBinding.bind(postInteractionPanel);

      id = R.id.postMediaPager;
      WeViewPager postMediaPager = ViewBindings.findChildViewById(rootView, id);
      if (postMediaPager == null) {
        break missingId;
      }

      id = R.id.postMediaPanel;
      FrameLayout postMediaPanel = ViewBindings.findChildViewById(rootView, id);
      if (postMediaPanel == null) {
        break missingId;
      }

      id = R.id.postProductsRecyclerview;
      RecyclerView postProductsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (postProductsRecyclerView == null) {
        break missingId;
      }

      id = R.id.postQuestionReplyPanel;
      View postQuestionReplyPanel = ViewBindings.findChildViewById(rootView, id);
      if (postQuestionReplyPanel == null) {
        break missingId;
      }
      // This is the third and last nested binding; it is built before the avatar, name and time
      // lookups, so a failure here skips them.
      PanelPostQuestionReplyBinding binding_postQuestionReplyPanel = PanelPostQuestionReplyBinding.bind(postQuestionReplyPanel);

      id = R.id.postUserAvatar;
      SimpleDraweeView postUserAvatar = ViewBindings.findChildViewById(rootView, id);
      if (postUserAvatar == null) {
        break missingId;
      }

      id = R.id.postUserAvatarWrapper;
      MaterialCardView postUserAvatarWrapper = ViewBindings.findChildViewById(rootView, id);
      if (postUserAvatarWrapper == null) {
        break missingId;
      }

      id = R.id.postUserName;
      TextView postUserName = ViewBindings.findChildViewById(rootView, id);
      if (postUserName == null) {
        break missingId;
      }

      id = R.id.timeAgoTextView;
      TextView timeAgoTextView = ViewBindings.findChildViewById(rootView, id);
      if (timeAgoTextView == null) {
        break missingId;
      }

      // The argument order matches the constructor's parameter list, with the three nested
      // bindings in place of raw views. The root cast throws ClassCastException if the root is not
      // a CardView.
      return new ItemPostDetailBinding((CardView) rootView, dividerBottom, dividerTop,
          binding_panelPostQuestion, postActionsButton, postDescription, postFollowButton,
          binding_postInteractionPanel, postMediaPager, postMediaPanel, postProductsRecyclerView,
          binding_postQuestionReplyPanel, postUserAvatar, postUserAvatarWrapper, postUserName,
          timeAgoTextView);
    }
    // Only a break reaches this line, so id names one of this layout's own fifteen ids; failures
    // inside included layouts throw from their nested bind instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
