package com.solnovan.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import com.solnovan.testing.ScreenDriver;
import com.solnovan.ui.activity.CommentsActivity;
import com.solnovan.ui.activity.HashtagSearchActivity;
import com.solnovan.ui.activity.InboxActivity;
import com.solnovan.ui.activity.LikesActivity;
import com.solnovan.ui.activity.MainActivity;
import com.solnovan.ui.activity.PostDetailActivity;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Jobs of issue 9: main screen, home feed, post actions; through the app's own screens from the start. */
@RunWith(RobolectricTestRunner.class)
public class FeedJobsTest {

    private static ScreenDriver signedInAsAlice() {
        ScreenDriver d = new ScreenDriver(System.out).start();
        d.tap("Sign in");
        d.type("@usernameEditText", "alice");
        d.type("@passwordEditText", "Password1");
        d.tap("@continueButton");
        return d.settle(4000);
    }

    /** A first session opens on Discover; the Feed tab then shows the followed users' posts from the server. */
    @Test
    public void homeFeedShowsPostsAfterSwitchingFromDiscover() {
        ScreenDriver d = signedInAsAlice();
        assertEquals(MainActivity.class, d.current().getClass());
        assertNotNull(d.find("@shopping_pager"));
        d.tap("@action_feed").settle(3000);
        assertNotNull(d.find("Morning tea in style #home #kitchen"));
        assertNotNull(d.find("Invite friends"));
    }

    /** The comment button under a feed post opens that post's comments. */
    @Test
    public void commentButtonOpensComments() {
        ScreenDriver d = signedInAsAlice();
        d.tap("@action_feed").settle(3000);
        d.tap("@interactionsCommentBtn").settle(3000);
        assertEquals(CommentsActivity.class, d.current().getClass());
    }

    private static List<String> stubLog() throws Exception {
        return Files.readAllLines(new File(System.getProperty("java.io.tmpdir"), "stub-server.log").toPath());
    }

    /** Alice's own post p1 opened from her notifications inbox (bob liked it). */
    private static ScreenDriver ownPostFromInbox() {
        ScreenDriver d = signedInAsAlice();
        d.tap(NOTIFICATIONS).settle(3000);
        assertEquals(InboxActivity.class, d.current().getClass());
        return d.tap(INBOX_LIKE_ITEM).settle(3000);
    }

    private static final String NOTIFICATIONS = "@inboxImage";
    private static final String INBOX_LIKE_ITEM = "@feedContent";

    /** The inbox lists what others did; tapping the like entry opens the liked post. */
    @Test
    public void inboxItemOpensPostDetail() {
        ScreenDriver d = ownPostFromInbox();
        assertEquals(PostDetailActivity.class, d.current().getClass());
        assertNotNull(d.find("Best running shoes I own #running @bob"));
    }

    /** Like, then share, from post detail reach the server. */
    @Test
    public void postDetailLikesAndSharesThePost() throws Exception {
        ScreenDriver d = ownPostFromInbox();
        d.tap("@interactionsLikeBtn").settle(2000);
        d.tap("@interactionsShareBtn").settle(2000);
        List<String> log = stubLog();
        assertTrue(log.contains("POST /v3/posts/by-post-id/p1/like -> 200"));
        assertTrue(log.contains("POST /v3/share -> 200"));
    }

    /** The owner deletes a post through its action menu and a confirmation. */
    @Test
    public void ownPostIsDeleted() throws Exception {
        ScreenDriver d = ownPostFromInbox();
        d.tap("@postActionsButton").tap("Delete post").settle(1000);
        d.tap("@button1").settle(3000);
        assertTrue(stubLog().contains("DELETE /v3/posts/by-post-id/p1 -> 200"));
    }

    /** A hashtag in a feed post opens the hashtag feed with the posts carrying it. */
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
        assertNotNull(d.find("This lamp lights up my desk #home"));
    }

    /** Long-press on the like button opens who liked the post. */
    @Test
    public void longPressOnLikeOpensLikes() {
        ScreenDriver d = signedInAsAlice();
        d.tap("@action_feed").settle(3000);
        d.find("@interactionsLikeBtn").performLongClick();
        d.settle(3000);
        assertEquals(LikesActivity.class, d.current().getClass());
    }

    /** Flag content on another user's post sends the chosen reason for that post. */
    @Test
    public void flagContentReportsThePost() throws Exception {
        ScreenDriver d = signedInAsAlice();
        d.tap("@action_feed").settle(3000);
        d.tap("@postActionsButton").tap("Flag content").settle(1000);
        d.tap(FLAG_REASON).settle(2000);
        assertTrue(stubLog().contains("POST /v3/flags -> 200"));
    }

    private static final String FLAG_REASON = "Spam";

    /** Block user on another user's post blocks its author after a confirmation. */
    @Test
    public void blockUserFromPost() throws Exception {
        ScreenDriver d = signedInAsAlice();
        d.tap("@action_feed").settle(3000);
        d.tap("@postActionsButton").tap("Block user").settle(1000);
        d.tap("@button1").settle(3000);
        assertTrue(stubLog().contains("POST /v3/users/by-user-id/u3/block -> 200"));
    }

    /** A comment typed on the comments screen is sent to the server. */
    @Test
    public void commentIsAdded() throws Exception {
        ScreenDriver d = signedInAsAlice();
        d.tap("@action_feed").settle(3000);
        d.tap("@interactionsCommentBtn").settle(3000);
        d.type(COMMENT_FIELD, "Lovely cup").tap(COMMENT_SEND).settle(3000);
        assertTrue(stubLog().contains("POST /v3/comments -> 200"));
    }

    private static final String COMMENT_FIELD = "@commentEditText";
    private static final String COMMENT_SEND = "@closeButton";
}
