/*
 * Binds the comment input layout to typed fields for its icons, avatars, text fields, buttons and
 * list. bind finds each child by a literal resource ID in a fixed order and reports the first one
 * absent through a NullPointerException. The root ConstraintLayout is itself stored as container,
 * so getRoot and container return the same object. Nothing is inflated here; callers pass the root
 * of a layout they inflated themselves.
 */
package com.solnovan.comments.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.solnovan.ui.views.WeTokenAutoCompleteTextView;

public final class FragmentCommentInputBinding implements ViewBinding {
  /**
   * The same object as container; both are set from the one cast root in bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * One of five image icons looked up first, in the order first to fifth.
   */
  @NonNull
  public final AppCompatImageView firstIcon;

  @NonNull
  public final AppCompatImageView secondIcon;

  @NonNull
  public final AppCompatImageView thirdIcon;

  @NonNull
  public final AppCompatImageView fourthIcon;

  @NonNull
  public final AppCompatImageView fifthIcon;

  @NonNull
  public final ShapeableImageView avatar;

  /**
   * Typed as plain View, so any view class at this ID satisfies the lookup.
   */
  @NonNull
  public final View divider;

  /**
   * A ConstraintLayout Group; changing its visibility applies to the views it references.
   */
  @NonNull
  public final Group group;

  @NonNull
  public final View separator;

  @NonNull
  public final TextView counterText;

  @NonNull
  public final WeTokenAutoCompleteTextView commentEditText;

  @NonNull
  public final TextView errorText;

  @NonNull
  public final AppCompatImageView attachButton;

  @NonNull
  public final AppCompatImageView imageButton;

  @NonNull
  public final AppCompatImageView emojiButton;

  @NonNull
  public final AppCompatImageView mentionButton;

  @NonNull
  public final RecyclerView commentsList;

  /**
   * The root layout itself rather than a child, unlike the other fields.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final AppCompatImageView closeButton;

  @NonNull
  public final ShapeableImageView replyAvatar;

  @NonNull
  public final TextView title;

  @NonNull
  public final AppCompatTextView label;

  @NonNull
  public final AppCompatImageView actionIcon;

  /**
   * All arguments are positional, and many share a type, so swapping two of them in the call below
   * still compiles and only binds the wrong views.
   */
  private FragmentCommentInputBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView firstIcon, @NonNull AppCompatImageView secondIcon,
      @NonNull AppCompatImageView thirdIcon, @NonNull AppCompatImageView fourthIcon,
      @NonNull AppCompatImageView fifthIcon, @NonNull ShapeableImageView avatar,
      @NonNull View divider, @NonNull Group group, @NonNull View separator,
      @NonNull TextView counterText, @NonNull WeTokenAutoCompleteTextView commentEditText,
      @NonNull TextView errorText, @NonNull AppCompatImageView attachButton,
      @NonNull AppCompatImageView imageButton, @NonNull AppCompatImageView emojiButton,
      @NonNull AppCompatImageView mentionButton, @NonNull RecyclerView commentsList,
      @NonNull ConstraintLayout container, @NonNull AppCompatImageView closeButton,
      @NonNull ShapeableImageView replyAvatar, @NonNull TextView title,
      @NonNull AppCompatTextView label, @NonNull AppCompatImageView actionIcon) {
    this.rootView = rootView;
    this.firstIcon = firstIcon;
    this.secondIcon = secondIcon;
    this.thirdIcon = thirdIcon;
    this.fourthIcon = fourthIcon;
    this.fifthIcon = fifthIcon;
    this.avatar = avatar;
    this.divider = divider;
    this.group = group;
    this.separator = separator;
    this.counterText = counterText;
    this.commentEditText = commentEditText;
    this.errorText = errorText;
    this.attachButton = attachButton;
    this.imageButton = imageButton;
    this.emojiButton = emojiButton;
    this.mentionButton = mentionButton;
    this.commentsList = commentsList;
    this.container = container;
    this.closeButton = closeButton;
    this.replyAvatar = replyAvatar;
    this.title = title;
    this.label = label;
    this.actionIcon = actionIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * The order of lookups decides which ID is reported when several views are absent; the earliest
   * one in this method wins.
   */
  @NonNull
  public static FragmentCommentInputBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be named in the exception.
    int id;
    missingId: {
      // Each lookup overwrites id before searching, so after a break it names the view that
      // failed, and getResourceName resolves it.
      id = -2063335424;
      AppCompatImageView firstIcon = ViewBindings.findChildViewById(rootView, id);
      if (firstIcon == null) {
        break missingId;
      }

      id = -2063335423;
      AppCompatImageView secondIcon = ViewBindings.findChildViewById(rootView, id);
      if (secondIcon == null) {
        break missingId;
      }

      id = -2063335422;
      AppCompatImageView thirdIcon = ViewBindings.findChildViewById(rootView, id);
      if (thirdIcon == null) {
        break missingId;
      }

      id = -2063335421;
      AppCompatImageView fourthIcon = ViewBindings.findChildViewById(rootView, id);
      if (fourthIcon == null) {
        break missingId;
      }

      id = -2063335420;
      AppCompatImageView fifthIcon = ViewBindings.findChildViewById(rootView, id);
      if (fifthIcon == null) {
        break missingId;
      }

      id = -2063335419;
      ShapeableImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = -2063335418;
      // A View target means this lookup fails only on absence, never on the view's class.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = -2063335417;
      Group group = ViewBindings.findChildViewById(rootView, id);
      if (group == null) {
        break missingId;
      }

      id = -2063335416;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = -2063335415;
      TextView counterText = ViewBindings.findChildViewById(rootView, id);
      if (counterText == null) {
        break missingId;
      }

      id = -2063335413;
      // The generic lookup casts to this custom text view, so a different class under this ID
      // throws ClassCastException instead of the missing-view message.
      WeTokenAutoCompleteTextView commentEditText = ViewBindings.findChildViewById(rootView, id);
      if (commentEditText == null) {
        break missingId;
      }

      id = -2063335403;
      TextView errorText = ViewBindings.findChildViewById(rootView, id);
      if (errorText == null) {
        break missingId;
      }

      id = -2063335400;
      AppCompatImageView attachButton = ViewBindings.findChildViewById(rootView, id);
      if (attachButton == null) {
        break missingId;
      }

      id = -2063335399;
      AppCompatImageView imageButton = ViewBindings.findChildViewById(rootView, id);
      if (imageButton == null) {
        break missingId;
      }

      id = -2063335398;
      AppCompatImageView emojiButton = ViewBindings.findChildViewById(rootView, id);
      if (emojiButton == null) {
        break missingId;
      }

      id = -2063335397;
      AppCompatImageView mentionButton = ViewBindings.findChildViewById(rootView, id);
      if (mentionButton == null) {
        break missingId;
      }

      id = -2063335394;
      RecyclerView commentsList = ViewBindings.findChildViewById(rootView, id);
      if (commentsList == null) {
        break missingId;
      }

      // This cast sits between lookups: a root that is not a ConstraintLayout throws
      // ClassCastException only after the seventeen lookups above succeed, and an earlier absent
      // view is reported first.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = -2063335381;
      AppCompatImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = -2063335379;
      ShapeableImageView replyAvatar = ViewBindings.findChildViewById(rootView, id);
      if (replyAvatar == null) {
        break missingId;
      }

      id = -2063335378;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = -2063335377;
      AppCompatTextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = -2063335373;
      AppCompatImageView actionIcon = ViewBindings.findChildViewById(rootView, id);
      if (actionIcon == null) {
        break missingId;
      }

      // container is passed twice, once as the root and once as the container field, which keeps
      // getRoot() and container the same object.
      return new FragmentCommentInputBinding(container, firstIcon, secondIcon, thirdIcon,
          fourthIcon, fifthIcon, avatar, divider, group, separator, counterText, commentEditText,
          errorText, attachButton, imageButton, emojiButton, mentionButton, commentsList, container,
          closeButton, replyAvatar, title, label, actionIcon);
    }
    // Reached only through a break, so id is always the last ID assigned before the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
