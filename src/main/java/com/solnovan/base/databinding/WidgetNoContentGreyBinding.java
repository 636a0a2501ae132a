/*
 * Binds an empty-state layout whose ConstraintLayout root is exposed twice, through getRoot and as
 * noContent, together with an image, title, subtitle, body text, action text, a text button and a
 * Button. bind casts the root first, then resolves seven children in a fixed order, aborting at
 * the first missing id with a NullPointerException that names it. Several field names differ from
 * their ids: actionText comes from noContentActionText, button from noContentButton and image from
 * noContentImage.
 */
package com.solnovan.base.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solnovan.R;
import com.solnovan.ui.custom.TextViewWithImages;

/** View binding for widget_no_content_grey */
public final class WidgetNoContentGreyBinding implements ViewBinding {
  /**
   * Same object as noContent; both fields are set from the one bind argument.
   */
  @NonNull private final ConstraintLayout rootView;

  @NonNull public final ConstraintLayout noContent;

  @NonNull public final TextView actionText;

  @NonNull public final Button button;

  @NonNull public final AppCompatImageView image;

  /**
   * Looked up as TextViewWithImages, so a plain TextView under noContent_subtitle_text throws
   * ClassCastException in bind.
   */
  @NonNull public final TextViewWithImages noContentSubtitleText;

  @NonNull public final TextView noContentText;

  @NonNull public final TextView noContentTextButton;

  @NonNull public final TextView noContentTitleText;

  private WidgetNoContentGreyBinding(
      @NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout noContent,
      @NonNull TextView actionText,
      @NonNull Button button,
      @NonNull AppCompatImageView image,
      @NonNull TextViewWithImages noContentSubtitleText,
      @NonNull TextView noContentText,
      @NonNull TextView noContentTextButton,
      @NonNull TextView noContentTitleText) {
    this.rootView = rootView;
    this.noContent = noContent;
    this.actionText = actionText;
    this.button = button;
    this.image = image;
    this.noContentSubtitleText = noContentSubtitleText;
    this.noContentText = noContentText;
    this.noContentTextButton = noContentTextButton;
    this.noContentTitleText = noContentTitleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetNoContentGreyBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    missingId: {
      // Unlike the child lookups, this cast runs before any id is checked, so a root that is not a
      // ConstraintLayout throws ClassCastException before any missing-view error can be reported.
      ConstraintLayout noContent = (ConstraintLayout) rootView;
      id = R.id.noContentActionText;
      TextView actionText = ViewBindings.findChildViewById(rootView, id);
      if (actionText == null) {
        break missingId;
      }

      id = R.id.noContentButton;
      Button button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.noContentImage;
      AppCompatImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // The ids mix naming styles, as in noContent_subtitle_text beside noContentText; each must
      // match the layout exactly or the lookup returns null.
      id = R.id.noContent_subtitle_text;
      TextViewWithImages noContentSubtitleText = ViewBindings.findChildViewById(rootView, id);
      if (noContentSubtitleText == null) {
        break missingId;
      }

      id = R.id.noContentText;
      TextView noContentText = ViewBindings.findChildViewById(rootView, id);
      if (noContentText == null) {
        break missingId;
      }

      id = R.id.noContentTextButton;
      TextView noContentTextButton = ViewBindings.findChildViewById(rootView, id);
      if (noContentTextButton == null) {
        break missingId;
      }

      id = R.id.noContent_title_text;
      TextView noContentTitleText = ViewBindings.findChildViewById(rootView, id);
      if (noContentTitleText == null) {
        break missingId;
      }

      // The root is cast again for rootView; it is the same instance already stored in noContent.
      return new WidgetNoContentGreyBinding((ConstraintLayout) rootView, noContent, actionText,
          button, image, noContentSubtitleText, noContentText, noContentTextButton,
          noContentTitleText);
    }
    // Example: with noContentImage absent, id was last set to R.id.noContentImage, so the message
    // names that id and the remaining four lookups never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
