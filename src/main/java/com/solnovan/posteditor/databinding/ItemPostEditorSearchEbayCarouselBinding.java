/*
 * Binds a carousel item made of a title TextView and a RecyclerView inside a LinearLayoutCompat
 * root. bind finds title_text and then item_list, and builds the binding only when both exist.
 * Otherwise it throws with the name of the first missing id.
 */
package com.solnovan.posteditor.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solnovan.posteditor.R;

public final class ItemPostEditorSearchEbayCarouselBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final RecyclerView itemList;

  @NonNull
  public final TextView titleText;

  private ItemPostEditorSearchEbayCarouselBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull TextView titleText, @NonNull RecyclerView itemList) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.itemList = itemList;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPostEditorSearchEbayCarouselBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The title is looked up first, so a layout lacking both views reports title_text.
      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.item_list;
      RecyclerView itemList = ViewBindings.findChildViewById(rootView, id);
      if (itemList == null) {
        break missingId;
      }

      // The constructor takes the title before the list, the reverse of the field declaration
      // order. The two have distinct types, so swapping them would not compile.
      return new ItemPostEditorSearchEbayCarouselBinding((LinearLayoutCompat) rootView, titleText,
          itemList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
