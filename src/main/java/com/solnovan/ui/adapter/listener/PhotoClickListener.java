/*
 * Receives the clicked image model together with the View that was tapped.
 */
package com.solnovan.ui.adapter.listener;

import android.view.View;

import com.solnovan.model.abstracted.LoadableImageModel;

public interface PhotoClickListener {

    void onPhotoClicked(LoadableImageModel data,
                        View view);
}
