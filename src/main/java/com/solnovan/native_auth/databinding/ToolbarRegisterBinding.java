package com.solnovan.native_auth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solnovan.native_auth.R;
import com.solnovan.ui.views.StepProgressView;

/**
 * View binding over toolbar_register: the registration toolbar: back buttons, title, sign-in
 * button and the step indicator. Every public field is found in bind and is non-null once
 * construction succeeds.
 */
public final class ToolbarRegisterBinding implements ViewBinding {
  @NonNull
  private final Toolbar rootView;

  @NonNull
  public final ImageButton leftButton;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final Button signInButton;

  @NonNull
  public final ImageButton rightButton;

  @NonNull
  public final StepProgressView stepProgress;

  private ToolbarRegisterBinding(@NonNull Toolbar rootView, @NonNull ImageButton leftButton,
      @NonNull TextView titleText, @NonNull Button signInButton, @NonNull ImageButton rightButton,
      @NonNull StepProgressView stepProgress) {
    this.rootView = rootView;
    this.leftButton = leftButton;
    this.titleText = titleText;
    this.signInButton = signInButton;
    this.rightButton = rightButton;
    this.stepProgress = stepProgress;
  }

  @Override
  @NonNull
  public Toolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root takes its layout params from parent but is added to it only when attachToParent
    // is set, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.toolbar_register, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarRegisterBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in id for the error message.
    int id;
    missingId: {
      id = R.id.leftButton;
      ImageButton leftButton = ViewBindings.findChildViewById(rootView, id);
      if (leftButton == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.signInButton;
      Button signInButton = ViewBindings.findChildViewById(rootView, id);
      if (signInButton == null) {
        break missingId;
      }

      id = R.id.rightButton;
      ImageButton rightButton = ViewBindings.findChildViewById(rootView, id);
      if (rightButton == null) {
        break missingId;
      }

      id = R.id.stepProgress;
      StepProgressView stepProgress = ViewBindings.findChildViewById(rootView, id);
      if (stepProgress == null) {
        break missingId;
      }

      return new ToolbarRegisterBinding((Toolbar) rootView, leftButton, titleText, signInButton,
          rightButton, stepProgress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
