/*
 * Binds a row with an image and six TextViews whose root ConstraintLayout is also exposed as the
 * layout field. bind looks up the image, takes the root as layout, then looks up the six texts in
 * sequence. Each lookup reuses the id local, so a failure names the first missing view. The six
 * text IDs are consecutive integers in field order.
 */
package com.solnovan.settings.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemClaimClickTransactionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView image;

  /**
   * Refers to the same object as rootView, so any change made through layout applies to the root
   * itself.
   */
  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final TextView secondText;

  @NonNull
  public final TextView thirdText;

  @NonNull
  public final TextView fourthText;

  @NonNull
  public final TextView fifthText;

  @NonNull
  public final TextView sixthText;

  private ItemClaimClickTransactionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView image, @NonNull ConstraintLayout layout, @NonNull TextView firstText,
      @NonNull TextView secondText, @NonNull TextView thirdText, @NonNull TextView fourthText,
      @NonNull TextView fifthText, @NonNull TextView sixthText) {
    this.rootView = rootView;
    this.image = image;
    this.layout = layout;
    this.firstText = firstText;
    this.secondText = secondText;
    this.thirdText = thirdText;
    this.fourthText = fourthText;
    this.fifthText = fifthText;
    this.sixthText = sixthText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemClaimClickTransactionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Same ID value as the image in ItemClaimClickMissingBinding.
      id = -2096889760;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // The cast follows the image lookup. With a missing image and a non-ConstraintLayout root,
      // the caller sees the NullPointerException for the image, not a ClassCastException.
      ConstraintLayout layout = (ConstraintLayout) rootView;

      id = -2096889698;
      TextView firstText = ViewBindings.findChildViewById(rootView, id);
      if (firstText == null) {
        break missingId;
      }

      id = -2096889697;
      TextView secondText = ViewBindings.findChildViewById(rootView, id);
      if (secondText == null) {
        break missingId;
      }

      id = -2096889696;
      TextView thirdText = ViewBindings.findChildViewById(rootView, id);
      if (thirdText == null) {
        break missingId;
      }

      id = -2096889695;
      TextView fourthText = ViewBindings.findChildViewById(rootView, id);
      if (fourthText == null) {
        break missingId;
      }

      id = -2096889694;
      TextView fifthText = ViewBindings.findChildViewById(rootView, id);
      if (fifthText == null) {
        break missingId;
      }

      id = -2096889693;
      TextView sixthText = ViewBindings.findChildViewById(rootView, id);
      if (sixthText == null) {
        break missingId;
      }

      // rootView is cast a second time here, and this cast cannot fail because the earlier cast
      // already checked the same object.
      return new ItemClaimClickTransactionBinding((ConstraintLayout) rootView, image, layout,
          firstText, secondText, thirdText, fourthText, fifthText, sixthText);
    }
    // For example, if only fourthText is missing, the first three texts resolve, id stays on the
    // fourth ID, and the fifth and sixth are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
