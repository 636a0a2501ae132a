/*
 * Sends a JISA request built from form fields and tells the observer once the server accepts it.
 */
package com.solnovan.presenter.jisa

import com.solnovan.model.request.NewJISARequest
import com.solnovan.presenter.ProgressPolicy
import com.solnovan.presenter.UIPresenter
import com.solnovan.presenter.WeShopUICallback

class JISAPresenter(
    observer: Observer,
    policy: ProgressPolicy
) : UIPresenter<JISAPresenter.Observer>(observer, policy) {

    interface Observer : WeShopUICallback {
        fun onJisaSubmitted()
    }

    fun submitJisa(name: String?, email: String?, productName: String?, comment: String?) {
        executeAndSubscribeUI(
            getPlatformJsApi().sendJISARequest(
                NewJISARequest(
                    name,
                    if (email?.isNotEmpty() == true) email else null,
                    productName,
                    comment
                )
            ), actionOnSuccess = {
                callback?.onJisaSubmitted()
            }
        )
    }
}
