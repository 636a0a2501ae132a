package com.solnovan.util

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import com.solnovan.R
import com.solnovan.image.WeImageLoader
import com.solnovan.image.util.ResourceUtils
import com.solnovan.model.RealmInteractableItem
import com.solnovan.realm.RealmUIBinderHelper
import com.solnovan.realm.RealmUIQueryInfo
import com.solnovan.realm.model.RealmInteractableLikes
import com.solnovan.realm.model.RealmProduct
import io.realm.RealmChangeListener
import io.realm.kotlin.addChangeListener
import io.realm.kotlin.removeAllChangeListeners

object InteractableItemsUtil {

    /**
     * Updates persisted [RealmInteractableItem] and its parent like.
     * @param item [RealmInteractableItem] to update
     * */
    private fun likeInteractable(like: Boolean, item: RealmInteractableItem?): Int {
        // The like record is looked up by the same item id whose count changes below.
        val likeObject = item?.let { getInteractableLike(item.id) }
        if (like) item?.increaseLikeCount() else item?.decreaseLikeCount()
        likeObject?.update { likeObject.liked = like }
        return item?.likeCount ?: 0
    }

    /**
     * Updates [TextView]
     * @param view [TextView] to update
     * @param item [RealmInteractableItem] to bind to
     * @param withLabel Should the returned comment count be labeled e.g. "1 comment"
     * */
    private fun updateCommentCountInternal(
        view: TextView?,
        item: RealmInteractableItem?,
        withLabel: Boolean = false
    ) {
        val count = item?.commentCount ?: 0
        val commentCount = NumberUtils.formatCount(count)
        // The string is chosen by count: 0 gets its own text, 1 is singular, and any other count
        // (for example 12) is plural.
        val stringId = when (count) {
            0 -> R.string.newsfeed_interactions_zero_comment
            1 -> R.string.newsfeed_interactions_comment
            else -> R.string.newsfeed_interactions_comments
        }
        view?.text =
            if (withLabel) {
                val pattern = ResourceUtils
                    .getStringResource(view.context, stringId, "0")
                String.format(pattern, commentCount)
            }
            else {
                // Without a label, zero still shows the zero text, not a bare "0".
                if (count == 0)
                    ResourceUtils.getStringResource(
                        view.context,
                        R.string.newsfeed_interactions_zero_comment,
                        "0"
                    )
                else {
                    commentCount
                }
            }
    }

    /**
     * Loads the like icon matching the liked state of [likes] into [image].
     * @param image [ImageView] to update
     * @param likes [RealmInteractableLikes] to bind to
     * */
    private fun updateImageInternal(image: ImageView, likes: RealmInteractableLikes) {
        // A null liked state leaves the image as it is.
        likes.liked?.let { liked ->
            image.post {
                try {
                    val resourceId = getLikeIconRes(liked)
                    WeImageLoader.loadResource(resourceId, image)
                } catch (e: Exception) {
                    Log.e(this.toString(), "Error while loading drawable", e)
                }
            }
        }
    }

    /**
     * Updates [TextView]
     * @param view [TextView] to update
     * @param item [RealmInteractableItem] to bind to
     * @param withLabel Should the returned like count be labeled e.g. "1 like"
     * */
    private fun updateLikeCountInternal(
        view: TextView?,
        item: RealmInteractableItem?,
        withLabel: Boolean = false
    ) {
        val count = item?.likeCount ?: 0
        var likeCount = NumberUtils.formatCount(count)
        val stringId = when (count) {
            0 -> R.string.newsfeed_interactions_likes
            1 -> R.string.newsfeed_interactions_like
            else -> R.string.newsfeed_interactions_likes
        }
        view?.text =
            if (withLabel) {
                val pattern = ResourceUtils.getStringResource(view.context,
                    stringId, "0")
                likeCount = String.format(pattern, likeCount)
                likeCount
            }
            else likeCount
    }

    fun addProductToWishlist(product: RealmProduct?, wishlistId: String?) {
        // Adds only when both values are non-null and the id is not already in the list, so
        // repeated calls never add duplicates.
        if (product != null && wishlistId != null && !product.wishlistIds.contains(wishlistId))
            product.update { product.wishlistIds.add(wishlistId) }
    }

    /**
     * Presents like count & [ImageView]
     * Updates likes and represents views if like data exists already.
     * @param image Image view to render persisted like info
     * @param interactableItem [RealmInteractableItem] to bind to
     * @param likeCount [TextView] to show like count
     * @param additionalActionOnClick Additional actions to perform on "like"
     * @param showLabel Should the like count be labeled
     * */
    fun bindInteractionsToRealm(
        image: ImageView?,
        likeCount: TextView?,
        commentCount: TextView?,
        interactableItem: RealmInteractableItem?,
        additionalActionOnClick: (Boolean, Int) -> Any,
        showLabel: Boolean = false,
        updateImage: Boolean = true
    ) {
        // Nothing is bound, and no listener is added, unless the image, the item and its like
        // record all exist.
        var newCount: Int
        image?.let {
            interactableItem?.let {
                val likes = getInteractableLike(interactableItem.id)
                likes?.let {
                    updateLikeCountInternal(likeCount, interactableItem, showLabel)
                    updateCommentCountInternal(commentCount, interactableItem, showLabel)
                    if (updateImage) {
                        updateImageInternal(image, likes)
                    }
                    /* Reset listener to be attached to newly updated copy from previous update cycles*/
                    likes.removeAllChangeListeners()
                    // Each change to the like record refreshes the counts and the icon. Changes
                    // arriving after the model stops being valid are ignored.
                    val commentCountListener = RealmChangeListener<RealmInteractableLikes> { updatedLikes ->
                        if (!updatedLikes.isModelValid()) return@RealmChangeListener
                        updateLikeCountInternal(likeCount, interactableItem, showLabel)
                        if (updateImage) updateImageInternal(image, likes)
                        updateCommentCountInternal(commentCount, interactableItem, showLabel)
                    }
                    likes.addChangeListener(commentCountListener)
                    val onClickListener = View.OnClickListener {
                        // A null liked state counts as not liked, so the first tap likes. The
                        // callback gets the state before the toggle and the new count.
                        val liked = likes.liked ?: false
                        newCount = likeInteractable(!liked, interactableItem)
                        additionalActionOnClick(liked, newCount)
                        updateCommentCountInternal(commentCount, interactableItem, showLabel)
                    }
                    // Tapping the count text or the image has the same effect.
                    ViewUtil.setOnClickListener(onClickListener, likeCount, image)
                }
            }
        }
    }

    /**
     * Returns the first record matching the id, or null when none matches.
     */
    fun getInteractableLike(id: String?): RealmInteractableLikes? =
        RealmUIBinderHelper
            .queryResults(RealmUIQueryInfo(RealmInteractableLikes::class.java, "id", id))
            ?.firstOrNull()

    @DrawableRes
    fun getLikeIconRes(liked: Boolean) =
        if (liked) R.drawable.ic_endorse else R.drawable.ic_hollow_endorse

    fun removeProductFromWishlist(product: RealmProduct?,
        wishlistId: String?) {
        // Removes only when both values are non-null and the id is present.
        if (product != null && wishlistId != null && product.wishlistIds.contains(wishlistId))
            product.update { product.wishlistIds.remove(wishlistId) }
    }
}
