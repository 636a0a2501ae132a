/*
 * Declares the callbacks that post-showing views use to pass user actions back to their host:
 * product, link, user, mention, hashtag, like, follow, comment, share, report and media taps. It
 * also declares the FragmentManager the host exposes. onUserProfileClicked, reloadPosts and
 * requestFullScreenImage have empty default bodies, so implementers may skip them; every other
 * function must be implemented.
 */
package com.solnovan.ui.adapter.listener

import android.app.Activity
import android.view.View

import androidx.fragment.app.FragmentManager

import com.solnovan.model.VideoMediaModel
import com.solnovan.realm.model.RealmPost
import com.solnovan.realm.model.RealmUser

interface PostListener {

	/**
	 * Only productId is required; name, image, price and url default to null, so callers pass just
	 * what they have.
	 */
	fun onProductInfoClicked(productId: String, name: String? = null,
							 image: String? = null, price: String? = null,
							 url: String? = null)

	fun onPostClicked(post: RealmPost)
	fun onLinkClicked(link: String?, activity: Activity?)
	/**
	 * newTab defaults to false and text to null when callers omit them.
	 */
	fun goToUrlInternal(url: String?, text: String? = null, newTab: Boolean = false)
	fun onUserClicked(user: RealmUser?)
	fun onFollowClick(userId: String?, followListener: FollowListener? = null)
	fun onLikeChanged(postId: String?, liked: Boolean?)
	fun onMentionClicked(mention: String)
	fun onHashtagClicked(hashtag: String)
	fun onCommentClicked(postId: String)
	fun onUserProfileClicked(userId: String) {}
	fun onShareClicked(postId: String?)
	fun reloadPosts(postId: String?) {}
	fun onReport(postId: String?, reason: String?)
	fun onTagClicked(tag: String?, postId: String?)
	fun onLikesClicked(postId: String?, userId: String?)
	fun onImageClicked(imageUrl: String)
	fun onVideoMediaPlayRequest(media: VideoMediaModel)
	val currentFragmentManager: FragmentManager
	fun requestFullScreenImage(imageUrl: String, title: String?, view: View) {}
}
