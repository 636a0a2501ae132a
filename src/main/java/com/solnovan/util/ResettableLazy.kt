package com.solnovan.util

import kotlin.reflect.KProperty

/**
 * This is a wrapper around kotlin's lazy delegate, which is
 * [Synchronized]-safe. This class will be able to reset state when a given scope must reset.
 * To use this, use the following methods:
 *
 * To lazy load a property:
 * <pre>
 * `val myProperty by resettableLazy(manager) { 1 }`
 * </pre>
 *
 * To reset all of the lazy properties:
 * <pre>
 * `manager.reset()`
 * </pre>
 */
class ResettableLazy<K>(val manager: ResettableLazyManager, val init: () -> K) : Resettable {
    /**
     * Volatile so a reset on one thread is seen by readers on other threads.
     */
    @Volatile
    var lazyHolder: Lazy<K> = makeInitBlock()

    operator fun getValue(thisRef: Any?, property: KProperty<*>): K = lazyHolder.value

    /**
     * Builds a lazy that registers this delegate with [manager] on first access.
     */
    fun makeInitBlock(): Lazy<K> = lazy {
        // Registration happens on first read. A reset delegate joins the manager again only when
        // it is next read, which matches the manager clearing its list.
        manager.register(this)
        init()
    }

    /**
     * Drops the current value so it is regenerated on next access.
     */
    override fun reset() {
        lazyHolder = makeInitBlock()
    }
}
