/*
 * Binds a LinearLayout row that holds a remove label and two DragTextView tags. bind finds
 * contentRemoveText, tagMarker and tagProduct by id, reuses the root itself as
 * markerAndProductLayout, and throws naming the first id it could not find. getRoot and
 * markerAndProductLayout return the same LinearLayout.
 */
package com.solnovan.posteditor.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solnovan.posteditor.R;
import com.solnovan.ui.views.DragTextView;

public final class ViewTagRemoveMarkerAndProductBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView contentRemoveText;

  /**
   * Same object as rootView: bind casts the root instead of looking this view up.
   */
  @NonNull
  public final LinearLayout markerAndProductLayout;

  @NonNull
  public final DragTextView tagMarker;

  @NonNull
  public final DragTextView tagProduct;

  private ViewTagRemoveMarkerAndProductBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView contentRemoveText,
      @NonNull LinearLayout markerAndProductLayout, @NonNull DragTextView tagMarker,
      @NonNull DragTextView tagProduct) {
    this.rootView = rootView;
    this.contentRemoveText = contentRemoveText;
    this.markerAndProductLayout = markerAndProductLayout;
    this.tagMarker = tagMarker;
    this.tagProduct = tagProduct;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTagRemoveMarkerAndProductBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.contentRemoveText;
      AppCompatTextView contentRemoveText = ViewBindings.findChildViewById(rootView, id);
      if (contentRemoveText == null) {
        break missingId;
      }

      // Taken by cast because findChildViewById looks only below the root. A root that is not a
      // LinearLayout throws ClassCastException once contentRemoveText has been found.
      LinearLayout markerAndProductLayout = (LinearLayout) rootView;

      id = R.id.tagMarker;
      DragTextView tagMarker = ViewBindings.findChildViewById(rootView, id);
      if (tagMarker == null) {
        break missingId;
      }

      id = R.id.tagProduct;
      DragTextView tagProduct = ViewBindings.findChildViewById(rootView, id);
      if (tagProduct == null) {
        break missingId;
      }

      return new ViewTagRemoveMarkerAndProductBinding((LinearLayout) rootView, contentRemoveText,
          markerAndProductLayout, tagMarker, tagProduct);
    }
    // id holds the last id tried; for example, it is R.id.tagProduct when only that view is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
