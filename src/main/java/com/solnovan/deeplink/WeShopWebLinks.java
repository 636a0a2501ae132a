/*
 * Holds relative web link path templates, joined after the host prefixes that WeShopWebLink lists.
 * Most templates start with s/, and placeholders in braces name the captured values. For example,
 * WL_USER_WISHLISTS_ALT expands to u/{your-username}/wishlists.
 */
package com.solnovan.deeplink;

import androidx.compose.runtime.internal.StabilityInferred;

@StabilityInferred(parameters = 1)
public final class WeShopWebLinks {
    public static final int $stable = 0;
    public static final WeShopWebLinks INSTANCE = new WeShopWebLinks();

    public static final String WEB_PREFIX = "";
    public static final String USER_PREFIX = "";

    public static final String WL_ME = USER_PREFIX;
    /**
     * Used as the placeholder in WL_USER_NAME, giving u/{your-username}, so captured values are
     * read under the key your-username.
     */
    public static final String WL_ARGUMENT_USERNAME = "your-username";
    public static final String WL_USER_NAME = "u/" + "{" + WL_ARGUMENT_USERNAME + "}";
    public static final String WL_DISCOVER = "s/discover";
    public static final String WL_HOME_FEED = "s/home-feed";
    /**
     * The prefix stops at "query=", so appending a term gives, for example, s/search?query=shoes.
     * WL_SEARCH adds the {query} placeholder instead.
     */
    public static final String WL_SEARCH_PREFIX = "s/search?query=";
    public static final String WL_SEARCH = WL_SEARCH_PREFIX + "{query}";
    public static final String WL_DISCOVER_SEARCH = "s/discover-search";
    public static final String WL_JOIN = "s/join";
    private static final String NEWSFEED = "s/newsfeed";
    public static final String WL_NEWSFEED_ME = NEWSFEED + "/me";
    public static final String WL_NEWSFEED_FOLLOWING = NEWSFEED + "/following";
    /**
     * WL_POST is a single bare placeholder segment. WL_POST_FB repeats the text of WL_HOME_FEED
     * and adds /{postId}.
     */
    public static final String WL_POST = "{postId}";
    public static final String WL_POST_FB = "s/home-feed" + "/{postId}";

    /**
     * Each prefix is kept apart from its template, which adds /{requestId}, for example
     * s/password/reset/abc.
     */
    public static final String WL_PASSWORD_CHANGE_PREFIX = "s/password/change";
    public static final String WL_PASSWORD_RESET_PREFIX ="s/password/reset";
    public static final String WL_PASSWORD_CHANGE = WL_PASSWORD_CHANGE_PREFIX + "/{requestId}";
    public static final String WL_PASSWORD_RESET = WL_PASSWORD_RESET_PREFIX + "/{requestId}";

    public static final String WL_WISHLIST = "s/wishlists" + "/{wishlist-id}";
    public static final String WL_DASHBOARD = "s/dashboard";
    public static final String WL_DASHBOARD_YOUR_PURCHASES = "s/dashboard/your-purchases";
    /**
     * Unlike the other dashboard links, these two sit directly under s/ and not under s/dashboard.
     */
    public static final String WL_DASHBOARD_REFERRED_FRIENDS = "s/referred-friends";
    public static final String WL_DASHBOARD_PURCHASE_INFLUENCED = "s/purchase-influenced";
    public static final String WL_DASHBOARD_WE_INVITES = "s/dashboard/weinvites";
    public static final String WL_PRODUCTS = "s/products/{product-id}";
    public static final String WL_MERCHANT = "s/merchants/{merchant-id}";
    /**
     * A group id goes directly under s/merchant-groups, while a slug takes the extra by-slug
     * segment.
     */
    public static final String WL_MERCHANT_GROUPS_BY_GROUP = "s/merchant-groups" + "/{group-id}";
    public static final String WL_MERCHANT_GROUPS_BY_SLUG = "s/merchant-groups" + "/by-slug/{slug}";
    /**
     * Together with the create/claim text, these four paths are the web entries that the settings
     * registry sends to SettingsActivity.
     */
    public static final String WL_SETTINGS = "s/settings";
    public static final String WL_EDIT_PROFILE = "s/settings/edit-profile";
    public static final String WL_NOTIFICATIONS = "s/settings/notifications";
    public static final String WL_SOCIAL_MEDIA = "s/settings/social-media";
    public static final String WL_USER_WISHLISTS_ALT = WL_USER_NAME + "/wishlists";

    // Create paths
    public static final String CREATE_PREFIX = "create";
    /**
     * Has no s/ prefix, and its text equals WeShopDeepLinks.DL_CREATE_CLAIM.
     */
    public static final String WL_CREATE_CLAIM = CREATE_PREFIX + "/claim";
    public static final String WL_CREATE_QUESTION = "s/create-question";
    public static final String WL_EDIT_QUESTION = "s/edit-question";
    public static final String WL_CREATE_POST = "s/create-post";
    public static final String WL_EDIT_POST = "s/edit-post";

    /**
     * Private so that INSTANCE stays the only instance.
     */
    private WeShopWebLinks() {
    }
}
