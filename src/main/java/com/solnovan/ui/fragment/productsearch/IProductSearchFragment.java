/*
 * Search content that also controls the post editor flow and can reset its search.
 */
package com.solnovan.ui.fragment.productsearch;

import com.solnovan.ui.fragment.IPostEditorFlowController;

public interface IProductSearchFragment extends IProductSearchContentFragment, IPostEditorFlowController {
    void resetSearch();
}
