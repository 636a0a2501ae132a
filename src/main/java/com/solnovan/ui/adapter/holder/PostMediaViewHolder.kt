/*
 * Binds one media cell of the post editor in either ITEM or ADD_PLACEHOLDER mode. bind stores the
 * model, disposes the previous model's progress subscription, and lets bindMedia lay out the
 * image, the video edit icon and one of three state views: progress, error or idle. When a
 * progress state shows a counter, startListenerProgress subscribes to the model's progress stream
 * on the io scheduler, updates the bar on the main thread, and keeps the Disposable on the model
 * itself. Clicks and long clicks go to the drag listener, and clear resets the cell to its empty
 * drag-icon look.
 */
package com.solnovan.ui.adapter.holder

import android.view.View
import com.solnovan.image.WeImageLoader
import com.solnovan.image.WeImageOption
import com.solnovan.model.ErrorState
import com.solnovan.model.IdleState
import com.solnovan.model.MediaModel
import com.solnovan.model.MediaViewModel
import com.solnovan.model.ProgressState
import com.solnovan.model.VideoMediaModel
import com.solnovan.posteditor.databinding.PostEditorCellElemsBinding
import com.solnovan.ui.adapter.listener.PostMediaDragListener
import com.solnovan.util.ProgressWrapper
import com.solnovan.util.ViewUtil
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class PostMediaViewHolder(
    itemView: View,
    private val dragListener: PostMediaDragListener?,
    private val viewHolderMode: PostMediaViewHolderMode
) : WeBaseViewHolder<MediaViewModel>(itemView) {
    /**
     * Bound on first access, which happens in the init block below; LazyThreadSafetyMode.NONE adds
     * no locking, so it must only be read from one thread.
     */
    private val binding: PostEditorCellElemsBinding by lazy(LazyThreadSafetyMode.NONE) {
        PostEditorCellElemsBinding.bind(itemView)
    }

    /**
     * The model shown now, or null after clear or a null bind; the click handlers check it and
     * disposeProgress acts on it.
     */
    private var currentModel: MediaViewModel? = null

    init {
        with(binding){
            root.setOnClickListener {
                // In ITEM mode a click reports this holder's adapter position only while a model
                // is bound; in placeholder mode it ends the drag instead.
                if (viewHolderMode == PostMediaViewHolderMode.ITEM && currentModel != null) {
                    dragListener?.onMediaPositionChanged(adapterPosition)
                } else if (viewHolderMode == PostMediaViewHolderMode.ADD_PLACEHOLDER) {
                    dragListener?.onMediaDragEnded()
                }
            }
            root.setOnLongClickListener { view: View? ->
                if (viewHolderMode == PostMediaViewHolderMode.ITEM && currentModel?.state is IdleState && view != null) {
                    with(ViewUtil) { view.startDragForView() }
                }
                false
            }
        }
    }

    fun clear() {
        // Stops progress updates from reaching this holder before it is emptied, then shows the
        // drag icon in place of the image.
        currentModel?.progressDisposable?.dispose()
        currentModel = null
        binding.contentDragIcon.visibility = View.VISIBLE
        binding.contentImage.visibility = View.GONE
    }

    private fun bindMedia(model: MediaViewModel) {
        binding.contentDragIcon.visibility = View.GONE
        binding.contentImage.visibility = View.VISIBLE
        binding.contentProgressBar.progress = 0f
        WeImageLoader.loadModel(
            model.media,
            binding.contentImage,
            null,
            WeImageOption.centerCrop()
        )
        binding.contentEditIcon.visibility =
            if (model.media is VideoMediaModel) View.VISIBLE else View.GONE
        // Tapping the progress or error overlay hands this model to onMediaDropped.
        binding.contentProgressLayout.setOnClickListener { onContentClick(model, it) }
        val state = model.state
        when (state) {
            is ProgressState -> {
                if (state.mediaProgressSubState.showProgressCounter) {
                    binding.contentProgressBar.progress = 0f
                    startListenerProgress(model)
                } else showProgressBar(false)
                binding.contentProgressLayout.visibility = View.GONE
                binding.contentProgressBar.visibility = View.VISIBLE
            }
            is ErrorState -> {
                val redErrorSubState = state.mediaErrorSubState
                binding.contentTagCountText.setText(redErrorSubState.topMessageRes)
                binding.contentText.setText(redErrorSubState.bottomMessageRes)
                binding.contentProgressLayout.visibility = View.VISIBLE
                binding.contentProgressBar.visibility = View.GONE
                // disposeProgress acts on currentModel, which bind has already set to this model,
                // so it drops this model's own callbacks.
                disposeProgress()
            }
            is IdleState -> {
                binding.contentProgressLayout.visibility = View.GONE
                binding.contentProgressBar.visibility = View.GONE
                disposeProgress()
            }
        }
        // This call has the final say on bar visibility and overrides the branch above, so the bar
        // shows only for a ProgressState with showProgressCounter set and is gone in every other
        // case.
        showProgressBar(state is ProgressState && state.mediaProgressSubState.showProgressCounter)
    }

    private fun onContentClick(model: MediaViewModel, view: View) {
        if (dragListener != null) {
            dragListener.onMediaDropped(model)
        }
    }

    private fun showProgressBar(show: Boolean) {
        binding.contentProgressBar.setVisibility(if (show) View.VISIBLE else View.GONE)
    }

    private fun disposeProgress() {
        currentModel?.disposeProgressCallbacks()
    }

    private fun startListenerProgress(model: MediaViewModel) {
        // Disposes any earlier subscription of this model so that rebinding does not stack
        // subscribers; if progressObservable is null the chain yields null and no updates arrive.
        model.progressDisposable?.dispose()
        model.progressDisposable = model.progressObservable
            ?.subscribeOn(Schedulers.io())
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe { s: Any ->
                val progress = s as ProgressWrapper<*>
                val currentProgress = progress.progress
                // Only updates for this model's own media move the bar; an update for any other
                // item hides it.
                val equals = (progress.item as MediaModel) == model.media
                if (equals) {
                    showProgressBar(currentProgress < 100)
                    binding.contentProgressBar.progressMax = 100f
                    // A value v is drawn as v*100 against a max of 100, so v = 0.5 sets the bar to
                    // 50f and keeps it shown, since 0.5 is below 100.
                    binding.contentProgressBar.progress = (currentProgress * 100).toFloat()
                } else showProgressBar(false)
            }
    }

    override fun bind(item: MediaViewModel?) {
        // The old model's subscription is disposed first, because it writes to this holder's
        // binding and would keep updating it for the wrong item.
        currentModel?.progressDisposable?.dispose()
        currentModel = item
        if (item == null) {
            return
        } else {
            bindMedia(item)
        }
    }

    enum class PostMediaViewHolderMode {
        ADD_PLACEHOLDER, ITEM
    }

    companion object {
    }
}
