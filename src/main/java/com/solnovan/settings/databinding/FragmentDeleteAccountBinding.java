/*
 * Holds typed references to the views of a layout rooted at a LinearLayoutCompat that holds a
 * delete button and a message text. bind receives an already inflated root and looks up
 * delete_button and then message_text. It returns a holder with both views, or throws naming
 * whichever one is missing first.
 */
package com.solnovan.settings.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solnovan.settings.R;

public final class FragmentDeleteAccountBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * The Button that bind finds under R.id.delete_button.
   */
  @NonNull
  public final Button deleteButton;

  /**
   * The TextView that bind finds under R.id.message_text.
   */
  @NonNull
  public final TextView messageText;

  private FragmentDeleteAccountBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull Button deleteButton, @NonNull TextView messageText) {
    this.rootView = rootView;
    this.deleteButton = deleteButton;
    this.messageText = messageText;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDeleteAccountBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one breaks out with its ID.
    int id;
    // delete_button is checked before message_text, so if both are absent, delete_button is the
    // one named.
    missingId: {
      id = R.id.delete_button;
      Button deleteButton = ViewBindings.findChildViewById(rootView, id);
      if (deleteButton == null) {
        break missingId;
      }

      id = R.id.message_text;
      TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      // The root must be a LinearLayoutCompat; any other type throws ClassCastException.
      return new FragmentDeleteAccountBinding((LinearLayoutCompat) rootView, deleteButton,
          messageText);
    }
    // getResourceName turns the integer id into its readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
