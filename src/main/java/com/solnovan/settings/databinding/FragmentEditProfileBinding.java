/*
 * Holds typed references to the views of a profile form rooted at a ScrollView. bind receives an
 * already inflated root and looks up eight descendants by ID. They are a fragment container, an
 * avatar image with its progress bar, three TextInputLayouts and two buttons. If all are found,
 * bind returns the holder; otherwise it throws, naming the first missing ID.
 */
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

public final class FragmentEditProfileBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  /**
   * The FragmentContainerView that bind finds under R.id.fragment_container.
   */
  @NonNull
  public final FragmentContainerView obtainCategories;

  @NonNull
  public final ShapeableImageView avatarImage;

  /**
   * The ProgressBar that bind finds under R.id.progress_bar.
   */
  @NonNull
  public final ProgressBar avatarProgress;

  /**
   * Only the TextInputLayout is bound, under R.id.profile_first_input_layout; its edit text is
   * reached through TextInputLayout.getEditText.
   */
  @NonNull
  public final TextInputLayout firstNameTextInputLayout;

  /**
   * The Button that bind finds under R.id.save_button.
   */
  @NonNull
  public final Button submitButton;

  /**
   * The TextInputLayout that bind finds under R.id.profile_second_input_layout.
   */
  @NonNull
  public final TextInputLayout lastNameTextInputLayout;

  /**
   * The TextInputLayout that bind finds under R.id.third_input_layout.
   */
  @NonNull
  public final TextInputLayout bioTextInputLayout;

  /**
   * The Button that bind finds under R.id.cancel_button.
   */
  @NonNull
  public final Button profileImageButton;

  private FragmentEditProfileBinding(@NonNull ScrollView rootView,
      @NonNull FragmentContainerView obtainCategories, @NonNull ShapeableImageView avatarImage,
      @NonNull ProgressBar avatarProgress, @NonNull TextInputLayout firstNameTextInputLayout,
      @NonNull Button submitButton, @NonNull TextInputLayout lastNameTextInputLayout,
      @NonNull TextInputLayout bioTextInputLayout, @NonNull Button profileImageButton) {
    this.rootView = rootView;
    this.obtainCategories = obtainCategories;
    this.avatarImage = avatarImage;
    this.avatarProgress = avatarProgress;
    this.firstNameTextInputLayout = firstNameTextInputLayout;
    this.submitButton = submitButton;
    this.lastNameTextInputLayout = lastNameTextInputLayout;
    this.bioTextInputLayout = bioTextInputLayout;
    this.profileImageButton = profileImageButton;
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
    // Lookups run from fragment_container to cancel_button. For example, if avatar_image and
    // save_button are both absent, avatar_image is reported because it is checked second.
    missingId: {
      id = R.id.fragment_container;
      FragmentContainerView obtainCategories = ViewBindings.findChildViewById(rootView, id);
      if (obtainCategories == null) {
        break missingId;
      }

      id = R.id.avatar_image;
      ShapeableImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar avatarProgress = ViewBindings.findChildViewById(rootView, id);
      if (avatarProgress == null) {
        break missingId;
      }

      id = R.id.profile_first_input_layout;
      TextInputLayout firstNameTextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (firstNameTextInputLayout == null) {
        break missingId;
      }

      id = R.id.save_button;
      Button submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = R.id.profile_second_input_layout;
      TextInputLayout lastNameTextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (lastNameTextInputLayout == null) {
        break missingId;
      }

      id = R.id.third_input_layout;
      TextInputLayout bioTextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (bioTextInputLayout == null) {
        break missingId;
      }

      id = R.id.cancel_button;
      Button profileImageButton = ViewBindings.findChildViewById(rootView, id);
      if (profileImageButton == null) {
        break missingId;
      }

      // The root must be a ScrollView, or this cast throws ClassCastException.
      return new FragmentEditProfileBinding((ScrollView) rootView, obtainCategories, avatarImage,
          avatarProgress, firstNameTextInputLayout, submitButton, lastNameTextInputLayout,
          bioTextInputLayout, profileImageButton);
    }
    // id still names the lookup that failed, and getResourceName renders it for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
