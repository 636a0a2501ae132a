/*
 * Gives typed access to the claim confirmation screen: a content LinearLayout, title, icon,
 * message and footer under a NestedScrollView root, which is also exposed as scrollView. inflate
 * always inflates detached, optionally adds the new root to parent, and then passes that root to
 * bind. bind resolves five child IDs in order, throwing NullPointerException naming the first
 * absent one, and only then casts the root to NestedScrollView.
 */
package com.solnovan.settings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solnovan.settings.R;

/**
 * {@link ViewBinding} dla layoutu R.layout.fragment_claim_confirmation.
 */
public final class FragmentClaimConfirmationBinding implements ViewBinding {

    @NonNull
    private final NestedScrollView rootView;

    @NonNull
    public final LinearLayout contentLayout;

    /**
     * Holds the TextView found under ID confirmation_title.
     */
    @NonNull
    public final TextView titleText;

    @NonNull
    public final ImageView iconView;

    @NonNull
    public final TextView messageText;

    @NonNull
    public final TextView footerText;

    /**
     * Same object as rootView, taken from the cast of the root in bind.
     */
    @NonNull
    public final NestedScrollView scrollView;

    private FragmentClaimConfirmationBinding(@NonNull NestedScrollView rootView,
                                             @NonNull LinearLayout contentLayout,
                                             @NonNull TextView titleText,
                                             @NonNull ImageView iconView,
                                             @NonNull TextView messageText,
                                             @NonNull TextView footerText,
                                             @NonNull NestedScrollView scrollView) {
        this.rootView = rootView;
        this.contentLayout = contentLayout;
        this.titleText = titleText;
        this.iconView = iconView;
        this.messageText = messageText;
        this.footerText = footerText;
        this.scrollView = scrollView;
    }

    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentClaimConfirmationBinding bind(@NonNull View rootView) {
        // Reused so each failure branch names the ID just searched; the lookup order decides which
        // absent ID is reported.
        int id;

        id = R.id.content_layout;
        // findChildViewById searches below rootView only, so content_layout must be a descendant,
        // not the root itself.
        LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
        if (contentLayout == null) {
            // Missing R.id.content_layout
            String resourceName = rootView.getResources().getResourceName(id);
            // The message is the prefix plus the full resource name in package:type/entry form,
            // ending in id/content_layout for this branch.
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        id = R.id.confirmation_title;
        TextView titleText = ViewBindings.findChildViewById(rootView, id);
        if (titleText == null) {
            // Missing R.id.confirmation_title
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

        id = R.id.message_text;
        TextView messageText = ViewBindings.findChildViewById(rootView, id);
        if (messageText == null) {
            // Missing R.id.message_text
            String resourceName = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        id = R.id.footer_text;
        TextView footerText = ViewBindings.findChildViewById(rootView, id);
        if (footerText == null) {
            // Missing R.id.footer_text
            String resourceName = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        // If the root is not a NestedScrollView, this cast throws ClassCastException after all
        // children were found. The cast for the constructor on the next line then cannot fail.
        NestedScrollView scrollView = (NestedScrollView) rootView;
        return new FragmentClaimConfirmationBinding(
                (NestedScrollView) rootView, contentLayout, titleText, iconView,
                messageText, footerText, scrollView);
    }

    @NonNull
    public static FragmentClaimConfirmationBinding inflate(@NonNull LayoutInflater inflater,
                                                           @Nullable ViewGroup parent,
                                                           boolean attachToParent) {
        // Because attachToRoot is false, a non-null parent only supplies layout params. root is
        // this layout's own NestedScrollView, not parent.
        View root = inflater.inflate(R.layout.fragment_claim_confirmation, parent, false);
        // When attachToParent is true, parent must be non-null, because addView is called on it.
        // When it is false, a null parent is accepted and the root stays detached.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after addView, so if a child is missing, the exception is thrown after the
        // root has already been added to parent.
        return bind(root);
    }
}
