/*
 * Event contract that only requires a name; DefaultImpls.emptyParams serves events that carry no
 * parameters.
 */
package com.solnovan.util.events;

import java.util.LinkedHashMap;

import org.jetbrains.annotations.NotNull;

public interface BaseEvent {
   @NotNull
   String getEventName();

   public abstract static class DefaultImpls {
      @NotNull
      public static LinkedHashMap emptyParams(@NotNull BaseEvent event) {
         // A new map on each call, so one caller's additions never reach another.
         return new LinkedHashMap();
      }
   }
}
