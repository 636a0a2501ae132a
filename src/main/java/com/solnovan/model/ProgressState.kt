/*
 * A media state that carries the current media progress sub-state.
 */
package com.solnovan.model

import com.solnovan.util.MediaState

class ProgressState(
    val mediaProgressSubState: MediaProgressSubState
): MediaState()
