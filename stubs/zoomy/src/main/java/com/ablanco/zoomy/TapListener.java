// Stand-in for Zoomy's TapListener (Zoomy is not served): a single tap on the target.
package com.ablanco.zoomy;

import android.view.View;

public interface TapListener {
    void onTap(View v);
}
