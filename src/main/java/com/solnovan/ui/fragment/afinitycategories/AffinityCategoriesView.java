package com.solnovan.ui.fragment.afinitycategories;

import java.util.List;

/**
 * Element type is raw List, so callers cast elements themselves; nothing here enforces a type.
 */
public interface AffinityCategoriesView {
    void setOnCategorySelectedChangeListener(OnCategorySelectedChangeListener onCategorySelectedChangeListener);
    List getCategories();
    void setCategories(List affinityCategoriesPresentations);
}
