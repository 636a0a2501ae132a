/*
 * Wraps ActivityMainBinding.inflate as a function object; since the class holds no state, the
 * companion's single instance can be shared.
 */
package com.solnovan.ui.activity

import android.view.LayoutInflater
import com.solnovan.base.databinding.ActivityMainBinding

internal class MainActivityBindingInflater : (LayoutInflater) -> ActivityMainBinding {
    override operator fun invoke(layoutInflater: LayoutInflater) =
            ActivityMainBinding.inflate(layoutInflater)

    companion object {
        val instance = MainActivityBindingInflater()
    }
}
