/*
 * Callback taking one category presentation plus a flag telling whether that category is now
 * selected.
 */
package com.solnovan.ui.fragment.afinitycategories;

import com.solnovan.model.AffinityCategoryPresentation;

public interface OnCategorySelectedChangeListener {
    void onCategorySelected(AffinityCategoryPresentation categoryPresentation, boolean isSelected);
}
