/*
 * Binds a RelativeLayout root to nine required children: a background view, a close Button, a
 * contact TextView, two Guidelines, an icon, and three text views for title, sub-title and body.
 * bind searches for them in field order and builds the binding only when all nine are found,
 * casting the root to RelativeLayout at that point. A missing child ends binding with a
 * NullPointerException that names its id. The caller must supply an already inflated root, since
 * there is no inflate method.
 */
package com.solnovan.base.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solnovan.R;

public final class WidgetJisaAttentionBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final View blurredBackground;

    @NonNull
    public final Button closeDialogButton;

    @NonNull
    public final TextView contactButton;

    /**
     * Both guidelines are required by bind like every other child, so removing either one from the
     * layout makes binding throw.
     */
    @NonNull
    public final Guideline guidelineEnd;

    @NonNull
    public final Guideline guidelineStart;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final TextView subTitle;

    @NonNull
    public final TextView text;

    @NonNull
    public final TextView title;

    private WidgetJisaAttentionBinding(@NonNull RelativeLayout rootView,
            @NonNull View blurredBackground, @NonNull Button closeDialogButton,
            @NonNull TextView contactButton, @NonNull Guideline guidelineEnd,
            @NonNull Guideline guidelineStart, @NonNull ImageView icon, @NonNull TextView subTitle,
            @NonNull TextView text, @NonNull TextView title) {
        this.rootView = rootView;
        this.blurredBackground = blurredBackground;
        this.closeDialogButton = closeDialogButton;
        this.contactButton = contactButton;
        this.guidelineEnd = guidelineEnd;
        this.guidelineStart = guidelineStart;
        this.icon = icon;
        this.subTitle = subTitle;
        this.text = text;
        this.title = title;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static WidgetJisaAttentionBinding bind(@NonNull View rootView) {
        int id;
        // Nine lookups share one exit. Each null breaks to the error path, and id, set just before
        // its search, then names the view that was missing.
        missingId: {
            id = R.id.blurred_background;
            View blurredBackground = ViewBindings.findChildViewById(rootView, id);
            if (blurredBackground == null) {
                break missingId;
            }

            id = R.id.close_dialog_button;
            Button closeDialogButton = ViewBindings.findChildViewById(rootView, id);
            if (closeDialogButton == null) {
                break missingId;
            }

            id = R.id.contact_button;
            TextView contactButton = ViewBindings.findChildViewById(rootView, id);
            if (contactButton == null) {
                break missingId;
            }

            // For example, if the first three views exist and guidelineEnd does not, the break
            // happens here with id set to R.id.guidelineEnd, and the later five views are never
            // searched.
            id = R.id.guidelineEnd;
            Guideline guidelineEnd = ViewBindings.findChildViewById(rootView, id);
            if (guidelineEnd == null) {
                break missingId;
            }

            id = R.id.guidelineStart;
            Guideline guidelineStart = ViewBindings.findChildViewById(rootView, id);
            if (guidelineStart == null) {
                break missingId;
            }

            id = R.id.icon;
            ImageView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }

            id = R.id.sub_title;
            TextView subTitle = ViewBindings.findChildViewById(rootView, id);
            if (subTitle == null) {
                break missingId;
            }

            id = R.id.text;
            TextView text = ViewBindings.findChildViewById(rootView, id);
            if (text == null) {
                break missingId;
            }

            // This is the last required lookup; passing it is the only way to reach the
            // constructor call.
            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // The RelativeLayout cast runs only here, so a root of another type still reports a
            // missing child first if one is absent.
            return new WidgetJisaAttentionBinding((RelativeLayout) rootView, blurredBackground,
                    closeDialogButton, contactButton, guidelineEnd, guidelineStart, icon, subTitle,
                    text, title);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
