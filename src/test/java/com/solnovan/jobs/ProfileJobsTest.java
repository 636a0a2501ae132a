/*
 * Signs in and walks the profile screens: the wishlists tab, creating, renaming and deleting
 * wishlists and products, wishlist likes, the followers and following lists, another user's
 * profile, saving a product to a new wishlist, the incomplete-profile prompt and the toolbar's
 * menus. Every test builds a fresh ScreenDriver through ownProfile, which signs in and opens the
 * profile tab, then chains steps on whatever screen is current. wishlistsTab, followCounts and
 * text act on that current screen, and the settle delays give asynchronous loads time before each
 * assertion. The expected names, counts and request log lines are those of the seeded accounts and
 * wishlists the backend serves.
 */
package com.solnovan.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Rect;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.solnovan.R;
import com.solnovan.testing.BackendServer;
import com.solnovan.testing.ScreenDriver;
import com.solnovan.ui.activity.FollowActivity;
import com.solnovan.ui.activity.MainActivity;
import com.solnovan.ui.activity.ProductDetailActivity;
import com.solnovan.ui.activity.ProfileActivity;
import com.solnovan.ui.activity.SettingsActivity;
import com.solnovan.ui.activity.wishlist.CreateNewWishlistActivity;
import com.solnovan.ui.activity.wishlist.EditWishlistCollectionActivity;
import com.solnovan.ui.activity.wishlist.WishlistsActivity;
import com.solnovan.ui.adapter.WeBaseRecyclerAdapter;
import com.solnovan.ui.toolbar.SearchToolbar;
import com.solnovan.ui.toolbar.SearchToolbarStates;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Wishlists, profiles, followers, through the app's screens from the start. */
@RunWith(RobolectricTestRunner.class)
public class ProfileJobsTest {

    private static ScreenDriver ownProfile() {
        // The account most tests use.
        return ownProfile("alice", "Password1");
    }

    private static ScreenDriver ownProfile(String user, String password) {
        ScreenDriver d = new ScreenDriver(System.out).start();
        d.signIn(user, password);
        // Checked here so a failed sign-in fails at once, and not later on a tap against the wrong
        // screen.
        assertEquals(MainActivity.class, d.current().getClass());
        return d.tap("@action_profile").settle(2000);
    }

    private static ScreenDriver wishlistsTab(ScreenDriver d) {
        ((TabLayout) d.find("@profileTabs")).getTabAt(2).select();
        return d.settle(1500);
    }

    /** Taps "n followers" (0) or "n following" (1) under the profile's bio. */
    private static ScreenDriver followCounts(ScreenDriver d, int span) {
        TextView counts = (TextView) d.find("@profileFollowersFollowings");
        // Spans come back in text order, so index 0 is the followers count and 1 the following
        // count; the cast fails if the text holds no spans, and an index past the spans found
        // throws.
        ClickableSpan[] spans = ((Spanned) counts.getText()).getSpans(0, counts.length(), ClickableSpan.class);
        // The span is clicked directly because it has no view of its own to tap.
        spans[span].onClick(counts);
        return d.settle(2500);
    }

    private static String text(ScreenDriver d, String target) {
        View v = d.find(target);
        // find returns null when nothing matching is shown, so this assertion names the missing
        // target instead of failing on the cast.
        assertNotNull(target + " not shown", v);
        // String.valueOf turns null text into "null", not an exception.
        return String.valueOf(((TextView) v).getText());
    }

    @Test
    public void profileWishlistsTabOpensAWishlistWithItsProducts() {
        ScreenDriver d = ownProfile();
        assertEquals("Alice Archer", text(d, "@nameTextView"));
        // getGlobalVisibleRect is true only when some part of the view is on screen.
        assertTrue(d.find("@profileTabs").getGlobalVisibleRect(new Rect()));
        RecyclerView pictures = (RecyclerView) wishlistsTab(d).find("@item_wishlist_image_recyclerview"); // the card's pictures come from its products
        // The adapter's first item must point at a product image path, and position 0 must already
        // have a bound view holder.
        assertTrue(((WeBaseRecyclerAdapter<?, ?>) pictures.getAdapter()).getData().get(0).toString().contains("/product-")
                && pictures.findViewHolderForAdapterPosition(0) != null); // and its first slot is laid out
        d.tap("Running kit").settle(2500);
        assertEquals(WishlistsActivity.class, d.current().getClass());
        assertNotNull(d.find("Trail Runner 2"));
        assertNotNull(d.find("City Sneaker White"));
        d.scroll(""); // the like/comment/share row and Search for products below the products
        assertTrue(d.find("Search for products").getGlobalVisibleRect(new Rect()));
    }

    @Test
    public void newWishlistRefusesAnEmptyTitleThenIsCreatedAndOpened() {
        ScreenDriver d = ownProfile();
        wishlistsTab(d).tap("@fragment_profile_content_create_new_wishlist_btn").settle(1000);
        assertEquals(CreateNewWishlistActivity.class, d.current().getClass());

        // A title of only spaces must leave the create button disabled, so blank counts as empty.
        d.type("@collection_title_et", "   ");
        assertFalse(d.find("@create_new_wishlist_btn").isEnabled());

        d.type("@collection_title_et", "Gift ideas").tap("@create_new_wishlist_btn").settle(4500);
        assertEquals(WishlistsActivity.class, d.current().getClass());
        assertNotNull(d.find("Gift ideas"));
    }

    @Test
    public void followingListUnfollowsFromItsToggle() throws Exception {
        ScreenDriver d = followCounts(ownProfile(), 1);
        assertEquals(FollowActivity.class, d.current().getClass());
        assertNotNull(d.find("Carol Cole"));
        assertEquals("Following", text(d, "@followButton"));
        // The toggle goes from Following to Follow and, on the second tap, follows again; the log
        // check below proves that follow reached the server with status 200.
        d.tap("@followButton").settle(1500);
        assertEquals("Follow", text(d, "@followButton"));
        d.tap("@followButton").settle(1500);
        assertTrue(BackendServer.log().contains("POST /v3/users/by-user-id/u3/follow -> 200"));
        wishlistsTab(d.tap("Carol Cole").settle(3000)); // her profile's empty Wishlists tab
        assertNotNull(d.find("@carol has no wishlists yet"));
    }

    @Test
    public void wishlistIsRenamedFromItsEditScreen() {
        ScreenDriver d = wishlistsTab(ownProfile()).tap("Birthday ideas").settle(2500);
        // Opens the actions menu, then taps its edit item.
        d.tap("@menuActionActions").tap("Edit collection").settle(1500);
        assertEquals(EditWishlistCollectionActivity.class, d.current().getClass());
        d.type("@collection_title_et", "Birthday list").tap("@menuActionSave").settle(2500);
        assertEquals(WishlistsActivity.class, d.current().getClass());
        assertNotNull(d.find("Birthday list"));
    }

    @Test
    public void wishlistLikeToggles() {
        ScreenDriver d = wishlistsTab(ownProfile()).tap("Running kit").settle(2500);
        // The count uses the singular for one and the plural otherwise: 1 like, 2 likes, 0 likes.
        assertEquals("1 like", text(d, "@wishlist_interactions_likes_tv")); // bob's like
        d.tap("@interactionsLikeBtn").settle(1500);
        assertEquals("2 likes", text(d, "@wishlist_interactions_likes_tv"));
        d.tap("@interactionsLikeBtn").settle(1500);
        assertEquals("1 like", text(d, "@wishlist_interactions_likes_tv"));
    }

    @Test
    public void productIsRemovedThenTheWishlistDeleted() {
        ScreenDriver d = wishlistsTab(ownProfile("bob", "Secret123")).tap("Desk setup").settle(2500);
        assertEquals("0 likes", text(d, "@wishlist_interactions_likes_tv"));
        // Swipes a product row, taps Delete and confirms the dialog; the product then must no
        // longer be found.
        d.swipe("@swipe right").tap("Delete").tap("@positiveButton").settle(2000);
        assertNull(d.find("Brass Desk Lamp"));
        // Deleting the whole collection leads back to the main screen, where it is no longer
        // listed.
        d.tap("@menuActionActions").tap("Delete this collection").tap("@positiveButton").settle(3000);
        assertEquals(MainActivity.class, d.current().getClass());
        assertNull(d.find("Desk setup"));
    }

    @Test
    public void followersTabTogglesFollowing() {
        ScreenDriver d = followCounts(ownProfile(), 0);
        assertEquals(FollowActivity.class, d.current().getClass());
        // Layout checks: the toolbar ends at or above the content's top, and the tabs end at or
        // above the pager's top, so none of them overlap.
        assertTrue(d.find("@toolbarMain").getBottom() <= d.find("@fragment_container").getTop());
        assertTrue(d.find("@followTabs").getBottom() <= d.find("@followPager").getTop());
        assertNotNull(d.find("Bob Baker"));
        d.tap("@followButton").settle(1500);
        assertEquals("Follow", text(d, "@followButton"));
        d.tap("@followButton").settle(1500);
        assertEquals("Following", text(d, "@followButton"));
    }

    @Test
    public void otherUsersProfileShowsBioPublicWishlistsAndUnfollows() {
        // From bob's following list, opens another user's profile.
        ScreenDriver d = followCounts(ownProfile("bob", "Secret123"), 1).tap("Alice Archer").settle(3000);
        assertEquals(ProfileActivity.class, d.current().getClass());
        assertEquals("Shoes, coffee and #travel", text(d, "@userDescriptionTextView"));
        // The complete-profile button must be absent on someone else's profile.
        assertNull(d.find("@completeProfileBtn"));
        wishlistsTab(d);
        assertNotNull(d.find("Running kit"));
        assertNull(d.find("Birthday ideas")); // private
        // After following checks, a tap on the button unfollows and it then reads Follow.
        assertEquals("Following", text(d, "@followButton"));
        d.tap("@followButton").settle(2000);
        assertEquals("Follow", text(d, "@followButton"));
    }

    @Test
    public void productDetailAddsTheProductToANewWishlist() {
        ScreenDriver d = wishlistsTab(ownProfile()).tap("Running kit").settle(2500);
        d.tap("Trail Runner 2").settle(3000).back(); // a row opens its product
        d.tap("City Sneaker White").settle(3000);
        assertEquals(ProductDetailActivity.class, d.current().getClass());
        d.scroll("").scroll(""); // down to the recently viewed card and Add to post
        assertTrue(d.find("Trail Runner 2").getGlobalVisibleRect(new Rect()));
        assertTrue(d.find("Add to post").getGlobalVisibleRect(new Rect()));
        d.tap("@productDetailBuyButton").settle(2500); // save to wishlist
        // Recreates the screen while the wishlists sheet is open, as a turn of the phone does;
        // back then closes the sheet and a new tap opens it, so the wishlist is made from the
        // recreated screen.
        d.current().recreate(); // the phone turns with the wishlists' sheet open
        d.settle(3000).back().tap("@productDetailBuyButton").settle(2500);
        d.type("@wishlistTitleEditText", "Race day").tap("@create_new_wishlist_btn").settle(2500);
        // Two backs leave the product and the wishlist and must land on the main screen, where the
        // new wishlist is listed.
        d.back().back();
        assertEquals(MainActivity.class, d.current().getClass());
        assertNotNull(wishlistsTab(d).find("Race day"));
    }

    @Test
    public void incompleteProfileStepOpensItsEditScreen() {
        // gus's profile is expected to be unfinished, so the setup prompt is shown.
        ScreenDriver d = ownProfile("gus", "Gus12345").settle(1000);
        assertEquals("Finish setting up", text(d, "@finishSetup"));
        d.tap("Add bio").settle(3000);
        assertEquals(SettingsActivity.class, d.current().getClass());
        assertNotNull(d.find("Grant")); // the edit-profile form with the user's names
    }

    @Test
    public void profileToolbarMenusAndReportAccountFromAnotherProfile() {
        ScreenDriver d = ownProfile();
        SearchToolbar toolbar = d.current().findViewById(R.id.searchToolbar);
        toolbar.setState(SearchToolbarStates.Profile.INSTANCE); // a state's own menu, not the search one
        assertNotNull(toolbar.getMenu().findItem(R.id.action_settings));
        assertNull(toolbar.getMenu().findItem(R.id.actionOpenSearch));
        // The alerts state brings its own menu with the help item.
        toolbar.setState(SearchToolbarStates.Alerts.INSTANCE);
        assertNotNull(toolbar.getMenu().findItem(R.id.action_help));
        followCounts(d, 1).tap("Carol Cole").settle(3000);
        assertEquals(ProfileActivity.class, d.current().getClass());
        // Reporting is reached from the actions menu on the other user's profile and opens the
        // reason question.
        d.tap("@menuActionActions").tap("Report account").settle(1000);
        assertNotNull(d.find("Why are you reporting this account?"));
    }
}
