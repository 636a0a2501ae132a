/*
 * Gives typed access to a warning widget's divider, action button, icon, title and message under a
 * RelativeLayout root. Instances come only from bind, which takes an already inflated root. bind
 * resolves five IDs in order and throws NullPointerException naming the first absent one. Only
 * after all five lookups succeed is the root cast to RelativeLayout, the type getRoot returns.
 */
package com.solnovan.retailer_detail.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solnovan.retailer_detail.R;

/**
 * {@link ViewBinding} dla layoutu R.layout.widget_special_retailer_warning.
 */
public final class WidgetSpecialRetailerWarningBinding implements ViewBinding {

	@NonNull
	private final RelativeLayout rootView;

	@NonNull
	public final View divider;

	/**
	 * Holds the Button found under ID action_button.
	 */
	@NonNull
	public final Button closeButton;

	@NonNull
	public final ImageView iconView;

	@NonNull
	public final TextView titleText;

	@NonNull
	public final TextView messageText;

	/**
	 * Private, so every instance comes from bind with all five children already found.
	 */
	private WidgetSpecialRetailerWarningBinding(@NonNull RelativeLayout rootView,
	                                            @NonNull View divider,
	                                            @NonNull Button closeButton,
	                                            @NonNull ImageView iconView,
	                                            @NonNull TextView titleText,
	                                            @NonNull TextView messageText) {
		this.rootView = rootView;
		this.divider = divider;
		this.closeButton = closeButton;
		this.iconView = iconView;
		this.titleText = titleText;
		this.messageText = messageText;
	}

	@Override
	@NonNull
	public RelativeLayout getRoot() {
		return rootView;
	}

	@NonNull
	public static WidgetSpecialRetailerWarningBinding bind(@NonNull View rootView) {
		// Reused across lookups so each failure branch reports its own ID; with divider and
		// message_text both absent, divider is reported first.
		int id;

		id = R.id.divider;
		// divider is typed as plain View, so any class under R.id.divider is accepted. The later
		// lookups assign to narrower types and throw ClassCastException on a mismatch.
		View divider = ViewBindings.findChildViewById(rootView, id);
		if (divider == null) {
			// Missing R.id.divider
			String resourceName = rootView.getResources().getResourceName(id);
			throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
		}

		id = R.id.action_button;
		Button closeButton = ViewBindings.findChildViewById(rootView, id);
		if (closeButton == null) {
			// Missing R.id.action_button
			String resourceName = rootView.getResources().getResourceName(id);
			throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
		}

		id = R.id.icon_view;
		ImageView iconView = ViewBindings.findChildViewById(rootView, id);
		if (iconView == null) {
			// Missing R.id.icon_view
			String resourceName = rootView.getResources().getResourceName(id);
			throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
		}

		id = R.id.title_text;
		TextView titleText = ViewBindings.findChildViewById(rootView, id);
		if (titleText == null) {
			// Missing R.id.title_text
			String resourceName = rootView.getResources().getResourceName(id);
			throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
		}

		id = R.id.message_text;
		TextView messageText = ViewBindings.findChildViewById(rootView, id);
		if (messageText == null) {
			// Missing R.id.message_text
			String resourceName = rootView.getResources().getResourceName(id);
			throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
		}

		// The RelativeLayout cast comes after every lookup, so a missing child is reported even
		// when the root has the wrong type. A non-RelativeLayout root with all children present
		// throws ClassCastException here.
		return new WidgetSpecialRetailerWarningBinding((RelativeLayout)rootView, divider,
				closeButton, iconView, titleText, messageText);
	}
}
