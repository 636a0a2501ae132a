/*
 * Gives typed access to a search text field and its Material wrapper layout under a given root
 * view. bind looks up search_input, then search_layout, below the root and throws
 * NullPointerException naming the first one it does not find. inflate adds
 * R.layout.toolbar_retailer_search straight into a parent and then binds against that parent, so
 * the parent becomes the binding's root.
 */
package com.solnovan.retailer_detail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.solnovan.retailer_detail.R;

/**
 * {@link ViewBinding} dla layoutu R.layout.toolbar_retailer_search.
 */
public final class ToolbarRetailerSearchBinding implements ViewBinding {

	@NonNull
	private final View rootView;

	@NonNull
	public final TextInputEditText searchInput;

	@NonNull
	public final TextInputLayout searchLayout;

	private ToolbarRetailerSearchBinding(@NonNull View rootView,
	                                     @NonNull TextInputEditText searchInput,
	                                     @NonNull TextInputLayout searchLayout) {
		this.rootView = rootView;
		this.searchInput = searchInput;
		this.searchLayout = searchLayout;
	}

	@Override
	@NonNull
	public View getRoot() {
		return rootView;
	}

	@NonNull
	public static ToolbarRetailerSearchBinding bind(@NonNull View rootView) {
		// One variable is reused for every lookup, so each failure branch reports the resource
		// that was just searched. If both views are absent, the message names search_input,
		// because it is checked first.
		int id;

		id = R.id.search_input;
		// findChildViewById searches the views below rootView, not rootView itself. A view with
		// this ID but of another class throws ClassCastException on assignment and never reaches
		// the null check.
		TextInputEditText searchInput = ViewBindings.findChildViewById(rootView, id);
		if (searchInput == null) {
			// Missing R.id.search_input
			String resourceName = rootView.getResources().getResourceName(id);
			throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
		}

		id = R.id.search_layout;
		TextInputLayout searchLayout = ViewBindings.findChildViewById(rootView, id);
		if (searchLayout == null) {
			// Missing R.id.search_layout
			String resourceName = rootView.getResources().getResourceName(id);
			throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
		}

		return new ToolbarRetailerSearchBinding(rootView, searchInput, searchLayout);
	}

	@NonNull
	public static ToolbarRetailerSearchBinding inflate(@NonNull LayoutInflater inflater,
	                                                   @NonNull ViewGroup parent) {
		// Even though parent is annotated @NonNull, this check fails fast with the message
		// "parent" before anything is inflated.
		if (parent == null) {
			throw new NullPointerException("parent");
		}

		// The two-argument inflate attaches the layout to parent and returns parent. bind
		// therefore searches everything under parent, including any children it already had.
		inflater.inflate(R.layout.toolbar_retailer_search, parent);
		return bind(parent);
	}
}
