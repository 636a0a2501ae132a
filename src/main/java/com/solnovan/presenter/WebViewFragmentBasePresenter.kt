/*
 * Binds UIPresenter to an Observer that adds nothing beyond WeShopUICallback, so it offers only
 * the shared presenter behavior.
 */
package com.solnovan.presenter

class WebViewFragmentBasePresenter :
    UIPresenter<WebViewFragmentBasePresenter.Observer> {
    constructor(observer: Observer, progressPolicy: ProgressPolicy) : super(observer, progressPolicy) {}
    interface Observer : WeShopUICallback
}
