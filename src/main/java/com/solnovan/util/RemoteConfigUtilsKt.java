/*
 * Holds a single private tag string and nothing else.
 */
package com.solnovan.util;

public final class RemoteConfigUtilsKt {

  private static final String TAG = "RemoteConfigUtils";
}
