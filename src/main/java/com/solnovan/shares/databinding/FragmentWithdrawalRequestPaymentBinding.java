/*
 * Wraps an inflated ScrollView layout and exposes 33 of its views as final fields, so callers can
 * reach each one without doing their own lookups. The static bind method looks up each id below
 * the given root in a fixed order. It casts the root itself to ScrollView and hands every view to
 * the private constructor, and getRoot then returns that root. Lookups stop at the first id that
 * is not found, and bind throws a NullPointerException naming it, so a binding either holds every
 * view or is never created.
 */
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
 * Instances come only from bind, since the constructor is private, and every field is final and
 * set once there.
 */
public final class FragmentWithdrawalRequestPaymentBinding implements ViewBinding {
  /**
   * Holds the view passed to bind, cast to ScrollView; getRoot returns it, and scrollContent
   * refers to the same object.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * Filled from clear_icon; the accountName fields all come from the unprefixed ids label_view,
   * input_edit, hint_view, clear_icon and input_layout.
   */
  @NonNull
  public final AppCompatImageView accountNameStatusIcon;

  /**
   * Filled from detail_hint; each accountNumber field comes from a detail_ id: detail_row,
   * detail_label, detail_input, detail_hint, detail_icon and detail_input_layout.
   */
  @NonNull
  public final TextView accountNumberError;

  @NonNull
  public final TextView accountNumberLabel;

  @NonNull
  public final AppCompatImageView accountNumberStatusIcon;

  @NonNull
  public final TextInputEditText accountNumberEt;

  @NonNull
  public final TextInputLayout accountNumberTil;

  @NonNull
  public final ConstraintLayout accountNumberContent;

  /**
   * Filled from fifth_hint; sortCodeContent, sortCodeLabel, sortCodeEt and sortCodeStatusIcon
   * likewise come from fifth_row, fifth_label, fifth_input and fifth_icon.
   */
  @NonNull
  public final TextView sortCodeError;

  @NonNull
  public final TextView sortCodeLabel;

  @NonNull
  public final AppCompatImageView sortCodeStatusIcon;

  @NonNull
  public final TextInputEditText sortCodeEt;

  @NonNull
  public final ConstraintLayout sortCodeContent;

  /**
   * Filled from fourth_hint; the iban fields map to the fourth_ ids in the same row, label, input,
   * hint, icon and input layout pattern.
   */
  @NonNull
  public final TextView ibanError;

  @NonNull
  public final TextView ibanLabel;

  @NonNull
  public final AppCompatImageView ibanStatusIcon;

  @NonNull
  public final TextInputLayout ibanTil;

  @NonNull
  public final TextInputEditText ibanEt;

  @NonNull
  public final ConstraintLayout ibanContent;

  @NonNull
  public final TextView accountNameError;

  /**
   * Filled from sixth_hint, the last id that bind looks up.
   */
  @NonNull
  public final TextView title;

  @NonNull
  public final AppCompatImageView sixthIcon;

  /**
   * Filled from sixth_input_layout, not from a fifth_ id; together with sixthIcon and title it
   * makes up the sixth_ group, which has no row, label or input lookup.
   */
  @NonNull
  public final TextInputLayout sortCodeTil;

  /**
   * Filled from third_hint; the bic fields follow the third_ ids in the same pattern.
   */
  @NonNull
  public final TextView bicError;

  @NonNull
  public final TextView bicLabel;

  @NonNull
  public final AppCompatImageView bicStatusIcon;

  @NonNull
  public final TextInputEditText bicEt;

  @NonNull
  public final TextInputLayout bicTil;

  @NonNull
  public final ConstraintLayout bicContent;

  @NonNull
  public final TextView accountNameLabel;

  @NonNull
  public final TextInputEditText accountNameEt;

  @NonNull
  public final TextInputLayout accountNameTil;

  /**
   * Filled from row_container, the first id that bind looks up.
   */
  @NonNull
  public final ConstraintLayout rowContainer;

  /**
   * No lookup fills this field: bind casts the root itself, so it is the same object as rootView
   * and the result of getRoot().
   */
  @NonNull
  public final ScrollView scrollContent;

  /**
   * Argument order follows the lookup order in bind, not the field order. bind passes the
   * arguments by position, and many share a type, so swapping two TextView or TextInputEditText
   * parameters would still compile yet store views under the wrong fields.
   */
  private FragmentWithdrawalRequestPaymentBinding(@NonNull ScrollView rootView,
      @NonNull ConstraintLayout rowContainer, @NonNull TextView accountNameLabel,
      @NonNull TextInputEditText accountNameEt, @NonNull TextView accountNameError,
      @NonNull AppCompatImageView accountNameStatusIcon, @NonNull TextInputLayout accountNameTil,
      @NonNull ConstraintLayout accountNumberContent, @NonNull TextView accountNumberLabel,
      @NonNull TextInputEditText accountNumberEt, @NonNull TextView accountNumberError,
      @NonNull AppCompatImageView accountNumberStatusIcon,
          @NonNull TextInputLayout accountNumberTil, @NonNull ConstraintLayout bicContent,
          @NonNull TextView bicLabel, @NonNull TextInputEditText bicEt, @NonNull TextView bicError,
          @NonNull AppCompatImageView bicStatusIcon, @NonNull TextInputLayout bicTil,
          @NonNull ScrollView scrollContent, @NonNull ConstraintLayout ibanContent,
          @NonNull TextView ibanLabel, @NonNull TextInputEditText ibanEt,
          @NonNull TextView ibanError, @NonNull AppCompatImageView ibanStatusIcon,
          @NonNull TextInputLayout ibanTil, @NonNull AppCompatImageView sortCodeStatusIcon,
          @NonNull ConstraintLayout sortCodeContent, @NonNull TextView sortCodeLabel,
          @NonNull TextInputEditText sortCodeEt, @NonNull TextView sortCodeError,
          @NonNull AppCompatImageView sixthIcon, @NonNull TextInputLayout sortCodeTil,
          @NonNull TextView title) {
    this.rootView = rootView;
    this.rowContainer = rowContainer;
    this.accountNameLabel = accountNameLabel;
    this.accountNameEt = accountNameEt;
    this.accountNameError = accountNameError;
    this.accountNameStatusIcon = accountNameStatusIcon;
    this.accountNameTil = accountNameTil;
    this.accountNumberContent = accountNumberContent;
    this.accountNumberLabel = accountNumberLabel;
    this.accountNumberEt = accountNumberEt;
    this.accountNumberError = accountNumberError;
    this.accountNumberStatusIcon = accountNumberStatusIcon;
    this.accountNumberTil = accountNumberTil;
    this.bicContent = bicContent;
    this.bicLabel = bicLabel;
    this.bicEt = bicEt;
    this.bicError = bicError;
    this.bicStatusIcon = bicStatusIcon;
    this.bicTil = bicTil;
    this.scrollContent = scrollContent;
    this.ibanContent = ibanContent;
    this.ibanLabel = ibanLabel;
    this.ibanEt = ibanEt;
    this.ibanError = ibanError;
    this.ibanStatusIcon = ibanStatusIcon;
    this.ibanTil = ibanTil;
    this.sortCodeStatusIcon = sortCodeStatusIcon;
    this.sortCodeContent = sortCodeContent;
    this.sortCodeLabel = sortCodeLabel;
    this.sortCodeEt = sortCodeEt;
    this.sortCodeError = sortCodeError;
    this.sixthIcon = sixthIcon;
    this.sortCodeTil = sortCodeTil;
    this.title = title;
  }

  /**
   * Returns the ScrollView stored at construction, narrowing the View return type declared by
   * ViewBinding.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Runs 32 id lookups under rootView, stopping at the first null, and casts rootView to
   * ScrollView for both the root and scrollContent. Each found view is assigned to its declared
   * type, so a view of another class under an expected id throws ClassCastException instead of
   * being reported as missing. rootView must be the ScrollView at the top of this layout, or the
   * cast fails.
   */
  @NonNull
  public static FragmentWithdrawalRequestPaymentBinding bind(@NonNull View rootView) {
    // Breaking out of the block reports the id of the first view that was not found.
    int id;
    missingId: {
      // id is set before each lookup so that, after a break, it still holds the id that was not
      // found. Example: if row_container is present but label_view is not, the second check breaks
      // and the message names label_view.
      id = R.id.row_container;
      ConstraintLayout rowContainer = ViewBindings.findChildViewById(rootView, id);
      if (rowContainer == null) {
        break missingId;
      }

      id = R.id.label_view;
      TextView accountNameLabel = ViewBindings.findChildViewById(rootView, id);
      if (accountNameLabel == null) {
        break missingId;
      }

      id = R.id.input_edit;
      TextInputEditText accountNameEt = ViewBindings.findChildViewById(rootView, id);
      if (accountNameEt == null) {
        break missingId;
      }

      id = R.id.hint_view;
      TextView accountNameError = ViewBindings.findChildViewById(rootView, id);
      if (accountNameError == null) {
        break missingId;
      }

      id = R.id.clear_icon;
      AppCompatImageView accountNameStatusIcon = ViewBindings.findChildViewById(rootView, id);
      if (accountNameStatusIcon == null) {
        break missingId;
      }

      id = R.id.input_layout;
      TextInputLayout accountNameTil = ViewBindings.findChildViewById(rootView, id);
      if (accountNameTil == null) {
        break missingId;
      }

      id = R.id.detail_row;
      ConstraintLayout accountNumberContent = ViewBindings.findChildViewById(rootView, id);
      if (accountNumberContent == null) {
        break missingId;
      }

      id = R.id.detail_label;
      TextView accountNumberLabel = ViewBindings.findChildViewById(rootView, id);
      if (accountNumberLabel == null) {
        break missingId;
      }

      id = R.id.detail_input;
      TextInputEditText accountNumberEt = ViewBindings.findChildViewById(rootView, id);
      if (accountNumberEt == null) {
        break missingId;
      }

      id = R.id.detail_hint;
      TextView accountNumberError = ViewBindings.findChildViewById(rootView, id);
      if (accountNumberError == null) {
        break missingId;
      }

      id = R.id.detail_icon;
      AppCompatImageView accountNumberStatusIcon = ViewBindings.findChildViewById(rootView, id);
      if (accountNumberStatusIcon == null) {
        break missingId;
      }

      id = R.id.detail_input_layout;
      TextInputLayout accountNumberTil = ViewBindings.findChildViewById(rootView, id);
      if (accountNumberTil == null) {
        break missingId;
      }

      id = R.id.third_row;
      ConstraintLayout bicContent = ViewBindings.findChildViewById(rootView, id);
      if (bicContent == null) {
        break missingId;
      }

      id = R.id.third_label;
      TextView bicLabel = ViewBindings.findChildViewById(rootView, id);
      if (bicLabel == null) {
        break missingId;
      }

      id = R.id.third_input;
      TextInputEditText bicEt = ViewBindings.findChildViewById(rootView, id);
      if (bicEt == null) {
        break missingId;
      }

      id = R.id.third_hint;
      TextView bicError = ViewBindings.findChildViewById(rootView, id);
      if (bicError == null) {
        break missingId;
      }

      id = R.id.third_icon;
      AppCompatImageView bicStatusIcon = ViewBindings.findChildViewById(rootView, id);
      if (bicStatusIcon == null) {
        break missingId;
      }

      id = R.id.third_input_layout;
      TextInputLayout bicTil = ViewBindings.findChildViewById(rootView, id);
      if (bicTil == null) {
        break missingId;
      }

      // The cast comes after the first 18 lookups, so a missing view among them is reported as a
      // NullPointerException before a root of the wrong class can raise ClassCastException.
      ScrollView scrollContent = (ScrollView) rootView;

      id = R.id.fourth_row;
      ConstraintLayout ibanContent = ViewBindings.findChildViewById(rootView, id);
      if (ibanContent == null) {
        break missingId;
      }

      id = R.id.fourth_label;
      TextView ibanLabel = ViewBindings.findChildViewById(rootView, id);
      if (ibanLabel == null) {
        break missingId;
      }

      id = R.id.fourth_input;
      TextInputEditText ibanEt = ViewBindings.findChildViewById(rootView, id);
      if (ibanEt == null) {
        break missingId;
      }

      id = R.id.fourth_hint;
      TextView ibanError = ViewBindings.findChildViewById(rootView, id);
      if (ibanError == null) {
        break missingId;
      }

      id = R.id.fourth_icon;
      AppCompatImageView ibanStatusIcon = ViewBindings.findChildViewById(rootView, id);
      if (ibanStatusIcon == null) {
        break missingId;
      }

      id = R.id.fourth_input_layout;
      TextInputLayout ibanTil = ViewBindings.findChildViewById(rootView, id);
      if (ibanTil == null) {
        break missingId;
      }

      // sortCodeStatusIcon is looked up before sortCodeContent, unlike the earlier groups where the
      // row comes first. This order only decides which id is reported when more than one is
      // missing.
      id = R.id.fifth_icon;
      AppCompatImageView sortCodeStatusIcon = ViewBindings.findChildViewById(rootView, id);
      if (sortCodeStatusIcon == null) {
        break missingId;
      }

      id = R.id.fifth_row;
      ConstraintLayout sortCodeContent = ViewBindings.findChildViewById(rootView, id);
      if (sortCodeContent == null) {
        break missingId;
      }

      id = R.id.fifth_label;
      TextView sortCodeLabel = ViewBindings.findChildViewById(rootView, id);
      if (sortCodeLabel == null) {
        break missingId;
      }

      id = R.id.fifth_input;
      TextInputEditText sortCodeEt = ViewBindings.findChildViewById(rootView, id);
      if (sortCodeEt == null) {
        break missingId;
      }

      id = R.id.fifth_hint;
      TextView sortCodeError = ViewBindings.findChildViewById(rootView, id);
      if (sortCodeError == null) {
        break missingId;
      }

      id = R.id.sixth_icon;
      AppCompatImageView sixthIcon = ViewBindings.findChildViewById(rootView, id);
      if (sixthIcon == null) {
        break missingId;
      }

      id = R.id.sixth_input_layout;
      TextInputLayout sortCodeTil = ViewBindings.findChildViewById(rootView, id);
      if (sortCodeTil == null) {
        break missingId;
      }

      // Because title is looked up last, a layout missing only sixth_hint passes all 31 earlier
      // checks and fails here.
      id = R.id.sixth_hint;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Casting rootView again yields the same object as scrollContent, so getRoot() and that
      // field return one view.
      return new FragmentWithdrawalRequestPaymentBinding((ScrollView) rootView, rowContainer,
          accountNameLabel, accountNameEt, accountNameError, accountNameStatusIcon, accountNameTil,
          accountNumberContent, accountNumberLabel, accountNumberEt, accountNumberError,
          accountNumberStatusIcon, accountNumberTil, bicContent, bicLabel, bicEt, bicError,
          bicStatusIcon, bicTil, scrollContent, ibanContent, ibanLabel, ibanEt, ibanError,
          ibanStatusIcon, ibanTil, sortCodeStatusIcon, sortCodeContent, sortCodeLabel, sortCodeEt,
          sortCodeError, sixthIcon, sortCodeTil, title);
    }
    // Reached only through a break; getResourceName turns the numeric id into its full resource
    // name, ending in id/ and the entry name, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is unchecked, so a layout without the expected ids fails at the bind call, and
    // no binding with a null field ever reaches a caller.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
