/*
 * Binds a "get started" card: a CheckBox named chevron, three rule title/text pairs, a
 * ConstraintLayout grouping the rules, and a title, all under a MaterialCardView root. bind
 * resolves the nine children one by one in a fixed order. It returns the binding only when every
 * child exists. Otherwise it throws NullPointerException naming the first id not found. Callers
 * reach each rule's title and text through separate fields.
 */
package com.solnovan.base.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.solnovan.R;

public final class ItemDashboardOverviewJisaGetStartedBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  /**
   * A CheckBox, so it carries a checked state as well as being clickable.
   */
  @NonNull
  public final CheckBox chevron;

  @NonNull
  public final TextView ruleOneText;

  @NonNull
  public final TextView ruleOneTitle;

  @NonNull
  public final TextView ruleThreeText;

  @NonNull
  public final TextView ruleThreeTitle;

  @NonNull
  public final TextView ruleTwoText;

  @NonNull
  public final TextView ruleTwoTitle;

  /**
   * A child container found by the id rules_Layout, not the root. The mixed case in that id must
   * match the layout exactly for the lookup to succeed.
   */
  @NonNull
  public final ConstraintLayout rulesLayout;

  @NonNull
  public final TextView title;

  private ItemDashboardOverviewJisaGetStartedBinding(@NonNull MaterialCardView rootView,
      @NonNull CheckBox chevron, @NonNull TextView ruleOneText, @NonNull TextView ruleOneTitle,
      @NonNull TextView ruleThreeText, @NonNull TextView ruleThreeTitle,
      @NonNull TextView ruleTwoText, @NonNull TextView ruleTwoTitle,
      @NonNull ConstraintLayout rulesLayout, @NonNull TextView title) {
    this.rootView = rootView;
    this.chevron = chevron;
    this.ruleOneText = ruleOneText;
    this.ruleOneTitle = ruleOneTitle;
    this.ruleThreeText = ruleThreeText;
    this.ruleThreeTitle = ruleThreeTitle;
    this.ruleTwoText = ruleTwoText;
    this.ruleTwoTitle = ruleTwoTitle;
    this.rulesLayout = rulesLayout;
    this.title = title;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDashboardOverviewJisaGetStartedBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out to the error below.
    int id;
    missingId: {
      // If the chevron is missing, no other child is checked and the message names R.id.chevron.
      id = R.id.chevron;
      CheckBox chevron = ViewBindings.findChildViewById(rootView, id);
      if (chevron == null) {
        break missingId;
      }

      id = R.id.rule_one_text;
      TextView ruleOneText = ViewBindings.findChildViewById(rootView, id);
      if (ruleOneText == null) {
        break missingId;
      }

      id = R.id.rule_one_title;
      TextView ruleOneTitle = ViewBindings.findChildViewById(rootView, id);
      if (ruleOneTitle == null) {
        break missingId;
      }

      id = R.id.rule_three_text;
      TextView ruleThreeText = ViewBindings.findChildViewById(rootView, id);
      if (ruleThreeText == null) {
        break missingId;
      }

      id = R.id.rule_three_title;
      TextView ruleThreeTitle = ViewBindings.findChildViewById(rootView, id);
      if (ruleThreeTitle == null) {
        break missingId;
      }

      id = R.id.rule_two_text;
      TextView ruleTwoText = ViewBindings.findChildViewById(rootView, id);
      if (ruleTwoText == null) {
        break missingId;
      }

      id = R.id.rule_two_title;
      TextView ruleTwoTitle = ViewBindings.findChildViewById(rootView, id);
      if (ruleTwoTitle == null) {
        break missingId;
      }

      // The id is spelled rules_Layout with a capital L. A layout using rules_layout would fail
      // here and report this id.
      id = R.id.rules_Layout;
      ConstraintLayout rulesLayout = ViewBindings.findChildViewById(rootView, id);
      if (rulesLayout == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The constructor takes the rules in one, three, two order, matching the lookups. Swapping
      // two TextView arguments here would compile but mix up the fields.
      return new ItemDashboardOverviewJisaGetStartedBinding((MaterialCardView) rootView, chevron,
          ruleOneText, ruleOneTitle, ruleThreeText, ruleThreeTitle, ruleTwoText, ruleTwoTitle,
          rulesLayout, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
