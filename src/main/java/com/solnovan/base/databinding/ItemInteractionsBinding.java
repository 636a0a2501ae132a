/*
 * Binds a post interaction bar to typed references for its seven children: a comment button, a
 * like animation view, a like count, a share icon, a comment count, a like summary text and media
 * pager tabs, all under a ConstraintLayout root. bind looks up the seven ids in a fixed order and
 * builds the binding only if every one is present. Otherwise the resource name of the first absent
 * id goes into a NullPointerException. The constructor's parameter order differs from the field
 * order, which matters when editing either.
 */
package com.solnovan.base.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;
import com.solnovan.R;
import com.solnovan.ui.views.LikeAnimationView;

public final class ItemInteractionsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageButton interactionsCommentBtn;

  @NonNull
  public final LikeAnimationView interactionsLikeBtn;

  @NonNull
  public final TextView interactionsLikes;

  @NonNull
  public final AppCompatImageView interactionsShareBtn;

  @NonNull
  public final TextView likesSummaryText;

  /**
   * This field is looked up under item_interact_number_of_comments, not under an id matching its
   * name, so a missing-view message for it shows that id.
   */
  @NonNull
  public final TextView numberOfComments;

  @NonNull
  public final TabLayout postMediaPagerTabs;

  /**
   * The parameters list numberOfComments before likesSummaryText, unlike the field declarations.
   * Both are TextViews, so the call in bind must keep this order or the two fields would be
   * silently swapped.
   */
  private ItemInteractionsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageButton interactionsCommentBtn,
      @NonNull LikeAnimationView interactionsLikeBtn, @NonNull TextView interactionsLikes,
      @NonNull AppCompatImageView interactionsShareBtn, @NonNull TextView numberOfComments,
      @NonNull TextView likesSummaryText, @NonNull TabLayout postMediaPagerTabs) {
    this.rootView = rootView;
    this.interactionsCommentBtn = interactionsCommentBtn;
    this.interactionsLikeBtn = interactionsLikeBtn;
    this.interactionsLikes = interactionsLikes;
    this.interactionsShareBtn = interactionsShareBtn;
    this.numberOfComments = numberOfComments;
    this.likesSummaryText = likesSummaryText;
    this.postMediaPagerTabs = postMediaPagerTabs;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInteractionsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by resource name.
    int id;
    missingId: {
      id = R.id.interactionsCommentBtn;
      AppCompatImageButton interactionsCommentBtn = ViewBindings.findChildViewById(rootView, id);
      if (interactionsCommentBtn == null) {
        break missingId;
      }

      id = R.id.interactionsLikeBtn;
      LikeAnimationView interactionsLikeBtn = ViewBindings.findChildViewById(rootView, id);
      if (interactionsLikeBtn == null) {
        break missingId;
      }

      id = R.id.interactionsLikes;
      TextView interactionsLikes = ViewBindings.findChildViewById(rootView, id);
      if (interactionsLikes == null) {
        break missingId;
      }

      id = R.id.interactionsShareBtn;
      AppCompatImageView interactionsShareBtn = ViewBindings.findChildViewById(rootView, id);
      if (interactionsShareBtn == null) {
        break missingId;
      }

      // Unlike the other six lookups, this id is not named after its field. When tracing this view
      // back to the layout, search for item_interact_number_of_comments rather than
      // numberOfComments.
      id = R.id.item_interact_number_of_comments;
      TextView numberOfComments = ViewBindings.findChildViewById(rootView, id);
      if (numberOfComments == null) {
        break missingId;
      }

      id = R.id.likesSummaryText;
      TextView likesSummaryText = ViewBindings.findChildViewById(rootView, id);
      if (likesSummaryText == null) {
        break missingId;
      }

      id = R.id.postMediaPagerTabs;
      TabLayout postMediaPagerTabs = ViewBindings.findChildViewById(rootView, id);
      if (postMediaPagerTabs == null) {
        break missingId;
      }

      // The arguments follow the constructor's order, with numberOfComments ahead of
      // likesSummaryText. The root cast runs only after all seven lookups succeed.
      return new ItemInteractionsBinding((ConstraintLayout) rootView, interactionsCommentBtn,
          interactionsLikeBtn, interactionsLikes, interactionsShareBtn, numberOfComments,
          likesSummaryText, postMediaPagerTabs);
    }
    // The id left by the breaking lookup is turned into its package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
