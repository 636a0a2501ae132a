/*
 * Binds a product search bar whose FrameLayout root also serves as selectedProductLayout. bind
 * finds the search input, clear button and product image by id, casts the root for the layout
 * field, and builds the binding. If any child is missing, it throws with that child's resource
 * name.
 */
package com.solnovan.posteditor.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.solnovan.posteditor.R;

public final class WidgetProductSearchbarBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button clearProductButton;

  @NonNull
  public final ShapeableImageView productImage;

  /**
   * Filled from the view with id productSearchInput, not from an id named search.
   */
  @NonNull
  public final AppCompatEditText search;

  /**
   * Same object as rootView; bind casts the root instead of searching for it.
   */
  @NonNull
  public final FrameLayout selectedProductLayout;

  private WidgetProductSearchbarBinding(@NonNull FrameLayout rootView,
      @NonNull Button clearProductButton, @NonNull ShapeableImageView productImage,
      @NonNull AppCompatEditText search, @NonNull FrameLayout selectedProductLayout) {
    this.rootView = rootView;
    this.clearProductButton = clearProductButton;
    this.productImage = productImage;
    this.search = search;
    this.selectedProductLayout = selectedProductLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Lookup order differs from field order: search (id productSearchInput) comes first. When
   * several views are missing, the error names productSearchInput.
   */
  @NonNull
  public static WidgetProductSearchbarBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.productSearchInput;
      AppCompatEditText search = ViewBindings.findChildViewById(rootView, id);
      if (search == null) {
        break missingId;
      }

      id = R.id.clearProductButton;
      Button clearProductButton = ViewBindings.findChildViewById(rootView, id);
      if (clearProductButton == null) {
        break missingId;
      }

      id = R.id.productImage;
      ShapeableImageView productImage = ViewBindings.findChildViewById(rootView, id);
      if (productImage == null) {
        break missingId;
      }

      // This cast comes after the three lookups, so a root of another class shows up as
      // ClassCastException only when all children exist.
      FrameLayout selectedProductLayout = (FrameLayout) rootView;

      // Arguments follow the constructor's parameter order (clear button, image, search), not the
      // lookup order above.
      return new WidgetProductSearchbarBinding((FrameLayout) rootView, clearProductButton,
          productImage, search, selectedProductLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
