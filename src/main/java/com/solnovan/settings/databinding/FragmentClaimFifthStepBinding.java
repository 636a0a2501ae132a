/*
 * Gives typed access to the claim fifth-step screen, all under a ScrollView root: text views, a
 * progress bar, three image slots each paired with a CardView, two LinearLayouts and a
 * WeShopClaimHeaderView. inflate inflates detached, optionally adds the root to parent, then calls
 * bind. bind resolves seventeen IDs in a fixed order and throws NullPointerException naming the
 * first absent one. The root is cast to ScrollView only when the constructor is called, after
 * every lookup has succeeded, so missing children are always reported before a wrong root type.
 */
package com.solnovan.settings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solnovan.settings.R;
import com.solnovan.ui.custom.WeShopClaimHeaderView;

/**
 * {@link ViewBinding} dla layoutu R.layout.fragment_claim_fifth_step.
 */
public final class FragmentClaimFifthStepBinding implements ViewBinding {

    @NonNull
    private final ScrollView rootView;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView descriptionText;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final TextView labelText;

    /**
     * Holds the ImageView found under ID image_one. Together with claimSelectedImageFirstCard,
     * under ID card_one, it forms the first of three image and card pairs.
     */
    @NonNull
    public final ImageView claimSelectedImageFirst;

    @NonNull
    public final CardView claimSelectedImageFirstCard;

    /**
     * Holds the ImageView found under ID image_two; its paired card is
     * claimSelectedImageSecondCard, under ID card_two.
     */
    @NonNull
    public final ImageView claimSelectedImageSecond;

    @NonNull
    public final CardView claimSelectedImageSecondCard;

    /**
     * Holds the ImageView found under ID image_three; its paired card is
     * claimSelectedImageThirdCard, under ID card_three.
     */
    @NonNull
    public final ImageView claimSelectedImageThird;

    @NonNull
    public final CardView claimSelectedImageThirdCard;

    /**
     * captionText, valueText and hintText hold the TextViews found under caption_text, value_text
     * and hint_text, which are looked up in that order.
     */
    @NonNull
    public final TextView captionText;

    @NonNull
    public final TextView valueText;

    @NonNull
    public final TextView hintText;

    /**
     * leftLayout and rightLayout hold the LinearLayouts found under left_layout and right_layout.
     * They are looked up right after hint_text.
     */
    @NonNull
    public final LinearLayout leftLayout;

    @NonNull
    public final LinearLayout rightLayout;

    /**
     * Holds a custom view class; its lookup casts to that class, so a plain view under header_view
     * throws ClassCastException.
     */
    @NonNull
    public final WeShopClaimHeaderView headerView;

    /**
     * Private, so bind is the only way to build an instance, and every argument comes from a
     * successful lookup.
     */
    private FragmentClaimFifthStepBinding(@NonNull ScrollView rootView,
                                          @NonNull TextView titleText,
                                          @NonNull TextView subtitleText,
                                          @NonNull TextView descriptionText,
                                          @NonNull ProgressBar progressBar,
                                          @NonNull TextView labelText,
                                          @NonNull ImageView claimSelectedImageFirst,
                                          @NonNull CardView claimSelectedImageFirstCard,
                                          @NonNull ImageView claimSelectedImageSecond,
                                          @NonNull CardView claimSelectedImageSecondCard,
                                          @NonNull ImageView claimSelectedImageThird,
                                          @NonNull CardView claimSelectedImageThirdCard,
                                          @NonNull TextView captionText,
                                          @NonNull TextView valueText,
                                          @NonNull TextView hintText,
                                          @NonNull LinearLayout leftLayout,
                                          @NonNull LinearLayout rightLayout,
                                          @NonNull WeShopClaimHeaderView headerView) {
        this.rootView = rootView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.descriptionText = descriptionText;
        this.progressBar = progressBar;
        this.labelText = labelText;
        this.claimSelectedImageFirst = claimSelectedImageFirst;
        this.claimSelectedImageFirstCard = claimSelectedImageFirstCard;
        this.claimSelectedImageSecond = claimSelectedImageSecond;
        this.claimSelectedImageSecondCard = claimSelectedImageSecondCard;
        this.claimSelectedImageThird = claimSelectedImageThird;
        this.claimSelectedImageThirdCard = claimSelectedImageThirdCard;
        this.captionText = captionText;
        this.valueText = valueText;
        this.hintText = hintText;
        this.leftLayout = leftLayout;
        this.rightLayout = rightLayout;
        this.headerView = headerView;
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        // Returns the root typed as ScrollView; it is the same object that bind received.
        return rootView;
    }

    @NonNull
    public static FragmentClaimFifthStepBinding bind(@NonNull View rootView) {
        // Reused for every lookup so each failure branch names the ID just searched. The order
        // below decides which ID is reported when several are absent: with image_two and
        // card_three both missing, the message names image_two.
        int id;

        // Lookups search only the descendants of rootView. A view with the right ID but a
        // different class throws ClassCastException on assignment instead of reaching the null
        // check.
        id = R.id.title_text;
        TextView titleText = ViewBindings.findChildViewById(rootView, id);
        if (titleText == null) {
            // Missing R.id.title_text
            String resourceName = rootView.getResources().getResourceName(id);
            // The message is the prefix plus the full resource name in package:type/entry form,
            // ending in id/title_text for this branch.
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        id = R.id.subtitle_text;
        TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
        if (subtitleText == null) {
            // Missing R.id.subtitle_text
            String resourceName = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        id = R.id.description_text;
        TextView descriptionText = ViewBindings.findChildViewById(rootView, id);
        if (descriptionText == null) {
            // Missing R.id.description_text
            String resourceName = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        id = R.id.progress_bar;
        // progress_bar is resolved fourth, after the three text views, so a missing progress bar
        // is reported only once title_text, subtitle_text and description_text have all been
        // found.
        ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
        if (progressBar == null) {
            // Missing R.id.progress_bar
            String resourceName = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        id = R.id.label_text;
        TextView labelText = ViewBindings.findChildViewById(rootView, id);
        if (labelText == null) {
            // Missing R.id.label_text
            String resourceName = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        // The image slots are resolved as image then card, for slot one, then two, then three.
        id = R.id.image_one;
        ImageView claimSelectedImageFirst = ViewBindings.findChildViewById(rootView, id);
        if (claimSelectedImageFirst == null) {
            // Missing R.id.image_one
            String resourceName = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        id = R.id.card_one;
        CardView claimSelectedImageFirstCard = ViewBindings.findChildViewById(rootView, id);
        if (claimSelectedImageFirstCard == null) {
            // Missing R.id.card_one
            String resourceName = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        id = R.id.image_two;
        ImageView claimSelectedImageSecond = ViewBindings.findChildViewById(rootView, id);
        if (claimSelectedImageSecond == null) {
            // Missing R.id.image_two
            String resourceName = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        id = R.id.card_two;
        CardView claimSelectedImageSecondCard = ViewBindings.findChildViewById(rootView, id);
        if (claimSelectedImageSecondCard == null) {
            // Missing R.id.card_two
            String resourceName = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        id = R.id.image_three;
        ImageView claimSelectedImageThird = ViewBindings.findChildViewById(rootView, id);
        if (claimSelectedImageThird == null) {
            // Missing R.id.image_three
            String resourceName = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        id = R.id.card_three;
        CardView claimSelectedImageThirdCard = ViewBindings.findChildViewById(rootView, id);
        if (claimSelectedImageThirdCard == null) {
            // Missing R.id.card_three
            String resourceName = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        id = R.id.caption_text;
        TextView captionText = ViewBindings.findChildViewById(rootView, id);
        if (captionText == null) {
            // Missing R.id.caption_text
            String resourceName = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        id = R.id.value_text;
        TextView valueText = ViewBindings.findChildViewById(rootView, id);
        if (valueText == null) {
            // Missing R.id.value_text
            String resourceName = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        id = R.id.hint_text;
        TextView hintText = ViewBindings.findChildViewById(rootView, id);
        if (hintText == null) {
            // Missing R.id.hint_text
            String resourceName = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        // left_layout is checked before right_layout, so when both are absent only left_layout
        // appears in the message.
        id = R.id.left_layout;
        LinearLayout leftLayout = ViewBindings.findChildViewById(rootView, id);
        if (leftLayout == null) {
            // Missing R.id.left_layout
            String resourceName = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        id = R.id.right_layout;
        LinearLayout rightLayout = ViewBindings.findChildViewById(rootView, id);
        if (rightLayout == null) {
            // Missing R.id.right_layout
            String resourceName = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        // header_view is the last lookup, so a missing header is reported only when all sixteen
        // earlier IDs were found.
        id = R.id.header_view;
        WeShopClaimHeaderView headerView = ViewBindings.findChildViewById(rootView, id);
        if (headerView == null) {
            // Missing R.id.header_view
            String resourceName = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        // The ScrollView cast runs only here. A root of another type with all children present
        // throws ClassCastException rather than NullPointerException.
        return new FragmentClaimFifthStepBinding((ScrollView) rootView, titleText, subtitleText,
                descriptionText, progressBar, labelText, claimSelectedImageFirst,
                claimSelectedImageFirstCard, claimSelectedImageSecond, claimSelectedImageSecondCard,
                claimSelectedImageThird, claimSelectedImageThirdCard, captionText, valueText,
                hintText, leftLayout, rightLayout, headerView);
    }

    @NonNull
    public static FragmentClaimFifthStepBinding inflate(@NonNull LayoutInflater inflater,
                                                        @Nullable ViewGroup parent,
                                                        boolean attachToParent) {
        // With attachToRoot false, parent, when given, only supplies layout params, and root is
        // this layout's own ScrollView.
        View root = inflater.inflate(R.layout.fragment_claim_fifth_step, parent, false);
        // When attachToParent is true, parent must be non-null, because addView is then called on
        // it.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind is called after addView, so a lookup failure leaves the root already attached to
        // parent.
        return bind(root);
    }
}
