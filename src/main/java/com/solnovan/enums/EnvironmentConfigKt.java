/*
 * Fixes the app to the international domain once, at class load, and builds the API host from that
 * domain's suffix.
 */
package com.solnovan.enums;

public abstract class EnvironmentConfigKt {
   private static final CurrentDomain domain;
   private static final String apiHost;

   static {
      domain = CurrentDomain.INTERNATIONAL;
      // With the INTERNATIONAL suffix this yields mobile-api.store.example.
      apiHost = "mobile-api" + '.' + domain.getSuffix();
   }

   public static final String getApiHost() {
      return apiHost;
   }

   public static final CurrentDomain getDomain() {
      return domain;
   }
}
