/*
 * Four feed callbacks: item click by position, load more, post selection and refresh.
 */
package com.solnovan.ui.activity;

import com.solnovan.model.Post;

public interface IActivityFeedListener {
   void onItemClicked(int position);

   void onLoadMore();

   void onPostSelected(Post post);

   void onRefresh();
}
