/*
 * Reflection helpers that accept null: they list the declared fields of a class or of an object's
 * class, and check a field for an annotation or for transient status.
 */
package com.solnovan.util

import java.lang.reflect.Field
import java.lang.reflect.Modifier
import kotlin.jvm.Transient

object ReflectionUtils {
    /**
     * declaredFields includes private fields but leaves out inherited ones; a null class gives
     * null.
     */
    fun getClassFields(androidClass: Class<*>?) = androidClass?.declaredFields

    fun getElemFields(elem: Any?) = elem?.let { getClassFields(it::class.java) }

    fun hasAnnotation(field: Field?, annotationClass: Class<out Annotation>) =
        field?.isAnnotationPresent(annotationClass) ?: false

    fun isTransientField(field: Field) =
        hasAnnotation(field, Transient::class.java) || Modifier.isTransient(field.modifiers)

}
