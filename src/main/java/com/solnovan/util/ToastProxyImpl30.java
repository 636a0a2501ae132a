/*
 * Shows the wrapped toast on API 30 and later and keeps the showing flag in step with it through a
 * hide callback.
 */
package com.solnovan.util;

import android.widget.Toast;

import androidx.annotation.RequiresApi;

@RequiresApi(30)
final class ToastProxyImpl30 extends ToastProxy {
   public ToastProxyImpl30() {
      super();
   }

   @Override
   public boolean show() {
      // Returns false when the toast is already showing or none is set, so a show is never
      // stacked.
      if (this.isShowing()) {
         return false;
      } else {
         Toast toast = this.getToast();
         if (toast == null) {
            return false;
         } else {
            // The one-element array lets the anonymous callback reach itself, so it can remove
            // itself after the first hide.
            final Toast.Callback[] callback = new Toast.Callback[1];
            callback[0] = ToastCallbackCast.castToastCallback((new Toast.Callback() {
               public void onToastHidden() {
                  ToastProxyImpl30.this.setShowing(false);
                  toast.removeCallback(callback[0]);
               }
            }));
            toast.addCallback(callback[0]);
            toast.show();
            this.setShowing(true);
            return true;
         }
      }
   }
}
