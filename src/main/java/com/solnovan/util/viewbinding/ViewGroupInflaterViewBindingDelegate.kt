/*
 * Inflates the binding once, eagerly at construction, using an inflater from the view group's
 * context and the view group as parent. Every read returns that same instance.
 */
package com.solnovan.util.viewbinding

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

class ViewGroupInflaterViewBindingDelegate<VB: ViewBinding>(
    inflate: (LayoutInflater, ViewGroup) -> VB,
    viewGroup: ViewGroup
) : ReadOnlyProperty<ViewGroup, VB> {

    private val binding: VB = inflate(LayoutInflater.from(viewGroup.context), viewGroup)

    override fun getValue(thisRef: ViewGroup, property: KProperty<*>): VB {
        return binding
    }
}
