/*
 * Casts any object to Toast.Callback; other types throw ClassCastException.
 */
package com.solnovan.util;

import android.widget.Toast;

public abstract class ToastCallbackCast {

   public static Toast.Callback castToastCallback(Object o) {
      return (Toast.Callback)o;
   }
}
