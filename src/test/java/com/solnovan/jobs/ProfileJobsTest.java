package com.solnovan.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import com.solnovan.testing.ScreenDriver;
import com.solnovan.ui.activity.FollowActivity;
import com.solnovan.ui.activity.MainActivity;
import com.solnovan.ui.activity.wishlist.CreateNewWishlistActivity;
import com.solnovan.ui.activity.wishlist.WishlistsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Issue 11: wishlists, profiles, followers, through the app's screens from the start. */
@RunWith(RobolectricTestRunner.class)
public class ProfileJobsTest {

    private static ScreenDriver ownProfile() {
        ScreenDriver d = new ScreenDriver(System.out).start();
        d.signIn("alice", "Password1");
        assertEquals(MainActivity.class, d.current().getClass());
        return d.tap("@action_profile").settle(2000);
    }

    private static String text(ScreenDriver d, String target) {
        View v = d.find(target);
        assertNotNull(target + " not shown", v);
        return String.valueOf(((TextView) v).getText());
    }

    @Test
    public void profileWishlistsTabOpensAWishlistWithItsProducts() {
        ScreenDriver d = ownProfile();
        assertEquals("Alice Archer", text(d, "@nameTextView"));
        d.tap("Wishlists (2)").settle(1500);
        assertNotNull(d.find("Birthday ideas"));
        d.tap("Running kit").settle(2500);
        assertEquals(WishlistsActivity.class, d.current().getClass());
        assertNotNull(d.find("Trail Runner 2"));
        assertNotNull(d.find("City Sneaker White"));
    }

    @Test
    public void newWishlistRefusesAnEmptyTitleThenIsCreatedAndOpened() {
        ScreenDriver d = ownProfile();
        d.tap("Wishlists (2)").settle(1500);
        d.tap("@fragment_profile_content_create_new_wishlist_btn").settle(1000);
        assertEquals(CreateNewWishlistActivity.class, d.current().getClass());

        d.type("@collection_title_et", "   ");
        assertFalse(d.find("@create_new_wishlist_btn").isEnabled());

        d.type("@collection_title_et", "Gift ideas").tap("@create_new_wishlist_btn").settle(4500);
        assertEquals(WishlistsActivity.class, d.current().getClass());
        assertNotNull(d.find("Gift ideas"));
    }

    @Test
    public void followingListUnfollowsFromItsToggle() {
        ScreenDriver d = ownProfile();
        TextView counts = (TextView) d.find("@profileFollowersFollowings");
        ClickableSpan[] spans = ((Spanned) counts.getText()).getSpans(0, counts.length(), ClickableSpan.class);
        spans[1].onClick(counts); // "2 following"
        d.settle(2500);
        assertEquals(FollowActivity.class, d.current().getClass());
        assertNotNull(d.find("Carol Cole"));
        assertEquals("Following", text(d, "@followButton"));
        d.tap("@followButton").settle(1500);
        assertEquals("Follow", text(d, "@followButton"));
    }
}
