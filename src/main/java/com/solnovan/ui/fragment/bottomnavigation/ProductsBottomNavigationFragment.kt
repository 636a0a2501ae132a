/*
 * Shows the parent bottom-navigation fragment's products in a horizontal recycler and keeps the
 * parent in step with the adapter. In onCreate the adapter is filled with the parent's pending
 * uploads, and an observer is registered that pushes full data changes back through setMedia. In
 * onViewCreated the recycler is set up and handed to the parent as its action view, and the
 * adapter is refilled with the parent's products. Every parent call goes through a nullable cast,
 * so with no matching parent these calls do nothing.
 */
package com.solnovan.ui.fragment.bottomnavigation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.solnovan.model.TaggableProductModel
import com.solnovan.posteditor.R
import com.solnovan.posteditor.databinding.FragmentBottomNavigationProductsBinding
import com.solnovan.ui.adapter.PostEditorBottomNavigationProductsAdapter
import com.solnovan.ui.adapter.listener.PostProductDragListener
import com.solnovan.ui.fragment.BaseFragment
import com.solnovan.util.viewbinding.FragmentBinderViewBindingDelegate

class ProductsBottomNavigationFragment : BaseFragment(), IBottomNavigationProductsFragment,
    PostProductDragListener {

    private val binding by FragmentBinderViewBindingDelegate(FragmentBottomNavigationProductsBinding::bind, this)

    /**
     * Created once per fragment instance, not per view, so its data and registered observer
     * outlive view recreation; this fragment also acts as its drag listener.
     */
    private val productsAdapter = PostEditorBottomNavigationProductsAdapter(ArrayList(), this)
    private val adapterDataObserver = makeProductsAdapterDataObserver()

    /**
     * Null when there is no parent fragment or it does not implement IBottomNavigationFragment,
     * which turns every forwarded call into a no-op.
     */
    private fun getParentBottomNavigationFragment(): IBottomNavigationFragment? {
        return parentFragment as? IBottomNavigationFragment
    }

    // Forwards every change of the adapter's products to the parent fragment
    private fun makeProductsAdapterDataObserver(): RecyclerView.AdapterDataObserver {
        // Only onChanged is overridden, so item-range notifications are not forwarded; null data
        // is sent as an empty list, and toMutableList gives the parent a copy rather than the
        // adapter's own list.
        return object : RecyclerView.AdapterDataObserver() {
            override fun onChanged() {
                getParentBottomNavigationFragment()?.setMedia(
                    productsAdapter.data?.toMutableList()
                        ?: emptyList())
            }
        }
    }

    // Hands the recycler to the parent once it has been laid out
    private fun setupBottomRecyclerLayoutListener() {
        val productsRecyclerView = binding.bottomRecycler
        // A view that has never been laid out, or that has a pending layout request, may not have
        // its final size yet, so the hand-off waits for the next layout pass.
        if (!ViewCompat.isLaidOut(productsRecyclerView) || productsRecyclerView.isLayoutRequested) {
            productsRecyclerView.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(
                    v: View,
                    left: Int,
                    top: Int,
                    right: Int,
                    bottom: Int,
                    oldLeft: Int,
                    oldTop: Int,
                    oldRight: Int,
                    oldBottom: Int
                ) {
                    // Removed first so the hand-off runs once, not on every later layout change.
                    v.removeOnLayoutChangeListener(this)
                    getParentBottomNavigationFragment()?.setActionView(v)
                    getParentBottomNavigationFragment()?.collapseSheet()
                }
            })
        } else {
            // Already laid out with no pending request, so the parent gets the recycler and
            // collapses the sheet at once.
            getParentBottomNavigationFragment()?.setActionView(productsRecyclerView)
            getParentBottomNavigationFragment()?.collapseSheet()
        }
    }

    private fun setupRecycler() {
        binding.bottomRecycler.apply {
            // Horizontal and not reversed, so products form one scrolling row.
            layoutManager = LinearLayoutManager(this@ProductsBottomNavigationFragment.context, LinearLayoutManager.HORIZONTAL, false)
            attachAdapter(productsAdapter, null)
        }
    }

    private fun loadParentProducts() {
        // Falls back to an empty list when there is no parent or it returns null.
        setProducts(getParentBottomNavigationFragment()?.getPendingUploads() ?: ArrayList())
    }

    private fun loadProducts() {
        loadParentProducts()
    }

    private fun setupViews() {
        setupRecycler()
        setupBottomRecyclerLayoutListener()
        // Replaces the pending uploads loaded in onCreate with the parent's products; the observer
        // is registered by now, so a full change reported by replaceData reaches the parent.
        setProducts(getProducts() ?: emptyList())
    }

    override fun setProducts(products: List<TaggableProductModel>) {
        productsAdapter.replaceData(products)
    }

    /**
     * Null when there is no matching parent; setupViews then uses an empty list.
     */
    override fun getProducts(): ArrayList<TaggableProductModel>? {
        return getParentBottomNavigationFragment()?.getProducts()
    }

    /**
     * Each finished drag asks the parent to save the post.
     */
    override fun onProductDragEnded() {
        getParentBottomNavigationFragment()?.savePost()
    }

    override fun onProductDropped(taggableProduct: TaggableProductModel) {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        loadProducts()

        // Registered after loadProducts, so the initial fill from pending uploads is not forwarded
        // to the parent.
        productsAdapter.registerAdapterDataObserver(adapterDataObserver)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_bottom_navigation_products, container, false)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the registration in onCreate; because the adapter outlives its views, the
        // observer is removed only with the fragment itself.
        productsAdapter.unregisterAdapterDataObserver(adapterDataObserver)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding.bottomRecycler.reset()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
    }

    companion object {

        fun newInstance(): ProductsBottomNavigationFragment {
            return ProductsBottomNavigationFragment()
        }
    }
}
