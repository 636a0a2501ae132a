/*
 * Binds a user row on a ConstraintLayout root, with an avatar image, a follow button of type
 * CompoundMaterialButton, a LinearLayout named userDataLayout, and name and username text views.
 * bind looks up five children in declared order and builds the binding once all are found. The
 * first absent id is reported by name in a NullPointerException. userContainer is the root itself,
 * so that field and getRoot return the same object.
 */
package com.solnovan.base.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.solnovan.R;
import com.solnovan.ui.views.CompoundMaterialButton;

public final class ItemUserBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView avatarImageView;

  @NonNull
  public final CompoundMaterialButton followButton;

  @NonNull
  public final ConstraintLayout userContainer;

  @NonNull
  public final TextView nameTextView;

  @NonNull
  public final LinearLayout userDataLayout;

  @NonNull
  public final TextView usernameTextView;

  private ItemUserBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView avatarImageView, @NonNull CompoundMaterialButton followButton,
      @NonNull ConstraintLayout userContainer, @NonNull TextView nameTextView,
      @NonNull LinearLayout userDataLayout, @NonNull TextView usernameTextView) {
    this.rootView = rootView;
    this.avatarImageView = avatarImageView;
    this.followButton = followButton;
    this.userContainer = userContainer;
    this.nameTextView = nameTextView;
    this.userDataLayout = userDataLayout;
    this.usernameTextView = usernameTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUserBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so the first missing view can be reported by name.
    int id;
    // Worked example: if nameTextView is missing, the avatar and button lookups succeed, the root
    // is cast, id becomes R.id.nameTextView, and the break leads to an exception naming that id.
    missingId: {
      id = R.id.avatarImageView;
      ShapeableImageView avatarImageView = ViewBindings.findChildViewById(rootView, id);
      if (avatarImageView == null) {
        break missingId;
      }

      id = R.id.followButton;
      CompoundMaterialButton followButton = ViewBindings.findChildViewById(rootView, id);
      if (followButton == null) {
        break missingId;
      }

      // userContainer has no id check; it is the root cast to ConstraintLayout. A root of another
      // type throws ClassCastException here, after avatarImageView and followButton were found and
      // before the text views are searched.
      ConstraintLayout userContainer = (ConstraintLayout) rootView;

      id = R.id.nameTextView;
      TextView nameTextView = ViewBindings.findChildViewById(rootView, id);
      if (nameTextView == null) {
        break missingId;
      }

      id = R.id.userDataLayout;
      LinearLayout userDataLayout = ViewBindings.findChildViewById(rootView, id);
      if (userDataLayout == null) {
        break missingId;
      }

      id = R.id.usernameTextView;
      TextView usernameTextView = ViewBindings.findChildViewById(rootView, id);
      if (usernameTextView == null) {
        break missingId;
      }

      // The root is cast again for the rootView argument; both casts yield the same object held in
      // userContainer.
      return new ItemUserBinding((ConstraintLayout) rootView, avatarImageView, followButton,
          userContainer, nameTextView, userDataLayout, usernameTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
