/*
 * Binds fifteen child views of a RelativeLayout-rooted dialog layout into final public fields: a
 * blurred background view, a close button, two guidelines, an icon, three title and subtitle pairs
 * of rule text, and setup, subtitle, terms and title text views. bind resolves each id under the
 * root in declaration order and stops at the first absent one, reporting it by resource name in a
 * NullPointerException. Only a complete set produces a binding, after which callers read the
 * fields directly and getRoot returns the root.
 */
package com.solnovan.base.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solnovan.R;

/** View binding for widget_jisa_get_started_content */
public final class WidgetJisaGetStartedContentBinding implements ViewBinding {
  /**
   * Returned by getRoot and cast from the bind argument only after every child lookup has
   * succeeded.
   */
  @NonNull private final RelativeLayout rootView;

  @NonNull public final View blurredBackground;

  @NonNull public final Button closeDialogButton;

  @NonNull public final Guideline guidelineEnd;

  @NonNull public final Guideline guidelineStart;

  @NonNull public final ImageView icon;

  @NonNull public final TextView ruleOneSubTitle;

  @NonNull public final TextView ruleOneTitle;

  @NonNull public final TextView ruleThreeSubTitle;

  @NonNull public final TextView ruleThreeTitle;

  @NonNull public final TextView ruleTwoSubTitle;

  @NonNull public final TextView ruleTwoTitle;

  /**
   * Typed as TextView, so bind accepts any TextView subclass under setup_button, a Button
   * included.
   */
  @NonNull public final TextView setupButton;

  @NonNull public final TextView subTitle;

  @NonNull public final TextView terms;

  @NonNull public final TextView title;

  private WidgetJisaGetStartedContentBinding(
      @NonNull RelativeLayout rootView,
      @NonNull View blurredBackground,
      @NonNull Button closeDialogButton,
      @NonNull Guideline guidelineEnd,
      @NonNull Guideline guidelineStart,
      @NonNull ImageView icon,
      @NonNull TextView ruleOneSubTitle,
      @NonNull TextView ruleOneTitle,
      @NonNull TextView ruleThreeSubTitle,
      @NonNull TextView ruleThreeTitle,
      @NonNull TextView ruleTwoSubTitle,
      @NonNull TextView ruleTwoTitle,
      @NonNull TextView setupButton,
      @NonNull TextView subTitle,
      @NonNull TextView terms,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.blurredBackground = blurredBackground;
    this.closeDialogButton = closeDialogButton;
    this.guidelineEnd = guidelineEnd;
    this.guidelineStart = guidelineStart;
    this.icon = icon;
    this.ruleOneSubTitle = ruleOneSubTitle;
    this.ruleOneTitle = ruleOneTitle;
    this.ruleThreeSubTitle = ruleThreeSubTitle;
    this.ruleThreeTitle = ruleThreeTitle;
    this.ruleTwoSubTitle = ruleTwoSubTitle;
    this.ruleTwoTitle = ruleTwoTitle;
    this.setupButton = setupButton;
    this.subTitle = subTitle;
    this.terms = terms;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetJisaGetStartedContentBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    // A break from this labelled block skips construction and falls through to the error path; id
    // keeps the last id tried, which is the missing one.
    missingId: {
      id = R.id.blurred_background;
      // findChildViewById searches the root's descendants, not the root itself, and returns null
      // when no view has the id. Its result is cast to the declared type at the assignment, so a
      // view of the wrong type under a known id throws ClassCastException rather than taking the
      // missing-view path.
      View blurredBackground = ViewBindings.findChildViewById(rootView, id);
      if (blurredBackground == null) {
        break missingId;
      }

      id = R.id.close_dialog_button;
      Button closeDialogButton = ViewBindings.findChildViewById(rootView, id);
      if (closeDialogButton == null) {
        break missingId;
      }

      id = R.id.guidelineEnd;
      Guideline guidelineEnd = ViewBindings.findChildViewById(rootView, id);
      if (guidelineEnd == null) {
        break missingId;
      }

      id = R.id.guidelineStart;
      Guideline guidelineStart = ViewBindings.findChildViewById(rootView, id);
      if (guidelineStart == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      // Each rule pair is looked up subtitle first, then title, so when both views of a pair are
      // absent the subtitle id is the one reported.
      id = R.id.rule_one_sub_title;
      TextView ruleOneSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (ruleOneSubTitle == null) {
        break missingId;
      }

      id = R.id.rule_one_title;
      TextView ruleOneTitle = ViewBindings.findChildViewById(rootView, id);
      if (ruleOneTitle == null) {
        break missingId;
      }

      id = R.id.rule_three_sub_title;
      TextView ruleThreeSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (ruleThreeSubTitle == null) {
        break missingId;
      }

      id = R.id.rule_three_title;
      TextView ruleThreeTitle = ViewBindings.findChildViewById(rootView, id);
      if (ruleThreeTitle == null) {
        break missingId;
      }

      id = R.id.rule_two_sub_title;
      TextView ruleTwoSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (ruleTwoSubTitle == null) {
        break missingId;
      }

      id = R.id.rule_two_title;
      TextView ruleTwoTitle = ViewBindings.findChildViewById(rootView, id);
      if (ruleTwoTitle == null) {
        break missingId;
      }

      id = R.id.setup_button;
      TextView setupButton = ViewBindings.findChildViewById(rootView, id);
      if (setupButton == null) {
        break missingId;
      }

      id = R.id.sub_title;
      TextView subTitle = ViewBindings.findChildViewById(rootView, id);
      if (subTitle == null) {
        break missingId;
      }

      id = R.id.terms;
      TextView terms = ViewBindings.findChildViewById(rootView, id);
      if (terms == null) {
        break missingId;
      }

      // Checked last; if terms and title are both missing, only terms is reported because the
      // lookup stops at the first failure.
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The RelativeLayout cast runs only here, after all fifteen views are found, so a root of
      // another type fails with ClassCastException rather than the named error.
      return new WidgetJisaGetStartedContentBinding((RelativeLayout) rootView, blurredBackground,
          closeDialogButton, guidelineEnd, guidelineStart, icon, ruleOneSubTitle, ruleOneTitle,
          ruleThreeSubTitle, ruleThreeTitle, ruleTwoSubTitle, ruleTwoTitle, setupButton, subTitle,
          terms, title);
    }
    // getResourceName turns the numeric id into its full name; for example the message ends in
    // id/close_dialog_button when the close button is the first view missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
