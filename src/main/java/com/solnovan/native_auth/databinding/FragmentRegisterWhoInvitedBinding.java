/*
 * Binds a ConstraintLayout-rooted view tree with title, description, hint and footer texts, a
 * submit button, a StateEditText for inviter input and a progress bar. Unlike the other bindings
 * in this document, it has no scroll container, and its root doubles as contentLayout. bind finds
 * the children by id in a fixed order and throws naming the first missing one, so every field of a
 * returned instance is non-null.
 */
package com.solnovan.native_auth.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solnovan.native_auth.R;
import com.solnovan.ui.launcherinsider.view.StateEditText;

public final class FragmentRegisterWhoInvitedBinding implements ViewBinding {
  /**
   * The same object as contentLayout, since bind casts the one root for both.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Not found by id; bind casts the root to fill it.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final Button submitButton;

  @NonNull
  public final TextView descriptionView;

  @NonNull
  public final StateEditText inviterInput;

  /**
   * Filled from R.id.progress_bar, whose name differs from the field's.
   */
  @NonNull
  public final ProgressBar usernameInputProgress;

  @NonNull
  public final TextView hintView;

  @NonNull
  public final TextView footerView;

  private FragmentRegisterWhoInvitedBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull TextView titleView,
      @NonNull Button submitButton, @NonNull TextView descriptionView,
      @NonNull StateEditText inviterInput, @NonNull ProgressBar usernameInputProgress,
      @NonNull TextView hintView, @NonNull TextView footerView) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.titleView = titleView;
    this.submitButton = submitButton;
    this.descriptionView = descriptionView;
    this.inviterInput = inviterInput;
    this.usernameInputProgress = usernameInputProgress;
    this.hintView = hintView;
    this.footerView = footerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Expects a ConstraintLayout root containing all six looked-up ids, and hands back references to
   * those views, not new ones.
   */
  @NonNull
  public static FragmentRegisterWhoInvitedBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      // The cast comes first, so a root of another type raises ClassCastException before any id is
      // looked up.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = R.id.who_invited_title_view;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.who_invited_submit_button;
      Button submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = R.id.who_invited_description_view;
      TextView descriptionView = ViewBindings.findChildViewById(rootView, id);
      if (descriptionView == null) {
        break missingId;
      }

      id = R.id.inviter_input;
      StateEditText inviterInput = ViewBindings.findChildViewById(rootView, id);
      if (inviterInput == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar usernameInputProgress = ViewBindings.findChildViewById(rootView, id);
      if (usernameInputProgress == null) {
        break missingId;
      }

      id = R.id.who_invited_hint_view;
      TextView hintView = ViewBindings.findChildViewById(rootView, id);
      if (hintView == null) {
        break missingId;
      }

      id = R.id.footer_view;
      TextView footerView = ViewBindings.findChildViewById(rootView, id);
      if (footerView == null) {
        break missingId;
      }

      return new FragmentRegisterWhoInvitedBinding((ConstraintLayout) rootView, contentLayout,
          titleView, submitButton, descriptionView, inviterInput, usernameInputProgress, hintView,
          footerView);
    }
    // Example: if inviter_input is missing, the title, button and description lookups succeed, id
    // ends as R.id.inviter_input, and the message names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
