/*
 * Holds typed references to the thirteen child views of a form layout rooted at a
 * LinearLayoutCompat. bind receives an already inflated root and looks up two buttons, three
 * labels, three text inputs, two input layouts, two icons and an explanation label, each by its
 * own ID. When all thirteen are found, it builds the holder in one constructor call. Otherwise it
 * throws, naming the first ID that could not be found in check order.
 */
package com.solnovan.settings.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.solnovan.settings.R;

public final class FragmentCredentialsBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final Button firstButton;

  @NonNull
  public final Button secondButton;

  @NonNull
  public final TextView firstLabel;

  /**
   * Found under R.id.first_input by a separate lookup from firstInputLayout; bind does not check
   * that this input sits inside that layout.
   */
  @NonNull
  public final TextInputEditText firstInput;

  @NonNull
  public final TextInputEditText secondInput;

  @NonNull
  public final TextView secondLabel;

  /**
   * Found under R.id.first_input_layout. Its inner edit text can also be reached through
   * TextInputLayout.getEditText.
   */
  @NonNull
  public final TextInputLayout firstInputLayout;

  @NonNull
  public final TextInputLayout secondInputLayout;

  @NonNull
  public final AppCompatImageView firstIcon;

  @NonNull
  public final AppCompatImageView secondIcon;

  /**
   * Found under R.id.third_input. No TextInputLayout for it is looked up here, unlike the first
   * two inputs.
   */
  @NonNull
  public final TextInputEditText thirdInput;

  @NonNull
  public final TextView thirdLabel;

  /**
   * The TextView that bind finds under R.id.fourth_label.
   */
  @NonNull
  public final TextView validationExplanation;

  private FragmentCredentialsBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull Button firstButton, @NonNull Button secondButton, @NonNull TextView firstLabel,
      @NonNull TextInputEditText firstInput, @NonNull TextInputEditText secondInput,
      @NonNull TextView secondLabel, @NonNull TextInputLayout firstInputLayout,
      @NonNull TextInputLayout secondInputLayout, @NonNull AppCompatImageView firstIcon,
      @NonNull AppCompatImageView secondIcon, @NonNull TextInputEditText thirdInput,
      @NonNull TextView thirdLabel, @NonNull TextView validationExplanation) {
    this.rootView = rootView;
    this.firstButton = firstButton;
    this.secondButton = secondButton;
    this.firstLabel = firstLabel;
    this.firstInput = firstInput;
    this.secondInput = secondInput;
    this.secondLabel = secondLabel;
    this.firstInputLayout = firstInputLayout;
    this.secondInputLayout = secondInputLayout;
    this.firstIcon = firstIcon;
    this.secondIcon = secondIcon;
    this.thirdInput = thirdInput;
    this.thirdLabel = thirdLabel;
    this.validationExplanation = validationExplanation;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCredentialsBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one breaks out with its ID.
    int id;
    // Thirteen lookups run in declaration order, starting with first_button and ending with
    // fourth_label. For example, if both second_label and third_input are absent, second_label is
    // reported, because it is checked sixth and third_input eleventh.
    missingId: {
      id = R.id.first_button;
      Button firstButton = ViewBindings.findChildViewById(rootView, id);
      if (firstButton == null) {
        break missingId;
      }

      id = R.id.second_button;
      Button secondButton = ViewBindings.findChildViewById(rootView, id);
      if (secondButton == null) {
        break missingId;
      }

      id = R.id.first_label;
      TextView firstLabel = ViewBindings.findChildViewById(rootView, id);
      if (firstLabel == null) {
        break missingId;
      }

      id = R.id.first_input;
      TextInputEditText firstInput = ViewBindings.findChildViewById(rootView, id);
      if (firstInput == null) {
        break missingId;
      }

      id = R.id.second_input;
      TextInputEditText secondInput = ViewBindings.findChildViewById(rootView, id);
      if (secondInput == null) {
        break missingId;
      }

      id = R.id.second_label;
      TextView secondLabel = ViewBindings.findChildViewById(rootView, id);
      if (secondLabel == null) {
        break missingId;
      }

      id = R.id.first_input_layout;
      TextInputLayout firstInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (firstInputLayout == null) {
        break missingId;
      }

      id = R.id.second_input_layout;
      TextInputLayout secondInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (secondInputLayout == null) {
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

      id = R.id.third_input;
      TextInputEditText thirdInput = ViewBindings.findChildViewById(rootView, id);
      if (thirdInput == null) {
        break missingId;
      }

      id = R.id.third_label;
      TextView thirdLabel = ViewBindings.findChildViewById(rootView, id);
      if (thirdLabel == null) {
        break missingId;
      }

      id = R.id.fourth_label;
      TextView validationExplanation = ViewBindings.findChildViewById(rootView, id);
      if (validationExplanation == null) {
        break missingId;
      }

      // Every argument has passed its null check by this point. The cast requires the root to be a
      // LinearLayoutCompat, or ClassCastException is thrown.
      return new FragmentCredentialsBinding((LinearLayoutCompat) rootView, firstButton,
          secondButton, firstLabel, firstInput, secondInput, secondLabel, firstInputLayout,
          secondInputLayout, firstIcon, secondIcon, thirdInput, thirdLabel, validationExplanation);
    }
    // Reached only through a break, with id naming the failed lookup; getResourceName turns it
    // into the full package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
