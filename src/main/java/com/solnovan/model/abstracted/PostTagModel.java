/*
 * Ties a tag to a product id, with an optional list of float values for its position.
 */
package com.solnovan.model.abstracted;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.ArrayList;

public interface PostTagModel {
    @NotNull
    String getProductId();

    @Nullable
    ArrayList<Float> getPosition();
}
