package com.solnovan.util;

/**
 * onTickAction gets the seconds left as text on every tick; onEndAction gets null at the end.
 */
public interface WeCounterTimerListener {
   void onEndAction(String text);

   void onTickAction(String text);
}
