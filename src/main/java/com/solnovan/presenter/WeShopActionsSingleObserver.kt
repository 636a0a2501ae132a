/*
 * Extends the base single observer with optional hooks around each stage. On success,
 * onBeforeSuccess runs first, then the base result handling, then onSuccessAction. A fixed
 * progressBarType overrides the one passed in. onFinishAction runs on every setLoading call,
 * whether the flag is true or false.
 */
package com.solnovan.presenter

class WeShopActionsSingleObserver<T> internal constructor(
  presenter: WeShopBasePresenter<*>?,
  private val onSuccessAction: ((T) -> Unit)? = null,
  private val onBeforeSuccess: (() -> Unit)? = null,
  private val onErrorAction: ((Throwable) -> Unit)? = null,
  private val onErrorOverride: ((Throwable) -> Unit)? = null,
  private val onProgressAction: (() -> Unit)? = null,
  private val onFinishAction: (() -> Unit)? = null,
  private val progressBarType: ProgressBarType? = null,
  progressPolicy: ProgressPolicy? = null,
  persist: Boolean = true
) : WeShopSingleObserver<T>(presenter, progressPolicy, persist) {

  override fun setLoading(loading: Boolean) {
    super.setLoading(loading)
    onFinishAction?.invoke()
  }

  override fun handleResult(data: T) {
    onBeforeSuccess?.invoke()
    super.handleResult(data)
    onSuccessAction?.invoke(data)
  }

  override fun showProgress(progressBarType: ProgressBarType?) {
    super.showProgress(this.progressBarType ?: progressBarType)
    onProgressAction?.invoke()
  }

  /**
   * When onErrorOverride is set, base onError is skipped entirely, so error display, logging and
   * setLoading(false) happen only if the override does them itself.
   */
  override fun onError(exception: Throwable) {
    val action = onErrorOverride
    if (action != null) {
      action.invoke(exception)
    } else {
      super.onError(exception)
      onErrorAction?.invoke(exception)
    }
  }
}
