/*
 * Serializable contract exposing a hashtag's name, declared never null.
 */
package com.solnovan.model.abstracted;

import org.jetbrains.annotations.NotNull;

import java.io.Serializable;

public interface HashtagModel extends Serializable {
    @NotNull
    String getName();
}
