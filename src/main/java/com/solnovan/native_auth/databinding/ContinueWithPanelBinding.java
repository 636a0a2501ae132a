package com.solnovan.native_auth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.solnovan.native_auth.R;

/**
 * View binding over continue_with_panel: the social sign-in buttons (Facebook, Google, other)
 * shown under the sign-in and create-account forms. Every public field is found in bind and is
 * non-null once construction succeeds.
 */
public final class ContinueWithPanelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton facebookButton;

  @NonNull
  public final MaterialButton googleButton;

  @NonNull
  public final MaterialButton otherSocialButton;

  private ContinueWithPanelBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton facebookButton, @NonNull MaterialButton googleButton,
      @NonNull MaterialButton otherSocialButton) {
    this.rootView = rootView;
    this.facebookButton = facebookButton;
    this.googleButton = googleButton;
    this.otherSocialButton = otherSocialButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContinueWithPanelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContinueWithPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root takes its layout params from parent but is added to it only when attachToParent
    // is set, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.continue_with_panel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContinueWithPanelBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in id for the error message.
    int id;
    missingId: {
      id = R.id.facebookButton;
      MaterialButton facebookButton = ViewBindings.findChildViewById(rootView, id);
      if (facebookButton == null) {
        break missingId;
      }

      id = R.id.googleButton;
      MaterialButton googleButton = ViewBindings.findChildViewById(rootView, id);
      if (googleButton == null) {
        break missingId;
      }

      id = R.id.otherSocialButton;
      MaterialButton otherSocialButton = ViewBindings.findChildViewById(rootView, id);
      if (otherSocialButton == null) {
        break missingId;
      }

      return new ContinueWithPanelBinding((LinearLayout) rootView, facebookButton, googleButton,
          otherSocialButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
