package com.solnovan.ui.activity;

import com.solnovan.presenter.WeShopUICallback;

/**
 * Abstract content activity typed on Object; it adds no members to WeShopUICallback.
 */
public abstract class LightRegistrationActivity extends BaseContentActivity<Object> implements WeShopUICallback {
}
