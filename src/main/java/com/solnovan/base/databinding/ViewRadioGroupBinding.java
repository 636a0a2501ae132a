/*
 * Binds a RadioGroup root to its two RadioButton children, firstRadioButton and secondRadioButton,
 * which are looked up by id. The root is exposed twice, through getRoot and through the radioGroup
 * field, and both refer to the same object. There is no inflate method, so the caller supplies a
 * root that is already inflated.
 */
package com.solnovan.base.databinding;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solnovan.R;

public final class ViewRadioGroupBinding implements ViewBinding {
    @NonNull
    private final RadioGroup rootView;

    @NonNull
    public final RadioButton firstRadioButton;

    @NonNull
    public final RadioGroup radioGroup;

    @NonNull
    public final RadioButton secondRadioButton;

    private ViewRadioGroupBinding(@NonNull RadioGroup rootView,
            @NonNull RadioButton firstRadioButton, @NonNull RadioGroup radioGroup,
            @NonNull RadioButton secondRadioButton) {
        this.rootView = rootView;
        this.firstRadioButton = firstRadioButton;
        this.radioGroup = radioGroup;
        this.secondRadioButton = secondRadioButton;
    }

    @Override
    @NonNull
    public RadioGroup getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewRadioGroupBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run in field order, and the first null breaks out with id holding that id. For
        // example, a missing second button yields a message with secondRadioButton's resource
        // name.
        missingId: {
            id = R.id.firstRadioButton;
            RadioButton firstRadioButton = ViewBindings.findChildViewById(rootView, id);
            if (firstRadioButton == null) {
                break missingId;
            }

            // A root that is not a RadioGroup throws ClassCastException here, but only after the
            // first button has been found.
            RadioGroup radioGroup = (RadioGroup) rootView;

            id = R.id.secondRadioButton;
            RadioButton secondRadioButton = ViewBindings.findChildViewById(rootView, id);
            if (secondRadioButton == null) {
                break missingId;
            }

            return new ViewRadioGroupBinding((RadioGroup) rootView, firstRadioButton, radioGroup,
                    secondRadioButton);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
