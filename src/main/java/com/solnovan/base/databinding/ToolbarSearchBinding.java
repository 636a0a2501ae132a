/*
 * Binds a search field made of a TextInputLayout and its TextInputEditText. bind attaches to an
 * existing view, while inflate adds the layout to a parent and then binds that parent, so the
 * parent becomes the binding's root.
 */
package com.solnovan.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.solnovan.R;

public final class ToolbarSearchBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextInputEditText searchInput;

  @NonNull
  public final TextInputLayout searchInputLayout;

  private ToolbarSearchBinding(@NonNull View rootView, @NonNull TextInputEditText searchInput,
      @NonNull TextInputLayout searchInputLayout) {
    this.rootView = rootView;
    this.searchInput = searchInput;
    this.searchInputLayout = searchInputLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarSearchBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The edit text is looked up before its layout, so if both are missing the message names
      // searchInputEdit.
      id = R.id.searchInputEdit;
      TextInputEditText searchInput = ViewBindings.findChildViewById(rootView, id);
      if (searchInput == null) {
        break missingId;
      }

      id = R.id.searchInputLayout;
      TextInputLayout searchInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchInputLayout == null) {
        break missingId;
      }

      return new ToolbarSearchBinding(rootView, searchInput, searchInputLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ToolbarSearchBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The explicit check makes a null parent fail with a NullPointerException whose message is
    // parent, before the inflater is called.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the new views to parent and its return value is ignored.
    // bind then runs on parent, so the lookups search every child of parent, including any views
    // parent already held, and getRoot returns parent.
    inflater.inflate(R.layout.toolbar_search, parent);
    return bind(parent);
  }
}
