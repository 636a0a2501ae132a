/*
 * Single callback that WeDataObserver fires on any adapter data change.
 */
package com.solnovan.ui.adapter;

public interface UIDataObservable {
    void onDataChanged();
}
