/*
 * Binds a ConstraintLayout root holding one WeViewPager, found by bind under the permissions_pager
 * id. If the pager is absent, bind throws a NullPointerException naming that id instead of
 * returning a binding.
 */
package com.solnovan.base.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solnovan.R;
import com.solnovan.ui.views.WeViewPager;

public final class FragmentPermissionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final WeViewPager permissionsPager;

  /**
   * Private, so bind is the only source of instances and the pager passed in has already been
   * checked for null.
   */
  private FragmentPermissionBinding(@NonNull ConstraintLayout rootView,
      @NonNull WeViewPager permissionsPager) {
    this.rootView = rootView;
    this.permissionsPager = permissionsPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPermissionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The field permissionsPager comes from the id permissions_pager. Renaming the id means
      // changing this line.
      id = R.id.permissions_pager;
      WeViewPager permissionsPager = ViewBindings.findChildViewById(rootView, id);
      if (permissionsPager == null) {
        break missingId;
      }

      // Casting the root to ConstraintLayout throws ClassCastException when the layout's root has
      // another type.
      return new FragmentPermissionBinding((ConstraintLayout) rootView, permissionsPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
