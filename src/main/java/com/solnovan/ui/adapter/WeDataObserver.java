package com.solnovan.ui.adapter;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Collapses every RecyclerView change event into one onDataChanged call, dropping positions and
 * counts. For example, inserting 3 items at 5 yields a single call.
 */
@StabilityInferred(parameters = 0)
public final class WeDataObserver extends RecyclerView.AdapterDataObserver {
    private UIDataObservable observable;

    @Override
    public void onChanged() {
        UIDataObservable uIDataObservable;
        super.onChanged();
        // With a null observable, each callback does nothing beyond super.
        if (this.observable != null && (uIDataObservable = this.observable) != null) {
            uIDataObservable.onDataChanged();
        }
    }
    @Override
    public void onItemRangeChanged(int i, int i2) {
        UIDataObservable uIDataObservable;
        super.onItemRangeChanged(i, i2);
        if (this.observable != null && (uIDataObservable = this.observable) != null) {
            uIDataObservable.onDataChanged();
        }
    }
    @Override
    public void onItemRangeChanged(int i, int i2, Object obj) {
        UIDataObservable uIDataObservable;
        super.onItemRangeChanged(i, i2, obj);
        if (this.observable != null && (uIDataObservable = this.observable) != null) {
            uIDataObservable.onDataChanged();
        }
    }

    @Override
    public void onItemRangeInserted(int i, int i2) {
        UIDataObservable uIDataObservable;
        super.onItemRangeInserted(i, i2);
        if (this.observable != null && (uIDataObservable = this.observable) != null) {
            uIDataObservable.onDataChanged();
        }
    }

    @Override
    public void onItemRangeMoved(int i, int i2, int i3) {
        UIDataObservable uIDataObservable;
        super.onItemRangeMoved(i, i2, i3);
        if (this.observable != null && (uIDataObservable = this.observable) != null) {
            uIDataObservable.onDataChanged();
        }
    }

    @Override
    public void onItemRangeRemoved(int i, int i2) {
        UIDataObservable uIDataObservable;
        super.onItemRangeRemoved(i, i2);
        if (this.observable != null && (uIDataObservable = this.observable) != null) {
            uIDataObservable.onDataChanged();
        }
    }

    /**
     * The observable may be null. Events are then dropped.
     */
    public WeDataObserver(UIDataObservable uIDataObservable) {
        this.observable = uIDataObservable;
    }
}
