/*
 * Wraps an inflated layout whose root is a ConstraintLayout and exposes 13 of its views as final
 * fields: an input layout with its edit text and clear icon, several TextViews, an icon, a nested
 * ConstraintLayout and two dividers. bind looks up each id below the root in a fixed order and
 * throws a NullPointerException naming the first one it cannot find. Only after all lookups
 * succeed does it cast the root for the constructor, and getRoot later returns that root.
 */
package com.solnovan.shares.databinding;

import android.view.View;
import android.widget.ImageView;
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
 * No public field refers to the root, so getRoot is the only way to reach it.
 */
public final class FragmentWithdrawalRequestSharesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final TextView feeLabel;

  @NonNull
  public final ImageView iconView;

  /**
   * Filled from shares_input_edit; amountTil and clearIcon come from shares_input_layout and
   * shares_clear_icon.
   */
  @NonNull
  public final TextInputEditText amountEt;

  @NonNull
  public final TextInputLayout amountTil;

  /**
   * Filled from shares_label_view, a different id from shares_label, which fills sharesLabel.
   */
  @NonNull
  public final TextView labelView;

  @NonNull
  public final TextView noteLabel;

  @NonNull
  public final TextView priceLabel;

  @NonNull
  public final TextView sharesLabel;

  @NonNull
  public final TextView totalLabel;

  @NonNull
  public final AppCompatImageView clearIcon;

  @NonNull
  public final View bottomDivider;

  @NonNull
  public final View topDivider;

  /**
   * Parameters follow the lookup order in bind. Several are TextViews passed by position, so their
   * order must match the call in bind.
   */
  private FragmentWithdrawalRequestSharesBinding(@NonNull ConstraintLayout rootView,
      @NonNull View topDivider, @NonNull ImageView iconView,
      @NonNull ConstraintLayout contentLayout, @NonNull TextView labelView,
      @NonNull TextInputEditText amountEt, @NonNull AppCompatImageView clearIcon,
      @NonNull TextInputLayout amountTil, @NonNull TextView feeLabel,
      @NonNull TextView noteLabel, @NonNull TextView priceLabel, @NonNull TextView sharesLabel,
      @NonNull TextView totalLabel, @NonNull View bottomDivider) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.feeLabel = feeLabel;
    this.iconView = iconView;
    this.amountEt = amountEt;
    this.amountTil = amountTil;
    this.labelView = labelView;
    this.noteLabel = noteLabel;
    this.priceLabel = priceLabel;
    this.sharesLabel = sharesLabel;
    this.totalLabel = totalLabel;
    this.clearIcon = clearIcon;
    this.bottomDivider = bottomDivider;
    this.topDivider = topDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Checks 13 ids, from top_divider to bottom_divider. The root cast happens only at the return,
   * after every lookup has succeeded, so a root that is not a ConstraintLayout raises
   * ClassCastException only when all 13 views are present.
   */
  @NonNull
  public static FragmentWithdrawalRequestSharesBinding bind(@NonNull View rootView) {
    // Breaking out of the block reports the id of the first view that was not found.
    int id;
    missingId: {
      // id is set before each lookup. If icon_view is absent, the break leaves id at icon_view and
      // the message names it.
      id = R.id.top_divider;
      View topDivider = ViewBindings.findChildViewById(rootView, id);
      if (topDivider == null) {
        break missingId;
      }

      id = R.id.icon_view;
      ImageView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = R.id.content_layout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.shares_label_view;
      TextView labelView = ViewBindings.findChildViewById(rootView, id);
      if (labelView == null) {
        break missingId;
      }

      id = R.id.shares_input_edit;
      TextInputEditText amountEt = ViewBindings.findChildViewById(rootView, id);
      if (amountEt == null) {
        break missingId;
      }

      id = R.id.shares_clear_icon;
      AppCompatImageView clearIcon = ViewBindings.findChildViewById(rootView, id);
      if (clearIcon == null) {
        break missingId;
      }

      id = R.id.shares_input_layout;
      TextInputLayout amountTil = ViewBindings.findChildViewById(rootView, id);
      if (amountTil == null) {
        break missingId;
      }

      id = R.id.fee_label;
      TextView feeLabel = ViewBindings.findChildViewById(rootView, id);
      if (feeLabel == null) {
        break missingId;
      }

      id = R.id.note_label;
      TextView noteLabel = ViewBindings.findChildViewById(rootView, id);
      if (noteLabel == null) {
        break missingId;
      }

      id = R.id.price_label;
      TextView priceLabel = ViewBindings.findChildViewById(rootView, id);
      if (priceLabel == null) {
        break missingId;
      }

      id = R.id.shares_label;
      TextView sharesLabel = ViewBindings.findChildViewById(rootView, id);
      if (sharesLabel == null) {
        break missingId;
      }

      id = R.id.total_label;
      TextView totalLabel = ViewBindings.findChildViewById(rootView, id);
      if (totalLabel == null) {
        break missingId;
      }

      id = R.id.bottom_divider;
      View bottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (bottomDivider == null) {
        break missingId;
      }

      return new FragmentWithdrawalRequestSharesBinding((ConstraintLayout) rootView, topDivider,
          iconView, contentLayout, labelView, amountEt, clearIcon, amountTil, feeLabel,
          noteLabel, priceLabel, sharesLabel, totalLabel, bottomDivider);
    }
    // Reached only through a break; getResourceName gives the full resource name of the missing id
    // for the unchecked exception below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
