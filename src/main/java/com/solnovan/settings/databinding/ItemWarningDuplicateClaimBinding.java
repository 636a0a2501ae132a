/*
 * Binds a row layout whose root is a RelativeLayout to typed fields for nine child views: six
 * TextViews, a Button, an ImageView and a LinearLayout. bind looks each child up by id in a fixed
 * order and, once all are found, hands them to the private constructor, which only stores them. A
 * missing child stops binding with a NullPointerException that names that child's resource. A
 * caller therefore gets either a fully wired instance or an exception, never an instance with a
 * null field, and getRoot returns the view that was passed to bind.
 */
package com.solnovan.settings.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemWarningDuplicateClaimBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final TextView secondText;

  @NonNull
  public final TextView thirdText;

  @NonNull
  public final Button button;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView fourthText;

  @NonNull
  public final TextView fifthText;

  @NonNull
  public final TextView sixthText;

  @NonNull
  public final LinearLayout container;

  /**
   * Private, so bind is the only way in; every argument is a view that bind has already checked is
   * non-null.
   */
  private ItemWarningDuplicateClaimBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView firstText, @NonNull TextView secondText, @NonNull TextView thirdText,
      @NonNull Button button, @NonNull ImageView imageView, @NonNull TextView fourthText,
      @NonNull TextView fifthText, @NonNull TextView sixthText, @NonNull LinearLayout container) {
    this.rootView = rootView;
    this.firstText = firstText;
    this.secondText = secondText;
    this.thirdText = thirdText;
    this.button = button;
    this.imageView = imageView;
    this.fourthText = fourthText;
    this.fifthText = fifthText;
    this.sixthText = sixthText;
    this.container = container;
  }

  @NonNull
  public static ItemWarningDuplicateClaimBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // The labeled block lets each failed lookup jump past the return straight to the error path,
    // with id still holding the id that was just tried.
    missingId: {
      id = -2096889842;
      // findChildViewById is generic, so this assignment casts the result; a view of another class
      // at this id throws ClassCastException instead of breaking out.
      TextView firstText = ViewBindings.findChildViewById(rootView, id);
      if (firstText == null) {
        break missingId;
      }

      id = -2096889838;
      TextView secondText = ViewBindings.findChildViewById(rootView, id);
      if (secondText == null) {
        break missingId;
      }

      id = -2096889834;
      TextView thirdText = ViewBindings.findChildViewById(rootView, id);
      if (thirdText == null) {
        break missingId;
      }

      id = -2096889813;
      Button button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = -2096889812;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = -2096889811;
      TextView fourthText = ViewBindings.findChildViewById(rootView, id);
      if (fourthText == null) {
        break missingId;
      }

      id = -2096889810;
      TextView fifthText = ViewBindings.findChildViewById(rootView, id);
      if (fifthText == null) {
        break missingId;
      }

      id = -2096889809;
      TextView sixthText = ViewBindings.findChildViewById(rootView, id);
      if (sixthText == null) {
        break missingId;
      }

      id = -2096889793;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      // The root cast runs only after all nine children are found, so a root that is not a
      // RelativeLayout fails here with ClassCastException.
      return new ItemWarningDuplicateClaimBinding((RelativeLayout) rootView, firstText, secondText,
          thirdText, button, imageView, fourthText, fifthText, sixthText, container);
    }
    // Reached only through a break; getResourceName turns the numeric id into its full resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }
}
