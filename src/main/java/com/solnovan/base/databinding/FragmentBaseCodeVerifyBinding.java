/*
 * Binds the code verification screen, a ScrollView holding two ConstraintLayouts, five TextViews,
 * a button, an image, an OTPView and a progress bar. bind checks these eleven ids in a fixed order
 * and, at the first one missing, throws a NullPointerException naming it. When all are found, it
 * casts the root and passes every view to the private constructor in the same order as the fields.
 */
package com.solnovan.base.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solnovan.R;
import com.solnovan.ui.custom.OTPView;

public final class FragmentBaseCodeVerifyBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button codeVerifyButton;

  @NonNull
  public final TextView codeVerifyError;

  @NonNull
  public final TextView codeVerifyLoadingTitle;

  @NonNull
  public final TextView codeVerifyRequest;

  @NonNull
  public final TextView codeVerifySubtitle;

  @NonNull
  public final TextView codeVerifyTitle;

  /**
   * Found by id as a child, so it is a different object from rootView.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final ConstraintLayout loadingLayout;

  /**
   * OTPView is a project class, and the binding only requires that the view under otp_view is of
   * that type.
   */
  @NonNull
  public final OTPView otpView;

  @NonNull
  public final ProgressBar progress;

  private FragmentBaseCodeVerifyBinding(@NonNull ScrollView rootView,
      @NonNull Button codeVerifyButton, @NonNull TextView codeVerifyError,
      @NonNull TextView codeVerifyLoadingTitle, @NonNull TextView codeVerifyRequest,
      @NonNull TextView codeVerifySubtitle, @NonNull TextView codeVerifyTitle,
      @NonNull ConstraintLayout contentLayout, @NonNull AppCompatImageView icon,
      @NonNull ConstraintLayout loadingLayout, @NonNull OTPView otpView,
      @NonNull ProgressBar progress) {
    this.rootView = rootView;
    this.codeVerifyButton = codeVerifyButton;
    this.codeVerifyError = codeVerifyError;
    this.codeVerifyLoadingTitle = codeVerifyLoadingTitle;
    this.codeVerifyRequest = codeVerifyRequest;
    this.codeVerifySubtitle = codeVerifySubtitle;
    this.codeVerifyTitle = codeVerifyTitle;
    this.contentLayout = contentLayout;
    this.icon = icon;
    this.loadingLayout = loadingLayout;
    this.otpView = otpView;
    this.progress = progress;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBaseCodeVerifyBinding bind(@NonNull View rootView) {
    // Each lookup stores its id so the error below can name the missing view.
    int id;
    // To add a view, copy the three-step pattern including the id assignment; skipping that
    // assignment would make a failure report the previous view's id.
    missingId: {
      id = R.id.code_verify_button;
      Button codeVerifyButton = ViewBindings.findChildViewById(rootView, id);
      if (codeVerifyButton == null) {
        break missingId;
      }

      id = R.id.code_verify_error;
      TextView codeVerifyError = ViewBindings.findChildViewById(rootView, id);
      if (codeVerifyError == null) {
        break missingId;
      }

      id = R.id.code_verify_loading_title;
      TextView codeVerifyLoadingTitle = ViewBindings.findChildViewById(rootView, id);
      if (codeVerifyLoadingTitle == null) {
        break missingId;
      }

      id = R.id.code_verify_request;
      TextView codeVerifyRequest = ViewBindings.findChildViewById(rootView, id);
      if (codeVerifyRequest == null) {
        break missingId;
      }

      id = R.id.code_verify_subtitle;
      TextView codeVerifySubtitle = ViewBindings.findChildViewById(rootView, id);
      if (codeVerifySubtitle == null) {
        break missingId;
      }

      id = R.id.code_verify_title;
      TextView codeVerifyTitle = ViewBindings.findChildViewById(rootView, id);
      if (codeVerifyTitle == null) {
        break missingId;
      }

      id = R.id.content_layout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      // icon is typed AppCompatImageView, so a plain ImageView under this id would fail the cast
      // in the lookup assignment.
      id = R.id.icon;
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.loading_layout;
      ConstraintLayout loadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (loadingLayout == null) {
        break missingId;
      }

      id = R.id.otp_view;
      OTPView otpView = ViewBindings.findChildViewById(rootView, id);
      if (otpView == null) {
        break missingId;
      }

      // progress is the last check, so a layout missing both otp_view and progress reports only
      // otp_view.
      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameters; several are TextViews, so swapping
      // two of them compiles but binds the wrong view to a field.
      return new FragmentBaseCodeVerifyBinding((ScrollView) rootView, codeVerifyButton,
          codeVerifyError, codeVerifyLoadingTitle, codeVerifyRequest, codeVerifySubtitle,
          codeVerifyTitle, contentLayout, icon, loadingLayout, otpView, progress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
