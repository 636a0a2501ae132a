/*
 * Holds typed references to the ten views of a search-filters layout whose root is a
 * NestedScrollView, so callers reach them without repeated findViewById calls. The static bind
 * method looks up each required child under a given root in a fixed order. It stops at the first
 * child that is absent and throws a NullPointerException naming that resource. When all ten are
 * found, it casts the root and passes everything to the private constructor. getRoot then returns
 * that same root, typed as NestedScrollView.
 */
package com.solnovan.base.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solnovan.R;

public final class FragmentSearchProductsFiltersBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final LinearLayoutCompat brandFilter;

  @NonNull
  public final TextView brandFilterLabel;

  @NonNull
  public final AppCompatEditText priceFilterMaxInput;

  @NonNull
  public final AppCompatEditText priceFilterMinInput;

  @NonNull
  public final TextView retailerLabel;

  @NonNull
  public final LinearLayoutCompat retailersFilter;

  @NonNull
  public final AppCompatImageView retailersFilterArrow;

  @NonNull
  public final AppCompatTextView retailersFilterLabel;

  @NonNull
  public final AppCompatButton selectGridTextView;

  @NonNull
  public final AppCompatButton selectListTextView;

  /**
   * Private, so instances are built only by bind after every lookup has succeeded, which keeps the
   * non-null promise of each public field true.
   */
  private FragmentSearchProductsFiltersBinding(@NonNull NestedScrollView rootView,
      @NonNull LinearLayoutCompat brandFilter, @NonNull TextView brandFilterLabel,
      @NonNull AppCompatEditText priceFilterMaxInput,
      @NonNull AppCompatEditText priceFilterMinInput, @NonNull TextView retailerLabel,
      @NonNull LinearLayoutCompat retailersFilter, @NonNull AppCompatImageView retailersFilterArrow,
      @NonNull AppCompatTextView retailersFilterLabel,
      @NonNull AppCompatButton selectGridTextView, @NonNull AppCompatButton selectListTextView) {
    this.rootView = rootView;
    this.brandFilter = brandFilter;
    this.brandFilterLabel = brandFilterLabel;
    this.priceFilterMaxInput = priceFilterMaxInput;
    this.priceFilterMinInput = priceFilterMinInput;
    this.retailerLabel = retailerLabel;
    this.retailersFilter = retailersFilter;
    this.retailersFilterArrow = retailersFilterArrow;
    this.retailersFilterLabel = retailersFilterLabel;
    this.selectGridTextView = selectGridTextView;
    this.selectListTextView = selectListTextView;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchProductsFiltersBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      // Each id is stored before its lookup, so a break leaves it naming exactly the view that
      // failed. For example, if brandFilter and brandFilterLabel are found but priceFilterMaxInput
      // is not, the error names priceFilterMaxInput and the later seven views are never searched.
      id = R.id.brandFilter;
      LinearLayoutCompat brandFilter = ViewBindings.findChildViewById(rootView, id);
      if (brandFilter == null) {
        break missingId;
      }

      id = R.id.brandFilterLabel;
      TextView brandFilterLabel = ViewBindings.findChildViewById(rootView, id);
      if (brandFilterLabel == null) {
        break missingId;
      }

      id = R.id.priceFilterMaxInput;
      AppCompatEditText priceFilterMaxInput = ViewBindings.findChildViewById(rootView, id);
      if (priceFilterMaxInput == null) {
        break missingId;
      }

      id = R.id.priceFilterMinInput;
      AppCompatEditText priceFilterMinInput = ViewBindings.findChildViewById(rootView, id);
      if (priceFilterMinInput == null) {
        break missingId;
      }

      id = R.id.retailerLabel;
      TextView retailerLabel = ViewBindings.findChildViewById(rootView, id);
      if (retailerLabel == null) {
        break missingId;
      }

      id = R.id.retailersFilter;
      LinearLayoutCompat retailersFilter = ViewBindings.findChildViewById(rootView, id);
      if (retailersFilter == null) {
        break missingId;
      }

      id = R.id.retailersFilterArrow;
      AppCompatImageView retailersFilterArrow = ViewBindings.findChildViewById(rootView, id);
      if (retailersFilterArrow == null) {
        break missingId;
      }

      id = R.id.retailersFilterLabel;
      AppCompatTextView retailersFilterLabel = ViewBindings.findChildViewById(rootView, id);
      if (retailersFilterLabel == null) {
        break missingId;
      }

      id = R.id.selectGridTextView;
      AppCompatButton selectGridTextView = ViewBindings.findChildViewById(rootView, id);
      if (selectGridTextView == null) {
        break missingId;
      }

      id = R.id.selectListTextView;
      AppCompatButton selectListTextView = ViewBindings.findChildViewById(rootView, id);
      if (selectListTextView == null) {
        break missingId;
      }

      // Reached only when all ten lookups returned non-null views.
      return new FragmentSearchProductsFiltersBinding((NestedScrollView) rootView, brandFilter,
          brandFilterLabel, priceFilterMaxInput, priceFilterMinInput, retailerLabel,
          retailersFilter, retailersFilterArrow, retailersFilterLabel, selectGridTextView,
          selectListTextView);
    }
    // getResourceName turns the numeric id left by the break into a readable name of the form
    // package:type/entry, so the message points at a layout element rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
