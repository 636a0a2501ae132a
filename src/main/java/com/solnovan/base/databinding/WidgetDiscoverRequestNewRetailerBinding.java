/*
 * Binds a ConstraintLayout root to a TextView and a Button, and also exposes the root as layout,
 * which is the same object. The field names do not follow the ids: badgeContent is looked up under
 * R.id.badgeTitle and requestNewRetailerButton under R.id.button. Changing either id in the layout
 * therefore changes which view these fields receive.
 */
package com.solnovan.base.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solnovan.R;

public final class WidgetDiscoverRequestNewRetailerBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout layout;

    @NonNull
    public final TextView badgeContent;

    @NonNull
    public final Button requestNewRetailerButton;

    private WidgetDiscoverRequestNewRetailerBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout layout, @NonNull TextView badgeContent,
            @NonNull Button requestNewRetailerButton) {
        this.rootView = rootView;
        this.layout = layout;
        this.badgeContent = badgeContent;
        this.requestNewRetailerButton = requestNewRetailerButton;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static WidgetDiscoverRequestNewRetailerBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The cast comes first, so a non-ConstraintLayout root fails with ClassCastException
            // before any child is searched.
            ConstraintLayout layout = (ConstraintLayout) rootView;

            // If this view is missing, the error names badgeTitle, not badgeContent, because the
            // message uses the resource name.
            id = R.id.badgeTitle;
            TextView badgeContent = ViewBindings.findChildViewById(rootView, id);
            if (badgeContent == null) {
                break missingId;
            }

            // Checked second, so this view is reported only when the text view was found.
            id = R.id.button;
            Button requestNewRetailerButton = ViewBindings.findChildViewById(rootView, id);
            if (requestNewRetailerButton == null) {
                break missingId;
            }

            return new WidgetDiscoverRequestNewRetailerBinding((ConstraintLayout) rootView, layout,
                    badgeContent, requestNewRetailerButton);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
