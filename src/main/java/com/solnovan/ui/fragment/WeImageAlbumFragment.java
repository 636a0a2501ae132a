/*
 * Abstract staggered-grid recycler fragment that shows LoadableImageModel photos through an
 * ImageAlbumAdapter built over the fragment's own list. The photos and the last offset persist as
 * @State, and on a load error the current lastOffset is removed from offsetHistory. A fetch is
 * needed only while the photo list is null or empty. startLoading only sets needsRefresh and
 * issues no request itself.
 */
package com.solnovan.ui.fragment;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.recyclerview.widget.RecyclerView;

import com.evernote.android.state.State;
import com.solnovan.R;
import com.solnovan.exception.ClientError;
import com.solnovan.model.ErrorResponse;
import com.solnovan.model.abstracted.LoadableImageModel;
import com.solnovan.presenter.UIPresenter;
import com.solnovan.ui.adapter.ImageAlbumAdapter;
import com.solnovan.ui.adapter.listener.PhotoClickListener;

import java.util.ArrayList;

@StabilityInferred(parameters = 0)
public abstract class WeImageAlbumFragment<T extends UIPresenter<?>> extends RecyclerViewFragment<T> implements PhotoClickListener
{
    @State
    private ArrayList<LoadableImageModel> photos = new ArrayList<>();
    private ArrayList offsetHistory = new ArrayList();

    @State
    private String lastOffset;
    private ImageAlbumAdapter adapter;
    private boolean needsRefresh = true;

    public WeImageAlbumFragment()
    {

    }

    @Override
    protected int getLayoutResId()
    {
        return R.layout.fragment_image_album;
    }

    @Override
    public RecyclerMode getRecyclerMode()
    {
        return RecyclerMode.GRID_STAGGERED;
    }

    @Override
    public boolean isFetchNeeded()
    {
        ArrayList photos = this.photos;

        // Null counts as empty, so a restore that leaves photos null still triggers a fetch.
        return photos == null || (photos != null && photos.isEmpty());
    }

    @Override
    public void startLoading()
    {
        needsRefresh = true;
    }

    @Override
    public void onDataLoadError(ErrorResponse errorResponse, int errorCode, ClientError clientError, boolean omitUIFeedback)
    {
        super.onDataLoadError(errorResponse, errorCode, clientError, omitUIFeedback);

        String lastOffset = this.lastOffset;
        // A null lastOffset is skipped, and remove(Object) drops only the first matching entry.
        if (lastOffset != null) offsetHistory.remove(lastOffset);
    }

    @Override
    protected RecyclerView.Adapter createAdapter()
    {
        // The adapter is given the fragment's own photos list and the fragment itself as the
        // PhotoClickListener.
        return new ImageAlbumAdapter(photos, this);
    }

    @Override
    protected void setAdapter(RecyclerView.Adapter adapter)
    {
        // Any adapter that is not an ImageAlbumAdapter is stored as null, so getAdapter then
        // returns null.
        this.adapter = (adapter instanceof ImageAlbumAdapter) ? (ImageAlbumAdapter) adapter : null;
    }

    @Override
    protected RecyclerView.Adapter getAdapter()
    {
        return adapter;
    }

    public final ArrayList getPhotos()
    {
        return this.photos;
    }

    public final String getLastOffset()
    {
        return this.lastOffset;
    }
    public final void setLastOffset(String lastOffset)
    {
        this.lastOffset = lastOffset;
    }
    public final void setPhotos(ArrayList photos)
    {
        this.photos = photos;
    }
}
