/*
 * Looks up the tenant string resource through ResourcesUtils, using the application context that
 * CommonsApplication provides, so callers need no context.
 */
package com.solnovan.util;

import com.solnovan.CommonsApplication;
import com.solnovan.data.R;

import org.jetbrains.annotations.NotNull;

public final class TenancyUtils {
   public static final TenancyUtils INSTANCE = new TenancyUtils();

   private TenancyUtils() {
   }

   @NotNull
   public static String getTenant() {
      return ResourcesUtils.INSTANCE.getString(CommonsApplication.getContext(), R.string.tenant);
   }
}
