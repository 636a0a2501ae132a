/*
 * Builds the Neighbors flags for each corner eye of a QR code, numbered 0 to 3; is4Eye adds one
 * extra flag to eyes 0 to 2 and unlocks eye 3.
 */
package com.github.bririria.customqrgenerator.style

/**
 * Create eye shape neighbors
 * */
fun Neighbors.Companion.forEye(number: Int, is4Eye : Boolean) = when (number) {
    0 ->
        Neighbors(
            topStart = true,
            bottomStart = true, bottomEnd = is4Eye
        )
    1 ->
        Neighbors(
            top = true,
            topEnd = true,
            bottomStart = is4Eye
        )
    2 ->
        Neighbors(
            right = true,
            bottom = true,
            topStart = is4Eye
        )
    // Eye 3 exists only with is4Eye; otherwise asking for it throws IllegalStateException, as does
    // any number outside 0..3.
    3 -> {
        if (is4Eye) {
            Neighbors(
                left = true,
                top = true, bottom = true
            )
        } else error("Fourth eye is disabled")
    }
    else -> error("Incorrect eye number: $number")
}
