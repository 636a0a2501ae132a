package com.solnovan.native_auth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.solnovan.native_auth.R;
import com.solnovan.ui.custom.we_shop_error.WeShopErrorView;

/**
 * View binding over fragment_sign_in: the sign-in form: username and password with their state
 * icons and messages, and the button to the registration. Every public field is found in bind and
 * is non-null once construction succeeds.
 */
public final class FragmentSignInBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView registerText;

  @NonNull
  public final Button signInButton;

  @NonNull
  public final TextInputEditText usernameEditText;

  @NonNull
  public final ImageView logoImage;

  @NonNull
  public final TextView errorText;

  @NonNull
  public final TextInputEditText passwordEditText;

  @NonNull
  public final ImageView passwordToggle;

  @NonNull
  public final WeShopErrorView weShopError;

  /**
   * Nested binding of an included layout; its own views are checked by its bind.
   */
  @NonNull
  public final PanelSignInBottomBinding bottomPanel;

  /**
   * The same object as the root view.
   */
  @NonNull
  public final NestedScrollView scrollView;

  private FragmentSignInBinding(@NonNull NestedScrollView rootView, @NonNull TextView titleText,
      @NonNull TextView registerText, @NonNull Button signInButton,
      @NonNull TextInputEditText usernameEditText, @NonNull ImageView logoImage,
      @NonNull TextView errorText, @NonNull TextInputEditText passwordEditText,
      @NonNull ImageView passwordToggle, @NonNull WeShopErrorView weShopError,
      @NonNull PanelSignInBottomBinding bottomPanel, @NonNull NestedScrollView scrollView) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.registerText = registerText;
    this.signInButton = signInButton;
    this.usernameEditText = usernameEditText;
    this.logoImage = logoImage;
    this.errorText = errorText;
    this.passwordEditText = passwordEditText;
    this.passwordToggle = passwordToggle;
    this.weShopError = weShopError;
    this.bottomPanel = bottomPanel;
    this.scrollView = scrollView;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSignInBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSignInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root takes its layout params from parent but is added to it only when attachToParent
    // is set, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_sign_in, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSignInBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in id for the error message.
    int id;
    missingId: {
      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.registerText;
      TextView registerText = ViewBindings.findChildViewById(rootView, id);
      if (registerText == null) {
        break missingId;
      }

      id = R.id.signInButton;
      Button signInButton = ViewBindings.findChildViewById(rootView, id);
      if (signInButton == null) {
        break missingId;
      }

      id = R.id.usernameEditText;
      TextInputEditText usernameEditText = ViewBindings.findChildViewById(rootView, id);
      if (usernameEditText == null) {
        break missingId;
      }

      id = R.id.logoImage;
      ImageView logoImage = ViewBindings.findChildViewById(rootView, id);
      if (logoImage == null) {
        break missingId;
      }

      id = R.id.errorText;
      TextView errorText = ViewBindings.findChildViewById(rootView, id);
      if (errorText == null) {
        break missingId;
      }

      id = R.id.passwordEditText;
      TextInputEditText passwordEditText = ViewBindings.findChildViewById(rootView, id);
      if (passwordEditText == null) {
        break missingId;
      }

      id = R.id.passwordToggle;
      ImageView passwordToggle = ViewBindings.findChildViewById(rootView, id);
      if (passwordToggle == null) {
        break missingId;
      }

      id = R.id.weShopError;
      WeShopErrorView weShopError = ViewBindings.findChildViewById(rootView, id);
      if (weShopError == null) {
        break missingId;
      }

      id = R.id.bottomPanel;
      View bottomPanel = ViewBindings.findChildViewById(rootView, id);
      if (bottomPanel == null) {
        break missingId;
      }
      PanelSignInBottomBinding binding_bottomPanel = PanelSignInBottomBinding.bind(bottomPanel);

      // The root itself serves as scrollView; a root of another class fails this cast.
      NestedScrollView scrollView = (NestedScrollView) rootView;

      return new FragmentSignInBinding((NestedScrollView) rootView, titleText, registerText,
          signInButton, usernameEditText, logoImage, errorText, passwordEditText, passwordToggle,
          weShopError, binding_bottomPanel, scrollView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
