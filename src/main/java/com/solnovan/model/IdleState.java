/*
 * MediaState subtype that adds nothing and works as a distinct idle marker type.
 */
package com.solnovan.model;

import androidx.compose.runtime.internal.StabilityInferred;

import com.solnovan.util.MediaState;

@StabilityInferred(parameters = 1)
public final class IdleState extends MediaState {
   public static final int $stable = 0;
}
