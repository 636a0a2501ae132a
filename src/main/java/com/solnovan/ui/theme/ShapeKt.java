package com.solnovan.ui.theme;

import androidx.compose.material.Shapes;

public abstract class ShapeKt {

    // All shapes use the material defaults
    private static final Shapes shapes = new Shapes();

    /**
     * Returns the single shared instance created when the class loads.
     */
    public static Shapes getShapes() {
        return shapes;
    }
}
