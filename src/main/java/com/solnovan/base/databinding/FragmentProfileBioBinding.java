/*
 * Wraps a profile bio layout whose root is a LinearLayoutCompat and holds direct references to
 * thirteen views inside it, so callers avoid repeated lookups. Instances come only from the static
 * bind method. It resolves each view by id in a fixed order and stops at the first one it cannot
 * find, throwing with that id's resource name. When every view is found, it passes them all to the
 * private constructor. After construction every reference is final, and getRoot returns the view
 * that was given to bind.
 */
package com.solnovan.base.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.solnovan.R;
import com.solnovan.ui.views.CompoundMaterialButton;

public final class FragmentProfileBioBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it as its concrete
   * LinearLayoutCompat type rather than as a plain View.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final ShapeableImageView avatarImageView;

  @NonNull
  public final MaterialCardView avatarImageViewContainer;

  @NonNull
  public final Button completeProfileBtn;

  @NonNull
  public final Button editProfileBtn;

  @NonNull
  public final CompoundMaterialButton followButton;

  @NonNull
  public final LinearLayout nameLayout;

  @NonNull
  public final TextView nameTextView;

  @NonNull
  public final TextView profileBioReadMoreBtn;

  @NonNull
  public final TextView profileFollowersFollowings;

  @NonNull
  public final ImageView profileShareImage;

  @NonNull
  public final LinearLayout shareButton;

  @NonNull
  public final ConstraintLayout userBioContainer;

  @NonNull
  public final TextView userDescriptionTextView;

  /**
   * Private, so instances come only from bind, which has already null-checked every argument. The
   * constructor only stores references and does no lookups of its own.
   */
  private FragmentProfileBioBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ShapeableImageView avatarImageView, @NonNull MaterialCardView avatarImageViewContainer,
      @NonNull Button completeProfileBtn, @NonNull Button editProfileBtn,
      @NonNull CompoundMaterialButton followButton, @NonNull LinearLayout nameLayout,
      @NonNull TextView nameTextView, @NonNull TextView profileBioReadMoreBtn,
      @NonNull TextView profileFollowersFollowings, @NonNull ImageView profileShareImage,
      @NonNull LinearLayout shareButton, @NonNull ConstraintLayout userBioContainer,
      @NonNull TextView userDescriptionTextView) {
    this.rootView = rootView;
    this.avatarImageView = avatarImageView;
    this.avatarImageViewContainer = avatarImageViewContainer;
    this.completeProfileBtn = completeProfileBtn;
    this.editProfileBtn = editProfileBtn;
    this.followButton = followButton;
    this.nameLayout = nameLayout;
    this.nameTextView = nameTextView;
    this.profileBioReadMoreBtn = profileBioReadMoreBtn;
    this.profileFollowersFollowings = profileFollowersFollowings;
    this.profileShareImage = profileShareImage;
    this.shareButton = shareButton;
    this.userBioContainer = userBioContainer;
    this.userDescriptionTextView = userDescriptionTextView;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProfileBioBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a break it still holds the id of the last
    // lookup, which is the one that failed.
    int id;
    // Each break jumps past the return to the error code below the block. Reaching the end of the
    // block means every lookup succeeded.
    missingId: {
      // Lookups run in this fixed order and stop at the first missing view. If two views are
      // missing, only the earlier one is reported, which here would be the avatar image.
      id = R.id.avatarImageView;
      // The result type is inferred from the variable. A view found under this id but of a
      // different class therefore fails with a ClassCastException here, not with the missing-id
      // error.
      ShapeableImageView avatarImageView = ViewBindings.findChildViewById(rootView, id);
      if (avatarImageView == null) {
        break missingId;
      }

      id = R.id.avatarImageViewContainer;
      MaterialCardView avatarImageViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (avatarImageViewContainer == null) {
        break missingId;
      }

      id = R.id.completeProfileBtn;
      Button completeProfileBtn = ViewBindings.findChildViewById(rootView, id);
      if (completeProfileBtn == null) {
        break missingId;
      }

      id = R.id.editProfileBtn;
      Button editProfileBtn = ViewBindings.findChildViewById(rootView, id);
      if (editProfileBtn == null) {
        break missingId;
      }

      id = R.id.followButton;
      CompoundMaterialButton followButton = ViewBindings.findChildViewById(rootView, id);
      if (followButton == null) {
        break missingId;
      }

      id = R.id.nameLayout;
      LinearLayout nameLayout = ViewBindings.findChildViewById(rootView, id);
      if (nameLayout == null) {
        break missingId;
      }

      id = R.id.nameTextView;
      TextView nameTextView = ViewBindings.findChildViewById(rootView, id);
      if (nameTextView == null) {
        break missingId;
      }

      // This id and profile_share_image are snake_case while their fields are camelCase, so
      // searching for the field name will not find the resource id.
      id = R.id.profile_bio_read_more_btn;
      TextView profileBioReadMoreBtn = ViewBindings.findChildViewById(rootView, id);
      if (profileBioReadMoreBtn == null) {
        break missingId;
      }

      id = R.id.profileFollowersFollowings;
      TextView profileFollowersFollowings = ViewBindings.findChildViewById(rootView, id);
      if (profileFollowersFollowings == null) {
        break missingId;
      }

      id = R.id.profile_share_image;
      ImageView profileShareImage = ViewBindings.findChildViewById(rootView, id);
      if (profileShareImage == null) {
        break missingId;
      }

      id = R.id.shareButton;
      LinearLayout shareButton = ViewBindings.findChildViewById(rootView, id);
      if (shareButton == null) {
        break missingId;
      }

      id = R.id.userBioContainer;
      ConstraintLayout userBioContainer = ViewBindings.findChildViewById(rootView, id);
      if (userBioContainer == null) {
        break missingId;
      }

      id = R.id.userDescriptionTextView;
      TextView userDescriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (userDescriptionTextView == null) {
        break missingId;
      }

      // The root is cast only after all thirteen lookups succeed. A root that is not a
      // LinearLayoutCompat throws a ClassCastException here, not a missing-id error.
      return new FragmentProfileBioBinding((LinearLayoutCompat) rootView, avatarImageView,
          avatarImageViewContainer, completeProfileBtn, editProfileBtn, followButton, nameLayout,
          nameTextView, profileBioReadMoreBtn, profileFollowersFollowings, profileShareImage,
          shareButton, userBioContainer, userDescriptionTextView);
    }
    // getResourceName returns the full name in package:type/entry form. For example, a missing
    // nameLayout gives a name ending in id/nameLayout. It throws Resources.NotFoundException if
    // the id is unknown to the resources.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException, so callers that want to catch this
    // failure must catch that class.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
