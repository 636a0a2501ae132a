// Stand-in for Zoomy's DoubleTapListener (Zoomy is not served): a double tap on the target.
package com.ablanco.zoomy;

import android.view.View;

public interface DoubleTapListener {
    void onDoubleTap(View v);
}
