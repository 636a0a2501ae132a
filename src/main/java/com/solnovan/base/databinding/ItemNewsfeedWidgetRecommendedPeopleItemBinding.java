/*
 * Binds one row of a recommended-people list: a LinearLayoutCompat root holding an avatar, a
 * caption, close and follow controls, and a username. bind looks up the five children in a fixed
 * order. It either returns a binding with every field set or throws, so callers never get a partly
 * filled binding.
 */
package com.solnovan.base.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.solnovan.R;
import com.solnovan.ui.views.CompoundMaterialButton;

public final class ItemNewsfeedWidgetRecommendedPeopleItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final ShapeableImageView avatar;

  @NonNull
  public final TextView caption;

  /**
   * Found under the layout id closeBtn, not closeButton.
   */
  @NonNull
  public final ShapeableImageView closeButton;

  /**
   * Found under the layout id followBtn. The view there must be the app's CompoundMaterialButton
   * or a subclass; otherwise the assignment in bind throws ClassCastException instead of the
   * missing-view error.
   */
  @NonNull
  public final CompoundMaterialButton followButton;

  @NonNull
  public final TextView username;

  private ItemNewsfeedWidgetRecommendedPeopleItemBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ShapeableImageView avatar, @NonNull TextView caption,
      @NonNull ShapeableImageView closeButton, @NonNull CompoundMaterialButton followButton,
      @NonNull TextView username) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.caption = caption;
    this.closeButton = closeButton;
    this.followButton = followButton;
    this.username = username;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNewsfeedWidgetRecommendedPeopleItemBinding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing and reports its id.
    int id;
    // Lookups run avatar, caption, closeBtn, followBtn, username. If caption and username are both
    // absent, only caption is reported, because the first break ends the search.
    missingId: {
      id = R.id.avatar;
      ShapeableImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.caption;
      TextView caption = ViewBindings.findChildViewById(rootView, id);
      if (caption == null) {
        break missingId;
      }

      id = R.id.closeBtn;
      ShapeableImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.followBtn;
      CompoundMaterialButton followButton = ViewBindings.findChildViewById(rootView, id);
      if (followButton == null) {
        break missingId;
      }

      id = R.id.username;
      TextView username = ViewBindings.findChildViewById(rootView, id);
      if (username == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the inflated root is not a LinearLayoutCompat.
      return new ItemNewsfeedWidgetRecommendedPeopleItemBinding((LinearLayoutCompat) rootView,
          avatar, caption, closeButton, followButton, username);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
