/*
 * Looks up the eight views of the view_we_shop_error layout under one root: a NestedScrollView,
 * three text views, a progress bar, two buttons and a Lottie animation view. inflate attaches the
 * layout into a caller's parent and binds that parent, so the parent is the binding's root. bind
 * may also be called directly on a root that already contains these ids. Every view is required.
 * Lookups go in a fixed order, and the first null stops binding with a NullPointerException naming
 * that id. The root is kept as a plain View, so no cast can fail here.
 */
package com.solnovan.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.solnovan.R;

public final class ViewWeShopErrorBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final NestedScrollView transactionsContent;

    @NonNull
    public final TextView weShopErrorAppDetails;

    @NonNull
    public final ProgressBar weShopErrorAppDetailsProgress;

    @NonNull
    public final Button weShopErrorContactSupportButton;

    @NonNull
    public final LottieAnimationView weShopErrorImage;

    @NonNull
    public final Button weShopErrorRefreshButton;

    @NonNull
    public final TextView weShopErrorSuggestion;

    @NonNull
    public final TextView weShopErrorTitle;

    private ViewWeShopErrorBinding(@NonNull View rootView,
            @NonNull NestedScrollView transactionsContent,
            @NonNull TextView weShopErrorAppDetails,
            @NonNull ProgressBar weShopErrorAppDetailsProgress,
            @NonNull Button weShopErrorContactSupportButton,
            @NonNull LottieAnimationView weShopErrorImage,
            @NonNull Button weShopErrorRefreshButton, @NonNull TextView weShopErrorSuggestion,
            @NonNull TextView weShopErrorTitle) {
        this.rootView = rootView;
        this.transactionsContent = transactionsContent;
        this.weShopErrorAppDetails = weShopErrorAppDetails;
        this.weShopErrorAppDetailsProgress = weShopErrorAppDetailsProgress;
        this.weShopErrorContactSupportButton = weShopErrorContactSupportButton;
        this.weShopErrorImage = weShopErrorImage;
        this.weShopErrorRefreshButton = weShopErrorRefreshButton;
        this.weShopErrorSuggestion = weShopErrorSuggestion;
        this.weShopErrorTitle = weShopErrorTitle;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewWeShopErrorBinding bind(@NonNull View rootView) {
        int id;
        // Lookup order follows field order. Because id is set just before each search, a break
        // leaves it on the failing id. For instance, if the first four views exist and
        // weShopErrorImage is missing, id is R.id.weShopErrorImage and the message shows its
        // resource name.
        missingId: {
            id = R.id.transactionsContent;
            // findChildViewById returns null instead of throwing when no view under rootView
            // carries the id. Its generic return type lets the result be assigned to
            // NestedScrollView without an explicit cast.
            NestedScrollView transactionsContent = ViewBindings.findChildViewById(rootView, id);
            if (transactionsContent == null) {
                break missingId;
            }

            id = R.id.weShopErrorAppDetails;
            TextView weShopErrorAppDetails = ViewBindings.findChildViewById(rootView, id);
            if (weShopErrorAppDetails == null) {
                break missingId;
            }

            id = R.id.weShopErrorAppDetailsProgress;
            ProgressBar weShopErrorAppDetailsProgress = ViewBindings.findChildViewById(rootView, id);
            if (weShopErrorAppDetailsProgress == null) {
                break missingId;
            }

            id = R.id.weShopErrorContactSupportButton;
            Button weShopErrorContactSupportButton = ViewBindings.findChildViewById(rootView, id);
            if (weShopErrorContactSupportButton == null) {
                break missingId;
            }

            id = R.id.weShopErrorImage;
            LottieAnimationView weShopErrorImage = ViewBindings.findChildViewById(rootView, id);
            if (weShopErrorImage == null) {
                break missingId;
            }

            id = R.id.weShopErrorRefreshButton;
            Button weShopErrorRefreshButton = ViewBindings.findChildViewById(rootView, id);
            if (weShopErrorRefreshButton == null) {
                break missingId;
            }

            id = R.id.weShopErrorSuggestion;
            TextView weShopErrorSuggestion = ViewBindings.findChildViewById(rootView, id);
            if (weShopErrorSuggestion == null) {
                break missingId;
            }

            id = R.id.weShopErrorTitle;
            TextView weShopErrorTitle = ViewBindings.findChildViewById(rootView, id);
            if (weShopErrorTitle == null) {
                break missingId;
            }

            // Reached only after all eight lookups succeed, so every field of the new binding is
            // non-null.
            return new ViewWeShopErrorBinding(rootView, transactionsContent, weShopErrorAppDetails,
                    weShopErrorAppDetailsProgress, weShopErrorContactSupportButton,
                    weShopErrorImage, weShopErrorRefreshButton, weShopErrorSuggestion,
                    weShopErrorTitle);
        }
        // getResourceName gives the full package:type/entry name, which is appended to the fixed
        // prefix.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ViewWeShopErrorBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // A null parent is rejected up front with the message parent, before any inflation takes
        // place.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // Passing parent as root to the two-argument inflate attaches the new views to it, which
        // is why bind then searches parent.
        inflater.inflate(R.layout.view_we_shop_error, parent);
        return bind(parent);
    }
}
