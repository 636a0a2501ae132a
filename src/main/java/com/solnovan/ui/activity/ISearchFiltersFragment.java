/*
 * Fragment side of search filters: applied state, reset and loading.
 */
package com.solnovan.ui.activity;

public interface ISearchFiltersFragment {
   boolean isFiltersApplied();

   void onFiltersReset();

   void setLoading(boolean loading);
}
