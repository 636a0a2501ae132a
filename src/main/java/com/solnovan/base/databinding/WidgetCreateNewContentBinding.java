/*
 * Binds a RelativeLayout root to four required children: a background view, a close image, a
 * RecyclerView list and a title text. bind looks them up in field order and returns a binding only
 * when all four are found. Otherwise it throws a NullPointerException naming the first missing id.
 * There is no inflate method, so the caller supplies the inflated root.
 */
package com.solnovan.base.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solnovan.R;

/**
 * Field names differ from the layout ids. closeButton and title come from ids prefixed
 * create_new_content_, and blurredBackground comes from blurred_background; createNewContentList
 * is create_new_content_recycler_view.
 */
public final class WidgetCreateNewContentBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Typed as a plain View, so any view class under blurred_background satisfies the lookup.
     */
    @NonNull
    public final View blurredBackground;

    @NonNull
    public final ImageView closeButton;

    @NonNull
    public final RecyclerView createNewContentList;

    @NonNull
    public final TextView title;

    private WidgetCreateNewContentBinding(@NonNull RelativeLayout rootView,
            @NonNull View blurredBackground, @NonNull ImageView closeButton,
            @NonNull RecyclerView createNewContentList, @NonNull TextView title) {
        this.rootView = rootView;
        this.blurredBackground = blurredBackground;
        this.closeButton = closeButton;
        this.createNewContentList = createNewContentList;
        this.title = title;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static WidgetCreateNewContentBinding bind(@NonNull View rootView) {
        int id;
        // Each break skips the return and leaves id on the view that was not found. With the close
        // button missing, the message names create_new_content_close_btn.
        missingId: {
            id = R.id.blurred_background;
            View blurredBackground = ViewBindings.findChildViewById(rootView, id);
            if (blurredBackground == null) {
                break missingId;
            }

            id = R.id.create_new_content_close_btn;
            ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
            if (closeButton == null) {
                break missingId;
            }

            id = R.id.create_new_content_recycler_view;
            RecyclerView createNewContentList = ViewBindings.findChildViewById(rootView, id);
            if (createNewContentList == null) {
                break missingId;
            }

            id = R.id.create_new_content_title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // The cast happens only after all lookups succeed, so a missing child is reported
            // before a non-RelativeLayout root would throw ClassCastException.
            return new WidgetCreateNewContentBinding((RelativeLayout) rootView, blurredBackground,
                    closeButton, createNewContentList, title);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
