/*
 * Binds a search result row on a ConstraintLayout root, with a category label, a centered title, a
 * result image and a title text. bind looks up these four children in declared order. It builds
 * the binding only if all exist, and otherwise throws a NullPointerException with the first
 * missing id's resource name.
 */
package com.solnovan.base.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.solnovan.R;

public final class ItemSearchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView categoryText;

  @NonNull
  public final TextView centeredTitleText;

  @NonNull
  public final SimpleDraweeView resultImage;

  @NonNull
  public final TextView titleText;

  private ItemSearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView categoryText, @NonNull TextView centeredTitleText,
      @NonNull SimpleDraweeView resultImage, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.categoryText = categoryText;
    this.centeredTitleText = centeredTitleText;
    this.resultImage = resultImage;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so the first missing view can be reported by name.
    int id;
    // centeredTitleText and titleText are both required, so a layout holding only one of them
    // fails at the absent one.
    missingId: {
      id = R.id.categoryText;
      // The generic lookup result is cast to AppCompatTextView on assignment, so a plain TextView
      // under this id would fail with ClassCastException.
      AppCompatTextView categoryText = ViewBindings.findChildViewById(rootView, id);
      if (categoryText == null) {
        break missingId;
      }

      id = R.id.centeredTitleText;
      TextView centeredTitleText = ViewBindings.findChildViewById(rootView, id);
      if (centeredTitleText == null) {
        break missingId;
      }

      id = R.id.resultImage;
      SimpleDraweeView resultImage = ViewBindings.findChildViewById(rootView, id);
      if (resultImage == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The root cast to ConstraintLayout comes after all four lookups.
      return new ItemSearchBinding((ConstraintLayout) rootView, categoryText, centeredTitleText,
          resultImage, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
