/*
 * Holds typed references to the views of the fragment_settings_list layout, whose root is a
 * ConstraintLayout. inflate builds the tree and passes it to bind. bind finds eight descendants by
 * ID, among them a nested header ConstraintLayout and a RecyclerView, and returns the holder. If
 * any one is absent, bind throws, naming the first missing ID in check order.
 */
package com.solnovan.settings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.solnovan.settings.R;

public final class FragmentSettingsListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The TextView that bind finds under R.id.settings_title_text.
   */
  @NonNull
  public final TextView titleText;

  @NonNull
  public final Button actionButton;

  @NonNull
  public final LinearLayout sectionLayout;

  /**
   * A descendant ConstraintLayout found under R.id.header_layout. It is a separate view from the
   * root, which is also a ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout headerLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ShapeableImageView avatarImage;

  /**
   * The TextView that bind finds under R.id.name_text.
   */
  @NonNull
  public final TextView userFullNameTextView;

  @NonNull
  public final TextView emailText;

  private FragmentSettingsListBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView titleText, @NonNull Button actionButton,
      @NonNull LinearLayout sectionLayout, @NonNull ConstraintLayout headerLayout,
      @NonNull RecyclerView recyclerView, @NonNull ShapeableImageView avatarImage,
      @NonNull TextView userFullNameTextView, @NonNull TextView emailText) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.actionButton = actionButton;
    this.sectionLayout = sectionLayout;
    this.headerLayout = headerLayout;
    this.recyclerView = recyclerView;
    this.avatarImage = avatarImage;
    this.userFullNameTextView = userFullNameTextView;
    this.emailText = emailText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false uses parent only for LayoutParams, so the call returns the
    // layout root itself for bind.
    View root = inflater.inflate(R.layout.fragment_settings_list, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingsListBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one breaks out with its ID.
    int id;
    // Lookups run from settings_title_text through email_text. For example, with section_layout
    // and name_text both absent, section_layout is reported because it is checked third.
    missingId: {
      id = R.id.settings_title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.action_button;
      Button actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.section_layout;
      LinearLayout sectionLayout = ViewBindings.findChildViewById(rootView, id);
      if (sectionLayout == null) {
        break missingId;
      }

      id = R.id.header_layout;
      // The view found here must be a ConstraintLayout, because the result is assigned to that
      // type and a mismatch fails the cast.
      ConstraintLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.settings_recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.settings_avatar_image;
      ShapeableImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = R.id.name_text;
      TextView userFullNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (userFullNameTextView == null) {
        break missingId;
      }

      id = R.id.email_text;
      TextView emailText = ViewBindings.findChildViewById(rootView, id);
      if (emailText == null) {
        break missingId;
      }

      // The cast requires the bound root to be a ConstraintLayout, or ClassCastException is thrown
      // after all eight lookups succeed.
      return new FragmentSettingsListBinding((ConstraintLayout) rootView, titleText, actionButton,
          sectionLayout, headerLayout, recyclerView, avatarImage, userFullNameTextView, emailText);
    }
    // Reached only through a break, with id naming the failed lookup; getResourceName turns it
    // into its package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
