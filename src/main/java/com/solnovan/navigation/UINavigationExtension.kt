package com.solnovan.navigation

import com.solnovan.ui.activity.BaseActivity
import com.solnovan.ui.fragment.BaseFragment

// Navigator resolved for this activity.
val BaseActivity.navigator: AbstractBaseNavigator
    get() = BaseNavigationProvider.resolveNavigator(this)

// Navigator resolved for this fragment's context.
val BaseFragment.navigator: AbstractBaseNavigator
    get() = BaseNavigationProvider.resolveNavigator(context)
