/*
 * Binds a CardView item to a RecyclerView named recycler and a start-post Button. bind finds the
 * list first and then the button, and builds the binding only when both are present. Otherwise it
 * throws a NullPointerException naming the first absent id.
 */
package com.solnovan.base.databinding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solnovan.R;

public final class ItemNewsfeedWidgetCreateRecommendationBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final RecyclerView recycler;

  /**
   * Typed as a plain Button, so only Button members are available on this field without a cast.
   */
  @NonNull
  public final Button startPostBtn;

  private ItemNewsfeedWidgetCreateRecommendationBinding(@NonNull CardView rootView,
      @NonNull RecyclerView recycler, @NonNull Button startPostBtn) {
    this.rootView = rootView;
    this.recycler = recycler;
    this.startPostBtn = startPostBtn;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNewsfeedWidgetCreateRecommendationBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by resource name.
    int id;
    // If recycler is absent, the break fires with id set to its constant before the button lookup
    // runs.
    missingId: {
      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.startPostBtn;
      Button startPostBtn = ViewBindings.findChildViewById(rootView, id);
      if (startPostBtn == null) {
        break missingId;
      }

      // The CardView cast comes after both lookups, so a wrong root type shows as a
      // ClassCastException rather than a missing view.
      return new ItemNewsfeedWidgetCreateRecommendationBinding((CardView) rootView, recycler,
          startPostBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
