/*
 * Binds a ConstraintLayout-rooted dialog with title and description text, a RecyclerView, a
 * divider and two buttons, and keeps each as a final public field. bind checks the six children in
 * the order below and leaves the labeled block at the first one absent. It then turns that id into
 * its resource name for the NullPointerException message. Only when all six are found is the root
 * cast and the binding built, so a missing child is reported before a wrong root type would be.
 */
package com.solnovan.base.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solnovan.R;

public final class DialogTermsChooseActionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final RecyclerView dialogRecycler;

  @NonNull
  public final View divider;

  @NonNull
  public final Button privacyText;

  @NonNull
  public final Button termsText;

  @NonNull
  public final TextView titleText;

  private DialogTermsChooseActionBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView descriptionText, @NonNull RecyclerView dialogRecycler,
      @NonNull View divider, @NonNull Button privacyText, @NonNull Button termsText,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.descriptionText = descriptionText;
    this.dialogRecycler = dialogRecycler;
    this.divider = divider;
    this.privacyText = privacyText;
    this.termsText = termsText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTermsChooseActionBinding bind(@NonNull View rootView) {
    // Each lookup stores its id so the error below can name the missing view.
    int id;
    // Example: if divider is absent, id holds R.id.divider when the break fires, privacyText,
    // termsText and titleText are never looked up, and the message names divider alone.
    missingId: {
      id = R.id.descriptionText;
      TextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      id = R.id.dialogRecycler;
      RecyclerView dialogRecycler = ViewBindings.findChildViewById(rootView, id);
      if (dialogRecycler == null) {
        break missingId;
      }

      id = R.id.divider;
      // divider is typed as plain View, so a view of any class with this id satisfies the lookup.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.privacyText;
      Button privacyText = ViewBindings.findChildViewById(rootView, id);
      if (privacyText == null) {
        break missingId;
      }

      id = R.id.termsText;
      Button termsText = ViewBindings.findChildViewById(rootView, id);
      if (termsText == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      return new DialogTermsChooseActionBinding((ConstraintLayout) rootView, descriptionText,
          dialogRecycler, divider, privacyText, termsText, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
