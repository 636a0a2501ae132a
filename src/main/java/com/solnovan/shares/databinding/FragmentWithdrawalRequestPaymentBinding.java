package com.solnovan.shares.databinding;

import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.solnovan.shares.R;

/**
 * Holds typed references to the views of the withdrawal payment form, all resolved once in bind.
 * Every field is non-null after construction, because bind throws instead of building a partly
 * filled instance.
 */
public final class FragmentWithdrawalRequestPaymentBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final AppCompatImageView clearIcon;

  @NonNull
  public final TextView detailHint;

  @NonNull
  public final TextView detailLabel;

  @NonNull
  public final AppCompatImageView detailIcon;

  @NonNull
  public final TextInputEditText detailInput;

  @NonNull
  public final TextInputLayout detailInputLayout;

  @NonNull
  public final ConstraintLayout detailRow;

  @NonNull
  public final TextView fifthHint;

  @NonNull
  public final TextView fifthLabel;

  @NonNull
  public final AppCompatImageView fifthIcon;

  @NonNull
  public final TextInputEditText fifthInput;

  @NonNull
  public final ConstraintLayout fifthRow;

  @NonNull
  public final TextView fourthHint;

  @NonNull
  public final TextView fourthLabel;

  @NonNull
  public final AppCompatImageView fourthIcon;

  @NonNull
  public final TextInputLayout fourthInputLayout;

  @NonNull
  public final TextInputEditText fourthInput;

  @NonNull
  public final ConstraintLayout fourthRow;

  @NonNull
  public final TextView hintView;

  @NonNull
  public final TextView sixthHint;

  @NonNull
  public final AppCompatImageView sixthIcon;

  @NonNull
  public final TextInputLayout sixthInputLayout;

  @NonNull
  public final TextView thirdHint;

  @NonNull
  public final TextView thirdLabel;

  @NonNull
  public final AppCompatImageView thirdIcon;

  @NonNull
  public final TextInputEditText thirdInput;

  @NonNull
  public final TextInputLayout thirdInputLayout;

  @NonNull
  public final ConstraintLayout thirdRow;

  @NonNull
  public final TextView labelView;

  @NonNull
  public final TextInputEditText inputEdit;

  @NonNull
  public final TextInputLayout inputLayout;

  @NonNull
  public final ConstraintLayout rowContainer;

  @NonNull
  public final ScrollView scrollContent;

  /**
   * Parameters follow the lookup order in bind, not the field order. bind passes them by position,
   * so any reorder here must be matched in the call at the end of bind. Otherwise views of the
   * same type, such as the many TextViews and TextInputEditTexts, would land in the wrong fields
   * with no compile error.
   */
  private FragmentWithdrawalRequestPaymentBinding(@NonNull ScrollView rootView,
      @NonNull ConstraintLayout rowContainer, @NonNull TextView labelView,
      @NonNull TextInputEditText inputEdit, @NonNull TextView hintView,
      @NonNull AppCompatImageView clearIcon, @NonNull TextInputLayout inputLayout,
      @NonNull ConstraintLayout detailRow, @NonNull TextView detailLabel,
      @NonNull TextInputEditText detailInput, @NonNull TextView detailHint,
      @NonNull AppCompatImageView detailIcon, @NonNull TextInputLayout detailInputLayout,
      @NonNull ConstraintLayout thirdRow, @NonNull TextView thirdLabel,
      @NonNull TextInputEditText thirdInput, @NonNull TextView thirdHint,
      @NonNull AppCompatImageView thirdIcon, @NonNull TextInputLayout thirdInputLayout,
      @NonNull ScrollView scrollContent, @NonNull ConstraintLayout fourthRow,
      @NonNull TextView fourthLabel, @NonNull TextInputEditText fourthInput,
      @NonNull TextView fourthHint, @NonNull AppCompatImageView fourthIcon,
      @NonNull TextInputLayout fourthInputLayout, @NonNull AppCompatImageView fifthIcon,
      @NonNull ConstraintLayout fifthRow, @NonNull TextView fifthLabel,
      @NonNull TextInputEditText fifthInput, @NonNull TextView fifthHint,
      @NonNull AppCompatImageView sixthIcon, @NonNull TextInputLayout sixthInputLayout,
      @NonNull TextView sixthHint) {
    this.rootView = rootView;
    this.rowContainer = rowContainer;
    this.labelView = labelView;
    this.inputEdit = inputEdit;
    this.hintView = hintView;
    this.clearIcon = clearIcon;
    this.inputLayout = inputLayout;
    this.detailRow = detailRow;
    this.detailLabel = detailLabel;
    this.detailInput = detailInput;
    this.detailHint = detailHint;
    this.detailIcon = detailIcon;
    this.detailInputLayout = detailInputLayout;
    this.thirdRow = thirdRow;
    this.thirdLabel = thirdLabel;
    this.thirdInput = thirdInput;
    this.thirdHint = thirdHint;
    this.thirdIcon = thirdIcon;
    this.thirdInputLayout = thirdInputLayout;
    // scrollContent and rootView refer to the same ScrollView object.
    this.scrollContent = scrollContent;
    this.fourthRow = fourthRow;
    this.fourthLabel = fourthLabel;
    this.fourthInput = fourthInput;
    this.fourthHint = fourthHint;
    this.fourthIcon = fourthIcon;
    this.fourthInputLayout = fourthInputLayout;
    this.fifthIcon = fifthIcon;
    this.fifthRow = fifthRow;
    this.fifthLabel = fifthLabel;
    this.fifthInput = fifthInput;
    this.fifthHint = fifthHint;
    this.sixthIcon = sixthIcon;
    this.sixthInputLayout = sixthInputLayout;
    this.sixthHint = sixthHint;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Looks up every required view under rootView by id and stops at the first one absent. Lookups
   * run in the order written, so when several ids are missing, only the earliest in this sequence
   * is named in the exception.
   */
  @NonNull
  public static FragmentWithdrawalRequestPaymentBinding bind(@NonNull View rootView) {
    // Breaking out of the block reports the id of the first view that was not found.
    int id;
    missingId: {
      // Each id must be assigned before its lookup. Moving an assignment after the call would make
      // the error name the previous view instead of the missing one.
      id = R.id.row_container;
      ConstraintLayout rowContainer = ViewBindings.findChildViewById(rootView, id);
      if (rowContainer == null) {
        break missingId;
      }

      id = R.id.label_view;
      TextView labelView = ViewBindings.findChildViewById(rootView, id);
      if (labelView == null) {
        break missingId;
      }

      id = R.id.input_edit;
      TextInputEditText inputEdit = ViewBindings.findChildViewById(rootView, id);
      if (inputEdit == null) {
        break missingId;
      }

      id = R.id.hint_view;
      TextView hintView = ViewBindings.findChildViewById(rootView, id);
      if (hintView == null) {
        break missingId;
      }

      id = R.id.clear_icon;
      AppCompatImageView clearIcon = ViewBindings.findChildViewById(rootView, id);
      if (clearIcon == null) {
        break missingId;
      }

      id = R.id.input_layout;
      TextInputLayout inputLayout = ViewBindings.findChildViewById(rootView, id);
      if (inputLayout == null) {
        break missingId;
      }

      id = R.id.detail_row;
      ConstraintLayout detailRow = ViewBindings.findChildViewById(rootView, id);
      if (detailRow == null) {
        break missingId;
      }

      id = R.id.detail_label;
      TextView detailLabel = ViewBindings.findChildViewById(rootView, id);
      if (detailLabel == null) {
        break missingId;
      }

      id = R.id.detail_input;
      TextInputEditText detailInput = ViewBindings.findChildViewById(rootView, id);
      if (detailInput == null) {
        break missingId;
      }

      id = R.id.detail_hint;
      TextView detailHint = ViewBindings.findChildViewById(rootView, id);
      if (detailHint == null) {
        break missingId;
      }

      id = R.id.detail_icon;
      AppCompatImageView detailIcon = ViewBindings.findChildViewById(rootView, id);
      if (detailIcon == null) {
        break missingId;
      }

      id = R.id.detail_input_layout;
      TextInputLayout detailInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (detailInputLayout == null) {
        break missingId;
      }

      id = R.id.third_row;
      ConstraintLayout thirdRow = ViewBindings.findChildViewById(rootView, id);
      if (thirdRow == null) {
        break missingId;
      }

      id = R.id.third_label;
      TextView thirdLabel = ViewBindings.findChildViewById(rootView, id);
      if (thirdLabel == null) {
        break missingId;
      }

      id = R.id.third_input;
      TextInputEditText thirdInput = ViewBindings.findChildViewById(rootView, id);
      if (thirdInput == null) {
        break missingId;
      }

      id = R.id.third_hint;
      TextView thirdHint = ViewBindings.findChildViewById(rootView, id);
      if (thirdHint == null) {
        break missingId;
      }

      id = R.id.third_icon;
      AppCompatImageView thirdIcon = ViewBindings.findChildViewById(rootView, id);
      if (thirdIcon == null) {
        break missingId;
      }

      id = R.id.third_input_layout;
      TextInputLayout thirdInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (thirdInputLayout == null) {
        break missingId;
      }

      // The root itself is the scroll container, so it is cast rather than looked up. A root that
      // is not a ScrollView throws ClassCastException here, but only after the eighteen lookups
      // above succeed. A missing view among those is reported first, as a NullPointerException.
      ScrollView scrollContent = (ScrollView) rootView;

      id = R.id.fourth_row;
      ConstraintLayout fourthRow = ViewBindings.findChildViewById(rootView, id);
      if (fourthRow == null) {
        break missingId;
      }

      id = R.id.fourth_label;
      TextView fourthLabel = ViewBindings.findChildViewById(rootView, id);
      if (fourthLabel == null) {
        break missingId;
      }

      id = R.id.fourth_input;
      TextInputEditText fourthInput = ViewBindings.findChildViewById(rootView, id);
      if (fourthInput == null) {
        break missingId;
      }

      id = R.id.fourth_hint;
      TextView fourthHint = ViewBindings.findChildViewById(rootView, id);
      if (fourthHint == null) {
        break missingId;
      }

      id = R.id.fourth_icon;
      AppCompatImageView fourthIcon = ViewBindings.findChildViewById(rootView, id);
      if (fourthIcon == null) {
        break missingId;
      }

      id = R.id.fourth_input_layout;
      TextInputLayout fourthInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (fourthInputLayout == null) {
        break missingId;
      }

      // fifthIcon is looked up before fifthRow, unlike the earlier groups where the row comes
      // first. This order only decides which id is reported when more than one is missing.
      id = R.id.fifth_icon;
      AppCompatImageView fifthIcon = ViewBindings.findChildViewById(rootView, id);
      if (fifthIcon == null) {
        break missingId;
      }

      id = R.id.fifth_row;
      ConstraintLayout fifthRow = ViewBindings.findChildViewById(rootView, id);
      if (fifthRow == null) {
        break missingId;
      }

      id = R.id.fifth_label;
      TextView fifthLabel = ViewBindings.findChildViewById(rootView, id);
      if (fifthLabel == null) {
        break missingId;
      }

      id = R.id.fifth_input;
      TextInputEditText fifthInput = ViewBindings.findChildViewById(rootView, id);
      if (fifthInput == null) {
        break missingId;
      }

      id = R.id.fifth_hint;
      TextView fifthHint = ViewBindings.findChildViewById(rootView, id);
      if (fifthHint == null) {
        break missingId;
      }

      // The sixth group binds only an icon, an input layout and a hint. There is no sixth row,
      // label or input field.
      id = R.id.sixth_icon;
      AppCompatImageView sixthIcon = ViewBindings.findChildViewById(rootView, id);
      if (sixthIcon == null) {
        break missingId;
      }

      id = R.id.sixth_input_layout;
      TextInputLayout sixthInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (sixthInputLayout == null) {
        break missingId;
      }

      id = R.id.sixth_hint;
      TextView sixthHint = ViewBindings.findChildViewById(rootView, id);
      if (sixthHint == null) {
        break missingId;
      }

      // Reached only when every lookup returned a view.
      return new FragmentWithdrawalRequestPaymentBinding((ScrollView) rootView, rowContainer,
          labelView, inputEdit, hintView, clearIcon, inputLayout, detailRow, detailLabel,
          detailInput, detailHint, detailIcon, detailInputLayout, thirdRow, thirdLabel, thirdInput,
          thirdHint, thirdIcon, thirdInputLayout, scrollContent, fourthRow, fourthLabel,
          fourthInput, fourthHint, fourthIcon, fourthInputLayout, fifthIcon, fifthRow, fifthLabel,
          fifthInput, fifthHint, sixthIcon, sixthInputLayout, sixthHint);
    }
    // id still holds the value set just before the failed lookup. getResourceName turns it into
    // the full "package:id/entry" form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as an unchecked NullPointerException, so callers that bind get no
    // compile-time prompt to handle it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
