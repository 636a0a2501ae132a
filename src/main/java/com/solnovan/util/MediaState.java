/*
 * Abstract Serializable base type with no members, for subclasses that must be serializable.
 */
package com.solnovan.util;

import androidx.compose.runtime.internal.StabilityInferred;

import java.io.Serializable;

@StabilityInferred(parameters = 1)
public abstract class MediaState implements Serializable {

    public static final int $stable = 0;
}
