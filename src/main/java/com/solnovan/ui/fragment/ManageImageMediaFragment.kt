/*
 * Runs the screen for editing one image of a post, where the user crops the picture and places
 * product tags on it by drag and drop before submitting or discarding it. Two image models take
 * part: imageMedia comes from the arguments and stays unchanged until submit, while
 * savedImageMedia is the working copy that is shown, cropped and tagged. The product lists belong
 * to the host Listener: the working list from getProducts is changed in place, and the edited list
 * is a snapshot that syncProductsSnapshot overwrites on submit or delete. Control starts in
 * onCreate, which reads the arguments. onViewCreated then binds the tag widget at once, or it
 * first asks the presenter to square-crop a new image and binds in onMediaCropped. Products picked
 * from search results enter pin-it mode, where the next tap on the image places the pending
 * product.
 */
package com.solnovan.ui.fragment

import android.animation.LayoutTransition
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.evernote.android.state.State
import com.solnovan.R
import com.solnovan.model.ImageMediaModel
import com.solnovan.model.MediaViewModel
import com.solnovan.model.SearchProduct
import com.solnovan.model.TaggableProductModel
import com.solnovan.model.VideoMediaModel
import com.solnovan.model.abstracted.FeedProductModel
import com.solnovan.posteditor.databinding.FragmentManageMediaBinding
import com.solnovan.presenter.ManageMediaFragmentPresenter
import com.solnovan.presenter.ProgressPolicy
import com.solnovan.ui.WeShopSnackBars
import com.solnovan.ui.activity.CropImageException
import com.solnovan.ui.adapter.PostEditorBottomNavigationProductsAdapter
import com.solnovan.ui.adapter.listener.PostProductDragListener
import com.solnovan.ui.dialog.BaseDialogFragment
import com.solnovan.ui.dialog.ConfirmActionDialog
import com.solnovan.ui.drag.RecyclerCellsDragListener
import com.solnovan.ui.fragment.toolbar.IPostEditorToolbarCallback
import com.solnovan.ui.fragment.toolbar.PostEditorToolbarFragment
import com.solnovan.ui.views.DragAndDropMediaWidget
import com.solnovan.ui.getFragmentStatusBarHeight
import com.solnovan.ui.showDialogInFragment
import com.solnovan.ui.showOkDialogInFragment
import com.solnovan.ui.showToastForFragment
import com.solnovan.ui.switchChildFragment
import com.solnovan.ui.showOnFragment
import com.solnovan.util.DisplayUtil
import com.solnovan.util.FileUtils
import com.solnovan.util.MediaUtil
import com.solnovan.util.MethodUtils
import com.solnovan.util.PostUtil
import com.solnovan.util.TaggableMediaWidgetUtils

/**
 * Acts as the callback target for the media widget, the presenter, the products list drag, the
 * recycler drag and the toolbar, so most overrides below are entry points called by those
 * collaborators.
 */
class ManageImageMediaFragment : BaseContentFragment<ManageMediaFragmentPresenter>(), DragAndDropMediaWidget.MediaWidgetListener, ManageMediaFragmentPresenter.Observer, PostProductDragListener, RecyclerCellsDragListener, IPostEditorToolbarCallback {
    /**
     * Implemented by the host, which onAttach casts; every call goes through the nullable
     * listener, so each one does nothing while the fragment is detached.
     */
    interface Listener {
        /**
         * The working product list is changed in place by this fragment; null means it has not
         * been created yet, which createTemporaryData treats as the first run.
         */
        fun getProducts(): ArrayList<TaggableProductModel>?
        fun setProducts(productMap: ArrayList<TaggableProductModel>)

        /**
         * The committed snapshot; when this returns null, the private helper hands out a fresh
         * empty list on each call, so writes to it are not kept.
         */
        fun getEditedProducts(): ArrayList<TaggableProductModel>?

        fun getMediaItems(): ArrayList<MediaViewModel>

        /**
         * Three ways the screen finishes: back press without changes, submit with an edited flag,
         * or the end of a product drag from the list.
         */
        fun onNoChangesToSave()
        fun onMediaSubmitted(mediaViewModel: MediaViewModel, edited: Boolean)
        fun onCloseRequested()
    }

    /**
     * Assigned in onCreateView; every later access assumes the view exists.
     */
    private lateinit var binding: FragmentManageMediaBinding

    @field:State var savedImageMedia: ImageMediaModel? = null
    /**
     * True from addDroppedProduct until endProductDrag; it changes back press, the remove panel
     * texts and what a tap on the image does.
     */
    @field:State var pinItImmediatelyMode = false
    /**
     * Set by tag and product changes; together with mediaEdited it drives hasChanges.
     */
    @field:State var dataEdited = false
    /**
     * Filled in onSaveInstanceState and used once by bindMediaWidget, then cleared.
     */
    @field:State var tagLayoutState: Parcelable? = null
    /**
     * Index of this image in the host's media items; null marks an image that is still being
     * added.
     */
    @field:State var mediaPosition: Int? = null
    /**
     * Set only after a crop is applied; onMediaSubmitted receives it as the edited flag.
     */
    @field:State var mediaEdited = false
    @field:State var indexOfProductToDelete: Int? = null
    /**
     * Passed to the presenter's square crop for a new image.
     */
    @field:State var initialBitmapRotationOffset: Int? = null

    /**
     * Read from the arguments in onCreate; reading it earlier throws.
     */
    private lateinit var imageMedia: ImageMediaModel

    private var productsAdapter: PostEditorBottomNavigationProductsAdapter? = null
    /**
     * Product currently being dragged or waiting to be pinned; cleared when a drag ends.
     */
    private var draggedProduct: TaggableProductModel? = null

    private var listener: Listener? = null

    companion object {
        /**
         * The optional ints are stored only when they are non-null, and onCreate tests for the
         * keys with containsKey, so a null mediaPosition leaves the key absent and the fragment
         * treats the image as new.
         */
        fun newInstance(media: ImageMediaModel, mediaPosition: Int?, initialBitmapRotationOffset: Int?): ManageImageMediaFragment {
            val f = ManageImageMediaFragment()
            val args = Bundle()
            args.putSerializable("args_edited_media", media)
            mediaPosition?.let { position ->
                args.putInt("args_edited_media_position", position)
            }
            initialBitmapRotationOffset?.let { rotation ->
                args.putInt("args_initial_media_rotation", rotation)
            }
            f.arguments = args
            return f
        }
    }

    override fun buildPresenter(progressPolicy: ProgressPolicy) = ManageMediaFragmentPresenter(this, progressPolicy)

    /**
     * Looks up the ids through view, so the calls are skipped when there is no view; called at the
     * end of onViewCreated.
     */
    private fun bindClickListeners() {
        view?.findViewById<View>(com.solnovan.posteditor.R.id.cropPhoto)?.setOnClickListener { openCropper() }
        view?.findViewById<View>(com.solnovan.posteditor.R.id.deleteMedia)?.setOnClickListener { confirmDeleteMedia() }
    }

    /**
     * Dialog tag 1120 sends the answer to onDialogButtonClicked, which deletes the media.
     */
    private fun confirmDeleteMedia() {
        val message = if (isNewMedia()) R.string.post_editor_media_cancel_add_confirm else R.string.post_editor_tag_products_dialog_delete_photos
        showDialogInFragment(ConfirmActionDialog.newInstance(resources.getString(message)), 1120)
    }

    override fun updateTagsAdditionalUISelectedState() {
        productsAdapter?.refresh()
    }

    private fun isNewMedia(): Boolean {
        return mediaPosition == null
    }

    /**
     * Branch order matters: in pin-it mode a back press cancels the pending placement instead of
     * asking for confirmation, and a new image always asks even without changes. Returns true in
     * every case, so the back press is always consumed.
     */
    private fun handleBackPress(): Boolean {
        when {
            pinItImmediatelyMode -> {
                removeSelectedProduct()
            }
            hasChanges() || isNewMedia() -> {
                val message = if(isNewMedia()) R.string.post_editor_media_cancel_add_confirm else R.string.post_editor_media_cancel_actions_confirm
                showDialogInFragment(ConfirmActionDialog.newInstance(resources.getString(message)), 21121)
            }
            else -> listener?.onNoChangesToSave()
        }
        return true
    }

    /**
     * Takes the pending product out of the working list, redraws the adapter and then leaves drag
     * mode.
     */
    private fun removeSelectedProduct() {
        draggedProduct?.let {
            getProducts()?.remove(it)
        }
        productsAdapter?.notifyDataSetChanged()

        endProductDrag()
    }

    private fun hasChanges(): Boolean {
        return mediaEdited || dataEdited
    }

    private fun getProducts() : ArrayList<TaggableProductModel>? {
        return listener?.getProducts()
    }

    private fun setListenerProducts(products: ArrayList<TaggableProductModel>) {
        listener?.setProducts(products)
    }

    private fun getEditedProducts() : ArrayList<TaggableProductModel> {
        return listener?.getEditedProducts() ?: ArrayList()
    }

    /**
     * Only a new image is deleted; for an existing image the media list entry is left untouched
     * and the screen just goes back.
     */
    private fun discardNewMedia() {
        if (isNewMedia()) {
            deleteMedia()
        }
        goBack()
    }

    private fun openCropper() {
        onCropMediaRequested(savedImageMedia, 21008)
    }

    private fun getMediaItems() = listener?.getMediaItems() ?: ArrayList()

    /**
     * Copies the crop results and storage fields from the working copy onto imageMedia and moves
     * the tag info between the two models, in the reverse argument order from createTemporaryData.
     * It then commits the snapshot and reports the image; the edited flag is true for a crop or a
     * new image, not for tag-only changes.
     */
    private fun submitMedia() {
        // Overlapping tags block submission; the OK dialog is the only result in that case.
        val hasOverlappingTags = binding.postProductsMediaLayout.thereAreOverlappingTags()

        if (!hasOverlappingTags) {
            savedImageMedia?.let {
                imageMedia.run {
                    uploadRef = it.uploadRef
                    width = it.width
                    height = it.height
                    localStorageImageUrl = it.localStorageImageUrl
                    remoteImageUri = it.remoteImageUri
                    originalMedia = it.originalMedia

                    cropAspectRatio = it.cropAspectRatio
                    cropRect = it.cropRect
                    cropRotateDegrees = it.cropRotateDegrees
                }
            }

            TaggableMediaWidgetUtils.replaceImageMediaTagInfoInProductsList(getProducts(), imageMedia, savedImageMedia)

            syncProductsSnapshot()

            // Wraps imageMedia, the original instance with the copied fields, not the working
            // copy.
            val cleanedMediaUI = MediaViewModel(imageMedia)

            listener?.onMediaSubmitted(cleanedMediaUI, (mediaEdited || isNewMedia()))
        } else {
            showOkDialogInFragment(21123, getString(R.string.post_editor_warning_overlapping_tags))
        }
    }

    /**
     * Sets the overlay height to the display width, so the media area is as tall as it is wide; a
     * 1080 px wide display gives a 1080 px high overlay.
     */
    private fun sizeMediaToDisplayWidth() {
        val imageSizePx = DisplayUtil.getDisplayWidthPx(context)
        binding.overlay.layoutParams?.height = imageSizePx
        binding.overlay.requestLayout()
    }

    /**
     * Three-column vertical grid with nested scrolling off. The adapter is created only when a
     * product list exists, reordering is disabled, and tagFromRecyclerFrame is registered as the
     * drag view.
     */
    private fun initProductsRecycler() {
        binding.mediaList.layoutManager = object : GridLayoutManager(context, 3, RecyclerView.VERTICAL, false) {

            override fun onLayoutCompleted(state: RecyclerView.State?) {
                super.onLayoutCompleted(state)
            }
        }

        binding.mediaList.isNestedScrollingEnabled = false

        getProducts()?.let { products ->
            productsAdapter = PostEditorBottomNavigationProductsAdapter(products, this, PostEditorBottomNavigationProductsAdapter.ProductCellType.BIG)
            productsAdapter?.let {
                binding.mediaList.attachAdapter(it, this, reorderEnabled = false)
            }
            productsAdapter?.registerDragView(binding.tagFromRecyclerFrame)

            productsAdapter?.notifyDataSetChanged()
        }
    }

    private fun setupToolbarFragment() {
        val args = PostEditorToolbarFragment.Arguments(
                com.solnovan.posteditor.R.string.post_editor_dashboard_add_media,
                0,
                R.string.generic_alert,
                R.drawable.ic_cross,
                true
        )
        switchChildFragment(PostEditorToolbarFragment.newInstance(args), com.solnovan.posteditor.R.id.toolbarFragment)
    }

    /**
     * Called from onViewCreated and, posted to the coordinator, from onMediaCropped.
     * createTemporaryData must run first because the recycler adapter and the widget need the
     * product list and the working copy.
     */
    private fun bindMediaWidget() {
        if (getProducts() == null || savedImageMedia == null) {
            createTemporaryData()
        }
        initProductsRecycler()
        binding.postProductsMediaLayout.initialize(this, binding.image, binding.preview, savedImageMedia, getProducts(), true)
        binding.postProductsMediaLayout.addDragView(binding.tagPanel.removeMarker)
        binding.postProductsMediaLayout.addDragView(binding.tagPanel.removeProduct)
        binding.postProductsMediaLayout.bindToTagPinLayout(binding.pinLayout, binding.coordinator)

        // These tag strings are matched in onProductTagDroppedOnView to tell the two drop targets
        // apart.
        binding.tagPanel.removeMarker.tag = "TAG_REMOVE_MARKER"
        binding.tagPanel.removeProduct.tag = "TAG_REMOVE_PRODUCTS"

        binding.header.layoutTransition?.enableTransitionType(LayoutTransition.CHANGING)
        binding.tagPanel.removePanel.layoutTransition?.enableTransitionType(LayoutTransition.CHANGING)
        // Cleared after restoring, so a later rebind after a crop does not apply the old state
        // again.
        tagLayoutState?.let {
            binding.postProductsMediaLayout.onRestoreInstanceState(it)
            tagLayoutState = null
        }

        // The two buttons react to clicks only in pin-it mode. Remove marker ends the placement
        // and leaves the product in the list untagged, while remove product drops it from the
        // list.
        binding.tagPanel.removeMarker.setOnClickListener {
            if (pinItImmediatelyMode) {
                endProductDrag()
            }
        }

        binding.tagPanel.removeProduct.setOnClickListener {
            if (pinItImmediatelyMode) {
                removeSelectedProduct()
            }
        }
    }

    /**
     * Builds the working state. It copies imageMedia once and sets originalMedia by hand, adds
     * copies of edited products whose productId is missing, and on the first run moves tag info
     * onto the copy. Last, it drops working products whose id is not in the edited list. Example:
     * edited {A,B} and working {B,C} give {B,A-copy}.
     */
    private fun createTemporaryData() {
        if (savedImageMedia == null) {
            savedImageMedia = imageMedia.copy()
            savedImageMedia?.originalMedia = imageMedia.originalMedia
        }

        // Captured before the list is created, because after setListenerProducts getProducts is no
        // longer null.
        val isFirstTime = getProducts() == null

        if (isFirstTime) {
            setListenerProducts(ArrayList())
        }

        getEditedProducts().forEach { item ->
            if (getProducts()?.find { it.productId == item.productId } == null) {
                getProducts()?.add(item.createCopy())
            }
        }

        if (isFirstTime) {
            TaggableMediaWidgetUtils.replaceImageMediaTagInfoInProductsList(getProducts(), savedImageMedia, imageMedia)
        }

        getProducts()?.removeAll {
            getEditedProducts().find { product -> product.productId == it.productId } == null
        }
    }

    /**
     * Swaps the equal element of the tagged subset for the given instance, only when it is found;
     * a null model is never found here, so only the refresh runs.
     */
    private fun replaceTaggedProduct(tagModel: TaggableProductModel?, updateAllMedia: Boolean) {
        val taggedProducts = getTaggedProductsInMedia()
        val index = taggedProducts.indexOf(tagModel)
        if (index > -1) {
            tagModel?.let {
                taggedProducts[index] = it
            }
        }
        refreshProductsSelection(updateAllMedia)
    }

    /**
     * Temp files of both models are deleted with failures ignored, and the media item is removed
     * only for an existing image. The snapshot is synced before media info is stripped, so the
     * edited list holds the same product instances as the working list when removeMediaInfo runs.
     */
    private fun deleteMedia() {
        savedImageMedia?.let {
            MethodUtils.trySilent { FileUtils.deleteMediaTempStorageFiles(context, it) }
        }

        MethodUtils.trySilent { FileUtils.deleteMediaTempStorageFiles(context, imageMedia) }
        mediaPosition?.let { getMediaItems().removeAt(it) }

        syncProductsSnapshot()

        getEditedProducts().forEach {
            it.removeMediaInfo(savedImageMedia)
        }

        getEditedProducts().forEach {
            it.removeMediaInfo(imageMedia)
        }

        dataEdited = true
        goBack()
    }

    /**
     * The index is taken now, and the scroll is posted so that it runs after pending layout; -1
     * skips it.
     */
    private fun scrollToProduct(it: TaggableProductModel) {
        val selectedTagIndex = getProducts()?.indexOf(it) ?: -1
        binding.mediaList.post {
            if (selectedTagIndex > -1) {
                binding.mediaList.smoothScrollToPosition(selectedTagIndex)
            }
        }
    }

    /**
     * An index outside the working list still removes that adapter item but removes no tag.
     */
    private fun removeProductAt(index: Int) {
        val product = getProducts()?.getOrNull(index)
        product?.let {
            getTaggedProductsInMedia()?.remove(it)
        }

        productsAdapter?.removeItem(index)
        dataEdited = true

        binding.postProductsMediaLayout.updateTags(savedImageMedia)
    }

    /**
     * Updates UI.
     */
    private fun refreshProductsSelection(updateAllMedia: Boolean) {
        // True refreshes the adapter in place and the tags' selected state; false gives the
        // adapter the current product list and redraws the tags on a post.
        if (updateAllMedia) {
            productsAdapter?.refresh()
            binding.postProductsMediaLayout.updateTagsSelectedState()
        } else {
            productsAdapter?.replaceData(getProducts())
            postRefreshTags()
        }
    }

    /**
     * Pin-it mode is turned off before hideRemoveFrame so that setTagModeVisibility picks the
     * normal texts. replaceTaggedProduct runs before draggedProduct is cleared because it is
     * passed that product.
     */
    private fun endProductDrag() {
        setPinItEnabled(false)
        binding.tagFromRecyclerFrame.visibility = VISIBLE
        hideRemoveFrame()
        replaceTaggedProduct(draggedProduct, false)
        draggedProduct = null
    }

    private fun setPinItEnabled(pinItStatus: Boolean) {
        pinItImmediatelyMode = pinItStatus
    }

    /**
     * Switches to the main thread and then posts to the image view, so the tags redraw after the
     * image's next layout.
     */
    private fun postRefreshTags() {
        runOnMainThread {
            binding.image.post {
                binding.postProductsMediaLayout.updateTags(savedImageMedia)
            }
        }
    }

    private fun removeProductTag(it: TaggableProductModel) {
        getProducts()?.remove(it)
        getTaggedProductsInMedia()?.remove(it)

        replaceTaggedProduct(null, false)
    }

    /**
     * Nulls both kinds of coordinates for the working image only, so the product stays listed but
     * untagged there.
     */
    private fun clearProductCoordinates(droppedTagProduct: TaggableProductModel) {
        savedImageMedia?.let {
            droppedTagProduct.setAbsoluteCoordinatesForMedia(it, null)
            droppedTagProduct.setRelativeCoordinatesForMedia(it, null)
        }

        replaceTaggedProduct(droppedTagProduct, false)
    }

    /**
     * The presenter's square-crop result becomes the working copy before binding, so
     * createTemporaryData skips the copy from imageMedia and only builds the product list if it is
     * missing.
     */
    override fun onMediaCropped(croppedMediaModel: ImageMediaModel) {
        runActionOnUiThread {
            savedImageMedia = croppedMediaModel
            binding.coordinator.post {
                bindMediaWidget()
            }
        }
    }

    /**
     * Moves tag info from the old working copy to the cropped model before replacing it. A null
     * result changes no state but still refreshes the widget.
     */
    private fun applyCroppedMedia(croppedPhoto: ImageMediaModel?) {
        croppedPhoto?.let {
            TaggableMediaWidgetUtils.replaceImageMediaTagInfoInProductsList(getProducts(), it, savedImageMedia, false)
            savedImageMedia = it
            mediaEdited = true
        }

        binding.postProductsMediaLayout.updateMediaUI(savedImageMedia)
    }

    /**
     * The second parameter is used as an index into the working products. A tag is added only when
     * that product exists, a working copy is set, the point overlaps no other tag and the drop
     * target is tagFromRecyclerFrame.
     */
    override fun onDragOver(flag: View?, dragEventType: Int, dropTargetView: View?, x: Float, y: Float) {
        val tagProduct = getProducts()?.getOrNull(dragEventType)
        val media = savedImageMedia
        tagProduct?.let { item ->
            if (media != null) {
                if (TaggableMediaWidgetUtils.productInPointWillNotOverlapOtherTagsInMedia(media, Pair(x, y), item, getProducts())) {
                    val target = dropTargetView
                    if (target?.id == binding.tagFromRecyclerFrame.id) {
                        addTagAt(item, x, y)
                    }
                }
            }
        }
    }

    override fun onProductDragEnded() {
        listener?.onCloseRequested()
    }

    /**
     * Refills the host's edited list with the same product instances as the working list, not
     * copies.
     */
    private fun syncProductsSnapshot() {
        getEditedProducts().clear()
        getProducts()?.let {
            getEditedProducts().addAll(it)
        }
    }

    private fun addTagAt(item: TaggableProductModel, x: Float, y: Float) {
        binding.postProductsMediaLayout.addTag(savedImageMedia, item, Pair(x, y), true, true)
    }

    override fun onToolbarShown() {
        submitMedia()
    }

    /**
     * A drop counts as a tag click only when the product is already tagged in the working image.
     */
    override fun onProductDropped(droppedTagProduct: TaggableProductModel?) {
        if (droppedTagProduct != null && droppedTagProduct.isTaggedInMedia(savedImageMedia)) {
            onTagClick(droppedTagProduct)
        }
    }

    /**
     * 21008 matches the request from openCropper; resultCode is not checked, and missing data
     * shows an error snackbar instead of applying a crop.
     */
    override fun onExtraActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            21008 -> {
                if (data != null) {
                    applyCroppedMedia(MediaUtil.getAndStoreCropPhotoModelFromIntent(context, data, true))
                } else {
                    WeShopSnackBars.ERROR_UNKNOWN.snackBar.apply {
                        error = CropImageException("Couldn't find correspondence between new imageMedia and old one in edit mode")
                    }.showOnFragment(this)
                }
            }
        }
    }

    /**
     * Only request 14000 with result 104 is handled. API 33 and up use the typed extra getter,
     * older versions cast. Only FeedProductModel entries are kept; working products whose id is
     * absent from them are removed, and each kept entry is converted and passed to
     * addDroppedProduct. With several new products, draggedProduct ends as the last one added.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 14000 && resultCode == 104) {
            //Selected products.
            val selectedProducts =
                    data?.run {
                        if (Build.VERSION.SDK_INT >= 33) {
                            getSerializableExtra("extra_search_products", Array<SearchProduct>::class.java)
                        } else {
                            @Suppress("DEPRECATION")
                            getSerializableExtra("extra_search_products") as? Array<SearchProduct>
                        }
                    }

            //Remove previous products which are missing.
            val previousSelectedProducts = mutableListOf<FeedProductModel>()
            for (searchProduct in selectedProducts!!) {
                if (searchProduct is FeedProductModel) {
                    previousSelectedProducts.add(searchProduct)
                }
            }
            getProducts()?.removeAll {
                val shouldRemove = previousSelectedProducts.find { item -> item.productId == it.productId } == null
                if (shouldRemove) {
                    productsAdapter?.notifyDataSetChanged()
                }
                shouldRemove
            }

            //Add new products.
            val tags = mutableListOf<TaggableProductModel?>()
            for (model in previousSelectedProducts) {
                tags.add(PostUtil.fromProductModelToTagModel(model))
            }

            tags.forEach {
                addDroppedProduct(it)
            }
        }
    }

    /**
     * A failed conversion shows an error snackbar, and a product already in the list, compared
     * with contains, is skipped. Pin-it mode is switched on before the drag starts so that the
     * remove panel shows the pin-it texts.
     */
    private fun addDroppedProduct(item: TaggableProductModel?) {
        if (item == null) {
            WeShopSnackBars.ERROR_UNKNOWN.snackBar.showOnFragment(this)
        } else if (getProducts()?.contains(item) == false) {
            setPinItEnabled(true)
            onProductTagDragStarted(item)
            productsAdapter?.insertAndNotify(item = item)
            productsAdapter?.notifyDataSetChanged()
            dataEdited = true

            scrollToProduct(item)
        }
    }

    private fun showRemoveFrame() {
        setTagModeVisibility(false)

        binding.tagPanel.removePanel.visibility = VISIBLE
    }

    /**
     * The action bar and button texts follow pinItImmediatelyMode, not the parameter, so callers
     * must set the mode first.
     */
    private fun setTagModeVisibility(visibility: Boolean) {
        binding.mediaList.visibility = if (visibility) VISIBLE else GONE
        binding.checkedText.visibility = if (visibility) VISIBLE else GONE
        binding.tagPanel.actionBar.visibility = if (pinItImmediatelyMode) VISIBLE else GONE
        binding.tagPanel.removeMarker.setText(if (pinItImmediatelyMode) R.string.post_editor_tag_products_dont_tag else R.string.post_editor_tag_products_remove_marker)
        binding.tagPanel.removeProduct.setText(if (pinItImmediatelyMode) R.string.generic_cancel else R.string.post_editor_tag_products_remove_product)
    }

    private fun hideRemoveFrame() {
        setTagModeVisibility(true)

        binding.tagPanel.removePanel.visibility = GONE
    }

    override fun onMediaLoadError() {
        showToastForFragment(R.string.error_unknown_error)
    }

    override fun onProductTagAdded(tagProductModel: TaggableProductModel) {
        hideRemoveFrame()
        replaceTaggedProduct(tagProductModel, false)
    }

    /**
     * Acts only on the two remove buttons while a product is being dragged. The dragged view is
     * detached from its parent without a layout pass, then the marker button clears coordinates
     * and the product button removes the product.
     */
    override fun onProductTagDroppedOnView(view: View?, draggingView: View?) {
        if (view?.tag == "TAG_REMOVE_MARKER" || view?.tag == "TAG_REMOVE_PRODUCTS") {
            draggedProduct?.let { droppedTagProduct ->
                (draggingView?.parent as? ViewGroup)?.removeViewInLayout(draggingView)

                when (view?.tag) {
                    "TAG_REMOVE_MARKER" -> clearProductCoordinates(droppedTagProduct)
                    "TAG_REMOVE_PRODUCTS" -> removeProductTag(droppedTagProduct)
                }
            }
        }
    }

    override fun onProductTagDroppedOnMediaContainer(droppedTagProduct: TaggableProductModel) {
        replaceTaggedProduct(droppedTagProduct, false)
    }

    override fun onCropError(e: Throwable) {
        onMediaLoadError()
    }

    /**
     * A tap places the pending product, adding it back if it was removed and falling back to index
     * 0. The point is shifted up-left by the badge radius, twice as much on y: radius 10 and a tap
     * at (200,300) give (190,280).
     */
    override fun onDragAreaClicked(x: Float, y: Float) {
        if (pinItImmediatelyMode && draggedProduct != null) {
            val radiusOffset = TaggableMediaWidgetUtils.inferBadgeRadiusOffset()
            val position = getProducts()?.indexOf(draggedProduct) ?: 0
            if (getProducts()?.indexOf(draggedProduct) == -1) {
                getProducts()?.add(draggedProduct!!)
            }
            onDragOver(null, if (position < 0) 0 else position, binding.tagFromRecyclerFrame, x - radiusOffset, y - radiusOffset * 2)
            endProductDrag()
        }
    }

    /**
     * Stores the opened URI as a string on the working copy only.
     */
    override fun onUriOpened(inputFile: Uri?) {
        inputFile?.let {
            savedImageMedia?.localStorageImageUrl = it.toString()
        }
    }

    /**
     * A long press only marks the data as edited and reports the event as consumed.
     */
    override fun onTagLongClick(view: View, tagProductModel: TaggableProductModel): Boolean {
        dataEdited = true
        return true
    }

    override fun onProductTagDragEnd() {
        draggedProduct = null
        binding.tagFromRecyclerFrame.visibility = VISIBLE
        hideRemoveFrame()
    }

    /**
     * Hides the list's drag frame and shows the remove panel until onProductTagDragEnd or
     * endProductDrag.
     */
    override fun onProductTagDragStarted(draggingProduct: TaggableProductModel) {
        draggedProduct = draggingProduct
        binding.tagFromRecyclerFrame.visibility = GONE
        showRemoveFrame()
    }

    override fun getCurrentStatusBarHeight() = getFragmentStatusBarHeight()?.toFloat()?:0f

    override fun isPinItImmediatelyMode() = pinItImmediatelyMode

    override fun onVideoMediaPlayRequest(video: VideoMediaModel) {
    }

    override fun handleBackPressed(): Boolean {
        return handleBackPress()
    }

    /**
     * The listener is set only when the host implements Listener; otherwise it stays null.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        listener = context as? Listener
    }

    override fun onDetach() {
        super.onDetach()
        listener = null
    }

    /**
     * The media argument is required: the final cast throws when it is missing. The optional ints
     * are read only when their keys exist.
     */
    @Suppress("DEPRECATION")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            imageMedia = if (Build.VERSION.SDK_INT >= 33) {
                it.getSerializable("args_edited_media", ImageMediaModel::class.java)
            } else {
                it.getSerializable("args_edited_media") as? ImageMediaModel
            } as ImageMediaModel

            if (it.containsKey("args_edited_media_position")) {
                mediaPosition = it.getInt("args_edited_media_position")
            }
            if (it.containsKey("args_initial_media_rotation")) {
                initialBitmapRotationOffset = it.getInt("args_initial_media_rotation")
            }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_submit, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        // Captures the widget state for bindMediaWidget to restore after recreation.
        tagLayoutState = binding.postProductsMediaLayout.onSaveInstanceState()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentManageMediaBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        sizeMediaToDisplayWidth()

        // An existing image, or a working copy kept from earlier, binds at once. A new image is
        // square-cropped first and binds in onMediaCropped, and an empty local path only shows an
        // error toast.
        if (!isNewMedia() || savedImageMedia != null) {
            bindMediaWidget()
        } else {
            val localStorageImageUrl = imageMedia.localStorageImageUrl
            if (!localStorageImageUrl.isNullOrEmpty()) {
                buildPresenter(ProgressPolicy.SILENT_COMPLETELY).squareCropMedia(localStorageImageUrl, initialBitmapRotationOffset)
            } else {
                onMediaLoadError()
            }
        }

        // Toolbar and click listeners are set up in all three cases.
        setupToolbarFragment()

        bindClickListeners()
    }

    /**
     * Marks the tag as selected in the tagged subset, refreshes in place because updateAllMedia is
     * true, and scrolls the list to the product.
     */
    override fun onTagClick(tagProductModel: TaggableProductModel) {
        TaggableMediaWidgetUtils.selectTagModelDataInProductsList(savedImageMedia, tagProductModel, getTaggedProductsInMedia())
        replaceTaggedProduct(tagProductModel, true)

        scrollToProduct(tagProductModel)
    }

    override fun onTagDropped(tagProductModel: TaggableProductModel) {
        //do nothing
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.action_submit -> {
                submitMedia()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    /**
     * The tagged subset is taken against the working copy, not imageMedia.
     */
    private fun getTaggedProductsInMedia(): ArrayList<TaggableProductModel> {
        return TaggableMediaWidgetUtils.getProductsTaggedInMedia(savedImageMedia, getProducts())
    }

    /**
     * Results are dispatched by dialog tag and act only when buttonId is 1; 21121 comes from
     * handleBackPress.
     */
    override fun onDialogButtonClicked(dialog: BaseDialogFragment, buttonId: Int) {
        super.onDialogButtonClicked(dialog, buttonId)
        when (dialog.dialogTag) {
            1120 -> {
                if (buttonId == 1) {
                    deleteMedia()
                }
            }
            21122 -> {
                if (buttonId == 1) {
                    indexOfProductToDelete?.let {
                        removeProductAt(it)
                        indexOfProductToDelete = null
                    }
                }
            }
            21121 -> {
                if (buttonId == 1) {
                    discardNewMedia()
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding.mediaList.reset()
    }
}
