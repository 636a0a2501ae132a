/*
 * Binds a ConstraintLayout badge root to its icon and title children. The root is cast once and
 * stored both as the private root and as the public layout field, so both point at one view. The
 * cast runs before any lookup, so a root of another type fails with ClassCastException before any
 * missing child is reported.
 */
package com.solnovan.base.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solnovan.R;

public final class ViewWeShopBadgeBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout layout;

    @NonNull
    public final AppCompatImageView badgeIcon;

    @NonNull
    public final TextView badgeTitle;

    private ViewWeShopBadgeBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout layout, @NonNull AppCompatImageView badgeIcon,
            @NonNull TextView badgeTitle) {
        this.rootView = rootView;
        this.layout = layout;
        this.badgeIcon = badgeIcon;
        this.badgeTitle = badgeTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewWeShopBadgeBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            ConstraintLayout layout = (ConstraintLayout) rootView;

            // Order matters for the message: if both children are absent, only badgeIcon's name is
            // reported, because the block is left at the first null.
            id = R.id.badgeIcon;
            AppCompatImageView badgeIcon = ViewBindings.findChildViewById(rootView, id);
            if (badgeIcon == null) {
                break missingId;
            }

            id = R.id.badgeTitle;
            TextView badgeTitle = ViewBindings.findChildViewById(rootView, id);
            if (badgeTitle == null) {
                break missingId;
            }

            // layout is passed twice because it is the root itself.
            return new ViewWeShopBadgeBinding(layout, layout, badgeIcon, badgeTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
