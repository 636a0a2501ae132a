package com.solnovan.posteditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solnovan.posteditor.R;
import com.solnovan.ui.views.WeTokenAutoCompleteTextView;

/**
 * View binding over fragment_ask_question_content: the ask-a-question step: the question field and
 * its character count. Every public field is found in bind and is non-null once construction
 * succeeds.
 */
public final class FragmentAskQuestionContentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final WeTokenAutoCompleteTextView questionTextInputEditText;

  @NonNull
  public final TextView label;

  private FragmentAskQuestionContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull WeTokenAutoCompleteTextView questionTextInputEditText, @NonNull TextView label) {
    this.rootView = rootView;
    this.questionTextInputEditText = questionTextInputEditText;
    this.label = label;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAskQuestionContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAskQuestionContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root takes its layout params from parent but is added to it only when attachToParent
    // is set, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_ask_question_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAskQuestionContentBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in id for the error message.
    int id;
    missingId: {
      id = R.id.questionTextInputEditText;
      WeTokenAutoCompleteTextView questionTextInputEditText = ViewBindings.findChildViewById(rootView, id);
      if (questionTextInputEditText == null) {
        break missingId;
      }

      id = R.id.label;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      return new FragmentAskQuestionContentBinding((ConstraintLayout) rootView,
          questionTextInputEditText, label);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
