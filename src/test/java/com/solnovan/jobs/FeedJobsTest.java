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
import com.solnovan.ui.activity.MainActivity;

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
        return new ScreenDriver(System.out).start().signIn("alice", "Password1");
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

    /** The share button under a feed post asks the server for the post's share link. */
    @Test
    public void shareButtonAsksForTheShareLink() throws Exception {
        ScreenDriver d = signedInAsAlice();
        d.tap("@action_feed").settle(3000);
        d.tap("@interactionsShareBtn").settle(2000);
        assertTrue(stubLog().contains("POST /v3/share -> 200"));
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
    }

    /** Flag content on another user's post sends the chosen reason to the server. */
    @Test
    public void flagContentReportsThePost() throws Exception {
        ScreenDriver d = signedInAsAlice();
        d.tap("@action_feed").settle(3000);
        d.tap("@postActionsBtn").tap("@action_dialog_flag_post_btn").settle(1000);
        d.tap("Spam").settle(2000);
        assertTrue(stubLog().contains("POST /v3/flags -> 200"));
    }
}
