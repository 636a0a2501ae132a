/*
 * Immutable pair of a double progress value and an item of any type, both fixed at construction.
 */
package com.solnovan.util;

public final class ProgressWrapper<T> {

    private final double progress;
    private final T item;

    public ProgressWrapper(double progress, T item) {
        this.progress = progress;
        this.item = item;
    }

    public final T getItem() {
        return item;
    }

    public final double getProgress() {
        return progress;
    }
}
