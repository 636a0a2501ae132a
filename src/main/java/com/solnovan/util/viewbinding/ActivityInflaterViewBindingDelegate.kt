/*
 * Property delegate that inflates an activity's layout and makes its root the content view. It
 * registers itself on the activity lifecycle when constructed, so inflation happens at ON_CREATE,
 * or earlier if the property is read first. The null check in inflateActivity limits inflation and
 * setContentView to one run, and the binding is never cleared.
 */
package com.solnovan.util.viewbinding

import android.app.Activity
import android.view.LayoutInflater
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.viewbinding.ViewBinding
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

class ActivityInflaterViewBindingDelegate<VB: ViewBinding>(
    private val inflate: (LayoutInflater) -> VB,
    private val activity: AppCompatActivity
) : ReadOnlyProperty<Activity, VB>, LifecycleObserver {

    private var binding: VB? = null

    init{
        activity.lifecycle.addObserver(this)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    private fun inflateActivity(){
        if (binding == null){
            val vb = inflate(activity.layoutInflater)
            binding = vb
            activity.setContentView(vb.root)
        }
    }

    override fun getValue(thisRef: Activity, property: KProperty<*>): VB {
        inflateActivity()
        return binding!!
    }
}
