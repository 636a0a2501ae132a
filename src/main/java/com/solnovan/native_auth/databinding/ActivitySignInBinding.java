package com.solnovan.native_auth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.solnovan.native_auth.R;

/**
 * View binding over activity_sign_in: the sign-in activity: a toolbar above the container of the
 * sign-in fragments. Every public field is found in bind and is non-null once construction
 * succeeds.
 */
public final class ActivitySignInBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final FrameLayout signInContentFrame;

  private ActivitySignInBinding(@NonNull LinearLayout rootView, @NonNull MaterialToolbar toolbar,
      @NonNull FrameLayout signInContentFrame) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.signInContentFrame = signInContentFrame;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySignInBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySignInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root takes its layout params from parent but is added to it only when attachToParent
    // is set, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_sign_in, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySignInBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in id for the error message.
    int id;
    missingId: {
      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.sign_in_content_frame;
      FrameLayout signInContentFrame = ViewBindings.findChildViewById(rootView, id);
      if (signInContentFrame == null) {
        break missingId;
      }

      return new ActivitySignInBinding((LinearLayout) rootView, toolbar, signInContentFrame);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
