package com.github.bririria.customqrgenerator.style

/**
 * Which of the 8 modules around a module are dark.
 * */
data class Neighbors(
    val topStart: Boolean = false,
    val top: Boolean = false,
    val topEnd: Boolean = false,
    val left: Boolean = false,
    val right: Boolean = false,
    val bottomStart: Boolean = false,
    val bottom: Boolean = false,
    val bottomEnd: Boolean = false,
) {
    companion object
}
