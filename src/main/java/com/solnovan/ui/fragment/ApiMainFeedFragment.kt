/*
 * Loads feed pages through NewsfeedPresenter.getMyFeed with a cursor kept by the base class: null
 * for the first page, the saved cursor for later ones. onNewsfeedLoaded stores the next cursor,
 * then replaces or extends the SocialFeedAdapter's data. The feed source and the wishlist flag
 * live on the host activity through Listener. If the activity does not implement Listener, those
 * calls do nothing and the source is sent as null. Nearly every tap callback resolves to a
 * navigator call or goToUrlInternal.
 */
package com.solnovan.ui.fragment

import com.solnovan.util.UserUtils
import android.app.Activity
import android.view.KeyEvent
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.solnovan.model.PostType
import com.solnovan.model.SocialfeedItemPresentation
import com.solnovan.model.response.HomeFeedSlide
import com.solnovan.model.response.Product
import com.solnovan.model.response.User
import com.solnovan.navigation.getFragmentNavigator
import com.solnovan.presenter.NewsfeedPresenter
import com.solnovan.presenter.ProgressPolicy
import com.solnovan.realm.model.RealmPost
import com.solnovan.realm.model.RealmUser
import com.solnovan.ui.adapter.VideoListBaseAdapterImpl
import com.solnovan.ui.adapter.listener.FollowListener
import com.solnovan.ui.adapter.newsfeed.SocialFeedAdapter
import com.solnovan.ui.adapter.newsfeed.holder.widget.HomeSlidesAdapter

/**
 * Home news feed page of MainFeedTabFragment: posts and feed widgets from NewsfeedPresenter, paged
 * by cursor. Taps on posts go through PostScreenFragment, widget taps open their screens.
 */
class ApiMainFeedFragment : ServerPaginationMediaListFragment<NewsfeedPresenter>(), NewsfeedPresenter.Observer,
    SocialFeedAdapter.Listener, PostScreenFragment, BaseFeedFragment {

    /**
     * Implemented by the host activity, which keeps the feed source and the wishlist change flag
     * while the feed page is recreated.
     */
    interface Listener {
        fun setFeedSource(query: String?)
        fun getFeedSource(): String?
        fun isWishlistProductsDataChanged(): Boolean
        fun setWishlistProductsDataChanged(dataChanged: Boolean)
    }

    /**
     * Stays null if the base class hands over an adapter that is not a SocialFeedAdapter. Every
     * feedAdapter call then does nothing.
     */
    private var feedAdapter: SocialFeedAdapter? = null

    override val currentFragmentManager: FragmentManager get() = childFragmentManager

    /**
     * Read on each access, so it follows the fragment's current activity and is null while the
     * fragment is detached.
     */
    private val listener get() = activity as? Listener

    override val postListener: PostDetailBaseListener?
        get() = activity as? PostDetailBaseListener

    override fun buildPresenter(progressPolicy: ProgressPolicy) = NewsfeedPresenter(this, progressPolicy)

    /**
     * Post actions from PostScreenFragment use the same presenter instance that loads the feed.
     */
    override fun getPostPresenter(progressPolicy: ProgressPolicy) = getPresenter()

    /**
     * Starts empty; this fragment serves as both listeners and fills the data in onNewsfeedLoaded.
     */
    override fun createAdapter(): RecyclerView.Adapter<*> = SocialFeedAdapter(emptyList(), this, this)

    override fun setAdapter(adapter: RecyclerView.Adapter<*>?) {
        feedAdapter = adapter as? SocialFeedAdapter
    }

    override fun getAdapter(): VideoListBaseAdapterImpl<*, *>? = feedAdapter

    /**
     * The progress policy is not used; a fetch always starts at the first page.
     */
    override fun fetchDataFromServer(policy: ProgressPolicy) {
        loadFeed(null)
    }

    override fun fetchNextPage() {
        loadFeed(cursor)
    }

    // Slides are asked for with every first page; the presenter loads them only then.
    private fun loadFeed(pageCursor: String?) {
        getPresenter().getMyFeed(pageCursor, listener?.getFeedSource(), true)
    }

    /**
     * The cursor is stored before the list changes, so a next-page request triggered by the update
     * already uses the new cursor.
     */
    override fun onNewsfeedLoaded(list: List<SocialfeedItemPresentation>, cursor: String?, isFirstPage: Boolean) {
        updateCursor(cursor)
        if (isFirstPage) {
            feedAdapter?.replaceData(list)
        } else {
            feedAdapter?.addItems(list)
        }
    }

    override fun onResume() {
        super.onResume()
        // A wishlist changed on another screen reloads the feed once.
        if (listener?.isWishlistProductsDataChanged() == true) {
            // The flag is cleared before the refresh, so the reload runs only once for each
            // change.
            listener?.setWishlistProductsDataChanged(false)
            refreshFeed()
        }
    }

    /**
     * Reloads the feed from its first page for the given source.
     */
    fun loadFeedWithDefaults(query: String? = null) {
        // The source is stored on the activity first, because loadFeed reads it back from there.
        listener?.setFeedSource(query)
        resetCursor()
    }

    /**
     * Clears the saved cursor, turns next-page fetching back on and requests the first page. Its
     * result then replaces the data in onNewsfeedLoaded.
     */
    fun resetCursor() {
        saveCursor(null)
        setShouldFetchNextPage(true)
        loadFeed(null)
    }

    override fun refreshFeed() {
        scrollRecyclerToTop()
        refreshContent()
    }

    /**
     * Volume up turns the feed's video sound on; volume down leaves it as it is.
     */
    fun handleVolumeKey(keyCode: Int) {
        if (keyCode == KeyEvent.KEYCODE_VOLUME_UP) {
            (videoAdapter as? VideoListBaseAdapterImpl<*, *>)?.unmute()
        }
    }

    fun scrollToPost(postId: String?) {
        // The index is -1 when there is no adapter or no matching post. Items that are not posts
        // give a null id and never match, because a null postId is rejected below.
        val index = feedAdapter?.data?.indexOfFirst { (it as? SocialfeedItemPresentation.Post.Display)?.post?.id == postId } ?: -1
        if (postId != null && index >= 0) {
            // The data index is turned into an adapter position before scrolling.
            recyclerView?.scrollToPosition(feedAdapter?.toAdapterPosition(index) ?: index)
        }
    }

    // Post taps not covered by PostScreenFragment

    override fun onPostClicked(post: RealmPost) {
        getFragmentNavigator()?.goToPostDetail(context, post.id)
    }

    override fun onLinkClicked(link: String?, activity: Activity?) {
        goToUrlInternal(link)
    }

    override fun onUserClicked(user: RealmUser?) {
        user?.let { UserUtils.blockUser(this, 401, it) }
    }

    override fun onFollowClick(userId: String?, followListener: FollowListener?) {
        followUserById(userId, true, null)
    }

    // The feed passes the post id for a tap on the post image.
    override fun onImageClicked(imageUrl: String) {
        getFragmentNavigator()?.goToPostDetail(context, imageUrl)
    }

    // Feed widgets

    override fun onProductClick(product: Product) {
        // A product without a productId is ignored.
        product.productId?.let { onProductClick(it) }
    }

    /**
     * These product callbacks all go to onProductClick(String), so product detail opens through
     * one path.
     */
    override fun onProductIdClick(productId: String) {
        onProductClick(productId)
    }

    override fun onProductClick(productId: String) {
        getFragmentNavigator()?.goToProductDetail(context, productId)
    }

    override fun onProductClicked(productId: String) {
        onProductClick(productId)
    }

    override fun onProductSelected(productId: String) {
        onProductClick(productId)
    }

    override fun onProductsSelected(productIds: List<String>) {
        // The ids are copied into a new ArrayList for the navigator.
        getFragmentNavigator()?.goToCreateNewPost(context, ArrayList(productIds), REQUEST_CREATE_POST)
    }

    override fun onCompleteProfileClicked() {
        getFragmentNavigator()?.goToSettings(context)
    }

    /**
     * follow true follows the user; false opens the user's profile instead.
     */
    override fun onPersonClick(user: User, follow: Boolean) {
        if (follow) {
            followUserById(user.id, true, null)
        } else {
            getFragmentNavigator()?.goToProfile(context, user.id)
        }
    }

    override fun onShopClick(shortName: String) {
        getFragmentNavigator()?.goToRetailerDetail(context, shortName)
    }

    override fun onLinkClick(websiteAddress: String) {
        goToUrlInternal(websiteAddress)
    }

    /**
     * A selected term opens the editor as a question post, with the term filled in as the
     * question.
     */
    override fun onTermSelected(term: String) {
        getFragmentNavigator()?.goToCreateNewPost(context, requestCode = REQUEST_CREATE_POST,
            postType = PostType.QUESTION, initialQuestion = term)
    }

    override fun onTermRemoved(term: String) {}

    override fun onSlideClicked(
        url: String?,
        adapter: HomeSlidesAdapter,
        homeFeedSlide: HomeFeedSlide,
        slideIndexPosition: Int,
        slideRealmIndex: Int?,
    ) {
        // Navigates first, then has the slide adapter reorder its slides.
        goToUrlInternal(url)
        adapter.resortSlides()
    }

    override fun onVideoClicked(videoUrl: String) {
        goToUrlInternal(videoUrl)
    }

    override fun onDestinationClicked(url: String) {
        goToUrlInternal(url)
    }

    companion object {
        // The same request code MainActivity handles for a created post.
        private const val REQUEST_CREATE_POST = 2032

        fun newInstance() = ApiMainFeedFragment()
    }
}
