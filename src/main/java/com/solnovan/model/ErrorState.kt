/*
 * A MediaState carrying one MediaErrorSubState, fixed at construction.
 */
package com.solnovan.model

import com.solnovan.util.MediaState

class ErrorState(val mediaErrorSubState: MediaErrorSubState) : MediaState()
