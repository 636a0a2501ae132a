package com.solnovan.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;
import com.solnovan.testing.BackendServer;
import com.solnovan.testing.ScreenDriver;
import com.solnovan.ui.activity.CommentsActivity;
import com.solnovan.ui.activity.HashtagSearchActivity;
import com.solnovan.ui.activity.InboxActivity;
import com.solnovan.ui.activity.LikesActivity;
import com.solnovan.ui.activity.MainActivity;
import com.solnovan.ui.activity.PostDetailActivity;
import com.solnovan.ui.activity.ProductDetailActivity;
import com.solnovan.ui.activity.ProfileActivity;


import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Jobs: main screen, home feed, post actions; through the app's own screens from the start. */
@RunWith(RobolectricTestRunner.class)
public class FeedJobsTest {

    private static ScreenDriver signedInAsAlice() {
        return new ScreenDriver(System.out).start().signIn("alice", "Password1");
    }

    /** A first session opens on Discover; the Feed tab then shows the followed users' posts from the server; both tabs open again; a post's author name opens the author's profile. */
    @Test
    public void homeFeedShowsPostsAfterSwitchingFromDiscover() {
        ByteArrayOutputStream seen = new ByteArrayOutputStream();
        ScreenDriver d = new ScreenDriver(new PrintStream(seen, true)).start().signIn("alice", "Password1");
        assertEquals(MainActivity.class, d.current().getClass());
        assertNotNull(d.find("@shopping_pager"));
        assertNotNull(d.find("@main_default_static_toolbar"));
        d.tap("@action_feed").settle(3000);
        assertNotNull(d.find("Morning tea in style #home #kitchen"));
        // The card reads author (and its menu), photo, caption, products, then its buttons.
        assertNotNull(d.find("More"));
        assertTrue(top(d.find("@postUserName")) < top(d.find("@postMediaPager")) && top(d.find("@postMediaPager")) < top(d.find("@postDescription"))
                && top(d.find("@postDescription")) < top(d.find("@viewButton")) && top(d.find("@viewButton")) < top(d.find("@interactionsLikeBtn")));
        assertNotNull(((ImageView) d.find("@postMediaImageView")).getDrawable());
        // A slide shows its colour behind its headline; a tap on its text opens its link.
        assertEquals(0xFF2A3B8F, ((ColorDrawable) d.find("@homeSlideBackground").getBackground()).getColor());
        assertTrue(d.find("@slideTextFrame").getHeight() > 0 && d.find("Invite friends").getGlobalVisibleRect(new Rect()));
        d.tap("Invite friends");
        assertTrue(seen.toString().contains("outside the app: Intent { act=android.intent.action.VIEW dat=https://market.example/"));
        // The greeting values alice's shares as the Dashboard does.
        assertEquals("Your shares are worth £36.90", ((TextView) d.find("@weSharesEarnText")).getText().toString());
        assertNull("the CREATE panel waits for a tap", d.find("Ask a question"));
        // The tabs sit below the feed, and the CREATE panel opens where a person sees it.
        assertTrue(d.find("@bottomNavigation").getTop() >= d.find("@fragment_container").getBottom());
        assertTrue(d.tap("@action_create_new_content").find("Ask a question").getGlobalVisibleRect(new Rect()));
        d.back();
        d.tap("@action_discover").settle(2000);
        assertNotNull(d.find("Summer sale"));
        d.tap("@action_feed").settle(3000);
        assertNotNull(d.find("Morning tea in style #home #kitchen"));
        d.tap("@postUserName").settle(3000);
        assertEquals(ProfileActivity.class, d.current().getClass());
        assertEquals("Carol Cole", ((TextView) d.find("@nameTextView")).getText().toString());
    }

    /** The comment button under a feed post opens that post's comments. */
    @Test
    public void commentButtonOpensComments() {
        ScreenDriver d = signedInAsAlice();
        d.tap("@action_feed").settle(3000);
        d.tap("@interactionsCommentBtn").settle(3000);
        assertEquals(CommentsActivity.class, d.current().getClass());
        assertNotNull(d.find("Comments"));
    }

    /** A comment typed under a feed post is sent to the server and listed on the comments screen; its hashtag, used by no post, opens an empty hashtag feed that says so. */
    @Test
    public void commentAddedToPostIsListed() throws Exception {
        ScreenDriver d = new ScreenDriver(System.out).start().signIn("bob", "Secret123");
        d.tap("@action_feed").settle(3000);
        d.tap("@interactionsCommentBtn").settle(3000);
        d.type("@commentEditText", "Lovely cup #teatime").tap("@closeButton").settle(3000);
        assertTrue(BackendServer.log().contains("POST /v3/comments -> 200"));
        assertNotNull(d.find("Lovely cup #teatime"));
        d.tap("#teatime").settle(3000);
        assertEquals(HashtagSearchActivity.class, d.current().getClass());
        assertNotNull(d.find("No posts with this hashtag yet"));
    }

    /** The share button under a feed post asks the server for the post's share link. */
    @Test
    public void shareButtonAsksForTheShareLink() throws Exception {
        ScreenDriver d = signedInAsAlice();
        d.tap("@action_feed").settle(3000);
        d.tap("@interactionsShareBtn").settle(2000);
        assertTrue(BackendServer.log().contains("POST /v3/share -> 200"));
    }

    /** A hashtag in a feed post opens the hashtag feed. */
    @Test
    public void hashtagTapOpensHashtagFeed() {
        ScreenDriver d = signedInAsAlice();
        d.tap("@action_feed").settle(3000);
        TextView caption = (TextView) d.find("Morning tea in style #home #kitchen");
        Spanned text = (Spanned) caption.getText();
        int at = text.toString().indexOf("#home");
        text.getSpans(at, at + 1, ClickableSpan.class)[0].onClick(caption);
        d.settle(3000);
        assertEquals(HashtagSearchActivity.class, d.current().getClass());
        assertNull(d.find("@empty_result_title"));
        assertNull(d.find("@emptyViewText"));
    }

    /** Flag content on another user's post sends the chosen reason to the server. */
    @Test
    public void flagContentReportsThePost() throws Exception {
        ScreenDriver d = signedInAsAlice();
        d.tap("@action_feed").settle(3000);
        d.tap("@postActionsBtn").tap("@action_dialog_flag_post_btn").settle(1000);
        d.tap("Spam").settle(2000);
        assertTrue(BackendServer.log().contains("POST /v3/flags -> 200"));
        assertTrue(top(d.find("Thanks for your report")) < top(d.find("@description")) && top(d.find("@description")) < top(d.find("@doneButton")));
    }

    /** A post on the own profile opens its detail screen. */
    private static ScreenDriver ownPostDetail(String user, String password) {
        ScreenDriver d = new ScreenDriver(System.out).start().signIn(user, password);
        d.tap("@action_profile").settle(3000).tap("@postProductImage").settle(3000);
        assertEquals(PostDetailActivity.class, d.current().getClass());
        return d;
    }

    /** The post detail loads the post; the like button likes it (its summary line opens the likers) and a second tap unlikes it. */
    @Test
    public void postDetailLikesAndUnlikes() {
        ScreenDriver d = ownPostDetail("alice", "Password1");
        assertNotNull(d.find("Best running shoes I own #running @bob"));
        d.tap("@interactionsLikeBtn").settle(2000);
        assertEquals("2", ((TextView) d.find("@interactionsLikes")).getText().toString());
        d.tap("Liked by you and 1 other").settle(3000);
        assertEquals(LikesActivity.class, d.current().getClass());
        d.back();
        d.tap("@interactionsLikeBtn").settle(2000);
        assertEquals("1", ((TextView) d.find("@interactionsLikes")).getText().toString());
    }

    /** Deleting the own post from its detail asks first, removes it on the server and closes the screen. */
    @Test
    public void postDetailDeletesOwnPost() throws Exception {
        ScreenDriver d = ownPostDetail("bob", "Secret123");
        d.tap("@postActionsBtn").tap("@action_dialog_report_delete_button").tap("OK").settle(3000);
        assertTrue(BackendServer.log().contains("DELETE /v3/posts/by-post-id/p3 -> 200"));
        assertEquals(MainActivity.class, d.current().getClass());
    }

    /** A product tagged in the post opens its product detail. */
    @Test
    public void postDetailOpensTaggedProduct() {
        ScreenDriver d = ownPostDetail("alice", "Password1");
        d.tap("@viewButton").settle(3000);
        assertEquals(ProductDetailActivity.class, d.current().getClass());
    }

    /** A long press on the like count opens who liked the post, with follow buttons. */
    @Test
    public void longPressOnLikesOpensLikers() {
        ScreenDriver d = ownPostDetail("alice", "Password1");
        d.find("@interactionsLikes").performLongClick();
        d.settle(3000);
        assertEquals(LikesActivity.class, d.current().getClass());
    }

    /** The comment input, under the list, offers its send button (labelled Send) for text, and none for blank text. */
    @Test
    public void blankCommentIsRefused() {
        ScreenDriver d = signedInAsAlice();
        d.tap("@action_feed").settle(3000).tap("@interactionsCommentBtn").settle(3000);
        assertTrue(d.find("Say what you think").getHeight() >= 40 && d.find("@commentsRecyclerView").getBottom() <= d.find("@fragmentContainer").getTop());
        d.type("@commentEditText", "   ");
        assertNull(d.find("@closeButton"));
        d.type("@commentEditText", "Lovely cup");
        assertTrue(d.find("@closeButton") != null && d.find("Send") != null);
    }

    /** The bell in the Profile tab's app bar opens the notifications inbox; its items come from the server and open their screen. */
    @Test
    public void bellOpensInbox() throws Exception {
        ScreenDriver d = signedInAsAlice();
        d.tap("@action_profile").settle(3000).tap("@static_search_tb_inbox_img").settle(3000);
        assertEquals(InboxActivity.class, d.current().getClass());
        assertTrue(BackendServer.log().contains("POST /v3/activity-feed -> 200"));
        View row = withText(d.find("@recyclerView"), "@bob liked your post");
        while (!row.isClickable()) row = (View) row.getParent();
        row.performClick();
        d.settle(3000);
        assertEquals(PostDetailActivity.class, d.current().getClass());
    }

    /** Blocking a post's author from the feed sends the block to the server. */
    @Test
    public void blockUserFromFeed() throws Exception {
        ScreenDriver d = new ScreenDriver(System.out).start().signIn("bob", "Secret123");
        d.tap("@action_feed").settle(3000);
        d.tap("@postActionsBtn").tap("@action_dialog_block_edit_button");
        assertTrue(d.find("@titleTopText").getBottom() <= d.find("@positiveButton").getTop());
        d.tap("@positiveButton").settle(3000);
        assertTrue(BackendServer.log().contains("POST /v3/users/by-user-id/u1/block -> 200"));
    }

    /** Fay's blocked people list in Settings unblocks Carol. */
    @Test
    public void unblockUserFromSettings() throws Exception {
        ScreenDriver d = new ScreenDriver(System.out).start().signIn("fay", "Fay12345");
        d.tap("@action_profile").settle(3000).tap("@static_search_tb_settings_btn");
        for (int i = 0; i < 6 && d.find("Blocked people") == null; i++) d.scroll("@settings_recycler_view");
        d.tap("Blocked people").settle(3000);
        d.tap("Unblock").settle(3000);
        assertTrue(BackendServer.log().contains("POST /v3/users/by-user-id/u3/unblock -> 200"));
        assertEquals("Block", ((TextView) d.find("@followButton")).getText().toString());
    }

    /** The comments of the first post in the user's feed. */
    private static ScreenDriver feedPostComments(String user, String password) {
        ScreenDriver d = new ScreenDriver(System.out).start().signIn(user, password);
        d.tap("@action_feed").settle(3000).tap("@interactionsCommentBtn").settle(3000);
        assertEquals(CommentsActivity.class, d.current().getClass());
        return d;
    }

    private static boolean logged(String start) throws Exception {
        return BackendServer.log().stream().anyMatch(l -> l.startsWith(start) && l.endsWith("-> 200"));
    }

    /** On Hal's post, a long press on his own comment offers Edit and Delete: the edit is saved on the server and listed, the delete removes it. */
    @Test
    public void ownCommentIsEditedThenDeleted() throws Exception {
        ScreenDriver d = feedPostComments("hal", "Hal12345");
        d.type("@commentEditText", "Comfy too").tap("@closeButton").settle(3000);
        d.find("Comfy too").performLongClick();
        d.settle(1000).tap("Edit").type("@commentEditText", "Comfy and light").tap("@closeButton").settle(3000);
        assertTrue(logged("PUT /v3/comments/by-comment-id/"));
        d.find("Comfy and light").performLongClick();
        d.settle(1000).tap("Delete").settle(3000);
        assertTrue(logged("DELETE /v3/comments/by-comment-id/"));
        assertNull(d.find("Comfy and light"));
    }

    /** Carol's avatar on her comment opens her profile; the reply action under her comment starts the input with "@carol ", and the reply is posted. */
    @Test
    public void replyToACommentIsPosted() throws Exception {
        ScreenDriver d = feedPostComments("hal", "Hal12345");
        d.tap("@commentImage").settle(3000);
        assertEquals("Carol Cole", ((TextView) d.find("@nameTextView")).getText().toString());
        d.back().settle(1000);
        d.tap("Replying to carol");
        assertEquals("@carol ", ((TextView) d.find("@commentEditText")).getText().toString());
        d.type("@commentEditText", "@carol thanks!").tap("@closeButton").settle(3000);
        assertTrue(logged("POST /v3/comments "));
        assertNotNull(withText(d.find("@commentsRecyclerView"), "@carol thanks!"));
    }

    /** A comment's like button likes Carol's comment on the server; a long press on it opens the comment's likers. */
    @Test
    public void commentIsLikedAndItsLikersOpen() throws Exception {
        ScreenDriver d = feedPostComments("hal", "Hal12345");
        // Carol's row reads author, text, then the heart; nobody has liked it yet
        assertTrue(top(d.find("Carol Cole")) < top(d.find("Looks great")) && top(d.find("Looks great")) < top(d.find("@commentContainerSubTitle")));
        d.find("@commentContainerSubTitle").performLongClick();
        assertNotNull(d.settle(3000).find("No likes yet"));
        d.back().settle(1000);
        d.tap("@commentContainerSubTitle").settle(2000);
        assertTrue(logged("POST /v3/comments/by-comment-id/c4/like"));
        d.find("@commentContainerSubTitle").performLongClick();
        d.settle(3000);
        assertEquals(LikesActivity.class, d.current().getClass());
        assertEquals("@hal", ((TextView) d.find("@usernameTextView")).getText().toString());
    }

    /** A long press on a wishlist's like button opens who liked it (Bob), with follow buttons. */
    @Test
    public void wishlistLikersOpenWithFollowButtons() throws Exception {
        ScreenDriver d = signedInAsAlice();
        d.tap("@action_profile").settle(3000);
        ((TabLayout) d.find("@profileTabs")).getTabAt(2).select();
        d.settle(1500).tap("Running kit").settle(2500);
        d.find("@interactionsLikeBtn").performLongClick();
        d.settle(3000);
        assertEquals(LikesActivity.class, d.current().getClass());
        assertEquals("@bob", ((TextView) d.find("@usernameTextView")).getText().toString());
        // Alice follows Bob unless his block (blockUserFromFeed) ended it: one of two taps is a Follow.
        d.tap("@followButton").settle(1500).tap("@followButton").settle(1500);
        assertTrue(BackendServer.log().stream().anyMatch(l -> l.startsWith("POST /v3/users/by-user-id/u2/follow ")));
    }

    /** Carol's post has no comments: its comments screen shows the empty panel with her name. */
    @Test
    public void postWithoutCommentsShowsTheEmptyPanel() {
        ScreenDriver d = feedPostComments("alice", "Password1");
        assertNotNull(d.find("Be the first to comment on Carol"));
    }

    /** Ivy blocks Gus from his comment's menu: the block reaches the server and his comment leaves the list. */
    @Test
    public void blockedUsersCommentsAreHidden() throws Exception {
        ScreenDriver d = feedPostComments("ivy", "Ivy12345");
        d.find("Nice plant").performLongClick();
        d.settle(1000).tap("Block user").tap("@positiveButton").settle(3000);
        assertTrue(logged("POST /v3/users/by-user-id/u7/block"));
        assertNull(d.find("Nice plant"));
    }

    private static int top(View view) {
        int[] at = new int[2];
        view.getLocationOnScreen(at);
        return at[1];
    }

    /** A view showing the text (ScreenDriver.find reads "@..." as an id). */
    private static View withText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = withText(((ViewGroup) view).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }
}
