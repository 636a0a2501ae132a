package com.solnovan.native_auth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solnovan.native_auth.R;

/**
 * View binding over activity_register: the registration activity: its toolbar, the stage container
 * and the terms container. Every public field is found in bind and is non-null once construction
 * succeeds.
 */
public final class ActivityRegisterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Nested binding of an included layout; its own views are checked by its bind.
   */
  @NonNull
  public final ToolbarRegisterBinding toolbarBinding;

  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final FrameLayout tsncsFragmentContainer;

  private ActivityRegisterBinding(@NonNull LinearLayout rootView,
      @NonNull ToolbarRegisterBinding toolbarBinding, @NonNull FrameLayout fragmentContainer,
      @NonNull FrameLayout tsncsFragmentContainer) {
    this.rootView = rootView;
    this.toolbarBinding = toolbarBinding;
    this.fragmentContainer = fragmentContainer;
    this.tsncsFragmentContainer = tsncsFragmentContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root takes its layout params from parent but is added to it only when attachToParent
    // is set, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_register, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRegisterBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in id for the error message.
    int id;
    missingId: {
      id = R.id.toolbarBinding;
      View toolbarBinding = ViewBindings.findChildViewById(rootView, id);
      if (toolbarBinding == null) {
        break missingId;
      }
      ToolbarRegisterBinding binding_toolbarBinding = ToolbarRegisterBinding.bind(toolbarBinding);

      id = R.id.fragment_container;
      FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.tsncs_fragment_container;
      FrameLayout tsncsFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (tsncsFragmentContainer == null) {
        break missingId;
      }

      return new ActivityRegisterBinding((LinearLayout) rootView, binding_toolbarBinding,
          fragmentContainer, tsncsFragmentContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
