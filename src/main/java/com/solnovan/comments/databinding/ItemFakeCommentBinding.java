/*
 * Binds the views of a comment item layout, including a nested comment container, into one object.
 * bind searches for each child under the root in a fixed order and hands the container subtree to
 * ItemCommentContainerBinding.bind. It builds the binding only if every view is present; otherwise
 * it throws, naming the first missing ID.
 */
package com.solnovan.comments.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemFakeCommentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView authorText;

  @NonNull
  public final ItemCommentContainerBinding commentContainer;

  @NonNull
  public final TextView likesText;

  @NonNull
  public final TextView repliesText;

  @NonNull
  public final View separatorView;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView titleText;

  /**
   * Parameter order differs from the field order, so arguments go by position as listed here:
   * separator, title, subtitle, time, container, likes, replies, author.
   */
  private ItemFakeCommentBinding(@NonNull ConstraintLayout rootView, @NonNull View separatorView,
      @NonNull TextView titleText, @NonNull TextView subtitleText, @NonNull TextView timeText,
      @NonNull ItemCommentContainerBinding commentContainer, @NonNull TextView likesText,
      @NonNull TextView repliesText, @NonNull TextView authorText) {
    this.rootView = rootView;
    this.authorText = authorText;
    this.commentContainer = commentContainer;
    this.likesText = likesText;
    this.repliesText = repliesText;
    this.separatorView = separatorView;
    this.subtitleText = subtitleText;
    this.timeText = timeText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFakeCommentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = -2063335411;
      // The local is named commentContainerSeparator but becomes the separatorView field of this
      // binding.
      View commentContainerSeparator = ViewBindings.findChildViewById(rootView, id);
      if (commentContainerSeparator == null) {
        break missingId;
      }

      id = -2063335402;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = -2063335396;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = -2063335392;
      TextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      id = -2063335387;
      // Only the container's root is looked up here; its own children are checked by the nested
      // bind below.
      View commentContainer = ViewBindings.findChildViewById(rootView, id);
      if (commentContainer == null) {
        break missingId;
      }
      // This nested call can throw its own missing-view exception, which propagates unchanged.
      // Because it runs before the likes lookup, a missing child inside the container is reported
      // before a missing likesText.
      ItemCommentContainerBinding binding_commentContainer = ItemCommentContainerBinding.bind(commentContainer);

      id = -2063335380;
      TextView likesText = ViewBindings.findChildViewById(rootView, id);
      if (likesText == null) {
        break missingId;
      }

      id = -2063335374;
      TextView repliesText = ViewBindings.findChildViewById(rootView, id);
      if (repliesText == null) {
        break missingId;
      }

      id = -2063335372;
      TextView authorText = ViewBindings.findChildViewById(rootView, id);
      if (authorText == null) {
        break missingId;
      }

      // The root is cast only here, so a root that is not a ConstraintLayout fails after all
      // lookups have succeeded.
      return new ItemFakeCommentBinding((ConstraintLayout) rootView, commentContainerSeparator,
          titleText, subtitleText, timeText, binding_commentContainer, likesText, repliesText,
          authorText);
    }
    // id still holds the ID written before the failing lookup, and the message reports it by
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
