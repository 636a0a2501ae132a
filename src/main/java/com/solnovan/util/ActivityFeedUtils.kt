/*
 * Turns activity-feed items into the notification text shown for them. Each item's newsfeed entry
 * type is matched against a flat, lazily built list of NotificationMapper entries grouped by
 * topic. The first mapper whose type name matches supplies a lambda that builds the text from the
 * Context and the item. Most lambdas name the acting users through getUserLinkText, which picks
 * the first non-empty user list on the item, and pass that text with a bold typeface into a string
 * template. Sales, transactions and influencing entries read merchant, value and date fields
 * instead, and getMessage and isSupportedNewsfeedEntry both go through the same lookup.
 */
package com.solnovan.util

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import com.solnovan.R
import com.solnovan.model.Post
import com.solnovan.model.PostType
import com.solnovan.model.response.User
import com.solnovan.ui.adapter.ActivityFeedAdapter
import com.solnovan.ui.adapter.ActivityFeedUIItem
import com.solnovan.util.SpannableUtil.validateAsSpannable
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * Holds no state besides the lazily built mapper lists, each computed once on first access; no
 * method here keeps data between calls.
 */
object ActivityFeedUtils {

    // All mappers of every notification group, in lookup order
    private val notificationsMappers: List<NotificationMapper> by lazy {
        // Concatenates the group lists in this fixed order. getNotificationMapper returns the
        // first match, so a type name listed in two groups resolves to the earlier group, and
        // moving a group can change which text wins. Reading this list forces every group's lazy
        // list to be built.
        arrayListOf<NotificationMapper>().apply {
            addAll(postsNotificationsMappers)
            addAll(commentsNotificationsMappers)
            addAll(repliesNotificationsMappers)
            addAll(interactionsNotificationsMappers)
            addAll(questionsNotificationsMappers)
            addAll(replyNotificationsMappers)
            addAll(influencingNotificationsMappers)
            addAll(salesNotificationsMappers)
            addAll(referralNotificationsMappers)
            addAll(transactionsNotificationsMappers)
            addAll(followersNotificationsMappers)
            addAll(usersNotificationsMappers)
        }
    }

    /**
     * POSTS
     */
    internal val postsNotificationsMappers: List<NotificationMapper> by lazy {
        // Each mapper pairs a type with a lambda taking context, item and an optional callback;
        // none of the lambdas in this file read the callback.
        listOf<NotificationMapper>(
            NotificationMapper(
                type = Posts.USERS_TAG
            ) { context: Context, entry: ActivityFeedUIItem, callback: ActivityFeedAdapter.Callback?
                ->
                val resString = R.string.notifications_posts_users_tag
                // toString keeps only the characters of the user text; styling comes from the
                // typeface paired with it in formatSpannable.
                val innerText = getUserLinkText(context, entry).toString()
                context.formatSpannable(
                    resString,
                    innerText to TypefaceManager.Type.POPPINS_BOLD
                )
            },

            NotificationMapper(
                type = Posts.POST_CREATED
            ) { context: Context, entry: ActivityFeedUIItem, callback: ActivityFeedAdapter.Callback?
                ->
                val resString = R.string.notifications_posts_created
                val innerText = getUserLinkText(context, entry).toString()
                // Two arguments: the bold user text and the word for the kind of post. That word
                // is null when the item carries no posts; see getTargetPostsTypeString.
                context.formatSpannable(
                    resString,
                    innerText to TypefaceManager.Type.POPPINS_BOLD,
                    getTargetPostsTypeString(context, entry) to null
                )
            },

            NotificationMapper(
                type = Posts.LIKE
            ) { context: Context, entry: ActivityFeedUIItem, callback: ActivityFeedAdapter.Callback? ->
                val resString = R.string.notifications_posts_like
                val innerText = getUserLinkText(context, entry).toString()
                context.formatSpannable(
                    resString,
                    innerText to TypefaceManager.Type.POPPINS_BOLD
                )
            }
        )
    }

    /**
     * COMMENTS
     */
    internal val commentsNotificationsMappers: List<NotificationMapper> by lazy {
        listOf<NotificationMapper>(
            NotificationMapper(
                type = Comments.USERS_TAG
            ) { context: Context, entry: ActivityFeedUIItem, callback: ActivityFeedAdapter.Callback?
                ->
                val resString = R.string.notifications_comments_user_tag
                val innerText = getUserLinkText(context, entry).toString()
                context.formatSpannable(
                    resString,
                    innerText to TypefaceManager.Type.POPPINS_BOLD
                )
            },
            NotificationMapper(
                type = Comments.LIKE
            ) { context: Context, entry: ActivityFeedUIItem, callback: ActivityFeedAdapter.Callback?
                ->
                val resString = R.string.notifications_comments_like
                val innerText = getUserLinkText(context, entry).toString()
                context.formatSpannable(
                    resString,
                    innerText to TypefaceManager.Type.POPPINS_BOLD
                )
            },
            NotificationMapper(
                type = Comments.POST
            ) { context: Context, entry: ActivityFeedUIItem, callback: ActivityFeedAdapter.Callback?
                ->
                val resString = R.string.notifications_comments_post
                val innerText = getUserLinkText(context, entry).toString()
                context.formatSpannable(
                    resString,
                    innerText to TypefaceManager.Type.POPPINS_BOLD
                )
            },
            NotificationMapper(
                type = Comments.QUESTION
            ) { context: Context, entry: ActivityFeedUIItem, callback: ActivityFeedAdapter.Callback?
                ->
                val resString = R.string.notifications_comments_question
                val innerText = getUserLinkText(context, entry).toString()
                context.formatSpannable(
                    resString,
                    innerText to TypefaceManager.Type.POPPINS_BOLD
                )
            }
        )
    }

    /**
     * REPLIES
     */
    internal val repliesNotificationsMappers: List<NotificationMapper> by lazy {
        // These mappers are built with a type only, so their message is whatever
        // NotificationMapper uses when none is given. Whether they count as supported depends on
        // that.
        listOf<NotificationMapper>(
            NotificationMapper(
                type = Replies.USERS_TAG
            ), NotificationMapper(
                type = Replies.LIKE
            )
        )
    }

    /**
     * INTERACTIONS
     */
    internal val interactionsNotificationsMappers: List<NotificationMapper> by lazy {
        // Type-only mappers as well, with no text-building lambda given here.
        listOf<NotificationMapper>(
            NotificationMapper(
                type = Interactions.LIKES_RECEIVED
            ),
            NotificationMapper(
                type = Interactions.COMMENTS_RECEIVED
            ),
            NotificationMapper(
                type = Interactions.REPLY_RECEIVED
            ),
            NotificationMapper(
                type = Interactions.MENTION_RECEIVED
            )
        )
    }

    /**
     * QUESTIONS
     */
    internal val questionsNotificationsMappers: List<NotificationMapper> by lazy {
        listOf<NotificationMapper>(
            NotificationMapper(
                type = Questions.LIKE
            ) { context: Context, entry: ActivityFeedUIItem, callback: ActivityFeedAdapter.Callback?
                ->
                val resString = R.string.notifications_questions_like
                val innerText = getUserLinkText(context, entry).toString()
                context.formatSpannable(
                    resString,
                    innerText to TypefaceManager.Type.POPPINS_BOLD
                )
            }
        )
    }

    /**
     * REPLY
     */
    internal val replyNotificationsMappers: List<NotificationMapper> by lazy {
        listOf<NotificationMapper>(
            NotificationMapper(
                type = Reply.COMMENT
            ) { context: Context, entry: ActivityFeedUIItem, callback: ActivityFeedAdapter.Callback?
                ->
                val resString = R.string.notifications_reply_comment
                val innerText = getUserLinkText(context, entry).toString()
                context.formatSpannable(
                    resString,
                    innerText to TypefaceManager.Type.POPPINS_BOLD
                )
            },
            NotificationMapper(
                type = Reply.REPLY
            ) { context: Context, entry: ActivityFeedUIItem, callback: ActivityFeedAdapter.Callback?
                ->
                val resString = R.string.notifications_reply_reply
                val innerText = getUserLinkText(context, entry).toString()
                context.formatSpannable(
                    resString,
                    innerText to TypefaceManager.Type.POPPINS_BOLD
                )
            }
        )
    }

    /*
     * INFLUENCING
     */
    internal val influencingNotificationsMappers: List<NotificationMapper> by lazy {
        // The four click milestones use fixed texts with no arguments, so their output never
        // depends on the item's contents.
        listOf<NotificationMapper>(
            NotificationMapper(
                type = Influencing.FIRST_CLICK_PRODUCT_POST
            ) { context: Context, item: ActivityFeedUIItem, callback: ActivityFeedAdapter.Callback?
                ->
                context.formatSpannable(
                    R.string.notifications_influencing_first_click_product_post
                )
            },
            NotificationMapper(
                type = Influencing.TEN_CLICK_PRODUCT_POST
            ) { context: Context, item: ActivityFeedUIItem, callback: ActivityFeedAdapter.Callback?
                ->
                context.formatSpannable(
                    R.string.notifications_influencing_ten_click_product_post
                )
            },
            NotificationMapper(
                type = Influencing.FIRST_CLICK_PRODUCT_COMMENT
            ) { context: Context, item: ActivityFeedUIItem, callback: ActivityFeedAdapter.Callback?
                ->
                context.formatSpannable(
                    R.string.notifications_influencing_first_click_product_comment
                )
            },
            NotificationMapper(
                type = Influencing.TEN_CLICK_PRODUCT_COMMENT
            ) { context: Context, item: ActivityFeedUIItem, callback: ActivityFeedAdapter.Callback?
                ->
                context.formatSpannable(
                    R.string.notifications_influencing_ten_click_product_comment
                )
            },
            NotificationMapper(
                type = Influencing.USER_PURCHASE_WAS_TRACKED_POST
            ) { context: Context, entry: ActivityFeedUIItem, callback: ActivityFeedAdapter.Callback?
                ->
                val merchantName = getMerchantName(entry)
                // A null or blank merchant name switches to a fallback sentence with no
                // placeholder, so the template is never filled with an empty merchant; the
                // fallback is wrapped in a SpannableString.
                if (merchantName.isNullOrBlank()) {
                    SpannableString(ResourcesUtils.getString(context, R.string.notifications_influencing_user_purchase_was_tracked_post_fallback))
                } else {
                    val resString =
                        R.string.notifications_influencing_user_purchase_was_tracked_post
                    context.formatSpannable(resString, merchantName to null)
                }
            },
            NotificationMapper(
                type = Influencing.USER_PURCHASE_WAS_TRACKED_COMMENT
            ) { context: Context, entry: ActivityFeedUIItem, callback: ActivityFeedAdapter.Callback?
                ->
                val merchantName = getMerchantName(entry)
                // Same choice as the post variant, with the comment texts.
                if (merchantName.isNullOrBlank()) {
                    SpannableString(ResourcesUtils.getString(context, R.string.notifications_influencing_user_purchase_was_tracked_comment_fallback))
                } else {
                    val resString =
                        R.string.notifications_influencing_user_purchase_was_tracked_comment
                    context.formatSpannable(resString, merchantName to null)
                }
            }
        )
    }

    /*
     * REFERRAL
     */
    internal val referralNotificationsMappers: List<NotificationMapper> by lazy {
        listOf<NotificationMapper>(
            NotificationMapper(
                type = Referral.REGISTERED_USER
            ) { context: Context, entry: ActivityFeedUIItem, callback: ActivityFeedAdapter.Callback?
                ->
                val resString = R.string.notifications_referral_registered_user
                val innerText = getUserLinkText(context, entry).toString()
                context.formatSpannable(
                    resString,
                    innerText to TypefaceManager.Type.POPPINS_BOLD
                )
            },
            NotificationMapper(
                type = Referral.ELIGIBLE_FOR_REWARD
            ) { context: Context, entry: ActivityFeedUIItem, callback: ActivityFeedAdapter.Callback?
                ->
                val resString = R.string.notifications_referral_eligible_for_reward
                val innerText = getUserLinkText(context, entry).toString()
                context.formatSpannable(
                    resString,
                    innerText to TypefaceManager.Type.POPPINS_BOLD
                )
            }
        )
    }

    /*
     * SALES
     */
    internal val salesNotificationsMappers: List<NotificationMapper> by lazy {
        // Delegates to getSalesPurchaseTrackedText, which reads the sale fields rather than users.
        listOf<NotificationMapper>(
            NotificationMapper(
                type = Sales.PURCHASE_TRACKED
            ) { context: Context, entry: ActivityFeedUIItem, callback: ActivityFeedAdapter.Callback? ->
                getSalesPurchaseTrackedText(context, entry)
            }
        )
    }

    /*
     * TRANSACTIONS
     */
    internal val transactionsNotificationsMappers: List<NotificationMapper> by lazy {
        // Delegates to getWesharesAvailableText, which reads value, merchant and the entry date.
        listOf<NotificationMapper>(
            NotificationMapper(
                type = Transactions.WESHARES_AVAILABLE
            ) { context: Context, entry: ActivityFeedUIItem, callback: ActivityFeedAdapter.Callback? ->
                getWesharesAvailableText(
                    context, entry
                )
            }
        )
    }

    /*
     * FOLLOWERS
     */
    internal val followersNotificationsMappers: List<NotificationMapper> by lazy {
        listOf<NotificationMapper>(
            NotificationMapper(
                type = Followers.START
            ) { context: Context, entry: ActivityFeedUIItem, callback: ActivityFeedAdapter.Callback?
                ->
                val resString = R.string.notifications_followers_start
                val innerText = getUserLinkText(context, entry).toString()
                context.formatSpannable(
                    resString,
                    innerText to TypefaceManager.Type.POPPINS_BOLD
                )
            }
        )
    }

    /*
     * USERS
     */
    internal val usersNotificationsMappers: List<NotificationMapper> by lazy {
        // Type-only mappers, like the replies and interactions groups.
        listOf<NotificationMapper>(
            NotificationMapper(
                type = Users.USER_HIDDEN
            ), NotificationMapper(
                type = Users.FOLLOWED_BY_USERS
            )
        )
    }

    /**************
     * MAPPERS END
     **************/

    private fun getUserLinkText(context: Context, userEntry: ActivityFeedUIItem?): Spannable {
        // Tries the user lists in a fixed priority: liking users, then comment users, followees,
        // followers. The first list that is non-null and non-empty wins, because the list overload
        // returns null for an empty list and the chain falls through. With no list set, the
        // entry's data user is used; with a null entry that is null, which gives the "you" text.
        val singleUser = userEntry?.likingUsers?.let { users: List<User> -> getUserLinkText(users, context) }
        if (singleUser != null) {
            return singleUser
        }
        userEntry?.commentsUsers?.let { getUserLinkText(it, context) }?.let {
            return it
        }
        userEntry?.followeeUsers?.let { getUserLinkText(it, context) }?.let {
            return it
        }
        userEntry?.followersUsers?.let { getUserLinkText(it, context) }?.let {
            return it
        }

        return getUserLinkText(userEntry?.dataUser, context)
    }

    private fun getUserLinkText(user: User?, context: Context): Spannable {
        // Another user gets an @ before the username, and a missing username gives just "@". A
        // null user or the current user (isMe) gets the localized "you" string instead.
        val value: String =
            if (user != null && !user.isMe()) "@".plus(user.username ?: "") else context.getString(R.string.notifications_you)

        return value.validateAsSpannable()
    }

    private fun getUserLinkText(users: List<User>?, context: Context): Spannable? {
        // Null or empty returns null so the caller moves on to its next source of users.
        if (users.isNullOrEmpty()) return null

        // One user is shown like a single user link, as @username or "you".
        if (users.size < 2) {
            return getUserLinkText(users.first(), context)
        }

        // Used only in the three-or-more case; it is simply the last user in the list.
        val filtered = users.last()
        val value: String
        if (users.size == 2) {
            // Two users are shown by full name, not username, and each missing name becomes an
            // empty string.
            val namesPreparation = users.map {
                it.fullName ?: ""
            }
            value = context.getString(
                R.string.notifications_two_users,
                namesPreparation[0],
                namesPreparation[1]
            )
        } else {
            // Three or more users show the last user's full name plus the count of the others. For
            // five users that is the fifth user's name and 4.
            value = context.getString(
                R.string.notifications_many_users,
                filtered.fullName ?: "",
                users.size-1
            )
        }

        return value.validateAsSpannable()
    }

    private fun isQuestion(post: Post?): Boolean {
        // A null post or a null post type is not a question.
        return post?.postType == PostType.QUESTION
    }

    private fun getPostLinkText(
        context: Context,
        post: Post?,
        user: User?,
        dataUser: User?,
        defaultSpan: Spannable? = null
    ): Spannable {
        // A supplied defaultSpan wins outright. Otherwise, the current user as owner gives the
        // "your question/post" wording. An owner whose id differs from the data user's id,
        // including when the data user is null, gives the owner's full name in the template. A
        // null owner, or one matching the data user, gives the "their own" wording. Each case
        // picks the question or post variant by the post's type.
        val defaultString = defaultSpan ?: when {
            user != null && user.isMe() -> {
                context.getString(
                    if (isQuestion(post)) {
                        R.string.notifications_your_question_interaction
                    } else R.string.notifications_your_post_interaction
                )
            }
            user != null && user.id != dataUser?.id -> {
                val resString =
                    if (isQuestion(post)) R.string.notifications_user_question_interaction else R.string.notifications_user_post_interaction
                context.formatSpannable(resString, user.fullName to null)
            }
            else -> context.getString(
                if (isQuestion(post)) R.string.notifications_their_own_question_interaction else R.string.notifications_their_own_post_interaction
            )
        }
        return defaultString.validateAsSpannable()
    }

    internal fun getSalesPurchaseTrackedText(context: Context, item: ActivityFeedUIItem?): Spannable {
        // A new formatter is made per call, with two-digit fields, so hour 9 and minute 5 print as
        // "09:05". The time zone is forced to UTC, so the sale time prints as UTC rather than
        // device time.
        val formatter = SimpleDateFormat("HH:mm, dd/MM/yy", Locale.getDefault()).apply {
            timeZone = TimeZone.getTimeZone("UTC")
        }
        // A missing sale time falls back to the current moment, so the text then shows when it was
        // built.
        val date = item?.newsfeedEntry?.data?.saleAt ?: Date()
        val dateAsString = formatter.format(date)
        val grossSaleValue = item?.newsfeedEntry?.data?.grossSaleValue
        val merchant = item?.newsfeedEntry?.data?.merchantName
        // Value and merchant are passed as they are, null included, to the string template.
        val text = context.getString(
            R.string.notifications_sales_purchase_tracked,
            grossSaleValue,
            merchant,
            dateAsString
        )
        // Returned as a builder over the plain text, with no spans added.
        return SpannableStringBuilder(text)
    }

    internal fun getTargetPostsTypeString(context: Context, entry: ActivityFeedUIItem): String? {
        val postsStrings = ArrayList<Spannable>()
        // Collects a link text for every post in posts and for singlePost. The collected texts are
        // only checked for emptiness below, so the result depends only on whether any post exists
        // and on the first post's type.
        val proceedPostWithOwner: (Pair<Post, User?>) -> Unit = { postWithOwner: Pair<Post, User?> ->
            postsStrings += getPostLinkText(context, postWithOwner.first, postWithOwner.second, entry.feedUser)
        }
        entry.posts?.forEach(proceedPostWithOwner)
        entry.singlePost?.let(proceedPostWithOwner)

        if (postsStrings.isEmpty()) {
            return null
        }

        // The type word follows the first entry of posts only. When just singlePost is set, target
        // is null and the result is the "post" word, even for a question.
        val target = entry.posts?.firstOrNull()?.first
        if (isQuestion(target)) {
            return ResourcesUtils.getString(context, R.string.notifications_posts_type_question)
        }
        return ResourcesUtils.getString(context, R.string.notifications_posts_type_post)
    }

    internal fun getWesharesAvailableText(context: Context, item: ActivityFeedUIItem?): Spannable {
        // Unlike the sales text, this formatter keeps the default time zone. The date comes from
        // the entry itself rather than its data's saleAt, falling back to the current moment.
        val formatter = SimpleDateFormat("HH:mm, dd/MM/yy", Locale.getDefault())
        val date = item?.newsfeedEntry?.date ?: Date()
        val dateAsString = formatter.format(date)
        val grossSaleValue = item?.newsfeedEntry?.data?.grossSaleValue
        val merchant = item?.newsfeedEntry?.data?.merchantName
        val text = context.getString(
            R.string.notifications_transactions_weshares_available,
            grossSaleValue,
            merchant,
            dateAsString
        )
        return SpannableStringBuilder(text)
    }

    internal fun getMerchantName(item: ActivityFeedUIItem?): String? {
        // Null when the item, its entry, its data or the name is missing; the influencing mappers
        // then use their fallback text.
        return item?.newsfeedEntry?.data?.merchantName
    }

    private fun getNotificationMapper(item: ActivityFeedUIItem?): NotificationMapper? {
        // Linear scan of the combined list by type name, so the first match in group order wins. A
        // null item compares against a null type, and no match gives null.
        return notificationsMappers.firstOrNull {
            it.type.typeName == item?.newsfeedEntry?.type
        }
    }

    private fun isValidMessage(
        mapper: NotificationMapper?,
        context: Context,
        item: ActivityFeedUIItem,
        callback: ActivityFeedAdapter.Callback?
    ): Boolean {
        // Builds the full text just to test it. A missing mapper, a missing message lambda or a
        // null result all count as length zero and give false.
        return ((mapper?.message?.invoke(context,
            item,
            callback)?.length?:0)>0)
    }

    fun getMessage(
        context: Context,
        item: ActivityFeedUIItem?,
        callback: ActivityFeedAdapter.Callback
    ): Spannable? {
        // A null item, or an entry type with no mapper, gives null; the callback is handed to the
        // mapper's lambda.
        item ?: return null
        val mapper = getNotificationMapper(item)
        return mapper?.message?.invoke(context, item, callback)
    }

    /**
     * Works on the item argument, not the receiver. It runs the mapper's message lambda only for
     * what the lambda does and discards the built text; a null item does nothing.
     */
    fun ActivityFeedUIItem.invokeAction(
        context: Context,
        item: ActivityFeedUIItem?,
        callback: ActivityFeedAdapter.Callback
    ) {
        item ?: return
        val mapper = getNotificationMapper(item)
        mapper?.message?.invoke(context, item, callback)
    }

    fun isSupportedNewsfeedEntry(
        entry: ActivityFeedUIItem,
        context: Context,
        callback: ActivityFeedAdapter.Callback?
    ): Boolean {
        // An entry is supported exactly when a mapper matches its type and that mapper produces
        // non-empty text. The text is built once here and again by getMessage.
        return isValidMessage(getNotificationMapper(entry), context, entry, callback)
    }
}
