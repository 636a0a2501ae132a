/*
 * Abstract BaseActivity subclass that declares no members of its own.
 */
package com.solnovan.ui.activity;

import androidx.compose.runtime.internal.StabilityInferred;

@StabilityInferred(parameters = 1)
public abstract class DebugActivity extends BaseActivity {
}
