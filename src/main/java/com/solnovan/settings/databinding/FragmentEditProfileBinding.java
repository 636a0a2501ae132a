package com.solnovan.settings.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textfield.TextInputLayout;
import com.solnovan.settings.R;

/**
 * There is no inflate method, so callers pass an already inflated root whose top view is a
 * ScrollView.
 */
public final class FragmentEditProfileBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final FragmentContainerView fragmentContainer;

  @NonNull
  public final ShapeableImageView avatarImage;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextInputLayout firstInputLayout;

  @NonNull
  public final Button saveButton;

  @NonNull
  public final TextInputLayout secondInputLayout;

  @NonNull
  public final TextInputLayout thirdInputLayout;

  @NonNull
  public final Button cancelButton;

  private FragmentEditProfileBinding(@NonNull ScrollView rootView,
      @NonNull FragmentContainerView fragmentContainer, @NonNull ShapeableImageView avatarImage,
      @NonNull ProgressBar progressBar, @NonNull TextInputLayout firstInputLayout,
      @NonNull Button saveButton, @NonNull TextInputLayout secondInputLayout,
      @NonNull TextInputLayout thirdInputLayout, @NonNull Button cancelButton) {
    this.rootView = rootView;
    this.fragmentContainer = fragmentContainer;
    this.avatarImage = avatarImage;
    this.progressBar = progressBar;
    this.firstInputLayout = firstInputLayout;
    this.saveButton = saveButton;
    this.secondInputLayout = secondInputLayout;
    this.thirdInputLayout = thirdInputLayout;
    this.cancelButton = cancelButton;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEditProfileBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one breaks out with its ID.
    int id;
    // Lookups run in field order and id keeps the last one tried, so the exception names the first
    // missing view.
    missingId: {
      // The container only has to exist here; bind adds no fragment to it.
      id = R.id.fragment_container;
      FragmentContainerView fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.avatar_image;
      ShapeableImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // The input layouts use the profile_ prefixed IDs except the third, which uses
      // third_input_layout. A renamed ID must match here or bind throws.
      id = R.id.profile_first_input_layout;
      TextInputLayout firstInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (firstInputLayout == null) {
        break missingId;
      }

      id = R.id.save_button;
      Button saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      id = R.id.profile_second_input_layout;
      TextInputLayout secondInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (secondInputLayout == null) {
        break missingId;
      }

      id = R.id.third_input_layout;
      TextInputLayout thirdInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (thirdInputLayout == null) {
        break missingId;
      }

      id = R.id.cancel_button;
      Button cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      // The root must be a ScrollView, or this cast throws ClassCastException even though every
      // child was found.
      return new FragmentEditProfileBinding((ScrollView) rootView, fragmentContainer, avatarImage,
          progressBar, firstInputLayout, saveButton, secondInputLayout, thirdInputLayout,
          cancelButton);
    }
    // getResourceName throws Resources.NotFoundException if id has no resource entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
