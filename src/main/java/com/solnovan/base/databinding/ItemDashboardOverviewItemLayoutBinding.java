/*
 * Binds one overview card in a MaterialCardView: an error message text, an icon, a subtitle, a
 * title of the custom TextViewWithImages type and a value text. bind checks the five children in a
 * fixed order and builds the binding only when all exist. The first missing one is reported as a
 * NullPointerException carrying its resource name.
 */
package com.solnovan.base.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.solnovan.R;
import com.solnovan.ui.custom.TextViewWithImages;

public final class ItemDashboardOverviewItemLayoutBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final TextView errorMessage;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView subTitle;

  /**
   * Typed as TextViewWithImages, not TextView, so callers can use that class's own members. The
   * generic lookup below returns this type directly.
   */
  @NonNull
  public final TextViewWithImages title;

  @NonNull
  public final TextView value;

  private ItemDashboardOverviewItemLayoutBinding(@NonNull MaterialCardView rootView,
      @NonNull TextView errorMessage, @NonNull ImageView icon, @NonNull TextView subTitle,
      @NonNull TextViewWithImages title, @NonNull TextView value) {
    this.rootView = rootView;
    this.errorMessage = errorMessage;
    this.icon = icon;
    this.subTitle = subTitle;
    this.title = title;
    this.value = value;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDashboardOverviewItemLayoutBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out to the error below.
    int id;
    missingId: {
      id = R.id.errorMessage;
      TextView errorMessage = ViewBindings.findChildViewById(rootView, id);
      if (errorMessage == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.sub_title;
      TextView subTitle = ViewBindings.findChildViewById(rootView, id);
      if (subTitle == null) {
        break missingId;
      }

      id = R.id.title;
      // If the view with this id is a different type, the assignment fails with ClassCastException
      // instead of taking the null path.
      TextViewWithImages title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.value;
      TextView value = ViewBindings.findChildViewById(rootView, id);
      if (value == null) {
        break missingId;
      }

      // The root is cast to MaterialCardView only at this point, after every child has been found.
      return new ItemDashboardOverviewItemLayoutBinding((MaterialCardView) rootView, errorMessage,
          icon, subTitle, title, value);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
