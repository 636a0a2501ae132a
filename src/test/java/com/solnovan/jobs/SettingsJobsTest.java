package com.solnovan.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.Checkable;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputLayout;

import com.solnovan.testing.ScreenDriver;
import com.solnovan.ui.activity.MainActivity;
import com.solnovan.ui.activity.SettingsActivity;
import com.solnovan.ui.activity.SignInActivity;
import com.solnovan.ui.launcherinsider.LauncherInsiderActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * Issue 14: the settings list and its screens, edit profile, account sub-screens and transaction
 * claims, from the start through the app's own screens against stubs/server. Seed users fay
 * (edits, google link) and gus (deleted) are used here alone.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h1600dp") // a tall screen shows the whole settings list
public class SettingsJobsTest {

    /**
     * The AppsFlyer SDK fails on one of its own threads under Robolectric (its class set-up finds no
     * Android runtime class), and Crashlytics' handler then ends the JVM when no handler was there
     * before it: a handler set first is the one it hands such errors to.
     */

    @Test
    public void editProfileSavesNamesAndBio() {
        ScreenDriver d = openSettings("fay", "Fay12345");
        d.tap("@action_button").settle(1500);
        d.type("Fay", "Faye").type("Ford", "Forde").type("Tea and books", "Tea").settle(2000);
        assertTrue(d.find("Save").isEnabled());
        d.tap("Save").settle(2000);
        assertEquals(MainActivity.class, d.current().getClass());
        d.tap("@static_search_tb_settings_btn").settle(1500);
        assertEquals("Faye Forde", text(d, "@name_text"));
    }

    @Test
    public void editProfileRefusesAnInvalidName() {
        ScreenDriver d = openSettings("fay", "Fay12345").tap("@action_button").settle(1500);
        TextInputLayout lastName = (TextInputLayout) d.find("@profile_second_input_layout");
        lastName.getEditText().setText("F0rd!");
        d.settle(2000);
        assertNotNull(lastName.getError());
        assertFalse(d.find("Save").isEnabled());
    }

    @Test
    public void loginDetailsChangeTheEmail() {
        ScreenDriver d = openSettings("fay", "Fay12345").tap("Security").settle(1000);
        assertFalse(d.find("@first_button").isEnabled());
        d.type("@first_input", "fay.ford@example.com").tap("@first_button").settle(1500);
        d.back().tap("Security").settle(1000);
        assertEquals("fay.ford@example.com", text(d, "@first_input"));
    }

    @Test
    public void connectedGoogleAccountIsDisconnected() {
        ScreenDriver d = openSettings("fay", "Fay12345").tap("Connected accounts").settle(1500);
        assertTrue(((Checkable) d.find("@toggle")).isChecked());
        d.tap("@toggle").settle(1500);
        d.back().tap("Connected accounts").settle(1500);
        assertFalse(((Checkable) d.find("@toggle")).isChecked());
    }

    @Test
    public void legalScreenListsTheLegalPages() {
        ScreenDriver d = openSettings("fay", "Fay12345").tap("Legal and terms").settle(1000);
        RecyclerView list = (RecyclerView) d.find("@legals_recycler_view");
        assertNotNull(list);
        assertTrue(list.getAdapter().getItemCount() > 0);
    }

    @Test
    public void deletedAccountIsSignedOutAndCannotSignInAgain() {
        ScreenDriver d = openSettings("gus", "Gus12345");
        d.tap("Delete account section").settle(1000);
        d.tap("@delete_button").settle(500);
        d.tap("@positiveButton").settle(3000);
        assertEquals(LauncherInsiderActivity.class, d.current().getClass());
        d.signIn("gus", "Gus12345");
        assertEquals(SignInActivity.class, d.current().getClass());
    }

    // ---------------------------------------------------------------- helpers

    /** Signs in, opens the Profile tab and its settings icon. */
    private static ScreenDriver openSettings(String user, String password) {
        ScreenDriver d = new ScreenDriver(System.out).start().signIn(user, password);
        d.tap("@action_profile").settle(1000).tap("@static_search_tb_settings_btn").settle(1500);
        assertEquals(SettingsActivity.class, d.current().getClass());
        return d;
    }

    private static String text(ScreenDriver d, String target) {
        return String.valueOf(((TextView) d.find(target)).getText());
    }
}
