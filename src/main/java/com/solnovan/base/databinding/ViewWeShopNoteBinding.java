/*
 * Binds a ConstraintLayout root to seven required children: one Button, three AppCompatImageViews
 * and three TextViews, one of which is noteButton2. The root is cast to ConstraintLayout at the
 * start of bind and stored as both rootView and layout, so both fields refer to the same view. No
 * inflate method is offered, so callers pass in a view that is already inflated. Binding either
 * returns a fully populated object or throws.
 */
package com.solnovan.base.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solnovan.R;

public final class ViewWeShopNoteBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout layout;

    @NonNull
    public final Button noteButton;

    /**
     * Typed as TextView, unlike noteButton, so Button-only members are not reachable through this
     * field.
     */
    @NonNull
    public final TextView noteButton2;

    @NonNull
    public final AppCompatImageView noteImage;

    @NonNull
    public final AppCompatImageView noteImageForeground;

    @NonNull
    public final AppCompatImageView noteImageSmall;

    @NonNull
    public final TextView noteMessage;

    @NonNull
    public final TextView noteTitle;

    private ViewWeShopNoteBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout layout, @NonNull Button noteButton,
            @NonNull TextView noteButton2, @NonNull AppCompatImageView noteImage,
            @NonNull AppCompatImageView noteImageForeground,
            @NonNull AppCompatImageView noteImageSmall, @NonNull TextView noteMessage,
            @NonNull TextView noteTitle) {
        this.rootView = rootView;
        this.layout = layout;
        this.noteButton = noteButton;
        this.noteButton2 = noteButton2;
        this.noteImage = noteImage;
        this.noteImageForeground = noteImageForeground;
        this.noteImageSmall = noteImageSmall;
        this.noteMessage = noteMessage;
        this.noteTitle = noteTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewWeShopNoteBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The cast comes before every lookup, so a root of another type throws
            // ClassCastException even when all children exist.
            ConstraintLayout layout = (ConstraintLayout) rootView;

            // Field names follow the snake_case ids; for example, note_image_foreground maps to
            // noteImageForeground. The first id not found stops the search and becomes the
            // reported id.
            id = R.id.note_button;
            Button noteButton = ViewBindings.findChildViewById(rootView, id);
            if (noteButton == null) {
                break missingId;
            }

            id = R.id.note_button2;
            TextView noteButton2 = ViewBindings.findChildViewById(rootView, id);
            if (noteButton2 == null) {
                break missingId;
            }

            id = R.id.note_image;
            AppCompatImageView noteImage = ViewBindings.findChildViewById(rootView, id);
            if (noteImage == null) {
                break missingId;
            }

            id = R.id.note_image_foreground;
            AppCompatImageView noteImageForeground = ViewBindings.findChildViewById(rootView, id);
            if (noteImageForeground == null) {
                break missingId;
            }

            id = R.id.note_image_small;
            AppCompatImageView noteImageSmall = ViewBindings.findChildViewById(rootView, id);
            if (noteImageSmall == null) {
                break missingId;
            }

            id = R.id.note_message;
            TextView noteMessage = ViewBindings.findChildViewById(rootView, id);
            if (noteMessage == null) {
                break missingId;
            }

            id = R.id.note_title;
            TextView noteTitle = ViewBindings.findChildViewById(rootView, id);
            if (noteTitle == null) {
                break missingId;
            }

            // rootView is cast again here, but it is the same object as layout, which was cast at
            // the top.
            return new ViewWeShopNoteBinding((ConstraintLayout) rootView, layout, noteButton,
                    noteButton2, noteImage, noteImageForeground, noteImageSmall, noteMessage,
                    noteTitle);
        }
        // With every image present but note_message missing, id still holds R.id.note_message, so
        // its resource name ends the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
