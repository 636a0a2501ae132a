/*
 * Gives typed access to the claim first-step screen: a progress bar, a title, a
 * WeShopClaimHeaderView and a RecyclerView under a NestedScrollView root, which is also exposed as
 * scrollView. Instances come only from bind, which resolves four child IDs and throws
 * NullPointerException naming the first absent one. The root is cast between the header and
 * recycler lookups, so a wrong root type is reported ahead of a missing recycler_view.
 */
package com.solnovan.settings.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solnovan.settings.R;
import com.solnovan.ui.custom.WeShopClaimHeaderView;

/**
 * {@link ViewBinding} dla layoutu R.layout.fragment_claim_first_step.
 */
public final class FragmentClaimFirstStepBinding implements ViewBinding {

    @NonNull
    private final NestedScrollView rootView;

    @NonNull
    public final ProgressBar progressBar;

    /**
     * Holds the TextView found under ID first_step_title.
     */
    @NonNull
    public final TextView titleText;

    @NonNull
    public final WeShopClaimHeaderView headerView;

    /**
     * Same object as rootView, taken from the cast made in bind.
     */
    @NonNull
    public final NestedScrollView scrollView;

    /**
     * Holds the RecyclerView found under ID recycler_view.
     */
    @NonNull
    public final RecyclerView typesRecycler;

    private FragmentClaimFirstStepBinding(@NonNull NestedScrollView rootView,
                                          @NonNull ProgressBar progressBar,
                                          @NonNull TextView titleText,
                                          @NonNull WeShopClaimHeaderView headerView,
                                          @NonNull NestedScrollView scrollView,
                                          @NonNull RecyclerView typesRecycler) {
        this.rootView = rootView;
        this.progressBar = progressBar;
        this.titleText = titleText;
        this.headerView = headerView;
        this.scrollView = scrollView;
        this.typesRecycler = typesRecycler;
    }

    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentClaimFirstStepBinding bind(@NonNull View rootView) {
        // Reused for each lookup so the failure branch names the ID just searched; with
        // progress_bar and header_view both absent, progress_bar is reported.
        int id;

        id = R.id.progress_bar;
        // findChildViewById searches only below rootView, and the result is cast to ProgressBar on
        // assignment.
        ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
        if (progressBar == null) {
            // Missing R.id.progress_bar
            String resourceName = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        id = R.id.first_step_title;
        TextView titleText = ViewBindings.findChildViewById(rootView, id);
        if (titleText == null) {
            // Missing R.id.first_step_title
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

        // This cast comes before the recycler lookup, so a root that is not a NestedScrollView
        // throws ClassCastException even when recycler_view is also missing.
        NestedScrollView scrollView = (NestedScrollView) rootView;
        id = R.id.recycler_view;
        RecyclerView typesRecycler = ViewBindings.findChildViewById(rootView, id);
        if (typesRecycler == null) {
            // Missing R.id.recycler_view
            String resourceName = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        // The root is cast again for the constructor. scrollView already holds the result of the
        // same cast, so this one cannot fail.
        return new FragmentClaimFirstStepBinding((NestedScrollView) rootView, progressBar,
                titleText, headerView, scrollView, typesRecycler);
    }
}
