package com.github.bririria.customqrgenerator.vector

/**
 * Lazy that is always recreated each time when [value] requested.
 * */
internal class Recreating<T : Any>(
    private val factory: () -> T
) : Lazy<T> {
    /**
     * Each read calls factory again, so no instance is ever shared.
     */
    override val value: T
        get() = factory()
    /**
     * Always reports true, because a value can be produced at any time.
     */
    override fun isInitialized(): Boolean = true
}
