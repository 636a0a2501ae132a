/*
 * Holds the single RecyclerView of a layout whose root is a LinearLayoutCompat, so callers reach
 * it through a field instead of repeated lookups. The private constructor leaves bind as the only
 * way to build an instance. bind looks the child up under the given root and either returns the
 * filled binding or throws an exception naming the missing ID.
 */
package com.solnovan.settings.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentSocialMediaBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final RecyclerView socialMediaRecycler;

  private FragmentSocialMediaBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull RecyclerView socialMediaRecycler) {
    this.rootView = rootView;
    this.socialMediaRecycler = socialMediaRecycler;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSocialMediaBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets a failed lookup jump straight to the error path, with id still
    // holding the ID that was not found.
    missingId: {
      id = -2096889711;
      RecyclerView socialMediaRecycler = ViewBindings.findChildViewById(rootView, id);
      if (socialMediaRecycler == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the root is not a LinearLayoutCompat, and it is
      // checked only after the child lookup succeeds.
      return new FragmentSocialMediaBinding((LinearLayoutCompat) rootView, socialMediaRecycler);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
