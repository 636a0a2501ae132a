/*
 * Binds a search bar under a ConstraintLayout root: a search icon, an AppCompatEditText for the
 * query and a clear icon. bind looks the three children up in that order and builds the binding
 * once all are found. The first missing one stops the search, and its resource name goes into the
 * thrown NullPointerException.
 */
package com.solnovan.settings.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemClaimSearchViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView searchIcon;

  @NonNull
  public final AppCompatEditText editText;

  @NonNull
  public final ImageView itemClaimClearSearchIc;

  private ItemClaimSearchViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView searchIcon, @NonNull AppCompatEditText editText,
      @NonNull ImageView itemClaimClearSearchIc) {
    this.rootView = rootView;
    this.searchIcon = searchIcon;
    this.editText = editText;
    this.itemClaimClearSearchIc = itemClaimClearSearchIc;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemClaimSearchViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The id local is overwritten before each lookup, so at a break it still holds the ID that
      // returned null. For example, a missing clear icon leaves id at the third value and names
      // that view.
      id = -2096889756;
      ImageView searchIcon = ViewBindings.findChildViewById(rootView, id);
      if (searchIcon == null) {
        break missingId;
      }

      id = -2096889755;
      // editText must be an AppCompatEditText or a subclass. Any other view type under this ID
      // throws ClassCastException.
      AppCompatEditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = -2096889754;
      ImageView itemClaimClearSearchIc = ViewBindings.findChildViewById(rootView, id);
      if (itemClaimClearSearchIc == null) {
        break missingId;
      }

      // The ConstraintLayout cast of the root is the last check, so a wrong root type fails only
      // after all three lookups succeed.
      return new ItemClaimSearchViewBinding((ConstraintLayout) rootView, searchIcon, editText,
          itemClaimClearSearchIc);
    }
    // getResourceName throws Resources.NotFoundException, rather than returning, if the ID is
    // unknown to the root's resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
