/*
 * Describes an image by minimum- and maximum-resolution URLs, with optional id, size and
 * placeholder colour; only the placeholder colour has a setter.
 */
package com.solnovan.model.abstracted;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface LoadableImageModel {
    @Nullable
    String getId();

    @Nullable
    String getPlaceholderColour();

    @Nullable
    String getMinResolutionUrl();

    @Nullable
    String getMaxResolutionUrl();

    @Nullable
    Integer getHeight();

    @Nullable
    Integer getWidth();

    void setPlaceholderColour(@NotNull String placeholderColour);
}
