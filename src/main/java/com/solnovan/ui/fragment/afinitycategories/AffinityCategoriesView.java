/*
 * Contract for a view that lists affinity categories: it takes presentation models in, reports
 * selection changes to one listener, and returns categories as strings.
 */
package com.solnovan.ui.fragment.afinitycategories;

import com.solnovan.model.AffinityCategoryPresentation;

import java.util.List;

public interface AffinityCategoriesView {
    void setOnCategorySelectedChangeListener(OnCategorySelectedChangeListener onCategorySelectedChangeListener);
    List<String> getCategories();
    void setCategories(List<AffinityCategoryPresentation> affinityCategoriesPresentations);
}
