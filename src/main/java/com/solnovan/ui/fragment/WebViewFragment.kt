/*
 * Builds the web view fragment through a factory that stores the start URL, title and pull flag in
 * its arguments. A null URL or title leaves its key out, while the pull flag is always stored and
 * defaults to true.
 */
package com.solnovan.ui.fragment

import android.os.Bundle

open class WebViewFragment : BaseWebViewFragment() {
    companion object {
        fun newInstance(startUrl: String? = null, title: String? = null, pullable: Boolean = true): WebViewFragment {
            return WebViewFragment().apply {
                arguments = Bundle().apply {
                    startUrl?.let { putString("args_start_url", it) }
                    title?.let { putString("args_title", it) }
                    putBoolean("args_pullable", pullable)
                }
            }
        }
    }
}
