/*
 * Gives activities and fragments access to their navigator. Every accessor ends in
 * BaseNavigationProvider.resolveNavigator, called with the activity itself or with the fragment's
 * context. Nothing is cached, so each read resolves again.
 */
package com.solnovan.navigation

import android.content.Context
import androidx.fragment.app.Fragment
import com.solnovan.ui.activity.BaseActivity
import com.solnovan.ui.fragment.BaseFragment

// Navigator resolved for this activity.
val BaseActivity.navigator: AbstractBaseNavigator?
    get() = BaseNavigationProvider.resolveNavigator(this)

// Navigator resolved for this fragment's context.
val BaseFragment.navigator: AbstractBaseNavigator?
    get() = BaseNavigationProvider.resolveNavigator(context)

fun getActivityNavigator(activity: Context?) = BaseNavigationProvider.resolveNavigator(activity)

fun BaseActivity.getActivityNavigator() = navigator

/**
 * The JvmName renames avoid JVM signature clashes: this getter would otherwise compile to
 * getActivityNavigator(BaseActivity), the same as the extension function above. fragmentNavigator
 * and getNavigator would likewise clash with getFragmentNavigator and the navigator getter.
 */
@get:JvmName("activityNavigatorOf")
val BaseActivity.activityNavigator get() = navigator

/**
 * Accepts any Fragment, not only BaseFragment. A null fragment passes null on to the provider.
 */
fun getFragmentNavigator(fragment: Fragment?) = BaseNavigationProvider.resolveNavigator(fragment?.context)

fun BaseFragment.getFragmentNavigator() = navigator

@JvmName("navigatorOf")
fun BaseFragment.getNavigator() = navigator

@get:JvmName("fragmentNavigatorOf")
val BaseFragment.fragmentNavigator get() = navigator

@get:JvmName("abstractBaseNavigatorOf")
val BaseFragment.abstractBaseNavigator get() = navigator
