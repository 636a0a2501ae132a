/*
 * Walks registration's seven numbered steps (inviter, details, password, date of birth, gender,
 * username, interests) and then the terms, a variant that skips the inviter and takes its names
 * from Google, and a light-registration link, each ending signed in on the expected screen. The
 * helpers check what a person would see: tapEnabled refuses to tap a disabled view, assertStep
 * reads the step counter, text reads a text view and top gives a view's vertical position on
 * screen for order checks. Checks the server makes, such as a taken email or username, need a
 * settle before their message appears.
 */
package com.solnovan.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputLayout;
import com.solnovan.testing.BackendServer;
import com.solnovan.testing.Operator;
import com.solnovan.testing.ScreenDriver;
import com.solnovan.ui.activity.MainActivity;
import com.solnovan.ui.activity.RegisterActivity;
import com.solnovan.ui.activity.onboarding.OnBoardingActivity;
import com.solnovan.util.SessionUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.concurrent.ThreadLocalRandom;

/** Register, light registration and social sign-in, through the app's own screens. */
@RunWith(RobolectricTestRunner.class)
public class RegisterJobsTest {

    @Test
    public void registerGoesThroughTheSevenStagesAndTermsToMain() throws Exception {
        ScreenDriver d = new ScreenDriver(System.out).start();
        d.tap("@createAnAccountBtn");
        assertEquals(RegisterActivity.class, d.current().getClass());
        // Screen order checks: the toolbar sits above the question, and the input above its submit
        // button.
        assertTrue(top(d, "@toolbarBinding") < top(d, "Who invited you?") && top(d, "@inviter_input") < top(d, "@who_invited_submit_button"));
        assertEquals("Next: your details", ((TextView) d.find("@who_invited_submit_button")).getText().toString());
        assertEquals("Nobody invited you? Contact support", text(d, "@footer_view"));
        d.type("@inviter_input", "alice");
        // Typing an inviter enables the submit button.
        tapEnabled(d, "@who_invited_submit_button").settle(1000);
        assertStep(d, "2");
        // A random suffix from 0 to 999,999 keeps the name and email from colliding with earlier
        // runs; a suffix of 42 gives the name zoe42, and the email is built from that same name.
        String username = "zoe" + ThreadLocalRandom.current().nextInt(1_000_000), email = username + "@example.com";
        // An address already registered must bring the in-use message into the first field's
        // label.
        d.type("@second_input", "Zoe").type("@third_input", "Zed").type("@first_input", "alice@example.com").settle(1500);
        assertTrue(text(d, "@first_label").startsWith("This email is already in use."));
        d.type("@first_input", email).settle(1500);
        // No Google button is shown in this test, which runs without the Play Services shadow the
        // Google test adds.
        assertNull(d.find("@googleButton"));
        tapEnabled(d, "@submit_button");
        assertStep(d, "3");
        d.type("@passwordInput", "Zebra2024!").settle(1000);
        // The password field must mask what is typed.
        assertTrue(((TextView) d.find("@passwordInput")).getTransformationMethod() instanceof PasswordTransformationMethod);
        tapEnabled(d, "@submitButton");
        assertStep(d, "4");
        // Opens the date picker and switches it to text entry, so the date can be typed instead of
        // picked from the calendar.
        d.tap("@day_input").tap("@mtrl_picker_header_toggle");
        ((TextInputLayout) d.find("@mtrl_picker_text_input_date")).getEditText().setText("04/12/1995");
        d.tap("@confirm_button").settle(1000);
        tapEnabled(d, "@dob_submit_button");
        assertStep(d, "5");
        d.tap("Female");
        tapEnabled(d, "@gender_submit_button");
        assertStep(d, "6");
        d.type("@username_input", "alice").settle(1500);
        assertTrue(text(d, "@error_view").startsWith("This username is taken."));
        // The taken-username error must sit between the input and the next button.
        assertTrue(top(d, "@username_input") < top(d, "@error_view") && top(d, "@error_view") < top(d, "@next_button"));
        d.type("@username_input", username).settle(1500);
        tapEnabled(d, "@next_button");
        assertStep(d, "7");
        // The interests step must have fetched an interest image from the media files endpoint.
        assertTrue(BackendServer.log().contains("GET /v3/media/files/interest-tech -> 200"));
        d.tap("Tech").tap("Travel");
        // The continue button's bottom edge, its top plus its height, must lie within the window,
        // so it can be reached.
        assertTrue(top(d, "@continueButton") + d.find("@continueButton").getHeight() <= d.current().getWindow().getDecorView().getHeight());
        tapEnabled(d, "@continueButton");
        // On the terms step, the marketing box is ticked before the final continue.
        d.tap("@marketing_checkbox");
        tapEnabled(d, "@continue_button").settle(3000);
        // Signed in as the new user; Main sends a just-registered user on to onboarding.
        assertTrue(SessionUtil.userIsLoggedIn());
        assertEquals(OnBoardingActivity.class, d.current().getClass());
        assertNotNull(((ImageView) d.find("@onboarding_close_btn")).getDrawable());
    }

    /** Skipping the inviter sends the app's default one; register's Google button brings the account's names, so the names step is passed and the user registered. */
    @Test
    @Config(shadows = Operator.PlayServicesPresent.class)
    public void registerWithoutInviterAndWithGoogleReachesOnboarding() {
        Operator.phone();
        ScreenDriver d = new ScreenDriver(System.out).start();
        // Skipping the inviter must lead straight to step 2.
        d.tap("@createAnAccountBtn").tap("Nobody invited me, skip this step").settle(1500);
        assertStep(d, "2");
        d.tap("Sign up with Google").settle(1500);
        // Operator plays the Google account chooser with a name and an email.
        new Operator(d, System.out).google("Nora New nora@example.com");
        // The names come from the Google account, so the flow lands on step 3 without the details
        // form.
        assertStep(d, "3");
        d.type("@passwordInput", "Nora2024!").settle(1000);
        tapEnabled(d, "@submitButton");
        d.tap("@day_input").tap("@mtrl_picker_header_toggle");
        ((TextInputLayout) d.find("@mtrl_picker_text_input_date")).getEditText().setText("04/12/1995");
        d.tap("@confirm_button").settle(1000);
        tapEnabled(d, "@dob_submit_button");
        d.tap("Female");
        tapEnabled(d, "@gender_submit_button");
        d.type("@username_input", "noranew").settle(1500);
        tapEnabled(d, "@next_button");
        d.tap("Tech");
        tapEnabled(d, "@continueButton");
        d.tap("@marketing_checkbox");
        tapEnabled(d, "@continue_button").settle(3000);
        assertTrue(SessionUtil.userIsLoggedIn());
        assertEquals(OnBoardingActivity.class, d.current().getClass());
    }

    @Test
    public void lightRegistrationLinkSignsTheUserIn() {
        ScreenDriver d = new ScreenDriver(System.out).start();
        // Starting an activity from the application, which is not an activity, needs
        // FLAG_ACTIVITY_NEW_TASK, as it does on Android.
        RuntimeEnvironment.getApplication().startActivity(new Intent(Intent.ACTION_VIEW,
                Uri.parse("weshop://light-registration?token=lr-frank")).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        d.settle(3000);
        assertTrue(SessionUtil.userIsLoggedIn());
        assertEquals(MainActivity.class, d.current().getClass());
        // Back leads from Discover to the home screen of a light-registered user, and there closes the app.
        android.app.Activity main = d.current();
        d.back().back();
        assertTrue(main.isFinishing());
    }

    /** A person can only tap a button the app has enabled. */
    private static ScreenDriver tapEnabled(ScreenDriver d, String target) {
        View view = d.find(target);
        // Fails with the target's name when the view is missing or disabled, before any tap
        // happens.
        assertTrue(target + " is enabled", view != null && view.isEnabled());
        return d.tap(target);
    }

    private static void assertStep(ScreenDriver d, String step) {
        assertEquals(step, text(d, "@currentStep"));
    }

    private static String text(ScreenDriver d, String target) {
        // Throws if the view is missing or is not a text view; null text becomes "null".
        return String.valueOf(((android.widget.TextView) d.find(target)).getText());
    }

    /** How far down the screen the view showing TARGET starts. */
    private static int top(ScreenDriver d, String target) {
        int[] xy = new int[2];
        // getLocationOnScreen fills the array with x then y, so index 1 is the top edge's y.
        d.find(target).getLocationOnScreen(xy);
        return xy[1];
    }
}
