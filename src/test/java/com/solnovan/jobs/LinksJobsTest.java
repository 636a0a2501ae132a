/*
 * Drives the app by handing it intents from outside (VIEW links, launcher shortcuts, an image SEND
 * and push messages given straight to the messaging service), then checks the screen each one
 * reaches, the requests in BackendServer.log() and the notifications posted. Most tests sign in
 * through a ScreenDriver, then call view or open, which start the intent from the application
 * context and settle 3000 ms before current() is read. declaredRoutesMatchTheirActivities and
 * notificationsMapSoundAndLink start no driver session: after ScreenDriver.startProviders they
 * build DeepLinkActivity or the service directly and read what Robolectric recorded.
 */
package com.solnovan.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.net.Uri;
import android.os.Looper;

import androidx.core.content.FileProvider;

import com.google.firebase.messaging.RemoteMessage;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.gson.JsonParser;
import com.solnovan.notification.WeShopFirebaseMessagingService;
import com.solnovan.deeplink.DeepLinksUtil;
import com.solnovan.deeplink.WeShopDeepLink;
import com.solnovan.deeplink.WeShopWebLink;
import com.solnovan.share.WeShopShareHelper;
import com.solnovan.testing.BackendServer;
import com.solnovan.testing.PhoneGallery;
import com.solnovan.testing.ScreenDriver;
import com.solnovan.ui.activity.AboutActivity;
import com.solnovan.ui.activity.DeepLinkActivity;
import com.solnovan.ui.activity.InboxActivity;
import com.solnovan.ui.activity.LauncherActivity;
import com.solnovan.ui.activity.LogoutActivity;
import com.solnovan.ui.activity.MainActivity;
import com.solnovan.ui.activity.SettingsActivity;
import com.solnovan.ui.activity.SignInActivity;
import com.solnovan.ui.activity.PostDetailActivity;
import com.solnovan.ui.activity.PostEditorActivity;
import com.solnovan.ui.activity.ProductDetailActivity;
import com.solnovan.ui.launcherinsider.LauncherInsiderActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBitmapFactory;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** Deep and web links, app shortcuts, sharing into the app, push notifications. */
@RunWith(RobolectricTestRunner.class)
public class LinksJobsTest {

    private static ScreenDriver signedIn() {
        // Builds a new driver that prints to System.out, starts the app from launch and signs in
        // as alice.
        return new ScreenDriver(System.out).start().signIn("alice", "Password1");
    }

    @Test
    public void deepLinkOpensThePost() {
        ScreenDriver d = signedIn();
        // A custom-scheme link that names post p1; routing it must end on that post's detail
        // screen.
        view(d, "weshop://display/post/p1");
        assertEquals(PostDetailActivity.class, d.current().getClass());
    }

    /** The home link opens the Feed under its own search field alone. */
    @Test
    public void homeLinkOpensTheFeed() {
        ScreenDriver d = signedIn();
        view(d, "weshop://display/home");
        assertNotNull(d.find("Morning tea in style #home #kitchen"));
        // Both the caption and a single Search label must be present; the null check on Search 2
        // fails if a second label of that form shows up.
        assertNotNull(d.find("Search"));
        assertNull(d.find("Search 2"));
        // A second link, given while the feed is open, must move on to the inbox.
        view(d, "weshop://display/alerts");
        assertEquals(InboxActivity.class, d.current().getClass());
    }

    @Test
    public void webLinkOpensTheProduct() {
        ScreenDriver d = signedIn();
        // The last path segment is a UUID-shaped product id on the link host.
        view(d, "https://linkhost.example/s/products/a0000000-0000-4000-8000-000000000001");
        assertEquals(ProductDetailActivity.class, d.current().getClass());
    }

    @Test
    public void loggedOutLinkIsFollowedAfterSignIn() {
        ScreenDriver d = new ScreenDriver(System.out).start();
        view(d, "weshop://display/post/p1");
        // Without a session the link stops at the launcher screen; the same link is not sent
        // again, so signIn alone must carry it on to the post.
        assertEquals(LauncherInsiderActivity.class, d.current().getClass());
        d.signIn("alice", "Password1");
        assertEquals(PostDetailActivity.class, d.current().getClass());
    }

    @Test
    public void askAQuestionShortcutOpensTheEditor() {
        ScreenDriver d = signedIn();
        ShortcutManager shortcuts = RuntimeEnvironment.getApplication().getSystemService(ShortcutManager.class);
        // Index 1 of the dynamic shortcuts registered after sign-in is the question shortcut.
        ShortcutInfo question = shortcuts.getDynamicShortcuts().get(1);
        Intent[] intents = question.getIntents();
        // Only the last intent is started, since the earlier intents of a shortcut form the back
        // stack under the screen it shows.
        open(d, intents[intents.length - 1]);
        assertEquals(PostEditorActivity.class, d.current().getClass());
    }

    /** An image shared from another app opens the post editor with it on the upload page, and it is uploaded. */
    @Test
    public void sharedImageIsUploadedInThePostEditor() throws Exception {
        ScreenDriver d = signedIn();
        Uri photo = PhoneGallery.register("com.solnovan.test.gallery", 800, 800);
        // the app's own provider, as its manifest declares it, where the shared image is copied
        Robolectric.buildContentProvider(FileProvider.class).create(RuntimeEnvironment.getApplication().getPackageManager()
                .resolveContentProvider("com.solnovan.fileprovider", PackageManager.GET_META_DATA));
        Intent send = new Intent(Intent.ACTION_SEND).setType("image/jpeg").putExtra(Intent.EXTRA_STREAM, photo);
        // The Uri rides in both EXTRA_STREAM and ClipData; ClipData is how read access to a
        // content Uri travels with an intent.
        send.setClipData(ClipData.newRawUri(null, photo));
        RuntimeEnvironment.getApplication().startActivity(send.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        // The short settle lets the share handler copy the image; the size hints below go onto the
        // copies it reports, since Robolectric's BitmapFactory does not read real dimensions, and
        // only then does the long settle let the upload finish.
        d.settle(300);
        // the copy is the same 800×800 photo
        for (Uri copy : WeShopShareHelper.INSTANCE.getPendingUris()) ShadowBitmapFactory.provideWidthAndHeightHints(copy, 800, 800);
        d.settle(9000);
        assertEquals(PostEditorActivity.class, d.current().getClass());
        assertTrue(BackendServer.log().contains("POST /v3/media -> 200"));
        d.tap("Caption").settle(1000);
        // The caption and the done button publish the post, recorded as POST /v3/posts.
        d.tap("@doneButton").settle(8000);
        assertTrue(BackendServer.log().contains("POST /v3/posts -> 200"));
    }

    @Test
    public void notificationShowsAndOpensItsLink() throws Exception {
        ScreenDriver d = signedIn();
        WeShopFirebaseMessagingService service = Robolectric.setupService(WeShopFirebaseMessagingService.class);
        // A data-only message passed straight to onMessageReceived; title, message and url are
        // data keys, and url carries the link the tap follows.
        service.onMessageReceived(new RemoteMessage.Builder("app").addData("title", "New comment")
                .addData("message", "bob replied").addData("url", "weshop://display/post/p1").build());
        d.settle(1000);
        List<Notification> shown = shadowOf((NotificationManager) service.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
        // The last notification in the shadow's list is the one just posted.
        Notification n = shown.get(shown.size() - 1);
        assertEquals("New comment", n.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("bob replied", n.extras.getString(Notification.EXTRA_TEXT));
        // Sending the content PendingIntent stands for a tap.
        n.contentIntent.send();
        d.settle(3000);
        assertEquals(PostDetailActivity.class, d.current().getClass());
    }

    @Test
    public void pushTokenIsRegisteredAndDeletedOnLogout() throws Exception {
        ScreenDriver d = signedIn();
        // The token is handed in by hand while alice is signed in, so it must reach the server as
        // a push-token POST.
        Robolectric.setupService(WeShopFirebaseMessagingService.class).onNewToken("token-alice");
        d.settle(2000);
        assertTrue(BackendServer.log().contains("POST /v3/users/me/push-tokens -> 200"));
        view(d, "weshop://session/logout");
        // The logout link asks first; the token is deleted only after the positive button.
        d.tap("@positiveButton").settle(3000);
        assertTrue(BackendServer.log().contains("DELETE /v3/users/me/push-tokens -> 200"));
    }

    /** Signed out: the shortcuts open sign-in and the waiting-list page; a password link opens the browser. Signed in, a '+' short link is resolved by the server, once, and opened. */
    @Test
    public void loggedOutShortcutsPasswordAndShortLinks() throws Exception {
        ByteArrayOutputStream shown = new ByteArrayOutputStream();
        ScreenDriver d = new ScreenDriver(new PrintStream(shown, true)).start();
        try {
            FirebaseRemoteConfig.getInstance().setConsoleValues(Map.of("waiting_list_destination_url", "https://market.example/waiting"));
            // A real 5200 ms wait passes between setting the value and opening the launch intent.
            Thread.sleep(5200);
            open(d, RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage("com.solnovan"));
        } finally {
            // Empties the console values whether or not the launch fails, so the singleton's
            // setting does not outlive this block.
            FirebaseRemoteConfig.getInstance().setConsoleValues(Map.of());
        }
        List<ShortcutInfo> shortcuts = RuntimeEnvironment.getApplication().getSystemService(ShortcutManager.class).getDynamicShortcuts();
        // Signed out, shortcut 1 is a plain VIEW of the configured waiting-list URL and shortcut 0
        // leads to sign-in.
        Intent waitingList = shortcuts.get(1).getIntents()[0];
        assertEquals(Intent.ACTION_VIEW, waitingList.getAction());
        assertEquals(Uri.parse("https://market.example/waiting"), waitingList.getData());
        open(d, shortcuts.get(0).getIntents()[0]);
        assertEquals(SignInActivity.class, d.current().getClass());

        view(d, "https://linkhost.example/s/password/reset/r1");
        // The reset link leaves the app: the driver prints each outgoing intent, and exactly one
        // printed line may name the browser package, so the link is opened once and not twice.
        assertEquals(1, shown.toString().lines().filter(l -> l.startsWith("outside the app: Intent { act=android.intent.action.VIEW dat=https://linkhost.example/")
                && l.contains("pkg=com.android.chrome")).count());
        d.signIn("alice", "Password1");
        // The share link is fetched by a direct HTTP POST to /v3/share from the test itself, and
        // the url field of the JSON reply is read.
        String shortLink = JsonParser.parseString(HttpClient.newHttpClient().send(HttpRequest.newBuilder(URI.create("https://mobile-api.store.example/v3/share"))
                .header("Content-Type", "application/json").POST(HttpRequest.BodyPublishers.ofString("{\"resourceType\": \"post\", \"resourceId\": \"p1\"}")).build(),
                HttpResponse.BodyHandlers.ofString()).body()).getAsJsonObject().get("url").getAsString();
        view(d, shortLink);
        // Exactly one normalize request is allowed; a count of two would mean the link was
        // resolved twice.
        assertEquals(1, BackendServer.log().stream().filter(l -> l.startsWith("GET /v3/short-urls/normalize")).count());
        assertEquals(PostDetailActivity.class, d.current().getClass());
    }

    /** Every route the activities declare, under each prefix, starts its activity with the link's values. */
    @Test
    public void declaredRoutesMatchTheirActivities() {
        ScreenDriver.startProviders();
        for (Class<?> target : new Class<?>[] {LauncherActivity.class, MainActivity.class, SettingsActivity.class,
                PostDetailActivity.class, AboutActivity.class, LogoutActivity.class}) {
            // Every listed class must carry WeShopDeepLink, since deep.value() is read without a
            // null check; WeShopWebLink may be absent and then gives no web routes.
            WeShopDeepLink deep = target.getAnnotation(WeShopDeepLink.class);
            WeShopWebLink web = target.getAnnotation(WeShopWebLink.class);
            for (String route : deep.value()) {
                // Each deep route is tried under both custom schemes, each web route under both
                // hosts.
                for (String prefix : new String[] {"weshop://", "weshopdebug://"}) dispatches(prefix, route, target);
            }
            for (String route : web != null ? web.value() : new String[0]) {
                for (String prefix : new String[] {"https://linkhost.example/", "http://uat.linkhost.example/"}) dispatches(prefix, route, target);
            }
        }
        for (String foreign : new String[] {"marketapp://display/home", "https://market.example/s/discover"}) {
            Robolectric.buildActivity(DeepLinkActivity.class, new Intent(Intent.ACTION_VIEW, Uri.parse(foreign))).setup();
            // A foreign scheme or host must start nothing; the URL serves as the failure message.
            assertNull(foreign, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        }
    }

    private static void dispatches(String prefix, String route, Class<?> target) {
        // Each {name} placeholder becomes v-name, so a route such as post/{id} is sent as
        // post/v-id and the extra named id must hold v-id.
        String url = prefix + route.replaceAll("\\{([^}]*)\\}", "v-$1");
        Robolectric.buildActivity(DeepLinkActivity.class, new Intent(Intent.ACTION_VIEW, Uri.parse(url))).setup();
        // getNextStartedActivity takes and removes the next recorded start, so each call sees the
        // start made for this URL.
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(url, target.getName(), started.getComponent().getClassName());
        Matcher parameter = Pattern.compile("\\{([^}]*)\\}").matcher(route);
        while (parameter.find()) assertEquals(url, "v-" + parameter.group(1), started.getStringExtra(parameter.group(1)));
        // The weshopdebug prefix does not start with weshop: and is skipped, as is the http host;
        // for the rest, the declared route with its query cut off and placeholders filled must
        // equal what cleanAndGetDeepLinkRoute reads from the started intent's data.
        if (prefix.startsWith("weshop:") || prefix.startsWith("https://linkhost")) {
            assertEquals(url, route.replaceAll("\\?.*", "").replaceAll("\\{([^}]*)\\}", "v-$1"),
                    DeepLinksUtil.INSTANCE.cleanAndGetDeepLinkRoute(started.getData()));
        }
    }

    /** A message's sound picks its channel; without a link the tap opens the main screen. */
    @Test
    public void notificationsMapSoundAndLink() {
        ScreenDriver.startProviders();
        WeShopFirebaseMessagingService service = Robolectric.setupService(WeShopFirebaseMessagingService.class);
        // One message has the transaction sound and no url, the other another sound and a web url.
        service.onMessageReceived(new RemoteMessage.Builder("app").addData("title", "Paid").addData("sound", "transaction").build());
        service.onMessageReceived(new RemoteMessage.Builder("app").addData("title", "Hi").addData("sound", "chime")
                .addData("url", "https://linkhost.example/s/discover").build());
        // Idling the main looper lets both notifications post before they are counted.
        shadowOf(Looper.getMainLooper()).idle();
        List<Notification> shown = shadowOf((NotificationManager) service.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
        assertEquals(2, shown.size());
        for (Notification n : shown) {
            Intent[] tap = shadowOf(n.contentIntent).getSavedIntents();
            // The last saved intent of the tap's PendingIntent is the screen the tap shows.
            Intent opened = tap[tap.length - 1];
            if ("Paid".equals(n.extras.getString(Notification.EXTRA_TITLE))) {
                // The transaction sound picks its own channel and, with no url, the tap opens
                // MainActivity; any other sound falls to the default channel and carries the url
                // as the intent's data.
                assertEquals("transaction_channel_id", n.getChannelId());
                assertEquals(MainActivity.class.getName(), opened.getComponent().getClassName());
            } else {
                assertEquals("default_notification_channel_id", n.getChannelId());
                assertEquals(Uri.parse("https://linkhost.example/s/discover"), opened.getData());
            }
        }
    }

    /** The system hands a VIEW intent to the activity of the app's manifest that takes it. */
    private static void view(ScreenDriver d, String url) {
        open(d, new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    private static void open(ScreenDriver d, Intent intent) {
        // A start from the application context, outside an activity, needs NEW_TASK.
        RuntimeEnvironment.getApplication().startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        // The 3000 ms settle lets the whole launch chain finish before current() is read.
        d.settle(3000);
    }
}
