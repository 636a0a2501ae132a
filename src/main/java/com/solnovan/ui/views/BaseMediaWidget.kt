/*
 * Shows one media item through image views supplied by the caller and overlays it with tag badges
 * and, optionally, product preview cards, each placed at stored or inferred coordinates.
 * initialize must run before anything that reports to the listener, because it sets the lateinit
 * listener along with the media and products list. It can also start loading the image. When the
 * image has loaded, updateTags rebuilds the tags if the layout has been measured; otherwise it
 * stores its arguments and onDraw re-measures, then posts the same call again. Selection lives in
 * the product models (isSelectedInMedia), and updateTagsSelectedState repaints badges and previews
 * from that state. Tag measurements are carried across state save and restore by SavedState.
 */
package com.solnovan.ui.views

import android.content.Context
import android.graphics.Canvas
import android.os.Handler
import android.os.Looper
import android.os.Parcel
import android.os.Parcelable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import com.solnovan.R
import com.solnovan.image.LoadImageListener
import com.solnovan.model.ImageMediaModel
import com.solnovan.model.MediaModel
import com.solnovan.model.TaggableProductModel
import com.solnovan.model.VideoMediaModel
import com.solnovan.util.DoubleClickListener
import com.solnovan.util.MediaLoader
import com.solnovan.util.MethodUtils
import com.solnovan.util.ResourcesUtils
import com.solnovan.util.TagLayoutMeasurements
import com.solnovan.util.TaggableMediaWidgetUtils
import com.solnovan.util.ViewUtil
import com.solnovan.util.WidgetProductPreviewHelper

/**
 * A widget for displaying tagged media (Images and videos)
 */
open class BaseMediaWidget : FrameLayout {

    /**
     * Callbacks the widget reports to; onPreviewDoubleClicked has an empty default, so
     * implementers may leave it out.
     */
    interface BaseMediaWidgetListener {
        fun onTagClick(product: TaggableProductModel)

        fun onTagDropped(product: TaggableProductModel)

        fun onMediaLoadError()

        fun updateTagsAdditionalUISelectedState()

        fun onPreviewDoubleClicked() {
        }

        fun onVideoMediaPlayRequest(video: VideoMediaModel)
    }

    /**
     * Adds full-screen image and post-like operations on top of the base callbacks.
     */
    interface InteractableMediaWidgetListener : BaseMediaWidgetListener {
        fun requestFullScreenImage(url: String, thumbnailUrl: String? = null, view: View)

        fun togglePostLike(postIsLiked: Boolean = false)

        fun isPostLiked(): Boolean
    }

    /**
     * Assigned only in initialize; addTag, the image load callbacks and preview double clicks all
     * call it and throw if initialize has not run.
     */
    private lateinit var listener: BaseMediaWidgetListener
    protected var media: MediaModel? = null
    protected var productsList: List<TaggableProductModel>? = null
    private var mediaImageView: ImageView? = null
    private var mediaPreviewImageView: ImageView? = null
    /**
     * When non-null, addTag also creates a preview card for every tag it adds.
     */
    private var previewListener: WidgetProductPreview.WidgetProductPreviewListener? = null
    /**
     * Set by updateTags when measurements are not ready yet; onDraw checks it on every draw until
     * measuring succeeds.
     */
    private var measureOnNextViewRender: Boolean = false
    /**
     * Arguments of the deferred updateTags call, replayed by onDraw together with
     * pendingInvisibleAtStart.
     */
    private var pendingLoadAllTagsFromSource: Boolean = true
    private var pendingInvisibleAtStart: Boolean = false
    /**
     * Starts at zero, is replaced by updateTagMeasurements and is restored from SavedState; addTag
     * uses it to turn relative coordinates into absolute ones.
     */
    private var tagLayoutMeasurements = TagLayoutMeasurements(0, 0, 0, 0)
    /**
     * In force mode every added tag is selected through the products list, and tag clicks do not
     * change the selection.
     */
    private var forceSelectAllItems = false
    /**
     * Remembered when hideOrShowWidget hides the widget, so the selection can be restored on show.
     */
    private var lastSelectedTag: TaggableProductModel? = null
    /**
     * One-shot flag: initialize sets it outside force mode so the next tag added gets selected,
     * and addTag clears it after use.
     */
    private var selectNext = false

    companion object {
        /**
         * Delay before the low-resolution preview image is hidden once the full image has loaded.
         */
        const val PROGRESS_DEBOUNCE_DELAY_MS: Long = 400
        const val TAG_MAIN_CONTAINER = "main_container_tag"
        const val PRODUCT_BADGE_TAG = "PRODUCT_BADGE_TAG"
    }

    /**
     * Passing this as parent gives the view FrameLayout layout params, but it is not attached;
     * callers must addView it themselves.
     */
    private fun inflate(resource: Int): View {
        return LayoutInflater.from(context).inflate(resource, this, false)
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    constructor(context: Context) : super(context)

    init {
        // A FrameLayout without a background skips onDraw, where deferred tags are added.
        setWillNotDraw(false)
    }

    fun addTag(
        media: MediaModel?,
        tagProductModel: TaggableProductModel,
        correctXY: Pair<Float, Float>? = null,
        loadAllTagsFromSource: Boolean = true,
        fromUserAction: Boolean = false,
        invisible: Boolean = false
    ): TaggableProductModel {
        if (media?.isTaggable() == true) {
            // coordinates are recalculated when requested or when the tag has no relative ones
            val legit = loadAllTagsFromSource || tagProductModel.getRelativeCoordinatesForMedia(media) == null

            val tagView = inflate(R.layout.tag_badge) as TagView
            val dimen = ResourcesUtils.getDimension(
                context,
                R.dimen.tag_badge_dim
            ).toInt()
            // Both paths force the badge to the square tag_badge_dim size.
            val layoutParams = tagView.layoutParams ?: LayoutParams(dimen, dimen)
            layoutParams.width = dimen
            layoutParams.height = dimen
            tagView.layoutParams = layoutParams
            tagView.tag = PRODUCT_BADGE_TAG

            // Matches by equals, so re-adding the same product replaces its badge instead of
            // stacking a second one.
            val existingTag = TaggableMediaWidgetUtils.getAllTagViewsInLayout(this).find {
                it.product == tagProductModel
            }
            if (existingTag != null) {
                MethodUtils.trySilent {
                    removeView(existingTag)
                }
            }
            addView(tagView)

            // Coordinates are taken in this order: explicit correctXY, then stored absolute ones,
            // then absolute ones inferred from relative ones with the current measurements.
            val coordinates = correctXY ?: (tagProductModel.getAbsoluteCoordinatesForMedia(media)
                ?: (TaggableMediaWidgetUtils.inferAbsoluteCoordinatesFromRelativeOnes(
                    media,
                    tagProductModel,
                    tagLayoutMeasurements
                )))
            val newTag = TaggableMediaWidgetUtils.placeTagAndSetCoordinates(
                media,
                tagProductModel,
                tagView,
                coordinates,
                legit,
                tagLayoutMeasurements
            )
            // For example, after initialize outside force mode, the first tag that updateTags adds
            // is selected and selectNext drops to false, so later tags are selected only by user
            // action.
            if ((fromUserAction && !tagProductModel.isSelectedInMedia(media)) || forceSelectAllItems || selectNext) {
                // marks the tag as selected in the products list
                TaggableMediaWidgetUtils.selectTagModelDataInProductsList(
                    media,
                    tagProductModel,
                    productsList,
                    selectOnlyGivenMedia = forceSelectAllItems
                )
                if (selectNext) {
                    selectNext = false
                }
            }
            tagView.product = newTag
            // Both callbacks run for every added tag, including tags rebuilt by updateTags, not
            // only for user drops.
            listener.updateTagsAdditionalUISelectedState()
            listener.onTagDropped(tagProductModel)
            // The handler captures media and newTag from this call; outside force mode a click
            // selects this tag and repaints every badge.
            tagView.setOnClickListener {
                listener.onTagClick(tagProductModel)

                if (!forceSelectAllItems) {
                    TaggableMediaWidgetUtils.selectTagModelDataInProductsList(
                        media as ImageMediaModel,
                        newTag,
                        productsList
                    )
                    updateTagsSelectedState()
                }
            }
            tagView.setOnLongClickListener {
                this.onTagLongClick(tagView)
            }
            // INVISIBLE keeps the badge in layout, unlike the GONE used by the hide methods.
            tagView.visibility = if (invisible) INVISIBLE else VISIBLE

            // Repaints all badges, not only the new one, because adding a tag can change overlap
            // states.
            updateTagsSelectedState()
            if (previewListener != null) {
                addProductPreview(tagView)
            }

            return newTag
        }
        return tagProductModel
    }

    /**
     * previewOnly flips visibility of the selected previews only. Otherwise hiding deselects every
     * preview's product and remembers the selected one, and showing reselects it. Tags are then
     * rebuilt before badge visibility is applied. Only preview cards are scanned, so without a
     * previewListener nothing is remembered.
     */
    fun hideOrShowWidget(show: Boolean, previewOnly: Boolean = false) {
        if (previewOnly) {
            TaggableMediaWidgetUtils.getAllPreviewsInLayout(this).forEach {
                if (it.product?.isSelectedInMedia(media) == true) {
                    it.setAnimVisibility(it.visibility != View.VISIBLE)
                }
            }
        } else {
            if (!show) {
                TaggableMediaWidgetUtils.getAllPreviewsInLayout(this).forEach {
                    if (it.product?.isSelectedInMedia(media) == true) {
                        // If several previews are selected, the last one scanned wins.
                        lastSelectedTag = it.product
                    }
                    media?.let { mediaModel ->
                        it.product?.setSelectedInMedia(mediaModel, false)
                    }
                }
            } else {
                media?.let { mediaModel ->
                    lastSelectedTag?.setSelectedInMedia(mediaModel, true)
                }
            }
            // Rebuilds tags for taggable media or reloads the image otherwise; the loop after it
            // then overrides the visibility of the rebuilt badges.
            updateMediaUI(media, true)
            TaggableMediaWidgetUtils.getAllTagViewsInLayout(this).forEach {
                it.visibility = if (show) View.VISIBLE else View.GONE
            }
        }
    }

    /**
     * Stores all collaborators and state; with loadMediaNow false the caller must later trigger
     * loading through updateMediaUI.
     */
    fun initialize(
        tagLayoutListener: BaseMediaWidgetListener,
        mediaImageView: ImageView?,
        mediaPreviewImageView: ImageView?,
        media: MediaModel?,
        productsList: List<TaggableProductModel>?,
        loadMediaNow: Boolean = true,
        forceSelectAllItems: Boolean = false,
        tagsInvisibleAtStart: Boolean = false,
        previewListener: WidgetProductPreview.WidgetProductPreviewListener? = null
    ) {
        tag = TAG_MAIN_CONTAINER
        this.listener = tagLayoutListener
        this.previewListener = previewListener
        this.mediaImageView = mediaImageView
        this.mediaPreviewImageView = mediaPreviewImageView
        this.media = media
        this.productsList = productsList
        this.forceSelectAllItems = forceSelectAllItems
        // Outside force mode the next added tag gets selected.
        if (!forceSelectAllItems) {
            selectNext = true
        }
        if (loadMediaNow) {
            loadMedia(tagsInvisibleAtStart)
        }
    }

    /**
     * With updateTagsNow and taggable media, tags are rebuilt over the current image; otherwise
     * the image is reloaded, and its load callback rebuilds the tags.
     */
    fun updateMediaUI(
        media: MediaModel?,
        updateTagsNow: Boolean = false
    ) {
        this.media = media
        if (updateTagsNow && media?.isTaggable() == true) {
            updateTags()
        } else {
            loadMedia()
        }
    }

    /**
     * Does nothing for non-taggable media. Measurements are refreshed first, so a widget that has
     * been laid out rebuilds immediately, and one that has not defers to onDraw.
     */
    fun updateTags(
        media: MediaModel? = this.media,
        loadAllTagsFromSource: Boolean = true,
        invisibleAtStart: Boolean = false
    ) {
        if (media?.isTaggable() == true) {
            updateTagMeasurements()
            val tags = TaggableMediaWidgetUtils.getProductsTaggedInMedia(media, productsList)

            if (tagLayoutMeasurements.measured()) {
                // Clears every child view, so badges and previews are all rebuilt from the
                // products list.
                removeAllViews()

                // An empty tag list leaves the widget without tags.
                if (tags.isNullOrEmpty()) {
                    return
                }
                tags.forEach { tag: TaggableProductModel ->
                    // sanity check - has no coordinates at all, abort adding the product...
                    val coords = tag.getAbsoluteCoordinatesForMedia(media)
                        ?: tag.getRelativeCoordinatesForMedia(media)
                    if (coords == null) {
                        return@forEach
                    }
                    addTag(
                        media,
                        tag,
                        loadAllTagsFromSource = loadAllTagsFromSource,
                        invisible = invisibleAtStart
                    )
                }
            } else {
                // onDraw refreshes the measurements, clears this flag and then adds the tags.
                pendingLoadAllTagsFromSource = loadAllTagsFromSource
                pendingInvisibleAtStart = invisibleAtStart
                measureOnNextViewRender = true
            }
        }
    }

    /**
     * Does nothing unless both image views are set. On success it rebuilds the tags, keeping
     * stored coordinates where relative ones exist, and hides the preview image after a delay; on
     * failure it only notifies the listener.
     */
    protected fun loadMedia(tagsInvisibleAtStart: Boolean = false) {
        val img = mediaImageView
        val imgPreview = mediaPreviewImageView
        if (img != null && imgPreview != null) {
            MediaLoader.loadMediaWithPreview(
                media,
                img, imgPreview,
                object : LoadImageListener() {
                    override fun onImageLoadError(id: String?, e: Throwable?) {
                        listener.onMediaLoadError()
                    }

                    override fun onImageLoaded(id: String?) {
                        // Reads media when the callback fires, which may differ from the media
                        // whose load started it.
                        if (media?.isTaggable() == true) {
                            updateTags(loadAllTagsFromSource = false, invisibleAtStart = tagsInvisibleAtStart)
                        }
                        // The delayed hide is never cancelled, so it still runs if another load
                        // has started in the meantime.
                        val handler = Handler(Looper.getMainLooper())
                        handler.postDelayed({
                            mediaPreviewImageView?.visibility = GONE
                        }, PROGRESS_DEBOUNCE_DELAY_MS)
                    }
                })
        }
    }

    // tags are laid out once the widget has been measured
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Retries measuring on each draw until it succeeds, then replays the stored updateTags
        // arguments once.
        if (measureOnNextViewRender) {
            updateTagMeasurements()
            if (tagLayoutMeasurements.measured()) {
                measureOnNextViewRender = false
                val loadAll = pendingLoadAllTagsFromSource
                val invisible = pendingInvisibleAtStart
                // Posted so that child views are removed and added after the draw pass, not during
                // it.
                post { updateTags(loadAllTagsFromSource = loadAll, invisibleAtStart = invisible) }
            }
        }
    }

    /**
     * Returning false leaves the long click unconsumed; subclasses override this to handle it.
     */
    open fun onTagLongClick(tagView: TagView): Boolean {
        return false
    }

    /**
     * A badge whose product overlaps other tags gets the forbidden drawable; otherwise it shows
     * its selected or unselected state.
     */
    private fun setBadgeState(tag: TagView) {
        val product = tag.product
        if (product != null && !tagIsNotOverlappingOtherTags(product)) {
            tag.setImageDrawable(
                ResourcesUtils.getDrawable(
                    context, R.drawable.tag_forbidden_circle
                )
            )
        } else {
            setLegalBadgeState(tag)
        }
    }

    private fun setLegalBadgeState(tag: TagView) {
        val drawable = ResourcesUtils.getDrawable(
            context, if (tag.product?.isSelectedInMedia(
                    media
                ) == true
            ) R.drawable.tag_selected_circle else R.drawable.tag_unselected_circle
        )
        // If the drawable cannot be resolved, the badge keeps its previous image.
        if (drawable != null) {
            tag.setImageDrawable(drawable)
        }
    }

    /**
     * shows the preview of a selected tag, leaving previews of overlapping tags untouched
     */
    private fun setPreviewVisible(preview: WidgetProductPreview) {
        // Previews of overlapping tags keep whatever visibility they had.
        val product = preview.product
        if (product != null && !tagIsNotOverlappingOtherTags(product)) {
            return
        }
        if (preview.product?.isSelectedInMedia(media) == true) {
            preview.setAnimVisibility(true)
        } else {
            preview.visibility = View.GONE
        }
    }

    /**
     * Positioned from the badge's x and y, so it must run after addTag has placed the badge. The
     * preview's view tag is the product id.
     */
    private fun addProductPreview(tag: TagView) {
        val preview: WidgetProductPreview = inflate(R.layout.widget_product_preview) as WidgetProductPreview
        val pair = WidgetProductPreviewHelper.calculateCorrectCoordinates(context, Pair(tag.x, tag.y))
        preview.x = pair.first
        preview.y = pair.second

        preview.product = tag.product
        preview.setOnClickListener(object : DoubleClickListener() {
            // A single click forwards the tagged product to the preview listener, and a double
            // click goes to the main listener.
            override fun onSingleClick() {
                tag.product?.taggedProduct?.let {
                    previewListener?.onProductItemClick(it)
                }
            }

            override fun onDoubleClick() {
                listener.onPreviewDoubleClicked()
            }
        })

        preview.visibility = (if (tag.product?.isSelectedInMedia(media) == true) View.VISIBLE else View.GONE)
        preview.tag = tag.product?.taggedProduct?.productId

        addView(preview)
    }

    /**
     * updates colors of tags to match selected tags and tags overlap when required
     */
    fun updateTagsSelectedState() {
        // Badges are repainted first, then previews are shown or hidden from the same selection
        // and overlap checks.
        TaggableMediaWidgetUtils.getAllTagViewsInLayout(this).forEach {
            setBadgeState(it)
        }
        TaggableMediaWidgetUtils.getAllPreviewsInLayout(this).forEach {
            setPreviewVisible(it)
        }
    }

    /**
     * Finds badges by view type rather than through the layout helper and hides them with GONE.
     */
    fun setTagsVisible(visible: Boolean) {
        ViewUtil.getViewGroupChildren(this).filterIsInstance<TagView>().forEach {
            it.visibility = if (visible) VISIBLE else GONE
        }
    }

    /**
     * Only the measurements are restored; a saved state without them falls back to zeros.
     */
    public override fun onRestoreInstanceState(state: Parcelable) {
        if (state is SavedState) {
            val s = state as SavedState
            super.onRestoreInstanceState(s.superState)
            tagLayoutMeasurements = s.tagLayoutMeasurements ?: TagLayoutMeasurements(0, 0, 0, 0)
        } else {
            super.onRestoreInstanceState(state)
        }
    }

    public override fun onSaveInstanceState(): Parcelable {
        val superState = super.onSaveInstanceState()
        val ss = SavedState(superState)
        ss.tagLayoutMeasurements = tagLayoutMeasurements
        return ss
    }

    /**
     * The measurements are written as a Serializable only when non-null; reading uses a safe cast,
     * so a value of any other type becomes null.
     */
    class SavedState : BaseSavedState {
        var tagLayoutMeasurements: TagLayoutMeasurements? = null

        constructor(source: Parcel) : super(source) {
            tagLayoutMeasurements = source.readSerializable() as? TagLayoutMeasurements
        }

        constructor(superState: Parcelable?) : super(superState)

        override fun writeToParcel(out: Parcel, flags: Int) {
            super.writeToParcel(out, flags)
            tagLayoutMeasurements?.let {
                out.writeSerializable(it)
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<SavedState> = object : Parcelable.Creator<SavedState> {
                override fun createFromParcel(source: Parcel): SavedState {
                    return SavedState(source)
                }

                override fun newArray(size: Int): Array<SavedState?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    /**
     * checks whether the given tag does not overlap the other tags of the current media
     */
    protected fun tagIsNotOverlappingOtherTags(tag: TaggableProductModel): Boolean {
        // Checks against the tags of the current media and products list.
        return TaggableMediaWidgetUtils.tagIsNotOverlappingOtherTags(media, productsList, tag)
    }

    /**
     * Derived from the media image view and this widget's size.
     */
    private fun updateTagMeasurements() {
        tagLayoutMeasurements = TaggableMediaWidgetUtils.measureTagLayoutValues(
            mediaImageView,
            this
        )
    }

    /**
     * Returns the product of the first selected badge in child order, or null when none is
     * selected.
     */
    fun getTaggableProductModel(): TaggableProductModel? {
        TaggableMediaWidgetUtils.getAllTagViewsInLayout(this).forEach {
            if (it.product?.isSelectedInMedia(media) == true) {
                return it.product
            }
        }
        return null
    }

    /**
     * Matches only badges whose product has this id and is currently unselected in the media.
     */
    fun getTagView(productId: String?): TagView? {
        TaggableMediaWidgetUtils.getAllTagViewsInLayout(this).forEach {
            if (it.product?.productId == productId &&
                it.product?.isSelectedInMedia(
                    media
                ) == false
            ) {
                return it
            }
        }
        return null
    }

    /**
     * Raw pixel size, zero before the first layout pass.
     */
    fun getTagLayoutWidgetWidthPx(): Float {
        return this.width.toFloat()
    }

    fun getTagLayoutWidgetHeightPx(): Float {
        return this.height.toFloat()
    }
}
