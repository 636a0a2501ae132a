/*
 * Gives typed, final access to nine child views of an inflated fragment_new_password tree. Both
 * inflate overloads end in bind, which finds each view beneath the root in a fixed order and only
 * then calls the private constructor, the sole place the fields are set. The first lookup that
 * returns null ends bind with a NullPointerException naming that id.
 */
package com.solnovan.native_auth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.solnovan.native_auth.R;

/**
 * View binding over fragment_new_password: the new-password form: password, its five rules, the
 * confirmation and submit. Every public field is found in bind and is non-null once construction
 * succeeds.
 */
public final class FragmentNewPasswordBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final TextInputEditText passwordInput;

  /**
   * The five validationRule fields are separate TextViews, one per rule, with no rule logic here;
   * whatever checks the password updates them.
   */
  @NonNull
  public final TextView validationRuleEightCharacters;

  @NonNull
  public final TextView validationRuleOneLowercase;

  @NonNull
  public final TextView validationRuleOneCapital;

  @NonNull
  public final TextView validationRuleOneNumber;

  @NonNull
  public final TextView validationRuleOneSpecialChar;

  /**
   * The confirmation field and its caption come after the rule views, so bind looks them up only
   * once all five rules were found.
   */
  @NonNull
  public final TextInputEditText confirmInput;

  @NonNull
  public final TextView confirmPasswordCaption;

  @NonNull
  public final Button submitButton;

  /**
   * Private, so bind is the only way to build an instance; it does no null checks itself and
   * relies on bind having rejected every missing view.
   */
  private FragmentNewPasswordBinding(@NonNull NestedScrollView rootView,
      @NonNull TextInputEditText passwordInput, @NonNull TextView validationRuleEightCharacters,
      @NonNull TextView validationRuleOneLowercase, @NonNull TextView validationRuleOneCapital,
      @NonNull TextView validationRuleOneNumber, @NonNull TextView validationRuleOneSpecialChar,
      @NonNull TextInputEditText confirmInput, @NonNull TextView confirmPasswordCaption,
      @NonNull Button submitButton) {
    this.rootView = rootView;
    this.passwordInput = passwordInput;
    this.validationRuleEightCharacters = validationRuleEightCharacters;
    this.validationRuleOneLowercase = validationRuleOneLowercase;
    this.validationRuleOneCapital = validationRuleOneCapital;
    this.validationRuleOneNumber = validationRuleOneNumber;
    this.validationRuleOneSpecialChar = validationRuleOneSpecialChar;
    this.confirmInput = confirmInput;
    this.confirmPasswordCaption = confirmPasswordCaption;
    this.submitButton = submitButton;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNewPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent with attachToParent false keeps the one-argument form off the
    // parent.addView path, so it cannot hit a null parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root takes its layout params from parent but is added to it only when attachToParent
    // is set, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_new_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each findChildViewById call searches the views beneath rootView, not rootView itself, so
   * rootView must be the layout's own root.
   */
  @NonNull
  public static FragmentNewPasswordBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in id for the error message.
    int id;
    missingId: {
      // Lookup order decides which id is reported: if both validationRuleOneCapital and
      // submitButton were absent, the sequence stops at validationRuleOneCapital and the message
      // names only it.
      id = R.id.passwordInput;
      TextInputEditText passwordInput = ViewBindings.findChildViewById(rootView, id);
      if (passwordInput == null) {
        break missingId;
      }

      id = R.id.validationRuleEightCharacters;
      TextView validationRuleEightCharacters = ViewBindings.findChildViewById(rootView, id);
      if (validationRuleEightCharacters == null) {
        break missingId;
      }

      id = R.id.validationRuleOneLowercase;
      TextView validationRuleOneLowercase = ViewBindings.findChildViewById(rootView, id);
      if (validationRuleOneLowercase == null) {
        break missingId;
      }

      id = R.id.validationRuleOneCapital;
      TextView validationRuleOneCapital = ViewBindings.findChildViewById(rootView, id);
      if (validationRuleOneCapital == null) {
        break missingId;
      }

      id = R.id.validationRuleOneNumber;
      TextView validationRuleOneNumber = ViewBindings.findChildViewById(rootView, id);
      if (validationRuleOneNumber == null) {
        break missingId;
      }

      id = R.id.validationRuleOneSpecialChar;
      TextView validationRuleOneSpecialChar = ViewBindings.findChildViewById(rootView, id);
      if (validationRuleOneSpecialChar == null) {
        break missingId;
      }

      id = R.id.confirmInput;
      TextInputEditText confirmInput = ViewBindings.findChildViewById(rootView, id);
      if (confirmInput == null) {
        break missingId;
      }

      id = R.id.confirmPasswordCaption;
      TextView confirmPasswordCaption = ViewBindings.findChildViewById(rootView, id);
      if (confirmPasswordCaption == null) {
        break missingId;
      }

      id = R.id.submitButton;
      Button submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a NestedScrollView; any other root type fails here
      // with a ClassCastException rather than the missing-view error.
      return new FragmentNewPasswordBinding((NestedScrollView) rootView, passwordInput,
          validationRuleEightCharacters, validationRuleOneLowercase, validationRuleOneCapital,
          validationRuleOneNumber, validationRuleOneSpecialChar, confirmInput,
          confirmPasswordCaption, submitButton);
    }
    // Reached only through a break, so id holds the view that was not found; getResourceName turns
    // it into the package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
