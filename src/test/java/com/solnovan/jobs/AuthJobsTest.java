/*
 * Runs the sign-in and routing jobs through the app's real screens under Robolectric: start-up
 * routing and version gates, the landing screen, password and Google sign-in, forgotten password,
 * the terms gate, log out, a connect callback, token refresh and the password rules. Each test
 * starts ScreenDriver, usually signs in as a user the BackendServer knows, and then checks the
 * current activity, the token WeShopAuthCodeTokenStorageManager holds and the logged-in user id in
 * CommonsSharedPrefsManager. relaunch fires the launcher intent, remoteConfig publishes console
 * values and waits out the fetch interval, and lastPin reads the reset PIN from the backend log.
 * storedToken reads the token as the app stored it.
 */
package com.solnovan.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Parcel;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.solnovan.navigation.WeShopIntentProvider;
import com.solnovan.oauth2.WeShopAuthCodeTokenStorageManager;
import com.solnovan.oauth2.WeShopOauth2AccessToken;
import com.solnovan.testing.BackendServer;
import com.solnovan.testing.Operator;
import com.solnovan.testing.ScreenDriver;
import com.solnovan.ui.activity.AuthType;
import com.solnovan.ui.activity.AuthWebViewActivity;
import com.solnovan.ui.activity.DeprecationActivity;
import com.solnovan.ui.activity.MainActivity;
import com.solnovan.ui.activity.RegisterActivity;
import com.solnovan.ui.activity.SignInActivity;
import com.solnovan.ui.activity.TsncsActivity;
import com.solnovan.ui.launcherinsider.LauncherInsiderActivity;
import com.solnovan.util.CommonsSharedPrefsManager;
import com.solnovan.util.validator.PasswordValidationState;
import com.solnovan.util.validator.PasswordValidator;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Map;

/** Start and routing, landing, sign in, Google sign-in, forgot password, terms and log out, through the app's screens. */
@RunWith(RobolectricTestRunner.class)
public class AuthJobsTest {

    @Test
    public void loggedInUserIsRoutedToTheMainScreen() {
        ScreenDriver d = new ScreenDriver(System.out).start().signIn("bob", "Secret123");
        // With a session already stored, launching again routes straight to the main screen.
        relaunch(d);
        assertEquals(MainActivity.class, d.current().getClass());
    }

    @Test
    public void remoteConfigVersionsAskForAnUpdate() throws Exception {
        ScreenDriver d = new ScreenDriver(System.out).start();
        try {
            // A no-update-warning version above the app's own keeps the landing screen but shows
            // the prompt's positive button, with the logo loaded.
            remoteConfig(Map.of("android_app_min_no_update_warning_version", "99.0.0"));
            relaunch(d);
            assertEquals(LauncherInsiderActivity.class, d.current().getClass());
            assertNotNull(d.find("@positiveButton"));
            assertNotNull(((android.widget.ImageView) d.find("@logoImageView")).getDrawable());

            // A minimum working version above the app's own blocks the app on the deprecation
            // screen.
            remoteConfig(Map.of("android_app_min_working_version", "99.0.0"));
            relaunch(d);
            assertEquals(DeprecationActivity.class, d.current().getClass());
        } finally {
            // Publishes no values, so later tests launch without either prompt.
            remoteConfig(Map.of());
        }
    }

    @Test
    public void landingButtonsOpenSignInAndRegister() {
        ScreenDriver d = new ScreenDriver(System.out).start();
        assertEquals(LauncherInsiderActivity.class, d.current().getClass());
        // The tagline sits above the register button on the landing screen.
        assertTrue(top(d, "Shop, share and earn") < top(d, "Create an account"));
        d.tap("Sign in");
        assertEquals(SignInActivity.class, d.current().getClass());
        assertTrue(top(d, "@passwordEditText") < top(d, "Forgot your password?"));
        // back returns to the landing screen before opening registration.
        d.back().tap("Create an account");
        assertEquals(RegisterActivity.class, d.current().getClass());
    }

    @Test
    public void signInStoresTheTokenAndOpensMain() {
        ScreenDriver d = new ScreenDriver(System.out).start().signIn("alice", "Password1");
        assertEquals(MainActivity.class, d.current().getClass());
        // Sign-in leaves an access token in storage and u1, the id the backend returns for alice,
        // as the logged-in user.
        assertNotNull(storedToken().accessToken);
        assertEquals("u1", CommonsSharedPrefsManager.Companion.getLoggedInUserId());
    }

    @Test
    @Config(shadows = Operator.PlayServicesPresent.class)
    public void googleSignInOpensMainWithTheLinkedAccount() {
        // The phone's sign-in service is not bound: sign-out before sign-in completes at once.
        shadowOf(RuntimeEnvironment.getApplication()).declareActionUnbindable("com.google.android.gms.auth.api.signin.service.START");
        ScreenDriver d = new ScreenDriver(System.out).start().tap("Sign in");
        // The password field is masked, and Google is the one social button offered.
        assertTrue(((EditText) d.find("@passwordEditText")).getTransformationMethod() instanceof PasswordTransformationMethod);
        assertNull(d.find("@otherSocialButton"));
        d.tap("@googleButton");
        // The person picks fay's Google account in the library's sign-in screen.
        d.current().setResult(Activity.RESULT_OK, new Intent().putExtra("googleSignInAccount", googleAccount("fay@example.com", "g-fay")));
        // Finishing the sign-in screen hands its result back to the screen that started it.
        d.current().finish();
        d.settle(4000);
        assertEquals(MainActivity.class, d.current().getClass());
        assertNotNull(storedToken());
        // u6 is the id the backend links to fay's Google account.
        assertEquals("u6", CommonsSharedPrefsManager.Companion.getLoggedInUserId());
    }

    /** An account as Google's sign-in screen returns it (its parcel form). */
    private static GoogleSignInAccount googleAccount(String email, String serverAuthCode) {
        Parcel p = Parcel.obtain();
        // Writes the fields into a SafeParcel object header in the layout
        // GoogleSignInAccount.CREATOR reads: email at 4 and 9, the server auth code at 7 and an
        // empty scope list at 10.
        int header = SafeParcelWriter.beginObjectHeader(p);
        SafeParcelWriter.writeInt(p, 1, 3);
        SafeParcelWriter.writeString(p, 4, email, false);
        SafeParcelWriter.writeString(p, 7, serverAuthCode, false);
        SafeParcelWriter.writeString(p, 9, email, false);
        SafeParcelWriter.writeTypedList(p, 10, new ArrayList<Scope>(), false);
        SafeParcelWriter.finishObjectHeader(p, header);
        // Rewinds, so the creator reads from the start of what was written.
        p.setDataPosition(0);
        return GoogleSignInAccount.CREATOR.createFromParcel(p);
    }

    @Test
    public void wrongPasswordIsRefused() throws Exception {
        ScreenDriver d = new ScreenDriver(System.out).start().signIn("alice", "Wrong1234");
        assertEquals(SignInActivity.class, d.current().getClass());
        // A refused login stores no token and keeps the user on the sign-in screen.
        assertNull(storedToken());
        List<String> log = BackendServer.log();
        // The backend log records the login call answered with 401.
        assertTrue(log.contains("POST /v3/auth/login -> 401"));
        // The error reaches the user as a toast with the wrong-credentials string.
        assertEquals(d.current().getString(com.solnovan.R.string.error_wrong_credentials), String.valueOf(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void signInRefusesAnEmptyPassword() {
        ScreenDriver d = new ScreenDriver(System.out).start().tap("Sign in").type("@usernameEditText", "alice");
        // Continue stays disabled until the password field is no longer empty.
        assertFalse(d.find("@continueButton").isEnabled());
        d.type("@passwordEditText", "Password1");
        assertTrue(d.find("@continueButton").isEnabled());
    }

    @Test
    public void forgottenPasswordIsResetWithTheEmailedPin() throws Exception {
        // Changes from run to run, with an upper-case letter, lower-case letters, digits and a
        // special character; at its shortest, Reset0!a, it is still eight characters long.
        String password = "Reset" + (System.currentTimeMillis() % 100000) + "!a";
        ScreenDriver d = new ScreenDriver(System.out).start().tap("Sign in").tap("@signInButton");
        // Submitting the email sends a PIN and shows the code screen.
        d.type("@emailInput", "erin@example.com").tap("@submitButton").settle(2000);
        assertNotNull(d.find("Enter the code we sent you"));
        d.tap("@button");
        View otp = d.find("@otp_view");
        // Reads the PIN the backend logged for this email, which must be at least six characters
        // for the loop below.
        String pin = lastPin("erin@example.com");
        // Each PIN digit goes into its own EditText, the children of the otp view's first child.
        for (int i = 0; i < 6; i++) {
            ((EditText) ((ViewGroup) ((ViewGroup) otp).getChildAt(0)).getChildAt(i)).setText(pin.substring(i, i + 1));
        }
        d.tap("@code_verify_button").settle(2000);
        // Both fields take the same new password; the settle comes before submit is tapped.
        d.type("@passwordInput", password).type("@confirmInput", password).settle(1000).tap("@submitButton").settle(2000);
        assertEquals(SignInActivity.class, d.current().getClass());
        // The new password signs in, so the reset reached the backend.
        d.signIn("erin", password);
        assertEquals(MainActivity.class, d.current().getClass());
    }

    @Test
    public void termsGateDeclinesThenAcceptsNewTerms() {
        ScreenDriver d = new ScreenDriver(System.out).start().signIn("carol", "Carol2024");
        // carol has terms to accept, so sign-in stops at the terms gate, with no toast shown.
        assertEquals(TsncsActivity.class, d.current().getClass());
        assertNull(ShadowToast.getLatestToast());
        d.tap("Decline");
        // The sign-out warning sits above the confirm button.
        assertTrue(top(d, "If you decline, you will be signed out.") < top(d, "Yes, decline"));
        d.tap("Yes, decline").settle(2000);
        assertEquals(LauncherInsiderActivity.class, d.current().getClass());
        // Declining signs out: the landing screen shows and no token is left.
        assertNull(storedToken());

        d.signIn("carol", "Carol2024").tap("Terms of Use").settle(500);
        // The Terms of Use link opens a WebView on the terms page.
        assertEquals("https://www.solnovan.com/terms-of-use", ((WebView) d.find("@webView")).getUrl());
        // Accepting the terms stores the token and opens the main screen.
        d.back().tap("Accept").settle(4000);
        assertEquals(MainActivity.class, d.current().getClass());
        assertNotNull(storedToken());
    }

    @Test
    @Config(qualifiers = "w360dp-h1600dp")
    public void logOutFromSettingsRestartsOnTheLanding() {
        ScreenDriver d = new ScreenDriver(System.out).start().signIn("bob", "Secret123");
        d.tap("@action_profile").tap("@static_search_tb_settings_btn").tap("Log out");
        d.show();
        // Confirming log out returns to the landing screen.
        d.tap("OK").settle(3000);
        assertEquals(LauncherInsiderActivity.class, d.current().getClass());
        assertNull(storedToken());
        // Log out clears the token and leaves the stored user id as an empty string.
        assertEquals("", CommonsSharedPrefsManager.Companion.getLoggedInUserId());
    }

    /** A connect flow whose callback comes back without a code fails as a connect: the session stays. */
    @Test
    public void connectCallbackWithoutACodeKeepsTheSession() {
        ScreenDriver d = new ScreenDriver(System.out).start().signIn("bob", "Secret123");
        // The activity is built directly with a connect intent whose callback carries only a state
        // and no code; the session must survive.
        Robolectric.buildActivity(AuthWebViewActivity.class, WeShopIntentProvider.INSTANCE.authWebViewIntent(d.current(),
                "https://mobile-api.store.example/connect", AuthType.CONNECT).setData(Uri.parse("weshop://oauth/authorize?state=s"))).create();
        assertNotNull(storedToken());
        assertNotEquals("", CommonsSharedPrefsManager.Companion.getLoggedInUserId());
    }

    @Test
    public void expiredTokenIsRefreshedBeforeACall() {
        ScreenDriver d = new ScreenDriver(System.out).start().signIn("alice", "Password1");
        WeShopOauth2AccessToken token = storedToken();
        // Back-dates the expiry by one minute, so isExpired is true, and stores it as the token
        // the app will load.
        token.expirationDate = Calendar.getInstance();
        token.expirationDate.add(Calendar.MINUTE, -1);
        new WeShopAuthCodeTokenStorageManager(RuntimeEnvironment.getApplication()).storeAccessToken(token);
        relaunch(d);
        assertEquals(MainActivity.class, d.current().getClass());
        // On the next start the app refreshes the token, so the stored one differs and has not
        // expired.
        assertNotEquals(token.accessToken, storedToken().accessToken);
        assertFalse(storedToken().isExpired());
    }

    @Test
    public void passwordRules() {
        // Ab1!x has every kind of character yet fails on its five characters, while the
        // eight-character Abcdef1! passes, so the minimum length is between six and eight.
        assertEquals(PasswordValidationState.PASSWORD_LENGTH_ERROR, PasswordValidator.INSTANCE.validate("Ab1!x"));
        // Each failing case lacks exactly one kind of character: no lower-case, no capital, no
        // digit, then no special character.
        assertEquals(PasswordValidationState.LOWERCASE_COUNT_ERROR, PasswordValidator.INSTANCE.validate("ABCDEF1!"));
        assertEquals(PasswordValidationState.CAPITAL_LETTER_COUNT_ERROR, PasswordValidator.INSTANCE.validate("abcdef1!"));
        assertEquals(PasswordValidationState.NUMBER_COUNT_ERROR, PasswordValidator.INSTANCE.validate("Abcdefg!"));
        assertEquals(PasswordValidationState.SPECIAL_CHARACTER_COUNT_ERROR, PasswordValidator.INSTANCE.validate("Abcdefg1"));
        assertEquals(PasswordValidationState.SUCCESS, PasswordValidator.INSTANCE.validate("Abcdef1!"));
    }


    /** Starts the app again from its launcher, as the home screen icon does. */
    private static void relaunch(ScreenDriver d) {
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        // The settle lets the start routing finish before the caller checks the current activity.
        d.current().startActivity(launcher.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        d.settle(3000);
    }

    private static WeShopOauth2AccessToken storedToken() {
        // A new manager reads from storage on each call, so edits stored by another manager are
        // seen; it returns null when no token is stored.
        return new WeShopAuthCodeTokenStorageManager(RuntimeEnvironment.getApplication()).loadToken();
    }

    /** Publishes values as the Remote Config console would, and waits out the app's minimum fetch interval. */
    private static void remoteConfig(Map<String, String> values) throws InterruptedException {
        // Published values reach the app only on its next fetch, hence the wait.
        FirebaseRemoteConfig.getInstance().setConsoleValues(values);
        Thread.sleep(5200);
    }

    /** The PIN the stand-in backend "emailed" (it prints it to its log). */
    private static String lastPin(String email) throws Exception {
        List<String> lines = BackendServer.log();
        String prefix = "PIN f:" + email + ": ";
        // Scans from the newest line, so the latest PIN wins when several were sent; a line of the
        // form prefix then digits yields just the digits.
        for (int i = lines.size() - 1; i >= 0; i--) {
            if (lines.get(i).startsWith(prefix)) return lines.get(i).substring(prefix.length());
        }
        // No PIN logged for the email fails the test at once.
        throw new AssertionError("no PIN sent to " + email);
    }

    /** How far down the screen the view showing TARGET starts. */
    private static int top(ScreenDriver d, String target) {
        int[] xy = new int[2];
        // find must return a view here; a null result throws NullPointerException.
        d.find(target).getLocationOnScreen(xy);
        return xy[1];
    }
}
