/*
 * Public string name for the withdrawal-enabled flag.
 */
package com.solnovan.util;

import org.jetbrains.annotations.NotNull;

public final class WithdrawalUtilsKt {
   @NotNull
   public static final String IS_WITHDRAWAL_ENABLED = "withdrawal_enabled";
}
