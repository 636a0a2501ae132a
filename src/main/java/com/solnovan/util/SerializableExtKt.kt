/*
 * Reads Serializable values from a Bundle or an Intent. On API 33 and above it uses the
 * class-typed getter. Older versions cast the untyped result to the reified T, which throws if the
 * stored type does not match.
 */
@file:JvmName("SerializableExtKt")

package com.solnovan.util

import android.content.Intent
import android.os.Build
import android.os.Bundle
import java.io.Serializable

inline fun <reified T : Serializable> Bundle.serializable(key: String): T? = when {
    Build.VERSION.SDK_INT >= 33 -> getSerializable(key, T::class.java)
    else -> getSerializable(key) as T?
}

inline fun <reified T : Serializable> Intent.serializable(key: String): T? = when {
    Build.VERSION.SDK_INT >= 33 -> getSerializableExtra(key, T::class.java)
    else -> getSerializableExtra(key) as T?
}
