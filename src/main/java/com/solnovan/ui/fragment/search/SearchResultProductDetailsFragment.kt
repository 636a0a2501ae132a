/*
 * Shows product details for a search result. All display logic is in BaseProductDetailFragment,
 * and this class only supplies a ProductPresenter bound to itself.
 */
package com.solnovan.ui.fragment.search

import androidx.compose.runtime.internal.StabilityInferred
import com.solnovan.presenter.ProductPresenter
import com.solnovan.presenter.ProgressPolicy
import com.solnovan.ui.fragment.BaseProductDetailFragment

@StabilityInferred(parameters = 1)
class SearchResultProductDetailsFragment :
    BaseProductDetailFragment<ProductPresenter<ProductPresenter.Observer>>() {

    override fun buildPresenter(
        progressPolicy: ProgressPolicy
    ): ProductPresenter<ProductPresenter.Observer> {
        // This fragment is passed as the presenter's observer, together with the progress policy
        // the base class gives.
        return ProductPresenter(this, progressPolicy)
    }

    companion object {
        fun newInstance(): SearchResultProductDetailsFragment {
            // Takes no arguments, so whatever the base class needs must be supplied another way.
            return SearchResultProductDetailsFragment()
        }
    }
}
