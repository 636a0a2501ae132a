/*
 * Binds a result screen rooted at a ConstraintLayout to two buttons, an icon and two TextViews.
 * bind fetches the five children by id in field order and, if all of them exist, casts the root
 * and passes everything to the private constructor. The first missing child throws a
 * NullPointerException naming its resource, so a returned binding has no null fields.
 */
package com.solnovan.shares.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentWithdrawalCodeResultBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button firstButton;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final Button verifyResultSecondaryButton;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final TextView titleText;

  /**
   * firstButton and verifyResultSecondaryButton share a type, as do messageText and titleText.
   * Swapping either pair in the call from bind compiles yet wires the wrong views.
   */
  private FragmentWithdrawalCodeResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button firstButton, @NonNull AppCompatImageView icon,
      @NonNull Button verifyResultSecondaryButton, @NonNull TextView messageText,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.firstButton = firstButton;
    this.icon = icon;
    this.verifyResultSecondaryButton = verifyResultSecondaryButton;
    this.messageText = messageText;
    this.titleText = titleText;
  }

  @NonNull
  public static FragmentWithdrawalCodeResultBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Each null lookup breaks out with id set to the id just tried. If messageText and titleText
    // are both missing, the message names messageText, because its lookup runs first.
    missingId: {
      id = -2029846362;
      // The generic result of findChildViewById is cast on assignment, so a view of a different
      // class at this id throws ClassCastException instead of breaking out.
      Button firstButton = ViewBindings.findChildViewById(rootView, id);
      if (firstButton == null) {
        break missingId;
      }

      id = -2029846361;
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = -2029846360;
      Button verifyResultSecondaryButton = ViewBindings.findChildViewById(rootView, id);
      if (verifyResultSecondaryButton == null) {
        break missingId;
      }

      id = -2029846359;
      TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      id = -2029846358;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The root is cast only after all five lookups succeed; a root that is not a
      // ConstraintLayout fails here with ClassCastException.
      return new FragmentWithdrawalCodeResultBinding((ConstraintLayout) rootView, firstButton, icon,
          verifyResultSecondaryButton, messageText, titleText);
    }
    // Reached only through a break; getResourceName turns the failed id into a readable name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
