package com.solnovan.ui.activity

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.solnovan.R
import com.solnovan.base.databinding.ActivityBaseBinding
import com.solnovan.presenter.ProgressPolicy
import com.solnovan.presenter.UIPresenter
import com.solnovan.ui.setupActivityToolbar
import com.solnovan.ui.fragment.WebViewFragment
import com.solnovan.ui.switchFragmentInActivity
import com.solnovan.util.viewbinding.ActivityBinderViewBindingDelegate

/**
 * A simple activity that loads a URL into a WebView. Extra data can be inserted into the intent
 * in order to show webpages :
 * - extra-url for the webpage to open
 * - extra-title to set the title of the toolbar
 */
open class WebViewActivity : BaseContentActivity<UIPresenter<*>>() {

    /**
     * Subclasses may swap the layout, but the binding still uses ActivityBaseBinding, so the
     * layout needs the same toolbar.
     */
    open val layoutResId: Int
        get() = R.layout.activity_base

    private val binding: ActivityBaseBinding by ActivityBinderViewBindingDelegate(
        ActivityBaseBinding::bind,
        this
    )
    var url: String? = null
        private set
    private var title: String? = null


    override fun buildPresenterInstance(progressPolicy: ProgressPolicy): UIPresenter<*> =
        UIPresenter(this, progressPolicy)

    open fun createFragment(): Fragment = WebViewFragment.newInstance(url, title)

    open fun useFragment(): Boolean = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(layoutResId)
        // Get the url from the starter
        url = intent.getStringExtra("extra-url")
        title = intent.getStringExtra("extra-title")
        // When a subclass returns false, no fragment is added.
        if (useFragment()) {
            this.switchFragmentInActivity(fragment = createFragment())
        }
        setupToolbar()
    }

    private fun setupToolbar() {
        val appBarLayout = binding.toolbar.toolbar
        this.setupActivityToolbar(true, appBarLayout)
        // A missing title leaves the toolbar title empty.
        appBarLayout.title = title.orEmpty()
    }

}
