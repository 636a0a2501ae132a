/*
 * Binds a ConstraintLayout root to an AppCompatImageView and a TextViewWithImages title, both
 * required. bind looks up addToFavoriteIcon first and retailersCategoryTitle second, and throws a
 * NullPointerException naming the first id not found. The root is cast to ConstraintLayout only
 * after both lookups succeed. No inflate method exists, so the caller supplies an already inflated
 * root.
 */
package com.solnovan.base.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solnovan.R;
import com.solnovan.ui.custom.TextViewWithImages;

public final class WidgetEmptyFavoriteRetailersBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView addToFavoriteIcon;

    /**
     * The view under this id must be a TextViewWithImages; otherwise, assigning the generic lookup
     * result fails with ClassCastException.
     */
    @NonNull
    public final TextViewWithImages retailersCategoryTitle;

    private WidgetEmptyFavoriteRetailersBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatImageView addToFavoriteIcon,
            @NonNull TextViewWithImages retailersCategoryTitle) {
        this.rootView = rootView;
        this.addToFavoriteIcon = addToFavoriteIcon;
        this.retailersCategoryTitle = retailersCategoryTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static WidgetEmptyFavoriteRetailersBinding bind(@NonNull View rootView) {
        int id;
        // With the icon present and the title missing, id is R.id.retailersCategoryTitle at the
        // break, and its resource name ends the message.
        missingId: {
            id = R.id.addToFavoriteIcon;
            AppCompatImageView addToFavoriteIcon = ViewBindings.findChildViewById(rootView, id);
            if (addToFavoriteIcon == null) {
                break missingId;
            }

            id = R.id.retailersCategoryTitle;
            TextViewWithImages retailersCategoryTitle = ViewBindings.findChildViewById(rootView, id);
            if (retailersCategoryTitle == null) {
                break missingId;
            }

            return new WidgetEmptyFavoriteRetailersBinding((ConstraintLayout) rootView,
                    addToFavoriteIcon, retailersCategoryTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
