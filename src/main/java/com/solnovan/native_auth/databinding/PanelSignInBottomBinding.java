package com.solnovan.native_auth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solnovan.native_auth.R;

/**
 * View binding over panel_sign_in_bottom: the bottom of the sign-in form: the continue button and
 * the social buttons. Every public field is found in bind and is non-null once construction
 * succeeds.
 */
public final class PanelSignInBottomBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button continueButton;

  /**
   * Nested binding of an included layout; its own views are checked by its bind.
   */
  @NonNull
  public final ContinueWithPanelBinding socialButtons;

  private PanelSignInBottomBinding(@NonNull LinearLayout rootView, @NonNull Button continueButton,
      @NonNull ContinueWithPanelBinding socialButtons) {
    this.rootView = rootView;
    this.continueButton = continueButton;
    this.socialButtons = socialButtons;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PanelSignInBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PanelSignInBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root takes its layout params from parent but is added to it only when attachToParent
    // is set, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.panel_sign_in_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PanelSignInBottomBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in id for the error message.
    int id;
    missingId: {
      id = R.id.continueButton;
      Button continueButton = ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
        break missingId;
      }

      id = R.id.socialButtons;
      View socialButtons = ViewBindings.findChildViewById(rootView, id);
      if (socialButtons == null) {
        break missingId;
      }
      ContinueWithPanelBinding binding_socialButtons = ContinueWithPanelBinding.bind(socialButtons);

      return new PanelSignInBottomBinding((LinearLayout) rootView, continueButton,
          binding_socialButtons);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
