/*
 * Presenter for the launcher screen that adds no requests or callbacks beyond its base.
 */
package com.solnovan.presenter

class LauncherActivityPresenter(view: Observer, progressPolicy: ProgressPolicy) :
    UIPresenter<LauncherActivityPresenter.Observer>(view,progressPolicy) {

    interface Observer : WeShopUICallback {
    }

}
