/*
 * Binds a FrameLayout-rooted screen holding a fragment container, a no-content text and a progress
 * bar. bind looks up those three children in that order and throws a NullPointerException naming
 * the first id it cannot find. Only then does it cast the root and build the binding that getRoot
 * and the public fields expose.
 */
package com.solnovan.base.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solnovan.R;

public final class FragmentAffinityCategoriesObtainBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The binding keeps only the container view; nothing here adds a fragment to it.
   */
  @NonNull
  public final FragmentContainerView fragmentChildContainer;

  @NonNull
  public final TextView noContent;

  @NonNull
  public final ProgressBar progress;

  private FragmentAffinityCategoriesObtainBinding(@NonNull FrameLayout rootView,
      @NonNull FragmentContainerView fragmentChildContainer, @NonNull TextView noContent,
      @NonNull ProgressBar progress) {
    this.rootView = rootView;
    this.fragmentChildContainer = fragmentChildContainer;
    this.noContent = noContent;
    this.progress = progress;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAffinityCategoriesObtainBinding bind(@NonNull View rootView) {
    // Each lookup stores its id so the error below can name the missing view.
    int id;
    missingId: {
      id = R.id.fragment_child_container;
      FragmentContainerView fragmentChildContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentChildContainer == null) {
        break missingId;
      }

      id = R.id.noContent;
      TextView noContent = ViewBindings.findChildViewById(rootView, id);
      if (noContent == null) {
        break missingId;
      }

      // Example: if fragment_child_container and noContent are present but progress is not, id is
      // R.id.progress at the break, so the message names progress.
      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      return new FragmentAffinityCategoriesObtainBinding((FrameLayout) rootView,
          fragmentChildContainer, noContent, progress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
