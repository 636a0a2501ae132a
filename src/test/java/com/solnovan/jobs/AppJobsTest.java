/*
 * Drives the app's own screens under Robolectric through ScreenDriver, which starts the app, signs
 * in, taps and finds views by visible text or by an @ id, and settles for a given number of
 * milliseconds. The tests cover onboarding into the notification prompt, the outage screen and
 * dialog, the About version line, the in-app review timing and the soft update prompt. State
 * carries over between tests through CommonsSharedPrefsManager, FirebaseRemoteConfig and the
 * outage file that publishOutage uploads, so each test that changes the outage file or Remote
 * Config undoes the change in a finally block. top reads on-screen y positions, so layout order
 * can be asserted.
 */
package com.solnovan.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import androidx.compose.ui.platform.ViewRootForTest;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsProperties;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.solnovan.testing.BackendServer;
import com.solnovan.testing.Operator;
import com.solnovan.testing.ScreenDriver;
import com.solnovan.ui.activity.AboutActivity;
import com.solnovan.ui.activity.MainActivity;
import com.solnovan.ui.activity.OutageActivity;
import com.solnovan.ui.activity.onboarding.OnBoardingActivity;
import com.solnovan.ui.activity.permissions.PermissionActivity;
import com.solnovan.ui.dialog.WeShopAlertDialogFragment.DialogMode;
import com.solnovan.ui.launcherinsider.LauncherInsiderActivity;
import com.solnovan.util.CommonsSharedPrefsManager;
import com.solnovan.util.InAppReviewUtil;
import com.solnovan.util.SessionUtil;
import com.solnovan.util.VersionUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

/** Onboarding and the notification prompt, outage, About, debug tools and in-app review. */
@RunWith(RobolectricTestRunner.class)
public class AppJobsTest {

    @Test
    public void onboardingEndsWithTheNotificationPrompt() {
        ScreenDriver d = new ScreenDriver(System.out).start();
        CommonsSharedPrefsManager.Companion.setUserJustRegistered(true); // as registration leaves it
        d.signIn("gus", "Gus12345"); // a first session opens on Discover
        // Reaching onboarding consumes the just-registered flag, so the flag reads false by the
        // time the screen shows.
        assertEquals(OnBoardingActivity.class, d.current().getClass());
        assertFalse(CommonsSharedPrefsManager.Companion.isUserJustRegistered());
        // Closing onboarding opens the permission screen, with its title drawn above the button.
        d.tap("@onboarding_close_btn").settle(2000);
        assertEquals(PermissionActivity.class, d.current().getClass());
        assertTrue(top(d, "Stay in the loop") < top(d, "@note_button"));
        d.tap("@note_button");
        // The phone asks the person and hands the answer back.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        // The result is delivered directly with request code 1010 and a granted
        // POST_NOTIFICATIONS, as the system would deliver it after the prompt; the screen then
        // moves on to MainActivity.
        d.current().onRequestPermissionsResult(1010, new String[]{Manifest.permission.POST_NOTIFICATIONS}, new int[]{PackageManager.PERMISSION_GRANTED});
        d.settle(2000);
        assertEquals(MainActivity.class, d.current().getClass());
    }

    @Test
    @Config(qualifiers = "w360dp-h1600dp")
    public void aboutShowsTheVersionLineAndCopiesIt() {
        ScreenDriver d = new ScreenDriver(System.out).start().signIn("bob", "Secret123");
        // The profile tab, then the settings button, opens Settings.
        d.tap("@action_profile").tap("@static_search_tb_settings_btn");
        // A release build lists neither the debug tools nor About in Settings; About is reached by its link.
        assertNull(d.find("Debug"));
        assertNull(d.find("About"));
        // A VIEW intent carrying the app's about URI is the only route to AboutActivity here.
        d.current().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("weshop://display/about")));
        d.settle(3000);
        assertEquals(AboutActivity.class, d.current().getClass());
        // About is drawn in Compose inside aboutComposeView; its first child is the Compose root
        // view, whose unmerged semantics tree still holds every text node separately.
        SemanticsNode root = ((ViewRootForTest) ((android.view.ViewGroup) d.find("@aboutComposeView")).getChildAt(0))
                .getSemanticsOwner().getUnmergedRootSemanticsNode();
        List<String> lines = new ArrayList<>();
        collect(root, lines);
        // The screen carries exactly one text, the version line, and it must contain the version
        // name.
        assertEquals(1, lines.size());
        assertTrue(lines.get(0), lines.get(0).contains("5.8.4"));
        // Tapping the line copies it; the clipboard then holds the same text with a trailing
        // newline.
        d.tap(lines.get(0));
        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(lines.get(0) + "\n", String.valueOf(clipboard.getPrimaryClip().getItemAt(0).getText()));
    }

    @Test
    @Config(shadows = Operator.PlayReview.class)
    public void inAppReviewIsOfferedAfterNinetyDaysOrFiveSessions() {
        CommonsSharedPrefsManager.Companion prefs = CommonsSharedPrefsManager.Companion;
        // Rated just now with a session count of 0: neither the day rule nor the session rule is
        // met, so no prompt is offered.
        prefs.setLastRateAppSessions(0);
        prefs.setLastRateAppDateMs(System.currentTimeMillis());
        assertFalse(InAppReviewUtil.INSTANCE.shouldShowAppRating());
        // 91 days is past the ninety-day mark; the L keeps the product a long, since 91 days in
        // milliseconds is 7,862,400,000, beyond the int range.
        prefs.setLastRateAppDateMs(System.currentTimeMillis() - 91L * 24 * 60 * 60 * 1000);
        assertTrue(InAppReviewUtil.INSTANCE.shouldShowAppRating());
        prefs.setLastRateAppDateMs(System.currentTimeMillis());
        // A last-prompt session count of -5 puts at least five sessions between it and any current
        // count of zero or more, so the session rule alone allows the prompt.
        prefs.setLastRateAppSessions(-5);
        assertTrue(InAppReviewUtil.INSTANCE.shouldShowAppRating());
        // On the main screen Play's review service answers the flow, and the prompt is recorded at this session.
        new ScreenDriver(System.out).start().signIn("bob", "Secret123");
        // Once the prompt has run on the main screen, the stored count equals the current session
        // count, so the session rule starts counting again from here.
        assertEquals(SessionUtil.INSTANCE.numberOfSessions(), prefs.getLastRateAppSessions());
    }

    @Test
    public void outageScreenStaysUntilTheOutageFileIsSwitchedOff() throws Exception {
        ScreenDriver d = new ScreenDriver(System.out).start().signIn("bob", "Secret123");
        try {
            publishOutage(true);
            // A file fetched within the last minute is reused; after that the next check (here a
            // configuration change, as when the phone turns) fetches it again.
            Thread.sleep(61000);
            // recreate stands for the configuration change that makes the app check the outage
            // file again.
            d.current().recreate();
            d.settle(3000);
            assertEquals(OutageActivity.class, d.current().getClass());
            assertNotNull(d.find("Back soon"));
            assertNotNull(d.find("Maintenance in progress."));
            // Title, then message, then the Help button, from top to bottom.
            assertTrue(top(d, "Back soon") < top(d, "Maintenance in progress.") && top(d, "Maintenance in progress.") < top(d, "Help"));
        } finally {
            // Switches the outage off even when an assertion fails, so later tests start without
            // it.
            publishOutage(false);
        }
        // The switched-off file is fetched only after the same one-minute reuse window has passed
        // again.
        Thread.sleep(61000);
        d.current().recreate();
        d.settle(3000);
        assertEquals(MainActivity.class, d.current().getClass());
    }

    /** A logged-out user gets the outage as a dialog; its OK leads to the outage screen. */
    @Test
    public void outageShowsADialogWhenLoggedOut() throws Exception {
        try {
            publishOutage(true);
            ScreenDriver d = new ScreenDriver(System.out).start();
            // Logged out, the app stays on the landing screen and shows the modal message over it.
            assertEquals(LauncherInsiderActivity.class, d.current().getClass());
            assertNotNull(d.find("We will be back shortly."));
            // The dialog's OK leads to the outage screen.
            d.tap("@positiveButton").settle(2000);
            assertEquals(OutageActivity.class, d.current().getClass());
        } finally {
            publishOutage(false);
        }
    }

    /** Soft update: "Not now" twice for a version, then "Do not show again", then no prompt; the prompt's Update opens the store. */
    @Test
    public void softUpdateAsksTwiceThenOffersDoNotShowAgain() throws Exception {
        // The driver writes what it does into this buffer, so the store intent can be checked as
        // text.
        ByteArrayOutputStream shown = new ByteArrayOutputStream();
        ScreenDriver d = new ScreenDriver(new PrintStream(shown, true)).start();
        // 99.0.0 is above the app's version, so every check finds an update to offer.
        FirebaseRemoteConfig.getInstance().setConsoleValues(Map.of("android_app_min_no_update_warning_version", "99.0.0"));
        try {
            // 5200 ms waits out the minimum fetch interval, so the new value is in place before
            // the checks.
            Thread.sleep(5200);
            List<DialogMode> modes = new ArrayList<>();
            // Four checks in a row give Not now twice, then the Do not show again mode, then null
            // for no prompt.
            for (int i = 0; i < 4; i++) modes.add(VersionUtils.INSTANCE.checkSoftUpdate(d.current()));
            assertEquals(Arrays.asList(DialogMode.UPDATE_NOT_NOW, DialogMode.UPDATE_NOT_NOW, DialogMode.UPDATE_DO_NOT_SHOW_AGAIN, null), modes);
            // The prompt is remembered by the version it asked about, 99.0.0.
            assertEquals("99.0.0", CommonsSharedPrefsManager.Companion.getUpdateVersionKey());
            CommonsSharedPrefsManager.Companion.setUpdateVersionKey("5.9.0"); // an older prompt: this version starts afresh
            // A fresh launch shows the prompt again, since the stored key now names another
            // version.
            d.current().startActivity(RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage("com.solnovan")
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            // Update on the prompt leaves the app with a VIEW intent to the market scheme, which
            // the driver reports as shown outside the app.
            d.settle(3000).tap("@positiveButton");
            assertTrue(shown.toString().contains("outside the app: Intent { act=android.intent.action.VIEW dat=market://details/"));
        } finally {
            // Publishes no values and waits out the fetch interval again, so later tests see no
            // update prompt.
            FirebaseRemoteConfig.getInstance().setConsoleValues(Map.of());
            Thread.sleep(5200);
        }
    }

    /** Publishes the outage file at the stand-in backend, as the operator uploads it. */
    private static void publishOutage(boolean on) throws Exception {
        BackendServer.ensureStarted();
        // Every field is fixed except outage_active, so on and off differ only in that flag.
        String body = "{\"outage_active\": " + on + ", \"outage_screen_title\": \"Back soon\", \"outage_screen_message\": \"Maintenance in progress.\","
                + " \"outage_modal_title\": \"Maintenance\", \"outage_modal_message\": \"We will be back shortly.\","
                + " \"outage_screen_button_1_text\": \"Help\", \"outage_screen_button_1_destination\": \"https://market.example/help\"}";
        // The file is uploaded with a PUT as JSON; the response is not checked.
        HttpClient.newHttpClient().send(HttpRequest.newBuilder(URI.create("https://d19ii0lsnjjhlx.cloudfront.net/prd/outage.json"))
                .header("Content-Type", "application/json").PUT(HttpRequest.BodyPublishers.ofString(body)).build(), HttpResponse.BodyHandlers.ofString());
    }

    /**
     * Depth first, with a node's text before its children's, so lines follow the order of the
     * semantics tree; nodes without a Text property add nothing.
     */
    private static void collect(SemanticsNode node, List<String> lines) {
        List<?> text = node.getConfig().getOrElseNullable(SemanticsProperties.INSTANCE.getText(), () -> null);
        if (text != null) for (Object t : text) lines.add(t.toString());
        for (SemanticsNode child : node.getChildren()) collect(child, lines);
    }

    /** How far down the screen the view showing TARGET starts. */
    private static int top(ScreenDriver d, String target) {
        int[] xy = new int[2];
        // find must return a view here; a null result throws NullPointerException.
        d.find(target).getLocationOnScreen(xy);
        return xy[1];
    }
}
