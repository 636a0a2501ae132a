/*
 * Public string names for the waiting-list active flag and its destination URL setting.
 */
package com.solnovan.util;

import org.jetbrains.annotations.NotNull;

public final class WaitingListUtilsKt {
   @NotNull
   public static final String IS_WAITING_LIST_ACTIVE = "waiting_list_active";
   @NotNull
   public static final String WAITING_LIST_DESTINATION_URL = "waiting_list_destination_url";
}
