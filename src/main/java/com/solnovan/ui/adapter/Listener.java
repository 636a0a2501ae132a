/*
 * Callback for an image chosen from a list, with its position.
 */
package com.solnovan.ui.adapter;

import com.solnovan.model.response.Image;

public interface Listener {
    void onImageSelected(Image image, int position);
}
