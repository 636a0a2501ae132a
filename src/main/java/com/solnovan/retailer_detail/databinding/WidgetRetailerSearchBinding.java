/*
 * Gives typed access to a search widget's FrameLayout container, two image buttons and an edit
 * text, plus its ConstraintLayout root. bind is the only way to create an instance, and it takes a
 * root that is already inflated. It resolves four child IDs in a fixed order, throwing
 * NullPointerException for the first one absent, then casts the root itself to ConstraintLayout. A
 * root of another type fails with ClassCastException.
 */
package com.solnovan.retailer_detail.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solnovan.retailer_detail.R;

/**
 * {@link ViewBinding} dla layoutu R.layout.widget_retailer_search.
 */
public final class WidgetRetailerSearchBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Holds the FrameLayout found under ID container.
     */
    @NonNull
    public final FrameLayout searchView;

    /**
     * Holds the button found under ID back_button.
     */
    @NonNull
    public final AppCompatImageButton searchSearch;

    @NonNull
    public final AppCompatEditText searchEditText;

    /**
     * Holds the button found under ID clear_button.
     */
    @NonNull
    public final AppCompatImageButton searchClear;

    /**
     * Same object as rootView; both come from casting the root passed to bind.
     */
    @NonNull
    public final ConstraintLayout layoutRoot;

    private WidgetRetailerSearchBinding(@NonNull ConstraintLayout rootView,
                                        @NonNull FrameLayout searchView,
                                        @NonNull AppCompatImageButton searchSearch,
                                        @NonNull AppCompatEditText searchEditText,
                                        @NonNull AppCompatImageButton searchClear,
                                        @NonNull ConstraintLayout layoutRoot) {
        this.rootView = rootView;
        this.searchView = searchView;
        this.searchSearch = searchSearch;
        this.searchEditText = searchEditText;
        this.searchClear = searchClear;
        this.layoutRoot = layoutRoot;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static WidgetRetailerSearchBinding bind(@NonNull View rootView) {
        // Reused for each lookup so the failure message names the ID just searched; with container
        // and clear_button both missing, container is reported.
        int id;

        id = R.id.container;
        // findChildViewById looks only below rootView. A descendant with this ID that is not a
        // FrameLayout throws ClassCastException here instead of the NullPointerException below.
        FrameLayout searchView = ViewBindings.findChildViewById(rootView, id);
        if (searchView == null) {
            // Missing R.id.container
            String resourceName = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        id = R.id.back_button;
        AppCompatImageButton searchSearch = ViewBindings.findChildViewById(rootView, id);
        if (searchSearch == null) {
            // Missing R.id.back_button
            String resourceName = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        id = R.id.search_edit_text;
        AppCompatEditText searchEditText = ViewBindings.findChildViewById(rootView, id);
        if (searchEditText == null) {
            // Missing R.id.search_edit_text
            String resourceName = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        id = R.id.clear_button;
        AppCompatImageButton searchClear = ViewBindings.findChildViewById(rootView, id);
        if (searchClear == null) {
            // Missing R.id.clear_button
            String resourceName = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        // The root view itself is exposed as layoutRoot
        ConstraintLayout layoutRoot = (ConstraintLayout) rootView;

        // The first cast, just above, has already succeeded, so this second cast of the same
        // object cannot fail. getRoot and layoutRoot therefore return one view.
        return new WidgetRetailerSearchBinding((ConstraintLayout)rootView, searchView, searchSearch,
            searchEditText, searchClear, layoutRoot);
    }
}
