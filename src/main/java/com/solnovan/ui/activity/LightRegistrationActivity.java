package com.solnovan.ui.activity;

import com.solnovan.presenter.WeShopBasePresenter;
import com.solnovan.presenter.WeShopUICallback;

/**
 * Abstract content activity typed on any presenter; it adds no members to WeShopUICallback.
 */
public abstract class LightRegistrationActivity extends BaseContentActivity<WeShopBasePresenter<?>> implements WeShopUICallback {
}
