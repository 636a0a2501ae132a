/*
 * Holds relative deep link path templates, meant to go after a scheme and host. Each template is
 * built by joining a private section prefix (display, create, discover, search, session) with
 * literal segments and placeholders in braces. For example, DL_DISPLAY_POST is
 * "display/post/{postId}". The DL_ARGUMENT_* constants supply the placeholder names, so code that
 * reads a captured value must use the same name that sits inside the braces. Every member is
 * static, and the private constructor leaves INSTANCE as the only object of the class.
 */
package com.solnovan.deeplink;

import androidx.compose.runtime.internal.StabilityInferred;

@StabilityInferred(parameters = 1)
public final class WeShopDeepLinks {
    public static final int $stable = 0;
    /**
     * Singleton holder. The class has no instance state, so INSTANCE only offers an object
     * reference to the constants.
     */
    public static final WeShopDeepLinks INSTANCE = new WeShopDeepLinks();

    /**
     * These names are both the brace placeholders in the templates below and the keys under which
     * captured values are looked up, so renaming one changes the lookup key.
     */
    public static final String DL_ARGUMENT_USER_ID = "userId";
    public static final String DL_ARGUMENT_COMMENT_ID = "commentId";
    public static final String DL_ARGUMENT_POST_ID = "postId";
    public static final String DL_ARGUMENT_ID = "";
    public static final String DL_ARGUMENT_QUERY = "query";
    /**
     * Unlike the camelCase names above, these use hyphens, so the placeholder text is, for
     * example, {product-id}.
     */
    public static final String DL_ARGUMENT_WISHLIST_ID = "wishlist-id";
    public static final String DL_ARGUMENT_PRODUCT_ID = "product-id";
    public static final String DL_ARGUMENT_MERCHANT_ID = "merchant-id";
    public static final String DL_ARGUMENT_GROUP_ID = "group-id";
    public static final String DL_ARGUMENT_SLUG = "slug";
    public static final String DL_ARGUMENT_REFERRER = "referrer";
    public static final String DL_ARGUMENT_SOURCE = "source";

    public static final String DL_TSNCS = "";

    private static final String DISPLAY = "display";
    private static final String CREATE = "create";
    private static final String DISCOVER = "discover";
    private static final String SEARCH = "search";
    private static final String SESSION = "session";

    // Discover paths
    public static final String DL_DISCOVER_TRENDING = DISCOVER + "/trending";

    // Search paths
    public static final String DL_SEARCH_PRODUCT = SEARCH + "/product?query={" + DL_ARGUMENT_QUERY + "}";
    public static final String DL_SEARCH_USER = SEARCH + "/user?query={" + DL_ARGUMENT_QUERY + "}";

    // Display paths
    public static final String DL_DISPLAY_ALERTS_FOLLOWING = DISPLAY + "/alerts/following";
    public static final String DL_DISPLAY_ALERTS_YOU = DISPLAY + "/alerts/you";
    public static final String DL_DISPLAY_ALERTS = DISPLAY + "/alerts";
    /**
     * Example: with commentId 42 this becomes display/comment/42/likes. The /likes segment keeps
     * it a separate path from DL_DISPLAY_COMMENT.
     */
    public static final String DL_DISPLAY_COMMENT_LIKES = DISPLAY + "/comment/{" + DL_ARGUMENT_COMMENT_ID + "}/likes";
    public static final String DL_DISPLAY_COMMENT  = DISPLAY + "/comment/{" + DL_ARGUMENT_COMMENT_ID + "}";
    public static final String DL_DISPLAY_POST_COMMENTS = DISPLAY + "/post/{" + DL_ARGUMENT_POST_ID + "}/comments";
    public static final String DL_DISPLAY_POST_LIKES = DISPLAY + "/post/{" + DL_ARGUMENT_POST_ID + "}/likes";
    public static final String DL_DISPLAY_POST = DISPLAY + "/post/{" + DL_ARGUMENT_POST_ID + "}";
    /**
     * The placeholder name id is written literally here rather than taken from an argument
     * constant, so the value is read under the key id.
     */
    public static final String DL_DISPLAY_POST_DETAIL = DISPLAY + "/post/by-post-id/{id}";
    public static final String DL_DISPLAY_USER_POSTS = DISPLAY + "/user/{" + DL_ARGUMENT_USER_ID + "}/posts";
    public static final String DL_DISPLAY_USER_QUESTIONS = DISPLAY + "/user/{" + DL_ARGUMENT_USER_ID + "}/questions";
    public static final String DL_DISPLAY_USER_RECOMMENDATIONS = DISPLAY + "/user/{" + DL_ARGUMENT_USER_ID + "}/recommendations";
    /**
     * Written out in full rather than as DISPLAY + "/settings", but with the same text. Every
     * settings constant below builds on it, and the registry sends those paths to
     * SettingsActivity.
     */
    private static final String SETTINGS = "display/settings";
    /**
     * Shared prefix for the two merchant group lookups further down.
     */
    private static final String MERCHANT_GROUP = DISPLAY + "/merchant-groups";
    public static final String DL_DISPLAY_DASHBOARD_PURCHASES = DISPLAY + "/dashboard/your-purchases";
    public static final String DL_DISPLAY_DASHBOARD_TRANSACTIONS = DISPLAY + "/dashboard/transactions";
    public static final String DL_DISPLAY_DASHBOARD_REFERRED_FRIENDS = DISPLAY + "/dashboard/referred-friends";
    public static final String DL_DISPLAY_DASHBOARD_INFLUENCED = DISPLAY + "/dashboard/purchase-influenced";
    public static final String DL_DISPLAY_DASHBOARD_WE_INVITES = DISPLAY + "/dashboard/weinvites";
    public static final String DL_DISPLAY_USER = DISPLAY + "/user/{" + DL_ARGUMENT_USER_ID + "}";
    public static final String DL_DISPLAY_PROFILE_FOLLOWING = DISPLAY + "/profile/following";
    public static final String DL_DISPLAY_PROFILE_FOLLOWERS = DISPLAY + "/profile/followers";
    public static final String DL_DISPLAY_PROFILE = DISPLAY + "/profile";
    public static final String DL_DISPLAY_USER_FOLLOWING = DISPLAY + "/user/{" + DL_ARGUMENT_USER_ID + "}/following";
    public static final String DL_DISPLAY_USER_FOLLOWERS = DISPLAY + "/user/{" + DL_ARGUMENT_USER_ID + "}/followers";
    public static final String DL_DISPLAY_PROFILE_QUESTIONS = DISPLAY + "/profile/questions";
    public static final String DL_DISPLAY_PROFILE_RECOMMENDATIONS = DISPLAY + "/profile/recommendations";
    public static final String DL_DISPLAY_PROFILE_POSTS = DISPLAY + "/profile/posts";
    public static final String DL_DISPLAY_PROFILE_WISHLISTS = DISPLAY + "/profile/wishlists";
    public static final String DL_DISPLAY_USER_WISHLISTS = DISPLAY + "/user/{" + DL_ARGUMENT_USER_ID + "}/wishlists";
    /**
     * This template carries two placeholders. For user 7 and wishlist 9 it reads
     * display/user/7/wishlist/9/likes.
     */
    public static final String DL_DISPLAY_USER_WISHLIST_LIKES = DISPLAY + "/user/{" + DL_ARGUMENT_USER_ID + "}/wishlist/{" + DL_ARGUMENT_WISHLIST_ID + "}/likes";
    public static final String DL_DISPLAY_USER_WISHLIST_COMMENTS = DISPLAY + "/user/{" + DL_ARGUMENT_USER_ID + "}/wishlist/{" + DL_ARGUMENT_WISHLIST_ID + "}/comments";
    public static final String DL_DISPLAY_USER_WISHLIST = DISPLAY + "/user/{" + DL_ARGUMENT_USER_ID + "}/wishlist/{" + DL_ARGUMENT_WISHLIST_ID + "}";
    public static final String DL_DISPLAY_DASHBOARD = DISPLAY + "/dashboard";
    public static final String DL_DISPLAY_PRODUCT = DISPLAY + "/product/{" + DL_ARGUMENT_PRODUCT_ID + "}";
    public static final String DL_DISPLAY_MERCHANT = DISPLAY + "/merchants/{" + DL_ARGUMENT_MERCHANT_ID + "}";

    /**
     * The literal by-id and by-slug segments keep a group id and a slug on separate paths, so one
     * value is never read as the other.
     */
    public static final String DL_DISPLAY_GROUPS_BY_GROUP = MERCHANT_GROUP + "/by-id/{" + DL_ARGUMENT_GROUP_ID + "}";
    public static final String DL_DISPLAY_GROUPS_BY_SLUG = MERCHANT_GROUP + "/by-slug/{" + DL_ARGUMENT_SLUG + "}";
    public static final String DL_DISPLAY_SETTINGS = SETTINGS;
    public static final String DL_DISPLAY_LOGIN = DISPLAY + "/login";
    public static final String DL_DISPLAY_REGISTER = DISPLAY + "/register";
    public static final String DL_DISPLAY_SETTINGS_LOGIN = SETTINGS + "/login";
    public static final String DL_DISPLAY_SETTINGS_LEGAL = SETTINGS + "/legal";
    public static final String DL_DISPLAY_SETTINGS_SOCIAL = SETTINGS + "/social";
    public static final String DL_DISPLAY_SETTINGS_DEACTIVATE = SETTINGS + "/deactivate";
    public static final String DL_DISPLAY_ABOUT = DISPLAY + "/about";
    /**
     * These two sit under the settings prefix despite their names, for example
     * display/settings/notifications/push.
     */
    public static final String DL_DISPLAY_NOTIFICATIONS_PUSH = SETTINGS + "/notifications/push";
    public static final String DL_DISPLAY_NOTIFICATIONS_EMAIL = SETTINGS + "/notifications/email";
    public static final String DL_DISPLAY_DEBUG = DISPLAY + "/debug";
    public static final String DL_DISPLAY_HELP = DISPLAY + "/help";
    /**
     * The singular notification is a different path from the notifications/push and
     * notifications/email templates.
     */
    public static final String DL_DISPLAY_SETTINGS_NOTIFICATION = SETTINGS + "/notification";
    public static final String DL_DISPLAY_SETTINGS_PROFILE = SETTINGS + "/profile";
    public static final String DL_DISPLAY_SETTINGS_CUSTOMER_SUPPORT = SETTINGS + "/customer-support";

    public static final String DL_DISPLAY_HOME = DISPLAY + "/home";
    public static final String DL_DISPLAY_JOIN = DISPLAY + "/join";
    public static final String DL_DISPLAY_DISCOVER = DISPLAY + "/discover";
    public static final String DL_DISPLAY_RETAILERS_LIST = DISPLAY + "/a-z-retailer-list";

    // Create paths
    public static final String DL_CREATE_CLAIM = CREATE + "/claim";
    /**
     * Like DL_CREATE_CLAIM, these resolve to create/…. The claim path text equals
     * WeShopWebLinks.WL_CREATE_CLAIM, so the same path serves custom-scheme and web links.
     */
    public static final String DL_CREATE_QUESTION = CREATE + "/question";
    public static final String DL_CREATE_RECOMMENDATION = CREATE + "/recommendation";

    // Session paths
    public static final String DL_SESSION_LOGOUT = SESSION + "/logout";

    /**
     * Private so that INSTANCE stays the only instance.
     */
    private WeShopDeepLinks() {
    }
}
