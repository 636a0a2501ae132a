/*
 * Gives typed access to an icon and a text view under a root view for R.layout.view_retailer_note.
 * bind resolves note_icon, then note_text, and throws NullPointerException naming the first absent
 * ID, so when both are missing only note_icon is reported. inflate adds the layout into a parent
 * and binds against the parent itself.
 */
package com.solnovan.retailer_detail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solnovan.retailer_detail.R;

/**
 * {@link ViewBinding} dla layoutu R.layout.view_retailer_note.
 */
public final class ViewRetailerNoteBinding implements ViewBinding {

	@NonNull
	private final View rootView;

	@NonNull
	public final ImageView noteIcon;

	@NonNull
	public final TextView noteText;

	private ViewRetailerNoteBinding(@NonNull View rootView,
	                                @NonNull ImageView noteIcon,
	                                @NonNull TextView noteText) {
		this.rootView = rootView;
		this.noteIcon = noteIcon;
		this.noteText = noteText;
	}

	@Override
	@NonNull
	public View getRoot() {
		return rootView;
	}

	@NonNull
	public static ViewRetailerNoteBinding bind(@NonNull View rootView) {
		// Holds whichever ID is being searched, so the failure branch can turn it back into a
		// resource name.
		int id;

		id = R.id.note_icon;
		// The search runs only over descendants of rootView. The result is cast to ImageView on
		// assignment, so a view of another class with this ID throws ClassCastException.
		ImageView noteIcon = ViewBindings.findChildViewById(rootView, id);
		if (noteIcon == null) {
			// Missing R.id.note_icon
			String resourceName = rootView.getResources().getResourceName(id);
			throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
		}

		id = R.id.note_text;
		TextView noteText = ViewBindings.findChildViewById(rootView, id);
		if (noteText == null) {
			// Missing R.id.note_text
			String resourceName = rootView.getResources().getResourceName(id);
			throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
		}

		return new ViewRetailerNoteBinding(rootView, noteIcon, noteText);
	}

	@NonNull
	public static ViewRetailerNoteBinding inflate(@NonNull LayoutInflater inflater,
	                                              @NonNull ViewGroup parent) {
		if (parent == null) {
			throw new NullPointerException("parent");
		}

		// Inflating with a parent attaches the content to it, so getRoot later returns the parent
		// rather than a view from this layout.
		inflater.inflate(R.layout.view_retailer_note, parent);
		return bind(parent);
	}
}
