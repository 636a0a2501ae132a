/*
 * Gives typed references to a username screen's views under a NestedScrollView root. Those views
 * are the title, subtitle, label, hint and error texts, the username input and its layout, an
 * icon, a suggestions RecyclerView and a next button. bind finds them in a fixed order, passes
 * them to the private constructor and throws naming the first missing id, so every field of a
 * returned instance is non-null. getRoot and scrollView return the same view.
 */
package com.solnovan.native_auth.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.solnovan.native_auth.R;

public final class FragmentRegisterUsernameBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView subtitleView;

  @NonNull
  public final TextView labelView;

  @NonNull
  public final ConstraintLayout containerLayout;

  @NonNull
  public final Button nextButton;

  /**
   * Set from the cast root in bind rather than by id lookup, so it is the same instance as
   * rootView.
   */
  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView hintView;

  /**
   * Filled from R.id.suggestions_list, whose name differs from the field's.
   */
  @NonNull
  public final RecyclerView suggestionsRecycler;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final TextInputEditText usernameInput;

  @NonNull
  public final TextView errorView;

  @NonNull
  public final TextInputLayout usernameLayout;

  /**
   * Called only from bind once every view has been found, so it stores its arguments without
   * checks.
   */
  private FragmentRegisterUsernameBinding(@NonNull NestedScrollView rootView,
      @NonNull TextView titleView, @NonNull TextView subtitleView, @NonNull TextView labelView,
      @NonNull ConstraintLayout containerLayout, @NonNull Button nextButton,
      @NonNull NestedScrollView scrollView, @NonNull TextView hintView,
      @NonNull RecyclerView suggestionsRecycler, @NonNull ImageView iconView,
      @NonNull TextInputEditText usernameInput, @NonNull TextView errorView,
      @NonNull TextInputLayout usernameLayout) {
    this.rootView = rootView;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
    this.labelView = labelView;
    this.containerLayout = containerLayout;
    this.nextButton = nextButton;
    this.scrollView = scrollView;
    this.hintView = hintView;
    this.suggestionsRecycler = suggestionsRecycler;
    this.iconView = iconView;
    this.usernameInput = usernameInput;
    this.errorView = errorView;
    this.usernameLayout = usernameLayout;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * The lookup order is title, subtitle, label, container, next button, the root cast, hint,
   * suggestions list, icon, input, error text and layout. With several ids missing, the exception
   * names the earliest in that order.
   */
  @NonNull
  public static FragmentRegisterUsernameBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // A failed lookup breaks this labeled block, which skips the return and leaves id set to the
    // resource that was not found.
    missingId: {
      id = R.id.username_title_view;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.username_subtitle_view;
      TextView subtitleView = ViewBindings.findChildViewById(rootView, id);
      if (subtitleView == null) {
        break missingId;
      }

      id = R.id.label_view;
      TextView labelView = ViewBindings.findChildViewById(rootView, id);
      if (labelView == null) {
        break missingId;
      }

      id = R.id.container_layout;
      ConstraintLayout containerLayout = ViewBindings.findChildViewById(rootView, id);
      if (containerLayout == null) {
        break missingId;
      }

      id = R.id.next_button;
      Button nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      // The cast comes after the next button and before the hint, so a root of the wrong type
      // throws ClassCastException before the six later ids are checked.
      NestedScrollView scrollView = (NestedScrollView) rootView;

      id = R.id.hint_view;
      TextView hintView = ViewBindings.findChildViewById(rootView, id);
      if (hintView == null) {
        break missingId;
      }

      id = R.id.suggestions_list;
      RecyclerView suggestionsRecycler = ViewBindings.findChildViewById(rootView, id);
      if (suggestionsRecycler == null) {
        break missingId;
      }

      id = R.id.icon_view;
      ImageView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = R.id.username_input;
      TextInputEditText usernameInput = ViewBindings.findChildViewById(rootView, id);
      if (usernameInput == null) {
        break missingId;
      }

      id = R.id.error_view;
      TextView errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      id = R.id.username_layout;
      TextInputLayout usernameLayout = ViewBindings.findChildViewById(rootView, id);
      if (usernameLayout == null) {
        break missingId;
      }

      return new FragmentRegisterUsernameBinding((NestedScrollView) rootView, titleView,
          subtitleView, labelView, containerLayout, nextButton, scrollView, hintView,
          suggestionsRecycler, iconView, usernameInput, errorView, usernameLayout);
    }
    // Example: if the tree has every id except username_layout, all other lookups succeed, id ends
    // as R.id.username_layout, and the message names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
