/*
 * Binds a note layout rooted at a ConstraintLayout that holds a card, a QR code image and its
 * caption text. bind finds the three children by ID and stops at the first one that is missing.
 * Only after all three are found does it cast the root and build the instance.
 */
package com.solnovan.base.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solnovan.R;

public final class ReferShareNoteViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView card;

  @NonNull
  public final ImageView qrCodeImage;

  @NonNull
  public final TextView qrCodeText;

  private ReferShareNoteViewBinding(@NonNull ConstraintLayout rootView, @NonNull CardView card,
      @NonNull ImageView qrCodeImage, @NonNull TextView qrCodeText) {
    this.rootView = rootView;
    this.card = card;
    this.qrCodeImage = qrCodeImage;
    this.qrCodeText = qrCodeText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReferShareNoteViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The card is bound to the ID cardView, and the image and text to qr_code_note_img and
      // qr_code_note_txt.
      id = R.id.cardView;
      CardView card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = R.id.qr_code_note_img;
      ImageView qrCodeImage = ViewBindings.findChildViewById(rootView, id);
      if (qrCodeImage == null) {
        break missingId;
      }

      id = R.id.qr_code_note_txt;
      TextView qrCodeText = ViewBindings.findChildViewById(rootView, id);
      if (qrCodeText == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout passes every child lookup and then fails here with a
      // ClassCastException.
      return new ReferShareNoteViewBinding((ConstraintLayout) rootView, card, qrCodeImage,
          qrCodeText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
