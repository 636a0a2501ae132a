/*
 * Mutable holder for one optional image Uri, null by default.
 */
package com.solnovan.model.claim

import android.net.Uri

class ClaimImageWrapper(var uri: Uri? = null)
