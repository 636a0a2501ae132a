/*
 * Reports the product dropped during a drag and when that drag ends.
 */
package com.solnovan.ui.adapter.listener;

import com.solnovan.model.TaggableProductModel;

public interface PostProductDragListener {

    void onProductDropped(TaggableProductModel product);
    void onProductDragEnded();
}
