/*
 * Gives typed access to the step-count text, the current-step text and the TabLayout inside
 * view_step_progress. inflate attaches the layout to a caller's parent and binds that parent, so
 * getRoot returns the parent. bind can also be called on any view that already holds the three
 * ids. Each lookup is required, and the first absent view ends binding with a
 * NullPointerException.
 */
package com.solnovan.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;
import com.solnovan.R;

public final class ViewStepProgressBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final TextView countOfSteps;

    @NonNull
    public final TextView currentStep;

    @NonNull
    public final TabLayout tabs;

    private ViewStepProgressBinding(@NonNull View rootView, @NonNull TextView countOfSteps,
            @NonNull TextView currentStep, @NonNull TabLayout tabs) {
        this.rootView = rootView;
        this.countOfSteps = countOfSteps;
        this.currentStep = currentStep;
        this.tabs = tabs;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewStepProgressBinding bind(@NonNull View rootView) {
        int id;
        // id is reassigned before each lookup, so after a break it names exactly the view that was
        // not found. With countOfSteps present and currentStep missing, the message carries
        // currentStep's resource name.
        missingId: {
            id = R.id.countOfSteps;
            TextView countOfSteps = ViewBindings.findChildViewById(rootView, id);
            if (countOfSteps == null) {
                break missingId;
            }

            id = R.id.currentStep;
            TextView currentStep = ViewBindings.findChildViewById(rootView, id);
            if (currentStep == null) {
                break missingId;
            }

            id = R.id.tabs;
            TabLayout tabs = ViewBindings.findChildViewById(rootView, id);
            if (tabs == null) {
                break missingId;
            }

            return new ViewStepProgressBinding(rootView, countOfSteps, currentStep, tabs);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ViewStepProgressBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // A null parent is rejected here with the message parent before any inflation happens.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        inflater.inflate(R.layout.view_step_progress, parent);
        return bind(parent);
    }
}
