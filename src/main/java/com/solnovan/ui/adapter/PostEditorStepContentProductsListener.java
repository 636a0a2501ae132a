/*
 * Checkable-products listener for a post editor step. Its onSelectionChanged helper only delegates
 * to CheckableProductsListener's own default.
 */
package com.solnovan.ui.adapter;

import com.solnovan.ui.adapter.products.listener.CheckableProductsListener;

public interface PostEditorStepContentProductsListener extends CheckableProductsListener {
    abstract class DefaultImpls {
        public static void onSelectionChanged(PostEditorStepContentProductsListener postEditorStepContentProductsListener) {
            CheckableProductsListener.DefaultImpls.onSelectionChanged(postEditorStepContentProductsListener);
        }
    }
}
