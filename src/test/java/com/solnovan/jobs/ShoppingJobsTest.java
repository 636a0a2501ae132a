/*
 * Robolectric tests that drive the app's shopping screens with ScreenDriver, tapping and typing by
 * shown label or "@id" and then checking the shown text, the current activity, Realm favourites,
 * the backend server's request log and the intents the driver prints when something leaves the
 * app. Most tests begin from signedIn(), which points the driver's output at the instance's log
 * buffer, so the later checks on chooser and browser intents read that buffer. The search() and
 * productList() helpers give several tests a shared way into product results. The last test checks
 * RealmRetailerHelper and FilterState directly, with no screens.
 */
package com.solnovan.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Rect;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.textfield.TextInputLayout;
import com.solnovan.realm.RealmRetailerHelper;
import com.solnovan.testing.BackendServer;
import com.solnovan.testing.PhoneGallery;
import com.solnovan.testing.ScreenDriver;
import com.solnovan.ui.activity.EbayListActivity;
import com.solnovan.ui.activity.MainActivity;
import com.solnovan.ui.activity.ProductDetailActivity;
import com.solnovan.ui.activity.SearchActivity;
import com.solnovan.ui.activity.SearchFiltersActivity;
import com.solnovan.ui.activity.favorites.RetailerFavoritesActivity;
import com.solnovan.ui.fragment.search.filters.FilterState;
import com.solnovan.ui.activity.detail.RetailerDetailActivity;
import com.solnovan.ui.activity.group.RetailerGroupActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

/** Discover, retailers, favourites, search, filters, product detail and buy, through the app's screens. */
@RunWith(RobolectricTestRunner.class)
public class ShoppingJobsTest {

    /**
     * JUnit 4 builds a new test instance for each test method, so this buffer starts empty in
     * every test and only holds that test's driver output.
     */
    private final ByteArrayOutputStream log = new ByteArrayOutputStream();

    /** A driver whose output (including the intents sent outside the app) is kept for asserts. */
    private ScreenDriver signedIn() {
        // Autoflush is on, so everything the driver prints is already in log when a test calls
        // log.toString().
        ScreenDriver d = new ScreenDriver(new PrintStream(log, true)).start();
        d.signIn("alice", "Password1");
        // Failing here makes a broken sign-in show up at once, rather than later as a missing view
        // in the test's own steps.
        assertEquals(MainActivity.class, d.current().getClass());
        return d;
    }

    private static String text(ScreenDriver d, String id) {
        View v = d.find(id);
        // The message names the target, so a missing view fails with its id instead of a
        // NullPointerException from the cast below.
        assertNotNull(id + " not shown", v);
        return ((TextView) v).getText().toString();
    }

    @Test
    public void discoverShowsCarouselGroupsAndRatesAsPercentages() {
        ScreenDriver d = signedIn();
        assertEquals("Summer sale", text(d, "@merchantHeadline"));
        // The carousel and group rates are checked as the text "Up to N% back", not as raw
        // numbers.
        assertEquals("Up to 8% back", text(d, "@merchantSubscript"));
        assertEquals("Earn WeShares on every purchase", text(d, "@badgeTitle"));
        assertNotNull(d.find("Dress well"));
        assertEquals("Up to 6% back", text(d, "@merchantShareback"));
    }

    @Test
    public void retailerDetailUnfavouritesSharesAndShops() {
        ScreenDriver d = signedIn();
        // The seed data makes m7 a favourite already; the two taps below unfavourite it and then
        // favourite it again, so the test leaves it as it found it.
        assertTrue(RealmRetailerHelper.INSTANCE.isFavorite("m7"));
        d.tap("Volt Electronics").settle(2000);
        assertEquals(RetailerDetailActivity.class, d.current().getClass());
        assertEquals("2%", text(d, "@secondLabel"));

        d.tap("@favoriteIcon").settle(1000);
        assertFalse(RealmRetailerHelper.INSTANCE.isFavorite("m7"));
        d.tap("@favoriteIcon").settle(1000);
        assertTrue(RealmRetailerHelper.INSTANCE.isFavorite("m7"));

        // Share on the detail screen goes out as a chooser intent, and the action button opens the
        // retailer's site as a VIEW intent; both end up in the log.
        d.tap("Share").tap("@actionButton").settle(2000);
        String out = log.toString();
        assertTrue(out, out.contains("act=android.intent.action.CHOOSER"));
        assertTrue(out, out.contains("act=android.intent.action.VIEW dat=https://voltelectronics.shop.example/"));
    }

    @Test
    public void discoverOpensARetailerGroupAndTheAzList() {
        ScreenDriver d = signedIn();
        d.tap("See more").settle(2000);
        assertEquals(RetailerGroupActivity.class, d.current().getClass());
        assertEquals("Fashion", text(d, "@titleText"));
        // getGlobalVisibleRect returns true only when some part of the view is on screen, so this
        // checks that Share is visible, not just that it exists.
        assertTrue(d.find("Share").getGlobalVisibleRect(new Rect()));
        assertNotNull(d.find("Linen Lane"));
        // After recreate() the activity must load the group again, which is why the title is
        // checked a second time after settling.
        d.current().recreate(); // the phone turns: the group is loaded again
        d.settle(2000);
        assertEquals("Fashion", text(d, "@titleText"));
        d.back();
        assertTrue(d.find("All retailers").getGlobalVisibleRect(new Rect()));
        d.tap("Retailers A–Z");
        // "Retailers A–Z" must move the shopping pager to the page at index 1.
        assertEquals(1, ((ViewPager) d.find("@shopping_pager")).getCurrentItem());
        // find returns null while Hat Harbour is off screen, so the A–Z list is scrolled at most
        // three times until it appears.
        for (int i = 0; i < 3 && d.find("Hat Harbour") == null; i++) d.scroll("@retailersRecycler");
        d.tap("Hat Harbour").settle(2000);
        assertEquals(RetailerDetailActivity.class, d.current().getClass());
    }

    @Test
    public void favouritesSearchAddsAndEditRemovesInBulk() {
        ScreenDriver d = signedIn();
        d.tap("@seeMore").settle(1500);
        // Typing "lamp" narrows the favourites search to Lamp Loft, whose checkbox then makes m8 a
        // favourite.
        d.type("@search_edit_text", "lamp").tap("@favoriteCheckBox").settle(1500);
        assertTrue(RealmRetailerHelper.INSTANCE.isFavorite("m8"));
        d.type("@search_edit_text", "zzzq");
        // A query that matches nothing must show the no-content text on screen.
        assertTrue(d.find("@noContentText").getGlobalVisibleRect(new Rect()));
        d.back().tap("Favourites").settle(1500);
        // Once Favourites is in edit mode, the search field is gone and Delete only appears after
        // a row is ticked.
        assertNull(d.find("@search_edit_text")); // no search while editing
        assertNotNull(d.find("Lamp Loft"));
        assertNull(d.find("Delete"));
        // Ticking the first row (Lamp Loft) and tapping Delete removes m8 in one step, while the
        // other favourites stay.
        d.tap("@favoriteCheckBox").tap("Delete").settle(2000);
        assertFalse(RealmRetailerHelper.INSTANCE.isFavorite("m8"));
        assertNull(d.find("Lamp Loft"));
        assertNotNull(d.find("Stride Shoes"));
    }

    /** Opens search from the main app bar and submits a query, as the keyboard's search key does. */
    private static void search(ScreenDriver d, String query) {
        // The field on the main app bar only opens SearchActivity, so a second search from the
        // search screen reuses its field without tapping it again.
        if (!(d.current() instanceof SearchActivity)) {
            ((TextInputLayout) d.find("@searchInput")).getEditText().performClick();
            d.settle(1500);
        }
        EditText input = ((TextInputLayout) d.find("@searchInput")).getEditText();
        input.setText(query);
        // Sending IME_ACTION_SEARCH to the field submits the query just as the keyboard's search
        // key would.
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        d.settle(3000);
    }

    @Test
    public void searchFindsProductsAndShowsNothingForNoMatch() {
        ScreenDriver d = signedIn();
        search(d, "trail");
        assertEquals(SearchActivity.class, d.current().getClass());
        assertEquals("Trail Runner 2", text(d, "@productTitle"));
        assertEquals("£89.99", text(d, "@productPrice"));
        // A product checkbox only shows when products are being picked for a post, which a plain
        // search never does.
        assertNull("no product is being picked", d.find("@productCheckbox"));
        assertNull(d.find("Recently viewed"));

        search(d, "zzzq");
        assertNull(d.find("@productTitle"));
        // The filter button is disabled when the search finds nothing.
        assertFalse(d.find("@searchFilterBtn").isEnabled());
    }

    @Test
    public void searchSuggestsAsYouTypeAndFindsAccounts() {
        ScreenDriver d = signedIn();
        ((TextInputLayout) d.find("@searchInput")).getEditText().performClick();
        d.settle(1500);
        ((TextInputLayout) d.find("@searchInput")).getEditText().setText("str");
        d.settle(2500);
        assertEquals("Stride Shoes", text(d, "@titleText"));
        assertNotNull(d.find("Stride"));
        d.tap("Stride Shoes").settle(3000);
        assertEquals(RetailerDetailActivity.class, d.current().getClass());
        d.back();
        // search() is called from the main screen again after back, and the "Accounts" tab then
        // lists the matching user by handle.
        search(d, "bob");
        d.tap("Accounts").settle(1000);
        assertEquals("@bob", text(d, "@usernameTextView"));
    }

    @Test
    public void priceFilterScreenReturnsTheChosenRange() {
        ScreenDriver d = signedIn();
        search(d, "stride");
        d.tap("Products").settle(3000);
        assertEquals("City Sneaker White", text(d, "@productTitle"));
        d.tap("@searchFilterBtn").settle(1500).tap("@retailersFilter").settle(1000);
        // The activity is recreated while the retailers' sheet is open, and the filter screen must
        // still be the current activity afterwards.
        d.current().recreate(); // the phone turns with the retailers' sheet open
        d.settle(1500);
        Activity filters = d.current();
        assertEquals(SearchFiltersActivity.class, filters.getClass());
        d.type("@priceFilterMinInput", "60").tap("@applyFiltersBtn");
        // Applying must finish the filter screen, and its result intent carries the FilterState
        // under EXTRA_SEARCH_FILTERS.
        assertTrue(filters.isFinishing());
        FilterState state = (FilterState) shadowOf(filters).getResultIntent().getSerializableExtra("EXTRA_SEARCH_FILTERS");
        assertEquals(Integer.valueOf(60), state.getPrice().getMin());
        // The active list must hold an entry equal to a price_min filter built with only its id.
        assertTrue(state.getActive().contains(new FilterState.Filter("price_min", null, null, null)));
        assertEquals(SearchActivity.class, d.current().getClass());
    }

    /** The list of the products tab: the recycler holding the first product row. */
    private static RecyclerView productList(ScreenDriver d) {
        // This starts from the first product title and climbs up through its parents, so a product
        // row must be on screen before it is called.
        View v = d.find("@productTitle");
        while (!(v instanceof RecyclerView)) v = (View) v.getParent();
        return (RecyclerView) v;
    }

    @Test
    public void sortByPriceAndListModeApplyToProductSearch() {
        ScreenDriver d = signedIn();
        search(d, "stride");
        d.tap("Products").settle(3000);
        // Product results start as a staggered grid; choosing "Select list" on the filter screen
        // switches them to a LinearLayoutManager.
        assertTrue(productList(d).getLayoutManager() instanceof StaggeredGridLayoutManager);
        d.tap("@searchSortByBtn").tap("Price: high to low").settle(3000);
        // After sorting "Price: high to low", Trail Runner 2 comes first among the stride results.
        assertEquals("Trail Runner 2", text(d, "@productTitle"));
        d.tap("@searchFilterBtn").settle(1500).tap("Select list").tap("@applyFiltersBtn").settle(3000);
        assertEquals(LinearLayoutManager.class, productList(d).getLayoutManager().getClass());
        assertEquals("Trail Runner 2", text(d, "@productTitle"));
        assertNull(d.find("@productCheckbox"));
    }

    @Test
    public void ebayRowOpensViewAllEbayProducts() {
        ScreenDriver d = signedIn();
        search(d, "camera");
        d.tap("@browseMoreEbayProducts").settle(3000);
        assertEquals(EbayListActivity.class, d.current().getClass());
        assertEquals("Vintage Film Camera", text(d, "@productTitle"));
    }

    @Test
    public void searchFieldBringsBackRecentSearchesAndResultsShowRecentlyViewed() {
        ScreenDriver d = signedIn();
        search(d, "trail");
        d.tap("Trail Runner 2").settle(2000).back();
        EditText input = ((TextInputLayout) d.find("@searchInput")).getEditText();
        // Clearing focus and then requesting it again acts like a tap on the field, which brings
        // back the recent searches list.
        input.clearFocus(); // the app clears it on submit; a tap on the field focuses it again
        input.requestFocus();
        d.settle(1500);
        assertEquals("trail", text(d, "@recentSearchItemText"));
        search(d, "stride");
        d.tap("Products").settle(3000);
        // Opening Trail Runner 2 earlier puts it in the recently viewed row of the next results,
        // shown in its productName view.
        assertEquals("Trail Runner 2", text(d, "@productName"));
    }

    @Test
    public void productDetailShowsOfferAndBuysIt() {
        ScreenDriver d = signedIn();
        search(d, "trail");
        d.tap("Trail Runner 2").settle(2000);
        assertEquals(ProductDetailActivity.class, d.current().getClass());
        assertEquals("Trail Runner 2", text(d, "@itemTitle"));
        // Both figures fit together: 6% of the £89.99 price shown in search is 5.3994, which to
        // two places is £5.40.
        assertEquals("Buy and earn £5.40", text(d, "@optionsText"));
        assertEquals("Earn 6% in shares", text(d, "@productDetailQuantityCount"));
        assertNull("nothing viewed before: no recently viewed section", d.find("Recently viewed"));
        d.tap("@productDetailCartButton").settle(3000);
        // The cart button leaves the app with a VIEW intent to the retailer's shop, which the
        // driver logs.
        assertTrue(log.toString(), log.toString().contains("act=android.intent.action.VIEW dat=https://strideshoes.shop.example/"));
    }

    @Test
    public void productDetailSharesTheProduct() throws Exception {
        ScreenDriver d = signedIn();
        search(d, "trail");
        d.tap("Trail Runner 2").settle(2000);
        d.tap("@shareAction").settle(2000);
        assertTrue(log.toString(), log.toString().contains("act=android.intent.action.CHOOSER"));
        // "Add to post" in the share sheet opens a new post whose first step already has this
        // product ticked.
        d.tap("Add to post").settle(3000); // a new post, its product ticked on step 1
        assertEquals("New post", text(d, "@toolbarTitleText"));
        assertEquals("Trail Runner 2", text(d, "@productTitle"));
        assertTrue(((CompoundButton) d.find("@productCheckbox")).isChecked());
        d.tap("@backButton").settle(2000).tap("@gallery_btn").settle(1000);
        Intent pick = shadowOf(d.current()).getNextStartedActivityForResult().intent;
        // The gallery request is answered with an 800x800 image registered in the phone gallery,
        // just as a picked photo would be.
        shadowOf(d.current()).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(PhoneGallery.register("com.solnovan.test.gallery", 800, 800)));
        // The steps go back past the product step, add a caption and post; the long settle gives
        // the upload time to reach the server.
        d.settle(4000).tap("@backButton").settle(3000).tap("Caption").settle(1000).tap("@doneButton").settle(8000);
        assertTrue(BackendServer.log().contains("POST /v3/posts -> 200"));
        assertNotNull(d.find("Posted just now")); // the feed's new post, with the product
        assertEquals("Trail Runner 2", text(d, "@productTitle"));
    }

    @Test
    public void favouritesScreenListsTheUsersFavourites() {
        ScreenDriver d = signedIn();
        d.tap("@seeMore").settle(1500);
        assertEquals(RetailerFavoritesActivity.class, d.current().getClass());
        assertNotNull(d.find("Stride Shoes"));
        assertNotNull(d.find("Volt Electronics"));
        // Lamp Loft is not one of alice's favourites in the seed data, unlike the two retailers
        // above it.
        assertNull(d.find("Lamp Loft"));
    }

    /** Rules the jobs rest on: the app's favourite maximum, and the filter state the search request is built from. */
    @Test
    public void favouriteLimitAndFilterStateRules() {
        // hasMinimumFavorites turns true at exactly 30: it is false for 29 and true for 30.
        assertFalse(RealmRetailerHelper.INSTANCE.hasMinimumFavorites(29));
        assertTrue(RealmRetailerHelper.INSTANCE.hasMinimumFavorites(30));

        FilterState state = new FilterState();
        state.getActive().add(new FilterState.Filter("m1", "Stride Shoes", FilterState.Filter.Type.RETAILER, 2));
        state.getActive().add(new FilterState.Filter("Stride", "Stride", FilterState.Filter.Type.BRAND, 2));
        // With a minimum only, a price_min entry is added; setting a maximum only afterwards takes
        // price_min out again and adds price_max in its place.
        state.setPriceRange(10, null);
        assertEquals(java.util.List.of("Stride"), state.getActiveIdsByType(FilterState.Filter.Type.BRAND));
        assertTrue(state.getActive().contains(new FilterState.Filter("price_min", null, null, null)));
        state.setPriceRange(null, 50);
        assertFalse(state.getActive().contains(new FilterState.Filter("price_min", null, null, null)));
        assertTrue(state.getActive().contains(new FilterState.Filter("price_max", null, null, null)));

        // clear(true) keeps the retailer filter, since getActiveIdsByType still returns m1, but
        // hasActiveIds(true) becomes false and the price maximum is cleared.
        state.clear(true);
        assertEquals(java.util.List.of("m1"), state.getActiveIdsByType(FilterState.Filter.Type.RETAILER));
        assertFalse(state.hasActiveIds(true));
        assertNull(state.getPrice().getMax());
    }
}
