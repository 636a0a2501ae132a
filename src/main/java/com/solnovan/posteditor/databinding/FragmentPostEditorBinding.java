/*
 * Holds typed references to the four fragment container views of the post-editor layout, so
 * callers look each one up only once. inflate builds the view tree and passes it to bind. bind
 * fetches each container in a fixed order and builds the instance through the private constructor,
 * and getRoot then returns the top ConstraintLayout. The fields never change after construction,
 * and bind either returns a complete binding or throws.
 */
package com.solnovan.posteditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solnovan.posteditor.R;

public final class FragmentPostEditorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FragmentContainerView firstContainer;

  @NonNull
  public final FragmentContainerView fourthContainer;

  @NonNull
  public final FragmentContainerView secondContainer;

  @NonNull
  public final FragmentContainerView thirdContainer;

  private FragmentPostEditorBinding(@NonNull ConstraintLayout rootView,
      @NonNull FragmentContainerView firstContainer, @NonNull FragmentContainerView secondContainer,
      @NonNull FragmentContainerView thirdContainer,
      @NonNull FragmentContainerView fourthContainer) {
    this.rootView = rootView;
    this.firstContainer = firstContainer;
    this.secondContainer = secondContainer;
    this.thirdContainer = thirdContainer;
    this.fourthContainer = fourthContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPostEditorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater take the parent's layout params
    // without adding the view. Attaching is done by hand below, so a true attachToParent needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_post_editor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPostEditorBinding bind(@NonNull View rootView) {
    // id always holds the id being looked up, so after a break it names the first missing view.
    // For example, if second_container is absent, the search stops there and the third and fourth
    // containers are never looked up.
    int id;
    missingId: {
      id = R.id.first_container;
      FragmentContainerView firstContainer = ViewBindings.findChildViewById(rootView, id);
      if (firstContainer == null) {
        break missingId;
      }

      id = R.id.second_container;
      FragmentContainerView secondContainer = ViewBindings.findChildViewById(rootView, id);
      if (secondContainer == null) {
        break missingId;
      }

      id = R.id.third_container;
      FragmentContainerView thirdContainer = ViewBindings.findChildViewById(rootView, id);
      if (thirdContainer == null) {
        break missingId;
      }

      id = R.id.fourth_container;
      FragmentContainerView fourthContainer = ViewBindings.findChildViewById(rootView, id);
      if (fourthContainer == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the bound view is not a ConstraintLayout, even
      // when all four containers were found.
      return new FragmentPostEditorBinding((ConstraintLayout) rootView, firstContainer,
          secondContainer, thirdContainer, fourthContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
