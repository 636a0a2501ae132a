package com.github.bririria.customqrgenerator.vector.style

import android.graphics.Path
import com.github.bririria.customqrgenerator.style.Neighbors

/**
 * Convert [QrVectorShapeModifier] to [Path]
 * */
fun QrVectorShapeModifier.toPath(moduleSize : Float, neighbors: Neighbors): Path =
    Path().apply {
        appendRect(
            moduleSize = moduleSize,
            neighbors = neighbors
        )
    }


/**
 * Appends this shape, then combines it with the shape of [other] using [op].
 * */
fun QrVectorShapeModifier.combine(other : QrVectorShapeModifier, op: Path.Op) =
    QrVectorShapeModifier { moduleSize, neighbors ->
        appendRect(moduleSize, neighbors)
        // Path.op replaces this path with the combination of itself and the other shape's path.
        // Both paths are built from the same module size and neighbors, so they line up.
        this.op(Path().apply {
            with(other) { appendRect(moduleSize, neighbors) }
        }, op)
    }
