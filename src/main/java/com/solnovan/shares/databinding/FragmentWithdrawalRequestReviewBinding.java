/*
 * Wraps an inflated ScrollView layout and exposes 25 of its views, almost all TextViews, as final
 * fields. bind looks up 24 ids below the given root in a fixed order. It casts the root to
 * ScrollView for both scrollContent and getRoot, then passes everything to the private
 * constructor. The first id that cannot be found stops the lookups and makes bind throw a
 * NullPointerException naming it, so a partly filled binding is never returned.
 */
package com.solnovan.shares.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solnovan.shares.R;

/**
 * Every field is final and set once in the private constructor, which only bind calls.
 */
public final class FragmentWithdrawalRequestReviewBinding implements ViewBinding {
  /**
   * The same object as scrollContent, and the view that getRoot returns.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * A plain View from divider_2; no divider_1 lookup is made, and the View type accepts any view
   * class under that id.
   */
  @NonNull
  public final View dividerView;

  @NonNull
  public final TextView footerLabel;

  @NonNull
  public final TextView titleLabel;

  /**
   * valueLabel1 to valueLabel8 come from value_label_1 to value_label_8, number for number.
   */
  @NonNull
  public final TextView valueLabel1;

  @NonNull
  public final TextView valueLabel2;

  @NonNull
  public final TextView valueLabel3;

  @NonNull
  public final TextView valueLabel4;

  @NonNull
  public final TextView valueLabel5;

  @NonNull
  public final TextView valueLabel6;

  @NonNull
  public final TextView valueLabel7;

  @NonNull
  public final TextView valueLabel8;

  @NonNull
  public final ScrollView scrollContent;

  /**
   * detailLabel1 to detailLabel12 come from detail_label_1 to detail_label_12; numbers 4 to 12 are
   * looked up after the root cast.
   */
  @NonNull
  public final TextView detailLabel4;

  @NonNull
  public final TextView detailLabel5;

  @NonNull
  public final TextView detailLabel6;

  @NonNull
  public final TextView detailLabel7;

  @NonNull
  public final TextView detailLabel8;

  @NonNull
  public final TextView detailLabel9;

  @NonNull
  public final TextView detailLabel10;

  @NonNull
  public final TextView detailLabel11;

  @NonNull
  public final TextView detailLabel12;

  /**
   * The only ImageView here; the view under status_icon must be an ImageView or a subclass, or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final ImageView statusIcon;

  @NonNull
  public final TextView detailLabel1;

  @NonNull
  public final TextView detailLabel2;

  @NonNull
  public final TextView detailLabel3;

  /**
   * Parameters follow the lookup order in bind. Twenty-two of them are TextViews passed by
   * position, so reordering two would still compile but store the wrong labels.
   */
  private FragmentWithdrawalRequestReviewBinding(@NonNull ScrollView rootView,
      @NonNull TextView titleLabel, @NonNull TextView valueLabel1, @NonNull TextView valueLabel2,
      @NonNull TextView valueLabel3, @NonNull TextView valueLabel4, @NonNull TextView valueLabel5,
      @NonNull TextView valueLabel6, @NonNull TextView valueLabel7, @NonNull TextView valueLabel8,
      @NonNull View dividerView, @NonNull TextView detailLabel1, @NonNull TextView detailLabel2,
      @NonNull TextView detailLabel3, @NonNull ScrollView scrollContent,
      @NonNull TextView detailLabel4, @NonNull TextView detailLabel5,
      @NonNull TextView detailLabel6, @NonNull TextView detailLabel7,
      @NonNull TextView detailLabel8, @NonNull TextView detailLabel9,
      @NonNull TextView detailLabel10, @NonNull TextView detailLabel11,
      @NonNull TextView detailLabel12, @NonNull ImageView statusIcon,
      @NonNull TextView footerLabel) {
    this.rootView = rootView;
    this.titleLabel = titleLabel;
    this.valueLabel1 = valueLabel1;
    this.valueLabel2 = valueLabel2;
    this.valueLabel3 = valueLabel3;
    this.valueLabel4 = valueLabel4;
    this.valueLabel5 = valueLabel5;
    this.valueLabel6 = valueLabel6;
    this.valueLabel7 = valueLabel7;
    this.valueLabel8 = valueLabel8;
    this.dividerView = dividerView;
    this.detailLabel1 = detailLabel1;
    this.detailLabel2 = detailLabel2;
    this.detailLabel3 = detailLabel3;
    this.scrollContent = scrollContent;
    this.detailLabel4 = detailLabel4;
    this.detailLabel5 = detailLabel5;
    this.detailLabel6 = detailLabel6;
    this.detailLabel7 = detailLabel7;
    this.detailLabel8 = detailLabel8;
    this.detailLabel9 = detailLabel9;
    this.detailLabel10 = detailLabel10;
    this.detailLabel11 = detailLabel11;
    this.detailLabel12 = detailLabel12;
    this.statusIcon = statusIcon;
    this.footerLabel = footerLabel;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Checks 24 ids in order: title_label, the eight value labels, divider_2 and detail labels 1 to
   * 3, then, after the root cast, detail labels 4 to 12, status_icon and footer_label. rootView
   * must be a ScrollView that holds all of them.
   */
  @NonNull
  public static FragmentWithdrawalRequestReviewBinding bind(@NonNull View rootView) {
    // Breaking out of the block reports the id of the first view that was not found.
    int id;
    missingId: {
      // id is updated before every lookup. If value_label_1 is absent, the break leaves id at
      // value_label_1 and the message names it.
      id = R.id.title_label;
      TextView titleLabel = ViewBindings.findChildViewById(rootView, id);
      if (titleLabel == null) {
        break missingId;
      }

      id = R.id.value_label_1;
      TextView valueLabel1 = ViewBindings.findChildViewById(rootView, id);
      if (valueLabel1 == null) {
        break missingId;
      }

      id = R.id.value_label_2;
      TextView valueLabel2 = ViewBindings.findChildViewById(rootView, id);
      if (valueLabel2 == null) {
        break missingId;
      }

      id = R.id.value_label_3;
      TextView valueLabel3 = ViewBindings.findChildViewById(rootView, id);
      if (valueLabel3 == null) {
        break missingId;
      }

      id = R.id.value_label_4;
      TextView valueLabel4 = ViewBindings.findChildViewById(rootView, id);
      if (valueLabel4 == null) {
        break missingId;
      }

      id = R.id.value_label_5;
      TextView valueLabel5 = ViewBindings.findChildViewById(rootView, id);
      if (valueLabel5 == null) {
        break missingId;
      }

      id = R.id.value_label_6;
      TextView valueLabel6 = ViewBindings.findChildViewById(rootView, id);
      if (valueLabel6 == null) {
        break missingId;
      }

      id = R.id.value_label_7;
      TextView valueLabel7 = ViewBindings.findChildViewById(rootView, id);
      if (valueLabel7 == null) {
        break missingId;
      }

      id = R.id.value_label_8;
      TextView valueLabel8 = ViewBindings.findChildViewById(rootView, id);
      if (valueLabel8 == null) {
        break missingId;
      }

      id = R.id.divider_2;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      id = R.id.detail_label_1;
      TextView detailLabel1 = ViewBindings.findChildViewById(rootView, id);
      if (detailLabel1 == null) {
        break missingId;
      }

      id = R.id.detail_label_2;
      TextView detailLabel2 = ViewBindings.findChildViewById(rootView, id);
      if (detailLabel2 == null) {
        break missingId;
      }

      id = R.id.detail_label_3;
      TextView detailLabel3 = ViewBindings.findChildViewById(rootView, id);
      if (detailLabel3 == null) {
        break missingId;
      }

      // No lookup happens here: the root itself is cast after 13 lookups have succeeded, and a
      // root of another class throws ClassCastException at this point.
      ScrollView scrollContent = (ScrollView) rootView;

      id = R.id.detail_label_4;
      TextView detailLabel4 = ViewBindings.findChildViewById(rootView, id);
      if (detailLabel4 == null) {
        break missingId;
      }

      id = R.id.detail_label_5;
      TextView detailLabel5 = ViewBindings.findChildViewById(rootView, id);
      if (detailLabel5 == null) {
        break missingId;
      }

      id = R.id.detail_label_6;
      TextView detailLabel6 = ViewBindings.findChildViewById(rootView, id);
      if (detailLabel6 == null) {
        break missingId;
      }

      id = R.id.detail_label_7;
      TextView detailLabel7 = ViewBindings.findChildViewById(rootView, id);
      if (detailLabel7 == null) {
        break missingId;
      }

      id = R.id.detail_label_8;
      TextView detailLabel8 = ViewBindings.findChildViewById(rootView, id);
      if (detailLabel8 == null) {
        break missingId;
      }

      id = R.id.detail_label_9;
      TextView detailLabel9 = ViewBindings.findChildViewById(rootView, id);
      if (detailLabel9 == null) {
        break missingId;
      }

      id = R.id.detail_label_10;
      TextView detailLabel10 = ViewBindings.findChildViewById(rootView, id);
      if (detailLabel10 == null) {
        break missingId;
      }

      id = R.id.detail_label_11;
      TextView detailLabel11 = ViewBindings.findChildViewById(rootView, id);
      if (detailLabel11 == null) {
        break missingId;
      }

      id = R.id.detail_label_12;
      TextView detailLabel12 = ViewBindings.findChildViewById(rootView, id);
      if (detailLabel12 == null) {
        break missingId;
      }

      id = R.id.status_icon;
      ImageView statusIcon = ViewBindings.findChildViewById(rootView, id);
      if (statusIcon == null) {
        break missingId;
      }

      id = R.id.footer_label;
      TextView footerLabel = ViewBindings.findChildViewById(rootView, id);
      if (footerLabel == null) {
        break missingId;
      }

      // The second cast gives the same object as scrollContent.
      return new FragmentWithdrawalRequestReviewBinding((ScrollView) rootView, titleLabel,
          valueLabel1, valueLabel2, valueLabel3, valueLabel4, valueLabel5, valueLabel6, valueLabel7,
          valueLabel8, dividerView, detailLabel1, detailLabel2, detailLabel3, scrollContent,
          detailLabel4, detailLabel5, detailLabel6, detailLabel7, detailLabel8, detailLabel9,
          detailLabel10, detailLabel11, detailLabel12, statusIcon, footerLabel);
    }
    // Reached only through a break, with id holding the missing view; getResourceName supplies its
    // full name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The NullPointerException is unchecked, so bind declares no exception and the failure
    // surfaces at the caller's bind call.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
