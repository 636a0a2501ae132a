/*
 * Binds a header layout rooted at a ConstraintLayout to typed fields for twenty-five child views.
 * The views for the second, third, fourth, fifth and seventh groups each come as a
 * ConstraintLayout, a LinearLayout, an ImageView and a TextView. The sixth group is a TextView
 * label, a LinearLayout and two TextViews, and contentLayout stands alone. bind looks up every
 * child by id in field order and passes them to the private constructor, which only assigns them.
 * The first missing child aborts with a NullPointerException naming its resource, so a returned
 * instance has every field set.
 */
package com.solnovan.settings.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewWeShopClaimHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Outer container of the fifth group; its inner LinearLayout, icon and label follow, and the
   * fourth, second, seventh and third groups repeat the same four-view shape.
   */
  @NonNull
  public final ConstraintLayout fifthLayout;

  @NonNull
  public final LinearLayout fifthInnerLayout;

  @NonNull
  public final ImageView fifthIcon;

  @NonNull
  public final TextView fifthLabel;

  @NonNull
  public final ConstraintLayout fourthLayout;

  @NonNull
  public final LinearLayout fourthInnerLayout;

  @NonNull
  public final ImageView fourthIcon;

  @NonNull
  public final TextView fourthLabel;

  @NonNull
  public final ConstraintLayout secondLayout;

  @NonNull
  public final LinearLayout secondInnerLayout;

  @NonNull
  public final ImageView secondIcon;

  @NonNull
  public final TextView secondLabel;

  /**
   * Not part of any group; bind looks it up between the second and seventh groups.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ConstraintLayout seventhLayout;

  @NonNull
  public final LinearLayout seventhInnerLayout;

  @NonNull
  public final ImageView seventhIcon;

  @NonNull
  public final TextView seventhLabel;

  /**
   * The sixth group breaks the pattern: it has a label, a LinearLayout, a title and a subtitle,
   * but no icon and no ConstraintLayout.
   */
  @NonNull
  public final TextView sixthLabel;

  @NonNull
  public final LinearLayout sixthLayout;

  @NonNull
  public final TextView sixthTitle;

  @NonNull
  public final TextView sixthSubtitle;

  @NonNull
  public final ConstraintLayout thirdLayout;

  @NonNull
  public final LinearLayout thirdInnerLayout;

  @NonNull
  public final ImageView thirdIcon;

  @NonNull
  public final TextView thirdLabel;

  /**
   * bind must pass all twenty-six arguments in exactly this order. Several same-typed parameters
   * sit side by side, such as contentLayout and seventhLayout, seventhLabel and sixthLabel, or
   * sixthTitle and sixthSubtitle, so swapping a pair still compiles but stores the wrong view in
   * each field.
   */
  private ViewWeShopClaimHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout fifthLayout, @NonNull LinearLayout fifthInnerLayout,
      @NonNull ImageView fifthIcon, @NonNull TextView fifthLabel,
      @NonNull ConstraintLayout fourthLayout, @NonNull LinearLayout fourthInnerLayout,
      @NonNull ImageView fourthIcon, @NonNull TextView fourthLabel,
      @NonNull ConstraintLayout secondLayout, @NonNull LinearLayout secondInnerLayout,
      @NonNull ImageView secondIcon, @NonNull TextView secondLabel,
      @NonNull ConstraintLayout contentLayout, @NonNull ConstraintLayout seventhLayout,
      @NonNull LinearLayout seventhInnerLayout, @NonNull ImageView seventhIcon,
      @NonNull TextView seventhLabel, @NonNull TextView sixthLabel,
      @NonNull LinearLayout sixthLayout, @NonNull TextView sixthTitle,
      @NonNull TextView sixthSubtitle, @NonNull ConstraintLayout thirdLayout,
      @NonNull LinearLayout thirdInnerLayout, @NonNull ImageView thirdIcon,
      @NonNull TextView thirdLabel) {
    this.rootView = rootView;
    this.fifthLayout = fifthLayout;
    this.fifthInnerLayout = fifthInnerLayout;
    this.fifthIcon = fifthIcon;
    this.fifthLabel = fifthLabel;
    this.fourthLayout = fourthLayout;
    this.fourthInnerLayout = fourthInnerLayout;
    this.fourthIcon = fourthIcon;
    this.fourthLabel = fourthLabel;
    this.secondLayout = secondLayout;
    this.secondInnerLayout = secondInnerLayout;
    this.secondIcon = secondIcon;
    this.secondLabel = secondLabel;
    this.contentLayout = contentLayout;
    this.seventhLayout = seventhLayout;
    this.seventhInnerLayout = seventhInnerLayout;
    this.seventhIcon = seventhIcon;
    this.seventhLabel = seventhLabel;
    this.sixthLabel = sixthLabel;
    this.sixthLayout = sixthLayout;
    this.sixthTitle = sixthTitle;
    this.sixthSubtitle = sixthSubtitle;
    this.thirdLayout = thirdLayout;
    this.thirdInnerLayout = thirdInnerLayout;
    this.thirdIcon = thirdIcon;
    this.thirdLabel = thirdLabel;
  }

  @NonNull
  public static ViewWeShopClaimHeaderBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Each null lookup breaks out with id left at the id just tried. The lookup order decides
    // which view is reported when several are absent: if fifthIcon and thirdLabel are both
    // missing, the message names fifthIcon, because its lookup runs first.
    missingId: {
      id = -2096889782;
      // findChildViewById searches below the root, and its generic result is cast on assignment; a
      // view of another class at this id throws ClassCastException rather than breaking out.
      ConstraintLayout fifthLayout = ViewBindings.findChildViewById(rootView, id);
      if (fifthLayout == null) {
        break missingId;
      }

      id = -2096889781;
      LinearLayout fifthInnerLayout = ViewBindings.findChildViewById(rootView, id);
      if (fifthInnerLayout == null) {
        break missingId;
      }

      id = -2096889780;
      ImageView fifthIcon = ViewBindings.findChildViewById(rootView, id);
      if (fifthIcon == null) {
        break missingId;
      }

      id = -2096889779;
      TextView fifthLabel = ViewBindings.findChildViewById(rootView, id);
      if (fifthLabel == null) {
        break missingId;
      }

      id = -2096889777;
      ConstraintLayout fourthLayout = ViewBindings.findChildViewById(rootView, id);
      if (fourthLayout == null) {
        break missingId;
      }

      id = -2096889776;
      LinearLayout fourthInnerLayout = ViewBindings.findChildViewById(rootView, id);
      if (fourthInnerLayout == null) {
        break missingId;
      }

      id = -2096889775;
      ImageView fourthIcon = ViewBindings.findChildViewById(rootView, id);
      if (fourthIcon == null) {
        break missingId;
      }

      id = -2096889774;
      TextView fourthLabel = ViewBindings.findChildViewById(rootView, id);
      if (fourthLabel == null) {
        break missingId;
      }

      id = -2096889772;
      ConstraintLayout secondLayout = ViewBindings.findChildViewById(rootView, id);
      if (secondLayout == null) {
        break missingId;
      }

      id = -2096889771;
      LinearLayout secondInnerLayout = ViewBindings.findChildViewById(rootView, id);
      if (secondInnerLayout == null) {
        break missingId;
      }

      id = -2096889770;
      ImageView secondIcon = ViewBindings.findChildViewById(rootView, id);
      if (secondIcon == null) {
        break missingId;
      }

      id = -2096889769;
      TextView secondLabel = ViewBindings.findChildViewById(rootView, id);
      if (secondLabel == null) {
        break missingId;
      }

      id = -2096889762;
      // contentLayout is found among the root's descendants like every other child, so it cannot
      // be the root view itself.
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = -2096889725;
      ConstraintLayout seventhLayout = ViewBindings.findChildViewById(rootView, id);
      if (seventhLayout == null) {
        break missingId;
      }

      id = -2096889724;
      LinearLayout seventhInnerLayout = ViewBindings.findChildViewById(rootView, id);
      if (seventhInnerLayout == null) {
        break missingId;
      }

      id = -2096889723;
      ImageView seventhIcon = ViewBindings.findChildViewById(rootView, id);
      if (seventhIcon == null) {
        break missingId;
      }

      id = -2096889722;
      TextView seventhLabel = ViewBindings.findChildViewById(rootView, id);
      if (seventhLabel == null) {
        break missingId;
      }

      id = -2096889710;
      TextView sixthLabel = ViewBindings.findChildViewById(rootView, id);
      if (sixthLabel == null) {
        break missingId;
      }

      id = -2096889709;
      LinearLayout sixthLayout = ViewBindings.findChildViewById(rootView, id);
      if (sixthLayout == null) {
        break missingId;
      }

      id = -2096889708;
      TextView sixthTitle = ViewBindings.findChildViewById(rootView, id);
      if (sixthTitle == null) {
        break missingId;
      }

      id = -2096889707;
      TextView sixthSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (sixthSubtitle == null) {
        break missingId;
      }

      id = -2096889704;
      ConstraintLayout thirdLayout = ViewBindings.findChildViewById(rootView, id);
      if (thirdLayout == null) {
        break missingId;
      }

      id = -2096889703;
      LinearLayout thirdInnerLayout = ViewBindings.findChildViewById(rootView, id);
      if (thirdInnerLayout == null) {
        break missingId;
      }

      id = -2096889702;
      ImageView thirdIcon = ViewBindings.findChildViewById(rootView, id);
      if (thirdIcon == null) {
        break missingId;
      }

      id = -2096889701;
      TextView thirdLabel = ViewBindings.findChildViewById(rootView, id);
      if (thirdLabel == null) {
        break missingId;
      }

      // The root is cast only after all twenty-five lookups succeed, so a root that is not a
      // ConstraintLayout throws ClassCastException here; the arguments follow the constructor's
      // order.
      return new ViewWeShopClaimHeaderBinding((ConstraintLayout) rootView, fifthLayout,
          fifthInnerLayout, fifthIcon, fifthLabel, fourthLayout, fourthInnerLayout, fourthIcon,
          fourthLabel, secondLayout, secondInnerLayout, secondIcon, secondLabel, contentLayout,
          seventhLayout, seventhInnerLayout, seventhIcon, seventhLabel, sixthLabel, sixthLayout,
          sixthTitle, sixthSubtitle, thirdLayout, thirdInnerLayout, thirdIcon, thirdLabel);
    }
    // Reached only through a break; id still holds the failed lookup's id, which is resolved to
    // its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
