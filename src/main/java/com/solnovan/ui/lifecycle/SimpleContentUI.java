/*
 * UI contract for a content-ready callback and its lifecycle observers; DefaultImpls offers one
 * empty static handler.
 */
package com.solnovan.ui.lifecycle;

import androidx.lifecycle.LifecycleObserver;

public interface SimpleContentUI {

    void onContentReady();

    LifecycleObserver[] getLifecycleObservers();

    abstract class DefaultImpls {

        public static void onContentDefault(SimpleContentUI ui) {
        }
    }
}
