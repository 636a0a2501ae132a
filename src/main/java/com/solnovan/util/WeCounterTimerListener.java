package com.solnovan.util;

import org.jetbrains.annotations.NotNull;

/**
 * Both callbacks get non-null text, one per tick and one at the end.
 */
public interface WeCounterTimerListener {
   void onEndAction(@NotNull String text);

   void onTickAction(@NotNull String text);
}
