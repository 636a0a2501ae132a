/*
 * Base for paginated search result lists that sit inside a SearchFragment. Subclasses supply the
 * adapter. This class picks item spacing from the list or grid mode and shows a no-results text
 * with no image or button. It leaves several hooks empty for subclasses. Paging is driven by the
 * parent: fetchNextPage asks the enclosing SearchFragment to fetch and does nothing when the
 * fragment has another parent.
 */
package com.solnovan.ui.fragment.search.results;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.solnovan.R;
import com.solnovan.presenter.ProgressPolicy;
import com.solnovan.presenter.UIPresenter;
import com.solnovan.ui.adapter.WeBaseRecyclerAdapter;
import com.solnovan.ui.adapter.decoration.GridItemDecorFirstRowStyle;
import com.solnovan.ui.adapter.decoration.SpaceDecoration;
import com.solnovan.ui.fragment.RecyclerViewFragment;
import com.solnovan.ui.fragment.ServerPaginationRecyclerViewFragment;
import com.solnovan.ui.fragment.search.SearchFragment;
import com.solnovan.ui.lifecycle.ContentUI;

@StabilityInferred(parameters = 2)
public abstract class BaseSearchResultFragment<T extends UIPresenter<?>> extends ServerPaginationRecyclerViewFragment<T> {
    public abstract WeBaseRecyclerAdapter getAdapter();

    @Override
    public RecyclerView.ItemDecoration createItemDecoration() {
        // List mode uses uniform spacing via SpaceDecoration; any other mode falls through to the
        // grid decoration with the ONE_AND_HALF first-row style.
        if (getRecyclerMode() == RecyclerViewFragment.RecyclerMode.LIST) {
            return new SpaceDecoration(getContext(), R.dimen.offset_12, R.dimen.offset_12, null, null, true, false);
        }
        return getGridItemDecoration(GridItemDecorFirstRowStyle.ONE_AND_HALF, null, null);
    }

    @Override
    protected Integer getNoContentButtonRes() {
        return null;
    }

    @Override
    protected Integer getNoContentImageRes() {
        return null;
    }

    protected final SearchFragment getSearchFragment() {
        Fragment parentFragment = getParentFragment();
        // instanceof also rejects null, so a fragment with no parent gets null here.
        if (parentFragment instanceof SearchFragment) {
            return (SearchFragment) parentFragment;
        }
        return null;
    }

    @Override
    protected Integer getNoContentTextRes() {
        return Integer.valueOf(R.string.error_no_search_result);
    }

    @Override
    protected boolean shouldShowPlaceholder() {
        return true;
    }

    @Override
    public void onDataChanged() {
    }

    public void onResultsCleared() {
    }

    public void onResultsReset() {
    }

    public void setLoading(boolean loading) {
    }

    public boolean hasResults() {
        WeBaseRecyclerAdapter adapter = getAdapter();
        // A missing adapter counts as no results rather than throwing.
        return adapter != null && adapter.hasItems();
    }

    /**
     * Starts paging over from the first page.
     */
    public void fetchFirstPage() {
        // An empty cursor string is what marks the reset to the first page.
        updateCursor("");
    }

    @Override
    public void fetchNextPage() {
        SearchFragment searchFragment = getSearchFragment();
        if (searchFragment != null) {
            searchFragment.fetchDataFromServer(ProgressPolicy.NOTIFY_PROGRESS);
        }
    }
}
