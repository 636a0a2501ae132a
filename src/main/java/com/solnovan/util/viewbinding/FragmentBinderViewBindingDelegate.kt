/*
 * Property delegate that binds a fragment's current view on first read and drops the binding when
 * that view is destroyed. After binding it observes viewLifecycleOwner. At ON_DESTROY it clears
 * the cache and unregisters, so a read after the fragment recreates its view binds the new one. A
 * read while fragment.view is null throws IllegalStateException.
 */
package com.solnovan.util.viewbinding

import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.viewbinding.ViewBinding
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

class FragmentBinderViewBindingDelegate<VB: ViewBinding>(
    private val bind: (View) -> VB,
    private val fragment: Fragment
) : ReadOnlyProperty<Fragment, VB>, LifecycleObserver {
    private var binding: VB? = null

    private fun bindFragmentView() {
        fragment.view?.let { bind(it) }?.let {
            binding = it
            fragment.viewLifecycleOwner.lifecycle.addObserver(this)
            return
        }
        throw IllegalStateException("First inflate the fragment layout before binding")
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    private fun unbindFragment() {
        binding = null
        fragment.viewLifecycleOwner.lifecycle.removeObserver(this)
    }

    override fun getValue(thisRef: Fragment, property: KProperty<*>): VB {
        if(binding == null) {
            bindFragmentView()
        }
        return binding!!
    }
}
