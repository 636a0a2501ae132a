/*
 * Adds drag-and-drop moving of product tags on top of BaseMediaWidget. A long click on a tag
 * records its product and starts a system drag of the badge. When a pin layout is bound, its
 * PinDragListener receives the drag, moves the pin, swaps the shadow between allowed and forbidden
 * looks, and relays events to this widget and to views registered with addDragView. onDrag shifts
 * coordinates into the target view's space and hands them to handleDragEvent, which places the tag
 * or reports the drop to the listener. initialize must run first, because the lateinit listener is
 * read by the drag, touch and long-click handlers.
 */
package com.solnovan.ui.views

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.DragEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.compose.runtime.internal.StabilityInferred
import com.solnovan.R
import com.solnovan.model.ImageMediaModel
import com.solnovan.model.MediaModel
import com.solnovan.model.TaggableProductModel
import com.solnovan.util.DragShadowBuilderHelper
import com.solnovan.util.TaggableMediaWidgetUtils
import com.solnovan.util.ViewUtil
import java.lang.ref.WeakReference

/**
 * This subclass adds Drag & Drop functionality to [BaseMediaWidget],
 * so that tags can be moved and added by the user.
 */
@StabilityInferred(parameters = 0)
class DragAndDropMediaWidget : BaseMediaWidget, View.OnDragListener {

    /**
     * Public read-only view of the base class's media.
     */
    val currentMedia: MediaModel?
        get() = media

    /**
     * True only when initialize got movableTags and a taggable media model; it gates starting
     * drags in onTagLongClick.
     */
    private var allowDrag = false
    /**
     * Set on long click, replaced by the model addTag returns on a successful drop, cleared on
     * drag end; ACTION_DRAG_STARTED is refused while it is null.
     */
    private var draggingProduct: TaggableProductModel? = null
    private var dragPinLayout: TaggablePinLayout? = null
    private var dragPinRoot: ViewGroup? = null
    private lateinit var listener: MediaWidgetListener
    /**
     * Weak references, so registered views are not kept alive by this widget; a cleared reference
     * yields null and receives no dispatched events.
     */
    private val additionalDragViews = ArrayList<WeakReference<View?>>()
    /**
     * Last allowed or forbidden state, so the drag shadow is swapped only when that state changes
     * rather than on every move.
     */
    private var pinWasInAllowedArea = false

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle)

    override fun onDrag(v: View?, event: DragEvent?): Boolean {
        // Only drags whose local state is a view tagged PRODUCT_BADGE_TAG are handled; all others
        // are refused.
        val draggingView = event?.localState as? View
        if (v == null || draggingView?.tag != PRODUCT_BADGE_TAG) {
            return false
        }

        // Events relayed by PinDragListener carry pin-layout coordinates, so with a bound pin
        // layout they are shifted into v's coordinates; otherwise raw coordinates are used.
        val offsetCoordinates = getOffsetCoordinatesBetweenContainerAndDestinationView(v)
        return if (dragPinLayout == null || dragPinRoot == null || offsetCoordinates == null) {
            handleDragEvent(v, event)
        } else {
            handleDragEvent(v, event, offsetCoordinates.first, offsetCoordinates.second)
        }
    }

    override fun onTagLongClick(tagView: TagView): Boolean {
        // Elvis binds tighter than &&, so this is (taggable, or false for null media) and not
        // pin-it-immediately mode.
        val isItemFlagged = media?.isTaggable() ?: false && !listener.isPinItImmediatelyMode()
        var consumed = false
        if (isItemFlagged) {
            tagView.product!!.let {
                if (allowDrag) {
                    consumed = true
                    it.let {
                        draggingProduct = it
                        // Selecting the product first ensures the tag being dragged is shown as
                        // selected.
                        if (!it.isSelectedInMedia(media)) {
                            val media = media as ImageMediaModel
                            TaggableMediaWidgetUtils.selectTagModelDataInProductsList(media, it, productsList)
                            updateTagsSelectedState()
                        }
                        ViewUtil.startDragForView(tagView)
                    }
                }
                // The listener is always notified; the click counts as consumed if either the
                // listener or a started drag consumed it.
                if (listener.onTagLongClick(tagView, it) || consumed) {
                    return true
                }
            }
        }
        return false
    }

    fun addDragView(view: View) {
        additionalDragViews.add(WeakReference(view))
        view.setOnDragListener(this)
    }

    /**
     * Initialization for a [DragAndDropMediaWidget].
     * In this subclass, a new optional parameter is added for allowing the tags of this object
     * to be NOT MOVABLE.
     */
    fun initialize(
        tagLayoutListener: MediaWidgetListener,
        previewImageView: ImageView?,
        loadingView: ImageView?,
        mediaModel: MediaModel?,
        productsList: List<TaggableProductModel>?,
        movableTags: Boolean = false
    ) {
        // The fixed false, false, false, null arguments are passed whatever this subclass
        // receives.
        super.initialize(
            tagLayoutListener,
            previewImageView,
            loadingView,
            mediaModel,
            productsList,
            false,
            false,
            false,
            null
        )
        this.listener = tagLayoutListener
        this.allowDrag = movableTags && mediaModel != null && mediaModel.isTaggable()

        if (allowDrag) {
            setOnDragListener(this)
        }
        // Media loading runs only after the listener and drag flag are set.
        loadMedia()
    }

    @SuppressLint("ClickableViewAccessibility")
    fun bindToTagPinLayout(pinLayout: TaggablePinLayout?, pinLayoutContainer: ViewGroup?) {
        dragPinLayout = pinLayout
        dragPinRoot = pinLayoutContainer
        // Tagging the pin layout lets drag handlers identify it by tag.
        dragPinLayout?.tag = TAG_PIN_LAYOUT

        if (dragPinRoot != null) {
            dragPinLayout?.setOnDragListener(PinDragListener())
            // On ACTION_DOWN inside this widget the listener gets the point with the status bar
            // height removed from y; every event then goes to the base class's onTouchEvent, whose
            // result decides consumption.
            dragPinRoot?.setOnTouchListener { view, event ->
                val insideMediaWidget = ViewUtil.isPointInsideView(event.x, event.y, this, currentStatusBarHeight)
                if (event.action == MotionEvent.ACTION_DOWN && insideMediaWidget) {
                    listener.onDragAreaClicked(event.x, event.y - currentStatusBarHeight)
                }
                super.onTouchEvent(event)
            }
        }
    }

    fun thereAreOverlappingTags(): Boolean {
        val taggedProducts = getTaggedProducts()
        // True when any tagged product overlaps another; false when there is no products list.
        return taggedProducts?.any { !tagIsNotOverlappingOtherTags(it) } ?: false
    }

    private fun getOffsetCoordinatesBetweenContainerAndDestinationView(view: View?): Pair<Int, Int>? {
        if (view == null || dragPinRoot == null || dragPinLayout == null) return null
        val itemRelPosition = ViewUtil.getRelativeViewBoundsToParent(view, dragPinRoot!!)
        val pinRelPosition = ViewUtil.getRelativeViewBoundsToParent(dragPinLayout!!, dragPinRoot!!)

        return if (itemRelPosition != null && pinRelPosition != null) {
            // Offsets convert pin-layout coordinates into view coordinates: with the pin layout at
            // left 0 and the view at left 40, xOffset is -40, so a pin x of 100 becomes 60 in the
            // view.
            val xOffset = pinRelPosition.left - itemRelPosition.left
            val yOffset = pinRelPosition.top - itemRelPosition.top
            Pair(xOffset, yOffset)
        } else {
            null
        }
    }

    /**
     * Returns a new list of products tagged in the current media, or null when productsList is
     * null.
     */
    private fun getTaggedProducts(): List<TaggableProductModel>? {
        return productsList?.let {
            return ArrayList<TaggableProductModel>().apply {
                addAll(it.filter { tagProduct ->
                    tagProduct.isTaggedInMedia(media)
                })
            }
        }
    }

    private fun handleDragEvent(view: View?, event: DragEvent?, xOffset: Int? = null, yOffset: Int? = null): Boolean {
        val action = event?.action
        val draggingView = event?.localState as? View
        var dragX = event?.x ?: 0f
        var dragY = event?.y ?: 0f
        // Missing offsets leave the event coordinates unchanged.
        xOffset?.let { dragX += it }
        yOffset?.let { dragY += it }

        when (action) {
            DragEvent.ACTION_DRAG_STARTED -> {
                if (draggingView?.tag != PRODUCT_BADGE_TAG) return false
                // Returning true registers this view for later events of the drag; a drag not
                // started by onTagLongClick is refused here.
                val product = draggingProduct ?: return false

                listener.onProductTagDragStarted(product)
                // The pin layout update is posted to run on a later pass of the message loop
                // rather than inside this dispatch.
                dragPinLayout?.post { dragPinLayout?.onDragStart(dragX, dragY) }
                return true
            }

            DragEvent.ACTION_DROP -> {
                if (draggingView?.tag != PRODUCT_BADGE_TAG) {
                    draggingView?.visibility = View.VISIBLE
                    return false
                }

                // Drops on any view other than the main container are passed to the listener and
                // reported as accepted.
                if (view?.tag != TAG_MAIN_CONTAINER) {
                    listener.onProductTagDroppedOnView(view, draggingView)
                    return true
                }

                val product = draggingProduct
                // A missing product is treated like an overlap, so the drop is refused and the
                // badge shown again.
                val tagsAreOverlapping = product == null || !tagIsNotOverlappingOtherTags(
                    dragX,
                    dragY,
                    product
                )

                return if (tagsAreOverlapping) {
                    draggingView.visibility = View.VISIBLE
                    false
                } else {
                    val tagParent = draggingView.parent as? ViewGroup
                    // The badge is detached from its old parent before addTag places the tag at
                    // the drop point.
                    tagParent?.removeViewInLayout(draggingView)
                    draggingProduct = addTag(media, product, Pair(dragX, dragY))
                    listener.onProductTagDroppedOnMediaContainer(product)
                    true
                }
            }

            DragEvent.ACTION_DRAG_ENDED -> {
                if (draggingView?.tag == PRODUCT_BADGE_TAG) {
                    draggingProduct = null
                    dragPinLayout?.post { dragPinLayout?.onDragEnd() }
                    listener.onProductTagDragEnd()
                }
                // Whatever the drag source, the local view is made visible again when the drag
                // ends.
                draggingView?.visibility = View.VISIBLE
                return true
            }
        }

        // Other actions, such as location, entered and exited, are not claimed here.
        return false
    }

    private fun tagIsNotOverlappingOtherTags(x: Float, y: Float, model: TaggableProductModel): Boolean {
        return TaggableMediaWidgetUtils.tagIsNotOverlappingOtherTags(
            media,
            productsList,
            x,
            y,
            model
        )
    }

    private val currentStatusBarHeight: Float
        get() = listener.getCurrentStatusBarHeight()

    /**
     * True as soon as any registered view contains the point; false when none do or the list is
     * empty.
     */
    private fun coordinatesAreAtLeastInsideOneAdditionalDragView(x: Float, y: Float): Boolean {
        additionalDragViews.forEach { weakRef ->
            val view = weakRef.get()
            if (ViewUtil.isPointInsideView(x, y, view, currentStatusBarHeight)) {
                return true
            }
        }
        return false
    }

    /**
     * Forwards the event only when the point lies inside the view, adjusted by the status bar
     * height.
     */
    private fun dispatchEventIfInViewBounds(x: Float, y: Float, view: View?, event: DragEvent) {
        if (ViewUtil.isPointInsideView(x, y, view, currentStatusBarHeight)) {
            view?.dispatchDragEvent(event)
        }
    }

    /**
     * Callbacks through which the widget reports tag clicks, drag progress and drops; two have
     * default bodies so implementers may skip them.
     */
    interface MediaWidgetListener : BaseMediaWidgetListener {

        fun onTagLongClick(tagView: View, product: TaggableProductModel): Boolean
        fun onDragAreaClicked(xCoordinate: Float, yCoordinate: Float) {}
        fun onProductTagDragStarted(product: TaggableProductModel)
        fun onProductTagDragEnd()
        fun onProductTagDroppedOnMediaContainer(product: TaggableProductModel)
        fun onProductTagDroppedOnView(targetView: View?, droppedProductView: View?)
        fun onProductTagAdded(product: TaggableProductModel)
        fun getCurrentStatusBarHeight(): Float
        fun isPinItImmediatelyMode(): Boolean = false
    }

    /**
     * Set on the bound pin layout, which sees the whole drag and relays it: start and end go to
     * this widget and every live registered view, drop and location only to those under the point.
     */
    inner class PinDragListener : View.OnDragListener {

        override fun onDrag(v: View?, event: DragEvent): Boolean {
            val action = event.action
            val x = event.x
            val y = event.y
            val draggingView = event.localState as? View

            if (draggingView?.tag != PRODUCT_BADGE_TAG) {
                return false
            }

            when (action) {
                DragEvent.ACTION_DRAG_STARTED -> {
                    dispatchDragEvent(event)
                    additionalDragViews.forEach { it.get()?.dispatchDragEvent(event) }
                }

                DragEvent.ACTION_DROP -> {
                    dispatchEventIfInViewBounds(x, y, this@DragAndDropMediaWidget, event)
                    additionalDragViews.forEach {
                        dispatchEventIfInViewBounds(x, y, it.get(), event)
                    }
                }

                DragEvent.ACTION_DRAG_ENDED -> {
                    dispatchDragEvent(event)
                    additionalDragViews.forEach { it.get()?.dispatchDragEvent(event) }
                }

                DragEvent.ACTION_DRAG_LOCATION -> {
                    // The pin follows the raw pin-layout coordinates before the drop checks run.
                    dragPinLayout?.moveDragPinToCoordinates(event.x, event.y)
                    val draggedTag = draggingProduct
                    val offsets = getOffsetCoordinatesBetweenContainerAndDestinationView(this@DragAndDropMediaWidget)
                    // True when the dragged product would not overlap another tag at this point,
                    // shifted into widget coordinates, or when no product is being dragged.
                    val pinOverlapsMediaWidget =
                        if (draggedTag != null) tagIsNotOverlappingOtherTags(x + (offsets?.first ?: 0), y + (offsets?.second ?: 0), draggedTag)
                        else true

                    val insidePinLayoutArea =
                        ViewUtil.isPointInsideView(x, y, this@DragAndDropMediaWidget, currentStatusBarHeight) ||
                                coordinatesAreAtLeastInsideOneAdditionalDragView(x, y)

                    // A drop is allowed only over this widget or a registered view and without
                    // overlap.
                    val allowPinDrop = insidePinLayoutArea && pinOverlapsMediaWidget

                    if (pinWasInAllowedArea != allowPinDrop) {
                        if (allowPinDrop) {
                            draggingView.updateDragShadow(getDefaultTagShadow(context))
                        } else {
                            draggingView.updateDragShadow(getForbiddenDropShadow(context))
                        }
                        pinWasInAllowedArea = allowPinDrop
                    }

                    dragPinLayout?.setPinEnabled(allowPinDrop)
                    dispatchEventIfInViewBounds(x, y, this@DragAndDropMediaWidget, event)
                    additionalDragViews.forEach {
                        dispatchEventIfInViewBounds(x, y, it.get(), event)
                    }
                }
            }

            // Claiming every product badge drag keeps this listener receiving the remaining events
            // of it.
            return draggingView?.tag == PRODUCT_BADGE_TAG
        }
    }

    companion object {
        /**
         * View tags that mark a dragged product badge, the main drop container and the pin layout.
         */
        const val PRODUCT_BADGE_TAG = "PRODUCT_BADGE_TAG"
        const val TAG_MAIN_CONTAINER = "main_container_tag"
        const val TAG_PIN_LAYOUT = "pin_layout"

        /**
         * Shadows built from drawables, shown while a drop is allowed or forbidden.
         */
        fun getDefaultTagShadow(context: Context): View.DragShadowBuilder =
            DragShadowBuilderHelper.fromResource(context, R.drawable.tag_selected_circle)

        fun getForbiddenDropShadow(context: Context): View.DragShadowBuilder =
            DragShadowBuilderHelper.fromResource(context, R.drawable.tag_forbidden_circle)
    }
}
