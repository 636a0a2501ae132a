@file:JvmName("ResettableLazyManagerKt")

package com.solnovan.util

/**
 * Create a [ResettableLazy] delegate.
 *
 * @param manager the given manager to make a resettable lazy with. Used to ensure it gets reset.
 * @param init a lambda which provides the initial value.
 * @return the generated [ResettableLazy] delegate.
 */
fun <K> resettableLazy(
    manager: ResettableLazyManager,
    init: () -> K
): ResettableLazy<K> = ResettableLazy(manager, init)

/**
 * Create a new [ResettableLazyManager].
 */
fun resettableManager() = ResettableLazyManager()
