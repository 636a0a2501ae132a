/*
 * Shows a grid of remote images that the user can pick, and reports the pick to the host activity
 * as a Uri. fetchDataFromServer builds an AlbumPresenter and asks it for question backgrounds. The
 * presenter returns the list through onBackgroundsLoaded, which fills the PatternsAdapter. Taps
 * come back through the adapter Listener callbacks and are forwarded as a Uri, or as null, to the
 * Listener captured in onAttach and cleared in onDetach.
 */
package com.solnovan.ui.fragment

import android.content.Context
import android.net.Uri
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.solnovan.R
import com.solnovan.image.WeImageLoaderHelper
import com.solnovan.image.util.ResourceUtils
import com.solnovan.model.abstracted.LoadableImageModel
import com.solnovan.model.response.Image
import com.solnovan.presenter.AlbumPresenter
import com.solnovan.presenter.ProgressPolicy
import com.solnovan.ui.adapter.PatternsAdapter
import com.solnovan.ui.adapter.decoration.ExtraGridItemDecoration
import com.solnovan.util.UriUtils

class RemoteImageAlbumFragment : WeImageAlbumFragment<AlbumPresenter>(), AlbumPresenter.Observer,
    com.solnovan.ui.adapter.Listener {
    companion object {
        fun newRemoteImageAlbumFragment(): RemoteImageAlbumFragment = RemoteImageAlbumFragment()
    }

    /**
     * Spacing comes from the offset_16 dimension, truncated to whole pixels by toInt.
     */
    override fun createItemDecoration(): RecyclerView.ItemDecoration =
        ExtraGridItemDecoration(
            ResourceUtils.getDimensionResource(context, R.dimen.offset_16).toInt(),
            2,
            true
        )

    override fun getBackgroundColorResId(): Int? = R.color.default_bg

    /**
     * Starts empty and is filled later by onBackgroundsLoaded; this fragment receives the
     * adapter's item callbacks.
     */
    override fun createAdapter(): RecyclerView.Adapter<*> = PatternsAdapter(arrayListOf(), this)
    override fun fetchDataFromServer(policy: ProgressPolicy) {
        buildPresenter(policy).fetchQuestionBackgrounds()
    }

    override fun onBackgroundsLoaded(list: ArrayList<Image>?) {
        // If setAdapter has not stored a PatternsAdapter, the loaded list is dropped.
        patternsAdapter?.replaceData(list)
    }

    override fun setAdapter(adapter: RecyclerView.Adapter<*>?) {
        // The safe cast means any other adapter type leaves patternsAdapter null, so getAdapter
        // then returns null.
        patternsAdapter = (adapter as? PatternsAdapter)
    }

    private var patternsAdapter: PatternsAdapter? = null
    override fun getAdapter(): RecyclerView.Adapter<*>? = patternsAdapter

    override fun onImageSelected(item: Image, position: Int) {
        // isSelected is read after selectItem, so the Uri reported matches the state the toggle
        // leaves behind.
        patternsAdapter?.selectItem(item)
        listener?.onUriSelected(
            if (item.isSelected) {
                // A selection reports the maximum-resolution URL; a deselection reports null so
                // the host can clear its choice.
                Uri.parse(item.maxResolutionUrl)
            } else {
                null
            }
        )
    }

    override fun onPhotoClicked(imageModel: LoadableImageModel, imageView: View) {
        // Unlike onImageSelected, this reports the normal-size URL of the tapped model.
        val uri = UriUtils.parseSafely(WeImageLoaderHelper.getNormalUrl(imageModel))
        listener?.onUriSelected(uri)
    }

    override fun buildPresenter(progressPolicy: ProgressPolicy): AlbumPresenter =
        AlbumPresenter(this, progressPolicy)

    private var listener: Listener? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A host that does not implement Listener is stored as null, so selections are silently
        // not reported.
        listener = context as? Listener
    }

    override fun onDetach() {
        super.onDetach()
        // Cleared so the detached fragment keeps no reference to the old activity.
        listener = null
    }

    interface Listener {
        fun onUriSelected(uri: Uri?)
    }
}
