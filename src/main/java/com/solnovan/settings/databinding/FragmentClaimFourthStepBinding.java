/*
 * Gives typed access to the claim fourth-step form, all under a NestedScrollView root: a nested
 * photos binding, a category autocomplete with its layout, a CardView, a progress bar, a
 * RecyclerView, two labelled text inputs, two ConstraintLayouts, a token autocomplete and a
 * footer. bind resolves each ID in a fixed order and throws NullPointerException naming the first
 * absent one. The photos_area view is handed to ItemClaimAddPhotosBinding.bind before any other
 * lookup. inflate inflates detached, optionally adds the root to parent, then binds the new root.
 */
package com.solnovan.settings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.solnovan.settings.R;
import com.solnovan.ui.custom.WeShopClaimHeaderView;
import com.solnovan.ui.views.WeTokenAutoCompleteTextView;

/**
 * {@link ViewBinding} dla layoutu R.layout.fragment_claim_fourth_step.
 */
public final class FragmentClaimFourthStepBinding implements ViewBinding {

	@NonNull
	private final NestedScrollView rootView;

	/**
	 * Nested binding for the view under ID photos_area; that view's children are reached through
	 * this object rather than through fields of this class.
	 */
	@NonNull
	public final ItemClaimAddPhotosBinding photosBinding;

	@NonNull
	public final AutoCompleteTextView autoCompleteTextView;

	@NonNull
	public final TextInputLayout categoryLayout;

	/**
	 * Holds the CardView found under ID cardView.
	 */
	@NonNull
	public final CardView claimImageLimitReachedWarning;

	@NonNull
	public final ProgressBar progressBar;

	/**
	 * Holds the RecyclerView found under ID fourth_step_recycler_view.
	 */
	@NonNull
	public final RecyclerView claimSelectedRecycler;

	@NonNull
	public final ConstraintLayout topLayout;

	/**
	 * Holds the TextInputEditText found under first_input. firstLabel and firstInputLayout hold
	 * the views under first_label and first_input_layout.
	 */
	@NonNull
	public final TextInputEditText merchantSaleIdEt;

	@NonNull
	public final TextView firstLabel;

	@NonNull
	public final TextInputLayout firstInputLayout;

	@NonNull
	public final WeShopClaimHeaderView headerView;

	@NonNull
	public final ConstraintLayout bottomLayout;

	/**
	 * Holds the TextInputEditText found under second_input. secondLabel and secondInputLayout hold
	 * the views under second_label and second_input_layout.
	 */
	@NonNull
	public final TextInputEditText grossPurchaseValueEt;

	@NonNull
	public final TextView secondLabel;

	@NonNull
	public final TextInputLayout secondInputLayout;

	/**
	 * Holds the view found under ID token_input.
	 */
	@NonNull
	public final WeTokenAutoCompleteTextView notesEt;

	/**
	 * Holds the TextView found under ID fourth_step_footer_text.
	 */
	@NonNull
	public final TextView footerText;

	/**
	 * Private; bind is the only caller, so an instance exists only after every lookup and the
	 * nested bind have succeeded.
	 */
	private FragmentClaimFourthStepBinding(@NonNull NestedScrollView rootView,
	                                       @NonNull ItemClaimAddPhotosBinding photosBinding,
	                                       @NonNull AutoCompleteTextView autoCompleteTextView,
	                                       @NonNull TextInputLayout categoryLayout,
	                                       @NonNull CardView claimImageLimitReachedWarning,
	                                       @NonNull ProgressBar progressBar,
	                                       @NonNull RecyclerView claimSelectedRecycler,
	                                       @NonNull ConstraintLayout topLayout,
	                                       @NonNull TextInputEditText merchantSaleIdEt,
	                                       @NonNull TextView firstLabel,
	                                       @NonNull TextInputLayout firstInputLayout,
	                                       @NonNull WeShopClaimHeaderView headerView,
	                                       @NonNull ConstraintLayout bottomLayout,
	                                       @NonNull TextInputEditText grossPurchaseValueEt,
	                                       @NonNull TextView secondLabel,
	                                       @NonNull TextInputLayout secondInputLayout,
	                                       @NonNull WeTokenAutoCompleteTextView notesEt,
	                                       @NonNull TextView footerText) {
		this.rootView = rootView;
		this.photosBinding = photosBinding;
		this.autoCompleteTextView = autoCompleteTextView;
		this.categoryLayout = categoryLayout;
		this.claimImageLimitReachedWarning = claimImageLimitReachedWarning;
		this.progressBar = progressBar;
		this.claimSelectedRecycler = claimSelectedRecycler;
		this.topLayout = topLayout;
		this.merchantSaleIdEt = merchantSaleIdEt;
		this.firstLabel = firstLabel;
		this.firstInputLayout = firstInputLayout;
		this.headerView = headerView;
		this.bottomLayout = bottomLayout;
		this.grossPurchaseValueEt = grossPurchaseValueEt;
		this.secondLabel = secondLabel;
		this.secondInputLayout = secondInputLayout;
		this.notesEt = notesEt;
		this.footerText = footerText;
	}

	@Override
	@NonNull
	public NestedScrollView getRoot() {
		// Returns the root typed as NestedScrollView; it is the same object passed to bind.
		return rootView;
	}

	@NonNull
	public static FragmentClaimFourthStepBinding bind(@NonNull View rootView) {
		// Reused for each lookup so the failure branch names the ID just searched. With
		// photos_area and token_input both absent, the message names photos_area.
		int id;

		id = R.id.photos_area;
		// Found as a plain View, because only its ID is checked here; its typed children are
		// resolved by ItemClaimAddPhotosBinding.bind.
		View photosView = ViewBindings.findChildViewById(rootView, id);
		if (photosView == null) {
			// Missing R.id.photos_area
			String resourceName = rootView.getResources().getResourceName(id);
			throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
		}
		// Runs before any other lookup in this layout, so anything that nested bind throws
		// surfaces ahead of a missing ID here.
		ItemClaimAddPhotosBinding photosBinding = ItemClaimAddPhotosBinding.bind(photosView);

		id = R.id.category_input;
		// autoCompleteTextView is a plain AutoCompleteTextView; a view of another type under
		// category_input throws ClassCastException on assignment.
		AutoCompleteTextView autoCompleteTextView = ViewBindings.findChildViewById(rootView, id);
		if (autoCompleteTextView == null) {
			// Missing R.id.category_input
			String resourceName = rootView.getResources().getResourceName(id);
			throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
		}

		id = R.id.category_layout;
		// categoryLayout and autoCompleteTextView are resolved independently; nothing here checks
		// how the two are related in the layout.
		TextInputLayout categoryLayout = ViewBindings.findChildViewById(rootView, id);
		if (categoryLayout == null) {
			// Missing R.id.category_layout
			String resourceName = rootView.getResources().getResourceName(id);
			throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
		}

		id = R.id.cardView;
		CardView claimImageLimitReachedWarning = ViewBindings.findChildViewById(rootView, id);
		if (claimImageLimitReachedWarning == null) {
			// Missing R.id.cardView
			String resourceName = rootView.getResources().getResourceName(id);
			throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
		}

		// progress_bar is looked up after cardView, so a missing progress bar is reported only
		// when the category views and the card were all found.
		id = R.id.progress_bar;
		ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
		if (progressBar == null) {
			// Missing R.id.progress_bar
			String resourceName = rootView.getResources().getResourceName(id);
			throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
		}

		id = R.id.fourth_step_recycler_view;
		RecyclerView claimSelectedRecycler = ViewBindings.findChildViewById(rootView, id);
		if (claimSelectedRecycler == null) {
			// Missing R.id.fourth_step_recycler_view
			String resourceName = rootView.getResources().getResourceName(id);
			throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
		}

		id = R.id.top_layout;
		ConstraintLayout topLayout = ViewBindings.findChildViewById(rootView, id);
		if (topLayout == null) {
			// Missing R.id.top_layout
			String resourceName = rootView.getResources().getResourceName(id);
			throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
		}

		id = R.id.first_input;
		// The two text inputs are each resolved as input, then label, then layout, with
		// header_view and bottom_layout checked between the first group and the second.
		TextInputEditText merchantSaleIdEt = ViewBindings.findChildViewById(rootView, id);
		if (merchantSaleIdEt == null) {
			// Missing R.id.first_input
			String resourceName = rootView.getResources().getResourceName(id);
			throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
		}

		id = R.id.first_label;
		TextView firstLabel = ViewBindings.findChildViewById(rootView, id);
		if (firstLabel == null) {
			// Missing R.id.first_label
			String resourceName = rootView.getResources().getResourceName(id);
			throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
		}

		id = R.id.first_input_layout;
		TextInputLayout firstInputLayout = ViewBindings.findChildViewById(rootView, id);
		if (firstInputLayout == null) {
			// Missing R.id.first_input_layout
			String resourceName = rootView.getResources().getResourceName(id);
			throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
		}

		id = R.id.header_view;
		WeShopClaimHeaderView headerView = ViewBindings.findChildViewById(rootView, id);
		if (headerView == null) {
			// Missing R.id.header_view
			String resourceName = rootView.getResources().getResourceName(id);
			throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
		}

		id = R.id.bottom_layout;
		ConstraintLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
		if (bottomLayout == null) {
			// Missing R.id.bottom_layout
			String resourceName = rootView.getResources().getResourceName(id);
			throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
		}

		id = R.id.second_input;
		TextInputEditText grossPurchaseValueEt = ViewBindings.findChildViewById(rootView, id);
		if (grossPurchaseValueEt == null) {
			// Missing R.id.second_input
			String resourceName = rootView.getResources().getResourceName(id);
			throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
		}

		id = R.id.second_label;
		TextView secondLabel = ViewBindings.findChildViewById(rootView, id);
		if (secondLabel == null) {
			// Missing R.id.second_label
			String resourceName = rootView.getResources().getResourceName(id);
			throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
		}

		id = R.id.second_input_layout;
		TextInputLayout secondInputLayout = ViewBindings.findChildViewById(rootView, id);
		if (secondInputLayout == null) {
			// Missing R.id.second_input_layout
			String resourceName = rootView.getResources().getResourceName(id);
			throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
		}

		// notesEt is the custom WeTokenAutoCompleteTextView; a view of another type under
		// token_input fails the assignment with ClassCastException.
		id = R.id.token_input;
		WeTokenAutoCompleteTextView notesEt = ViewBindings.findChildViewById(rootView, id);
		if (notesEt == null) {
			// Missing R.id.token_input
			String resourceName = rootView.getResources().getResourceName(id);
			throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
		}

		id = R.id.fourth_step_footer_text;
		TextView footerText = ViewBindings.findChildViewById(rootView, id);
		if (footerText == null) {
			// Missing R.id.fourth_step_footer_text
			String resourceName = rootView.getResources().getResourceName(id);
			throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
		}

		// The NestedScrollView cast happens only here, after all lookups, so a root of another
		// type with every child present throws ClassCastException.
		return new FragmentClaimFourthStepBinding((NestedScrollView) rootView, photosBinding,
				autoCompleteTextView, categoryLayout, claimImageLimitReachedWarning, progressBar,
				claimSelectedRecycler, topLayout, merchantSaleIdEt, firstLabel, firstInputLayout, headerView,
				bottomLayout, grossPurchaseValueEt, secondLabel, secondInputLayout, notesEt, footerText);
	}

	@NonNull
	public static FragmentClaimFourthStepBinding inflate(@NonNull LayoutInflater inflater,
	                                                     @Nullable ViewGroup parent,
	                                                     boolean attachToParent) {
		// With attachToRoot false, parent only supplies layout params, so a null parent is
		// accepted and root is this layout's own NestedScrollView.
		View root = inflater.inflate(R.layout.fragment_claim_fourth_step, parent, false);
		// When attachToParent is true, parent must be non-null, because addView is called on it.
		if (attachToParent) {
			parent.addView(root);
		}
		// bind runs after addView, so a lookup failure, including one from the nested photos
		// binding, leaves the root already attached to parent.
		return bind(root);
	}
}
