/*
 * Bundles a field set with its validation type, required and disabled flags, and error text.
 */
package com.solnovan.util

data class InputValidation (

    val set: InputFieldSet,
    val type: ValidationType? = null,
    val isRequired: Boolean = false,
    val errorMessage: String? = null,
    val isDisabled: Boolean = false
)
