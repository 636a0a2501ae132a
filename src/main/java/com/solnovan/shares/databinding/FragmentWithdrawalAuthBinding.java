/*
 * Binds an authentication screen whose root is a NestedScrollView to typed fields for two text
 * inputs with their TextInputLayouts, two icons, a title, a message and a sign-in button. bind
 * looks up the children by id in field order and stores them through the private constructor. The
 * scrollView field is the root itself rather than a looked-up child, so rootView and scrollView
 * hold the same object. A missing child ends binding with a NullPointerException naming that
 * child's resource.
 */
package com.solnovan.shares.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class FragmentWithdrawalAuthBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final AppCompatImageView firstIcon;

  @NonNull
  public final AppCompatImageView secondIcon;

  @NonNull
  public final TextInputEditText passwordEt;

  @NonNull
  public final TextInputLayout codeLayout;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final Button signInButton;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextInputEditText usernameEt;

  @NonNull
  public final TextInputLayout emailLayout;

  /**
   * bind passes the same NestedScrollView as both the first and the sixth argument.
   */
  private FragmentWithdrawalAuthBinding(@NonNull NestedScrollView rootView,
      @NonNull TextView messageText, @NonNull AppCompatImageView firstIcon,
      @NonNull AppCompatImageView secondIcon, @NonNull TextInputEditText passwordEt,
      @NonNull TextInputLayout codeLayout, @NonNull NestedScrollView scrollView,
      @NonNull Button signInButton, @NonNull TextView titleText,
      @NonNull TextInputEditText usernameEt, @NonNull TextInputLayout emailLayout) {
    this.rootView = rootView;
    this.messageText = messageText;
    this.firstIcon = firstIcon;
    this.secondIcon = secondIcon;
    this.passwordEt = passwordEt;
    this.codeLayout = codeLayout;
    this.scrollView = scrollView;
    this.signInButton = signInButton;
    this.titleText = titleText;
    this.usernameEt = usernameEt;
    this.emailLayout = emailLayout;
  }

  @NonNull
  public static FragmentWithdrawalAuthBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // A failed lookup breaks out of this block with id still set to the id that was just tried,
    // which the error path then names.
    missingId: {
      id = -2029846464;
      TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      id = -2029846434;
      AppCompatImageView firstIcon = ViewBindings.findChildViewById(rootView, id);
      if (firstIcon == null) {
        break missingId;
      }

      id = -2029846402;
      AppCompatImageView secondIcon = ViewBindings.findChildViewById(rootView, id);
      if (secondIcon == null) {
        break missingId;
      }

      id = -2029846395;
      // findChildViewById is generic, so the assignment casts the result; a view of another class
      // at this id throws ClassCastException instead of breaking out.
      TextInputEditText passwordEt = ViewBindings.findChildViewById(rootView, id);
      if (passwordEt == null) {
        break missingId;
      }

      id = -2029846394;
      TextInputLayout codeLayout = ViewBindings.findChildViewById(rootView, id);
      if (codeLayout == null) {
        break missingId;
      }

      // Casting the root here, before the remaining lookups, means a root that is not a
      // NestedScrollView throws ClassCastException even when later children are missing. No id is
      // set for this step, so the root never appears in a missing-view message.
      NestedScrollView scrollView = (NestedScrollView) rootView;

      id = -2029846374;
      Button signInButton = ViewBindings.findChildViewById(rootView, id);
      if (signInButton == null) {
        break missingId;
      }

      id = -2029846366;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = -2029846364;
      // usernameEt and passwordEt are both TextInputEditText, and emailLayout and codeLayout are
      // both TextInputLayout, so swapping either pair in the constructor call would compile
      // unnoticed.
      TextInputEditText usernameEt = ViewBindings.findChildViewById(rootView, id);
      if (usernameEt == null) {
        break missingId;
      }

      id = -2029846363;
      TextInputLayout emailLayout = ViewBindings.findChildViewById(rootView, id);
      if (emailLayout == null) {
        break missingId;
      }

      // scrollView is passed twice, once as the root returned by getRoot and once as the public
      // field.
      return new FragmentWithdrawalAuthBinding(scrollView, messageText, firstIcon, secondIcon,
          passwordEt, codeLayout, scrollView, signInButton, titleText, usernameEt, emailLayout);
    }
    // Reached only through a break; the numeric id is turned into its resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }
}
