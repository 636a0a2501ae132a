/*
 * Holds string constants: a log tag, a public fallback version "0.0.0", and two private names for
 * minimum-version settings.
 */
package com.solnovan.util;

import org.jetbrains.annotations.NotNull;

public final class VersionUtilsKt {
   @NotNull
   private static final String TAG = "VersionUtils";
   @NotNull
   public static final String DEFAULT_VERSION = "0.0.0";
   @NotNull
   private static final String UPDATE_VERSION = "android_app_min_no_update_warning_version";
   @NotNull
   private static final String WORKING_VERSION = "android_app_min_working_version";
}
