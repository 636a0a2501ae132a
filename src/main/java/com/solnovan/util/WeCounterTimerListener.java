package com.solnovan.util;

import androidx.annotation.Nullable;

/**
 * onTickAction gets the seconds left as text on every tick; onEndAction gets null at the end.
 */
public interface WeCounterTimerListener {
   void onEndAction(@Nullable String text);

   void onTickAction(@Nullable String text);
}
