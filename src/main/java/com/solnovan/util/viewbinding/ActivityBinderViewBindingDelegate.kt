/*
 * Property delegate that binds an existing activity layout lazily. The first read passes
 * BaseActivity.getContentChildView() to the bind function and caches the result for all later
 * reads. A read before that view exists throws IllegalStateException and leaves the cache empty,
 * so the next read tries again.
 */
package com.solnovan.util.viewbinding

import android.app.Activity
import android.view.View
import androidx.viewbinding.ViewBinding
import com.solnovan.ui.activity.BaseActivity
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

class ActivityBinderViewBindingDelegate<VB: ViewBinding>(
    private val bind: (View) -> VB,
    private val activity: BaseActivity
) : ReadOnlyProperty<Activity, VB> {
    private var binding: VB? = null

    private fun bindActivityView() {
        activity.getContentChildView()?.let { bind(it) }?.let {
            binding = it
            return
        }
        throw IllegalStateException("First inflate the activity layout before binding")
    }

    override fun getValue(thisRef: Activity, property: KProperty<*>): VB {
        if (binding == null) bindActivityView()
        return binding!!
    }
}
