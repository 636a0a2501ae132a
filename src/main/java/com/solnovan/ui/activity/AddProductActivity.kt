/*
 * Screen that hosts the product search fragment, set up to add a product to a comment, under a
 * toolbar that has a close button and hides its step and done buttons. onCreate sets the layout
 * and then runs setupToolbar and showSearchFragment in that order. The fragment goes into the view
 * id returned by getFragmentContainerId. The presenter is a plain UIPresenter built with the given
 * progress policy.
 */
package com.solnovan.ui.activity

import android.os.Bundle
import com.solnovan.R
import com.solnovan.posteditor.databinding.ActivityAddProductBinding
import com.solnovan.presenter.ProgressPolicy
import com.solnovan.presenter.UIPresenter
import com.solnovan.ui.setupActivityToolbar
import com.solnovan.ui.switchFragmentInActivity
import com.solnovan.ui.fragment.productsearch.ContentAddProductSearchFragment
import com.solnovan.util.ViewUtil
import com.solnovan.util.viewbinding.ActivityBinderViewBindingDelegate

class AddProductActivity : BaseContentActivity<UIPresenter<*>>() {

    /*
     * variables
     */
    private val binding by ActivityBinderViewBindingDelegate(ActivityAddProductBinding::bind, this)
    /**
     * Read through getFragmentContainerId, so the search fragment is placed in this view.
     */
    private var containerId = R.id.container

    /*
     * getters & setters
     */
    override fun getFragmentContainerId(): Int = containerId

    override fun buildPresenterInstance(progressPolicy: ProgressPolicy): UIPresenter<*> {
        return UIPresenter(this, progressPolicy)
    }

    /*
     * Methods
     */
    private fun showSearchFragment() {
        // Uses the ADD action and the COMMENT target, so the search fragment adds the chosen
        // product to a comment.
        switchFragmentInActivity(
            ContentAddProductSearchFragment.newInstance(
                true,
                ActivityConstants.ProductDetailAction.ADD,
                ActivityConstants.ProductDetailTarget.COMMENT
            ),
            getFragmentContainerId()
        )
    }

    /*
     * Initialize views
     */
    fun setToolbarTitle(toolbarTitle: String) {
        // Replaces the default title that setupToolbar sets, and can be called by hosted fragments
        // once the layout is in place.
        binding.toolbar.title.text = toolbarTitle
    }

    private fun setupToolbar() {
        setupActivityToolbar(false, binding.toolbar.toolbar)
        binding.toolbar.title.setText(R.string.post_editor_add_product_to_comment)
        binding.toolbar.closeButton.setOnClickListener { finish() }
        binding.toolbar.closeButton.setIconResource(R.drawable.ic_cross)

        // Only the close button stays visible; this screen has no step or done actions.
        ViewUtil.setVisible(binding.toolbar.stepBtn, false)
        ViewUtil.setVisible(binding.toolbar.doneBtn, false)
    }

    private fun initViews() {
        setupToolbar()
        showSearchFragment()
    }

    /*
     * View life cycle override methods
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must come before initViews, because the toolbar setup reads views through the binding.
        setContentView(R.layout.activity_add_product)
        initViews()
    }

    companion object
}
