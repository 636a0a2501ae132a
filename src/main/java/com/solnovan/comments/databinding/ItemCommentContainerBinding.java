/*
 * Holds typed references to the views of one comment container layout, so callers avoid repeated
 * ID lookups. The static bind method looks up each required child under a given root view in a
 * fixed order. It stops at the first child that is absent; otherwise it passes every view to the
 * private constructor. getRoot then hands back the root, and the public final fields give direct
 * access to each child. Instances are only created through bind, and their references never change
 * afterwards.
 */
package com.solnovan.comments.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

public final class ItemCommentContainerBinding implements ViewBinding {
  /**
   * The root view of the bound layout; bind casts the view it receives to ConstraintLayout and
   * also stores that same object in commentBodyContainer.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView commentActionText;

  /**
   * Same object as the root view, not a separate child: bind assigns the cast root to it instead
   * of searching for an ID.
   */
  @NonNull
  public final ConstraintLayout commentBodyContainer;

  @NonNull
  public final TextView commentDateText;

  @NonNull
  public final ConstraintLayout commentContentContainer;

  @NonNull
  public final MaterialCardView commentCardView;

  @NonNull
  public final View commentContainerSeparator;

  @NonNull
  public final AppCompatImageButton commentContainerSubTitle;

  @NonNull
  public final TextView commentEditedText;

  @NonNull
  public final TextView commentInfoText;

  @NonNull
  public final AppCompatImageView commentImage;

  @NonNull
  public final ConstraintLayout commentLinearLayoutContainer;

  @NonNull
  public final LinearLayout commentLinearLayoutItems;

  @NonNull
  public final TextView commentText;

  private ItemCommentContainerBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView commentActionText, @NonNull ConstraintLayout commentBodyContainer,
      @NonNull TextView commentDateText, @NonNull ConstraintLayout commentContentContainer,
      @NonNull MaterialCardView commentCardView, @NonNull View commentContainerSeparator,
      @NonNull AppCompatImageButton commentContainerSubTitle,
      @NonNull TextView commentEditedText, @NonNull TextView commentInfoText,
      @NonNull AppCompatImageView commentImage,
      @NonNull ConstraintLayout commentLinearLayoutContainer, @NonNull LinearLayout commentLinearLayoutItems,
      @NonNull TextView commentText) {
    this.rootView = rootView;
    this.commentActionText = commentActionText;
    this.commentBodyContainer = commentBodyContainer;
    this.commentDateText = commentDateText;
    this.commentContentContainer = commentContentContainer;
    this.commentCardView = commentCardView;
    this.commentContainerSeparator = commentContainerSeparator;
    this.commentContainerSubTitle = commentContainerSubTitle;
    this.commentEditedText = commentEditedText;
    this.commentInfoText = commentInfoText;
    this.commentImage = commentImage;
    this.commentLinearLayoutContainer = commentLinearLayoutContainer;
    this.commentLinearLayoutItems = commentLinearLayoutItems;
    this.commentText = commentText;
  }

  /**
   * Satisfies ViewBinding by returning the ConstraintLayout given to the constructor, which is
   * also commentBodyContainer.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Takes the root of an already inflated layout and checks its children in a fixed order. Each
   * lookup first writes its ID into id, so when a lookup returns null the break leaves the labeled
   * block with id still naming that view. Example: if commentDateText is absent, id keeps the
   * value set just before that search, and the exception names that resource.
   */
  @NonNull
  public static ItemCommentContainerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = -2063335414;
      TextView commentActionText = ViewBindings.findChildViewById(rootView, id);
      if (commentActionText == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout makes this cast throw ClassCastException, after
      // commentActionText has already been found.
      ConstraintLayout commentBodyContainer = (ConstraintLayout) rootView;

      id = -2063335409;
      TextView commentDateText = ViewBindings.findChildViewById(rootView, id);
      if (commentDateText == null) {
        break missingId;
      }

      id = -2063335407;
      ConstraintLayout commentContentContainer = ViewBindings.findChildViewById(rootView, id);
      if (commentContentContainer == null) {
        break missingId;
      }

      id = -2063335406;
      MaterialCardView commentCardView = ViewBindings.findChildViewById(rootView, id);
      if (commentCardView == null) {
        break missingId;
      }

      id = -2063335395;
      View commentContainerSeparator = ViewBindings.findChildViewById(rootView, id);
      if (commentContainerSeparator == null) {
        break missingId;
      }

      id = -2063335386;
      AppCompatImageButton commentContainerSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (commentContainerSubTitle == null) {
        break missingId;
      }

      id = -2063335385;
      TextView commentEditedText = ViewBindings.findChildViewById(rootView, id);
      if (commentEditedText == null) {
        break missingId;
      }

      id = -2063335375;
      TextView commentInfoText = ViewBindings.findChildViewById(rootView, id);
      if (commentInfoText == null) {
        break missingId;
      }

      id = -2063335371;
      AppCompatImageView commentImage = ViewBindings.findChildViewById(rootView, id);
      if (commentImage == null) {
        break missingId;
      }

      id = -2063335370;
      ConstraintLayout commentLinearLayoutContainer = ViewBindings.findChildViewById(rootView, id);
      if (commentLinearLayoutContainer == null) {
        break missingId;
      }

      id = -2063335369;
      LinearLayout commentLinearLayoutItems = ViewBindings.findChildViewById(rootView, id);
      if (commentLinearLayoutItems == null) {
        break missingId;
      }

      id = -2063335368;
      TextView commentText = ViewBindings.findChildViewById(rootView, id);
      if (commentText == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the cast root fills both the rootView and
      // commentBodyContainer slots.
      return new ItemCommentContainerBinding(commentBodyContainer, commentActionText,
          commentBodyContainer, commentDateText, commentContentContainer, commentCardView,
          commentContainerSeparator, commentContainerSubTitle, commentEditedText, commentInfoText,
          commentImage, commentLinearLayoutContainer, commentLinearLayoutItems, commentText);
    }
    // Turns the last ID tried into its resource name for the message; bind throws rather than
    // returning null, so callers never receive a partly filled binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
