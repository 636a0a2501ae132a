/*
 * Hosts a product detail fragment and exposes launch-intent extras to it through the Listener's
 * properties. onCreate copies each present extra into its field, then builds the fragment from
 * productId and source. Each extra is applied only when its key is present; otherwise the field
 * keeps its initial value. onSessionExpired has an empty body, so this screen does not react to
 * that callback.
 */
package com.solnovan.ui.activity

import android.os.Build
import android.os.Bundle
import androidx.appcompat.widget.Toolbar
import com.solnovan.R
import com.solnovan.presenter.ProgressPolicy
import com.solnovan.presenter.UIPresenter
import com.solnovan.ui.setupActivityToolbar
import com.solnovan.ui.switchFragmentInActivity
import com.solnovan.ui.fragment.ProductDetailFragment
import com.solnovan.ui.lifecycle.SessionExpireCause
import com.solnovan.ui.toolbar.ToolbarView

class ProductDetailActivity : BaseContentActivity<UIPresenter<*>>(),
    ProductDetailFragment.Listener, ToolbarView {
    /**
     * lateinit: it must be filled from the product_id extra before the fragment is built, or
     * reading it throws UninitializedPropertyAccessException.
     */
    private lateinit var productId: String
    override var commentId: String? = null

    override fun getToolbar(): Toolbar? = findViewById(R.id.toolbar)
    override fun provideToolbar(): Toolbar? = getToolbar()

    override fun buildPresenterInstance(progressPolicy: ProgressPolicy) =
            UIPresenter(this, progressPolicy)

    override var wishlistId: String? = null
    override var wishlistItemId: String? = null
    override var postId: String? = null
    // The launch intent carries no campaign, referrer or tag source, so these stay null.
    override val campaignId: String? = null
    override val referrer: String? = null
    override val tagSource: String? = null
    /**
     * Stays null when the extra is absent or does not read as a ProductDetailTarget.
     */
    override var target: ActivityConstants.ProductDetailTarget? = null
    override var source: String? = null
    /**
     * BUY is kept when the intent has no action extra or the extra reads as null.
     */
    override var action = ActivityConstants.ProductDetailAction.BUY

    private fun setupToolbar() {
        val toolbar = getToolbar() ?: return
        setupActivityToolbar(true, toolbar)
    }

    override fun onSessionExpired(cause: SessionExpireCause) {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_base)
        // Extras are read on every creation, since none of these fields is marked @State here.
        // The fragment is added only on first creation.
        run {
            // The !! throws if the key is present but holds a null value.
            if (intent.hasExtra("product_id")) productId = intent.getStringExtra("product_id")!!
            if (intent.hasExtra("comment-id")) commentId = intent.getStringExtra("comment-id")
            if (intent.hasExtra("wishlist-id")) wishlistId = intent.getStringExtra("wishlist-id")
            if (intent.hasExtra("wishlist-item-id")) wishlistItemId = intent.getStringExtra("wishlist-item-id")
            if (intent.hasExtra("post_id")) postId = intent.getStringExtra("post_id")
            if (intent.hasExtra("EXTRA_PRODUCT_DETAIL_ACTION")) {
                // The typed getSerializableExtra overload exists only from API 33 (TIRAMISU). A
                // null extra keeps the default action.
                action = (
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                        intent.getSerializableExtra(
                            "EXTRA_PRODUCT_DETAIL_ACTION",
                            ActivityConstants.ProductDetailAction::class.java
                        )
                    else intent.getSerializableExtra("EXTRA_PRODUCT_DETAIL_ACTION") as? ActivityConstants.ProductDetailAction
                    ) ?: action
            }
            // Unlike action, a failed read here sets target to null instead of keeping its earlier
            // value.
            if (intent.hasExtra("EXTRA_PRODUCT_DETAIL_TARGET")) {
                target =
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                        intent.getSerializableExtra("EXTRA_PRODUCT_DETAIL_TARGET", ActivityConstants.ProductDetailTarget::class.java)
                    else intent.getSerializableExtra("EXTRA_PRODUCT_DETAIL_TARGET") as? ActivityConstants.ProductDetailTarget
            }
            if (intent.hasExtra("source")) {
                source = intent.getStringExtra("source")
            }
            if (savedInstanceState == null) {
                // productId must already be set at this point, which requires the product_id
                // extra.
                val fragment = ProductDetailFragment.newInstance(productId, source)
                switchFragmentInActivity(fragment)
            }
        }
        // Runs on every creation, because the toolbar is part of the layout that was just set.
        setupToolbar()
    }
}
