/*
 * Wraps a layout rooted at a ConstraintLayout that holds three TextInputLayout and
 * TextInputEditText pairs for day, month and year, plus a Button and three TextView labels. bind
 * searches for the ten views by id in a fixed order and returns a binding only when every one is
 * present. The first absent id stops the search and is reported, by resource name, in a
 * NullPointerException. Each field is final and set by the private constructor, so callers get
 * either a complete set of views or an exception.
 */
package com.solnovan.base.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.solnovan.R;

public final class FragmentJisaBirthdayBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextInputLayout dobDayLayout;

  @NonNull
  public final TextInputEditText dobDayEditText;

  @NonNull
  public final TextInputLayout dobMonthLayout;

  @NonNull
  public final TextInputEditText dobMonthEditText;

  @NonNull
  public final TextInputLayout dobYearLayout;

  @NonNull
  public final TextInputEditText dobYearEditText;

  @NonNull
  public final Button nextButton;

  @NonNull
  public final TextView note;

  @NonNull
  public final TextView subTitle;

  @NonNull
  public final TextView title;

  private FragmentJisaBirthdayBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextInputLayout dobDayLayout, @NonNull TextInputEditText dobDayEditText,
      @NonNull TextInputLayout dobMonthLayout, @NonNull TextInputEditText dobMonthEditText,
      @NonNull TextInputLayout dobYearLayout, @NonNull TextInputEditText dobYearEditText,
      @NonNull Button nextButton, @NonNull TextView note, @NonNull TextView subTitle,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.dobDayLayout = dobDayLayout;
    this.dobDayEditText = dobDayEditText;
    this.dobMonthLayout = dobMonthLayout;
    this.dobMonthEditText = dobMonthEditText;
    this.dobYearLayout = dobYearLayout;
    this.dobYearEditText = dobYearEditText;
    this.nextButton = nextButton;
    this.note = note;
    this.subTitle = subTitle;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * The lookups alternate layout then edit text for day, month and year, then check next_button,
   * note, sub_title and title. So if dob_month and note are both missing, the message names
   * dob_month, the earlier check.
   */
  @NonNull
  public static FragmentJisaBirthdayBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out with its id, which ends up in the exception below.
    int id;
    missingId: {
      // Each date part has two ids, one in snake_case for the layout and one in camelCase for the
      // edit text, as in dob_day and dobDayEditText.
      id = R.id.dob_day;
      TextInputLayout dobDayLayout = ViewBindings.findChildViewById(rootView, id);
      if (dobDayLayout == null) {
        break missingId;
      }

      id = R.id.dobDayEditText;
      TextInputEditText dobDayEditText = ViewBindings.findChildViewById(rootView, id);
      if (dobDayEditText == null) {
        break missingId;
      }

      id = R.id.dob_month;
      TextInputLayout dobMonthLayout = ViewBindings.findChildViewById(rootView, id);
      if (dobMonthLayout == null) {
        break missingId;
      }

      id = R.id.dobMonthEditText;
      TextInputEditText dobMonthEditText = ViewBindings.findChildViewById(rootView, id);
      if (dobMonthEditText == null) {
        break missingId;
      }

      id = R.id.dob_year;
      TextInputLayout dobYearLayout = ViewBindings.findChildViewById(rootView, id);
      if (dobYearLayout == null) {
        break missingId;
      }

      id = R.id.dobYearEditText;
      TextInputEditText dobYearEditText = ViewBindings.findChildViewById(rootView, id);
      if (dobYearEditText == null) {
        break missingId;
      }

      id = R.id.next_button;
      Button nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.note;
      TextView note = ViewBindings.findChildViewById(rootView, id);
      if (note == null) {
        break missingId;
      }

      id = R.id.sub_title;
      TextView subTitle = ViewBindings.findChildViewById(rootView, id);
      if (subTitle == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only after all ten lookups returned non-null. The root cast here fails with
      // ClassCastException if the root is not a ConstraintLayout.
      return new FragmentJisaBirthdayBinding((ConstraintLayout) rootView, dobDayLayout,
          dobDayEditText, dobMonthLayout, dobMonthEditText, dobYearLayout, dobYearEditText,
          nextButton, note, subTitle, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
