/*
 * Binds a ConstraintLayout root to four required children: the RecyclerView under
 * faq_cards_recyclerview and the manage_dashboard button, chevron and title. The button is typed
 * as a TextView and the chevron as a CheckBox, so callers use those classes' methods on them. bind
 * checks the ids in field order and throws on the first one that is absent. The root is cast to
 * ConstraintLayout only once all four are found.
 */
package com.solnovan.base.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solnovan.R;

public final class WidgetDashboardFaqItemLayoutBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final RecyclerView faqCardsRecyclerview;

    @NonNull
    public final TextView manageDashboardButton;

    /**
     * As a CheckBox, this view carries a checked state that callers can read or set like any
     * CompoundButton.
     */
    @NonNull
    public final CheckBox manageDashboardChevron;

    @NonNull
    public final TextView manageDashboardTitle;

    private WidgetDashboardFaqItemLayoutBinding(@NonNull ConstraintLayout rootView,
            @NonNull RecyclerView faqCardsRecyclerview, @NonNull TextView manageDashboardButton,
            @NonNull CheckBox manageDashboardChevron, @NonNull TextView manageDashboardTitle) {
        this.rootView = rootView;
        this.faqCardsRecyclerview = faqCardsRecyclerview;
        this.manageDashboardButton = manageDashboardButton;
        this.manageDashboardChevron = manageDashboardChevron;
        this.manageDashboardTitle = manageDashboardTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static WidgetDashboardFaqItemLayoutBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block turns each failed lookup into a jump to the shared error path. id,
        // assigned just before each search, records which view failed; for example, a missing
        // manage_dashboard_chevron gives a message ending in that resource name.
        missingId: {
            id = R.id.faq_cards_recyclerview;
            RecyclerView faqCardsRecyclerview = ViewBindings.findChildViewById(rootView, id);
            if (faqCardsRecyclerview == null) {
                break missingId;
            }

            id = R.id.manage_dashboard_button;
            TextView manageDashboardButton = ViewBindings.findChildViewById(rootView, id);
            if (manageDashboardButton == null) {
                break missingId;
            }

            id = R.id.manage_dashboard_chevron;
            CheckBox manageDashboardChevron = ViewBindings.findChildViewById(rootView, id);
            if (manageDashboardChevron == null) {
                break missingId;
            }

            id = R.id.manage_dashboard_title;
            TextView manageDashboardTitle = ViewBindings.findChildViewById(rootView, id);
            if (manageDashboardTitle == null) {
                break missingId;
            }

            // The cast is deferred to the end, so a wrong root type shows up as ClassCastException
            // only when every child exists.
            return new WidgetDashboardFaqItemLayoutBinding((ConstraintLayout) rootView,
                    faqCardsRecyclerview, manageDashboardButton, manageDashboardChevron,
                    manageDashboardTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
