/*
 * Hosts the product search screen inside a post editor: once its view exists it places an
 * add-product content child, and it answers the child's queries for added products, search
 * results, flow and display mode. Post data comes from the hosting activity when it implements
 * IPostEditorActivity; otherwise results fall back to an empty list and the flow to a dummy. On
 * reset it sends the child's results plus the locally selected products back to the activity, then
 * navigates back. Keyboard changes go to the child, and back presses are handled here.
 */
package com.solnovan.ui.fragment.productsearch

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.solnovan.R
import com.solnovan.ui.switchChildFragment
import com.solnovan.ui.activity.ActivityConstants
import com.solnovan.ui.activity.ProductsDisplayMode
import com.solnovan.ui.fragment.BaseFragment
import com.solnovan.ui.listener.IPostEditorActivity
import com.solnovan.util.KeyboardObservableUI
import com.solnovan.util.KeyboardState
import com.solnovan.util.WeShopSharedPrefsManager
import com.solnovan.util.struct.IPostEditorFlow
import com.solnovan.util.struct.PostEditorFlow

class ProductSearchFragment : BaseFragment(), IProductSearchFragment, KeyboardObservableUI {

    /**
     * Owned by this fragment and handed out by reference from getAddedProducts, so a caller that
     * changes the returned list changes this state.
     */
    private val selectedProducts: ArrayList<Any> = arrayListOf()

    /**
     * Evaluated on each access, so it follows the current activity and is null while detached or
     * under a host of another type.
     */
    private val postEditorActivity: IPostEditorActivity?
        get() {
            return activity as? IPostEditorActivity
        }

    override fun getAddedProducts(): ArrayList<Any> {
        return selectedProducts
    }

    override fun getSearchResults(): ArrayList<Any> {
        // The editor's tagged products; without a suitable host this gives an empty list.
        return postEditorActivity?.addedProducts
            ?: arrayListOf()
    }

    private fun setupInitialContent() {
        showAddProductContent()
    }

    private fun loadSelectedProducts() {
        getSearchResults()
    }

    /**
     * Looked up by interface on every access; it is null until a matching child has been added, so
     * each caller handles a missing child.
     */
    private val contentFragment: IProductSearchContentFragment?
        get() {
            return childFragmentManager.fragments.filterIsInstance<IProductSearchContentFragment>().firstOrNull()
        }

    private fun showAddProductContent() {
        // -2113601515 is the container view id for the child content
        switchChildFragment(
            ContentAddProductSearchFragment.newInstance(
                singleProductMode = false,
                action = ActivityConstants.ProductDetailAction.ADD,
                target = ActivityConstants.ProductDetailTarget.POST),
            -2113601515
        )
    }

    companion object {
        fun newInstance() = ProductSearchFragment()
    }

    override fun getFlow(): IPostEditorFlow = postEditorActivity?.flow ?: PostEditorFlow.getDummy()

    override fun getProductsDisplayMode(): ProductsDisplayMode = WeShopSharedPrefsManager.productSearchMode

    override fun resetSearch() {
        getAddedProducts().isEmpty()
        // The new list holds the child's results first, then the selected products; a missing
        // child adds nothing, and duplicates are kept.
        postEditorActivity?.setProducts(contentFragment?.getSearchResults().orEmpty() + getAddedProducts())
        goBack()
    }

    /**
     * Returns true so the back press counts as handled here after navigating back.
     */
    override fun handleBackPressed(): Boolean {
        goBack()
        return true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        loadSelectedProducts()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_product_search, container, false)
    }

    override fun onKeyboardStateChange(state: KeyboardState) {
        (contentFragment as? KeyboardObservableUI)?.onKeyboardStateChange(state)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs after inflation, so the child is added only once this fragment's view exists.
        setupInitialContent()
    }
}
