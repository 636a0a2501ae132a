/*
 * Binds an already inflated create-account view tree, rooted at a NestedScrollView, to typed
 * fields so callers can reach its views without repeated id lookups. Those views are the title,
 * the subtitle, three groups of edit text, label, input layout and icon, the submit button and an
 * embedded continue panel. bind looks every child up in a fixed order, wraps the panel in its own
 * binding and hands everything to the private constructor. getRoot later returns that same root.
 * If any lookup fails, bind throws instead of returning a partial object, so every public field of
 * an existing instance is non-null.
 */
package com.solnovan.native_auth.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.solnovan.native_auth.R;

public final class FragmentRegisterCreateAccountBinding implements ViewBinding {
  /**
   * The view passed to bind, and the same object as scrollView, because both are filled from the
   * one cast of the root.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ConstraintLayout containerLayout;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView subtitleView;

  @NonNull
  public final TextInputEditText firstInput;

  @NonNull
  public final AppCompatTextView firstLabel;

  @NonNull
  public final TextInputLayout firstLayout;

  @NonNull
  public final TextInputEditText secondInput;

  @NonNull
  public final AppCompatTextView secondLabel;

  @NonNull
  public final TextInputLayout secondLayout;

  @NonNull
  public final AppCompatImageView firstIcon;

  @NonNull
  public final AppCompatImageView secondIcon;

  @NonNull
  public final AppCompatImageView thirdIcon;

  @NonNull
  public final TextInputEditText thirdInput;

  @NonNull
  public final AppCompatTextView thirdLabel;

  @NonNull
  public final TextInputLayout thirdLayout;

  @NonNull
  public final Button submitButton;

  /**
   * Not looked up by id: bind casts the root itself, so this is the same instance as rootView and
   * as the value getRoot returns.
   */
  @NonNull
  public final NestedScrollView scrollView;

  /**
   * A nested binding rather than a raw view, built from the child found under R.id.continue_panel
   * so the panel's own children are reachable through it.
   */
  @NonNull
  public final ContinueWithPanelBinding continuePanel;

  /**
   * Only bind calls this constructor, after every lookup has succeeded, so it just stores its
   * arguments and does no checks of its own.
   */
  private FragmentRegisterCreateAccountBinding(@NonNull NestedScrollView rootView,
      @NonNull ConstraintLayout containerLayout, @NonNull TextView titleView,
      @NonNull TextView subtitleView, @NonNull TextInputEditText firstInput,
      @NonNull AppCompatTextView firstLabel, @NonNull TextInputLayout firstLayout,
      @NonNull TextInputEditText secondInput, @NonNull AppCompatTextView secondLabel,
      @NonNull TextInputLayout secondLayout, @NonNull AppCompatImageView firstIcon,
      @NonNull AppCompatImageView secondIcon, @NonNull AppCompatImageView thirdIcon,
      @NonNull TextInputEditText thirdInput, @NonNull AppCompatTextView thirdLabel,
      @NonNull TextInputLayout thirdLayout, @NonNull Button submitButton,
      @NonNull NestedScrollView scrollView, @NonNull ContinueWithPanelBinding continuePanel) {
    this.rootView = rootView;
    this.containerLayout = containerLayout;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
    this.firstInput = firstInput;
    this.firstLabel = firstLabel;
    this.firstLayout = firstLayout;
    this.secondInput = secondInput;
    this.secondLabel = secondLabel;
    this.secondLayout = secondLayout;
    this.firstIcon = firstIcon;
    this.secondIcon = secondIcon;
    this.thirdIcon = thirdIcon;
    this.thirdInput = thirdInput;
    this.thirdLabel = thirdLabel;
    this.thirdLayout = thirdLayout;
    this.submitButton = submitButton;
    this.scrollView = scrollView;
    this.continuePanel = continuePanel;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Expects rootView to be a NestedScrollView that contains every listed id. The result holds
   * references to the found views themselves, so it is tied to this particular view tree.
   */
  @NonNull
  public static FragmentRegisterCreateAccountBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // A labeled block: every failed lookup breaks out of it and skips the return, so control
    // reaches the throw below only when some id was not found. The label shares its name with the
    // String declared after the block, which Java allows because labels have their own namespace.
    missingId: {
      id = R.id.container_layout;
      ConstraintLayout containerLayout = ViewBindings.findChildViewById(rootView, id);
      if (containerLayout == null) {
        break missingId;
      }

      id = R.id.title_view;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.subtitle_view;
      TextView subtitleView = ViewBindings.findChildViewById(rootView, id);
      if (subtitleView == null) {
        break missingId;
      }

      id = R.id.first_input;
      TextInputEditText firstInput = ViewBindings.findChildViewById(rootView, id);
      if (firstInput == null) {
        break missingId;
      }

      id = R.id.first_label;
      AppCompatTextView firstLabel = ViewBindings.findChildViewById(rootView, id);
      if (firstLabel == null) {
        break missingId;
      }

      id = R.id.first_layout;
      TextInputLayout firstLayout = ViewBindings.findChildViewById(rootView, id);
      if (firstLayout == null) {
        break missingId;
      }

      id = R.id.second_input;
      TextInputEditText secondInput = ViewBindings.findChildViewById(rootView, id);
      if (secondInput == null) {
        break missingId;
      }

      id = R.id.second_label;
      AppCompatTextView secondLabel = ViewBindings.findChildViewById(rootView, id);
      if (secondLabel == null) {
        break missingId;
      }

      id = R.id.second_layout;
      TextInputLayout secondLayout = ViewBindings.findChildViewById(rootView, id);
      if (secondLayout == null) {
        break missingId;
      }

      id = R.id.first_icon;
      AppCompatImageView firstIcon = ViewBindings.findChildViewById(rootView, id);
      if (firstIcon == null) {
        break missingId;
      }

      id = R.id.second_icon;
      AppCompatImageView secondIcon = ViewBindings.findChildViewById(rootView, id);
      if (secondIcon == null) {
        break missingId;
      }

      id = R.id.third_icon;
      AppCompatImageView thirdIcon = ViewBindings.findChildViewById(rootView, id);
      if (thirdIcon == null) {
        break missingId;
      }

      id = R.id.third_input;
      TextInputEditText thirdInput = ViewBindings.findChildViewById(rootView, id);
      if (thirdInput == null) {
        break missingId;
      }

      id = R.id.third_label;
      AppCompatTextView thirdLabel = ViewBindings.findChildViewById(rootView, id);
      if (thirdLabel == null) {
        break missingId;
      }

      id = R.id.third_layout;
      TextInputLayout thirdLayout = ViewBindings.findChildViewById(rootView, id);
      if (thirdLayout == null) {
        break missingId;
      }

      id = R.id.submit_button;
      Button submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is another type, even when every lookup
      // above has succeeded.
      NestedScrollView scrollView = (NestedScrollView) rootView;

      id = R.id.continue_panel;
      View continuePanel = ViewBindings.findChildViewById(rootView, id);
      if (continuePanel == null) {
        break missingId;
      }
      // Runs only after the panel view is known to exist, so the nested bind is never handed null,
      // and nothing here catches an exception it throws.
      ContinueWithPanelBinding binding_continuePanel = ContinueWithPanelBinding.bind(continuePanel);

      return new FragmentRegisterCreateAccountBinding((NestedScrollView) rootView, containerLayout,
          titleView, subtitleView, firstInput, firstLabel, firstLayout, secondInput, secondLabel,
          secondLayout, firstIcon, secondIcon, thirdIcon, thirdInput, thirdLabel, thirdLayout,
          submitButton, scrollView, binding_continuePanel);
    }
    // Example: if first_input is absent, the lookups through first_input's turn fail there and id
    // still holds R.id.first_input when the break fires. getResourceName turns that into its
    // package:type/entry form for the message, so the error names the first missing view in lookup
    // order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
