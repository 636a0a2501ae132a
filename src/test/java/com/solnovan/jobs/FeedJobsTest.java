package com.solnovan.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.solnovan.testing.ScreenDriver;
import com.solnovan.ui.activity.CommentsActivity;
import com.solnovan.ui.activity.MainActivity;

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
}
