package com.solnovan.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.Checkable;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputLayout;

import com.solnovan.model.response.ClaimNote;
import com.solnovan.model.response.ClaimResponse;
import com.solnovan.testing.BackendServer;
import com.solnovan.testing.PhoneGallery;
import com.solnovan.testing.ScreenDriver;
import com.solnovan.testing.ShadowCropperGpu;
import com.solnovan.ui.activity.MainActivity;
import com.solnovan.ui.activity.SettingsActivity;
import com.solnovan.ui.activity.SignInActivity;
import com.solnovan.ui.activity.WeCropActivity;
import com.solnovan.ui.launcherinsider.LauncherInsiderActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowActivity.PermissionsRequest;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.PrintStream;
import java.util.List;

/**
 * The settings list and its screens, edit profile, account sub-screens and transaction
 * claims, from the start through the app's own screens against stubs/server. Seed users fay
 * (edits, google link), gus (deleted) and hal (new password) are used here alone.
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

    /** An interest picked on edit profile is saved and shows picked when the screen opens again. */
    @Test
    public void interestIsSavedToTheServer() throws Exception {
        ScreenDriver d = openSettings("fay", "Fay12345").tap("@action_button").settle(1500);
        assertFalse(((Checkable) ((View) d.find("Beauty").getParent()).findViewById(com.solnovan.R.id.checkbox)).isChecked());
        assertTrue(BackendServer.log().contains("GET /v3/media/files/interest-beauty -> 200"));
        d.tap("Beauty").tap("Save").settle(2000);
        d.tap("@static_search_tb_settings_btn").settle(1500).tap("@action_button").settle(1500);
        assertTrue(((Checkable) ((View) d.find("Beauty").getParent()).findViewById(com.solnovan.R.id.checkbox)).isChecked());
    }

    /** Support opens the customer-support page in the phone's browser. */
    @Test
    public void supportOpensTheHelpPage() {
        ByteArrayOutputStream seen = new ByteArrayOutputStream();
        openSettings(new PrintStream(seen, true), "fay", "Fay12345").tap("Support").settle(1000);
        assertTrue(seen.toString().contains("outside the app: Intent { act=android.intent.action.VIEW dat=https://help.solnovan.com/"));
    }

    @Test
    public void loginDetailsChangeTheEmail() {
        ScreenDriver d = openSettings("fay", "Fay12345").tap("Security").settle(1000);
        assertFalse(d.find("@first_button").isEnabled());
        d.type("@first_input", "fay.ford@example.com").tap("@first_button").settle(1500);
        d.tap("@positiveButton").back().tap("Security").settle(1000); // the notice does not close on back; its OK does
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
        d.tap("Delete account").settle(1000);
        // Each link names the page it opens
        TextView message = (TextView) d.find("@message_text");
        assertTrue(message.getText().toString().contains("what we delete. Questions"));
        assertEquals("https://www.solnovan.com/terms-of-use", linkOpens(message, "Terms of Use"));
        assertEquals("https://www.solnovan.com/privacy-policy", linkOpens(message, "Privacy Policy"));
        d.tap("@delete_button").settle(500);
        d.tap("@positiveButton").settle(3000);
        assertEquals(LauncherInsiderActivity.class, d.current().getClass());
        assertNull(ShadowToast.getLatestToast());
        d.signIn("gus", "Gus12345");
        assertEquals(SignInActivity.class, d.current().getClass());
        assertEquals(d.current().getString(com.solnovan.R.string.error_no_matching_user), ShadowToast.getTextOfLatestToast());
    }

    /** The blocked people list asks once, shows who is blocked, and unblocks on the button. */
    @Test
    public void blockedPersonIsListedAndUnblocked() throws Exception {
        ScreenDriver d = openSettings("fay", "Fay12345").tap("Blocked people").settle(2000);
        long asked = BackendServer.log().stream().filter(l -> l.startsWith("POST /v3/users/me/blocked")).count();
        assertEquals("Carol Cole", text(d, "@nameTextView"));
        d.tap("@followButton").settle(1500);
        assertTrue(BackendServer.log().contains("POST /v3/users/by-user-id/u3/unblock -> 200"));
        assertTrue(BackendServer.log().stream().filter(l -> l.startsWith("POST /v3/users/me/blocked")).count() <= asked + 1);
    }

    /** A push notification switched off reaches the server and shows off when the screen opens again; the footer opens the phone's settings for the app. */
    @Test
    public void pushNotificationIsSwitchedOff() {
        ByteArrayOutputStream seen = new ByteArrayOutputStream();
        ScreenDriver d = openSettings(new PrintStream(seen, true), "fay", "Fay12345").tap("Communication").settle(1000).tap("Push notifications").settle(2000);
        assertTrue(((Checkable) d.find("@checkbox")).isChecked());
        d.tap("@checkbox").settle(1500);
        d.back().tap("Push notifications").settle(2000);
        assertFalse(((Checkable) d.find("@checkbox")).isChecked());
        d.tap("Manage notifications for this app in the phone settings").settle(1000);
        assertTrue(seen.toString().contains("outside the app: Intent { act=android.settings.APPLICATION_DETAILS_SETTINGS"));
        assertEquals(SettingsActivity.class, d.current().getClass());
    }

    /** An email notification switched off reaches the server and shows off when the screen opens again. */
    @Test
    public void emailNotificationIsSwitchedOff() {
        ScreenDriver d = openSettings("fay", "Fay12345").tap("Communication").settle(1000).tap("Email notifications").settle(2000);
        assertTrue(((Checkable) d.find("@checkbox")).isChecked());
        d.tap("@checkbox").settle(1500);
        d.back().tap("Email notifications").settle(2000);
        assertFalse(((Checkable) d.find("@checkbox")).isChecked());
    }

    /** A new password must pass the app's rules and match its repeat; then only the new one signs in. */
    @Test
    public void passwordIsChangedAndOnlyTheNewOneSignsIn() {
        ScreenDriver d = openSettings("hal", "Hal12345").tap("Security").settle(1000);
        d.type("@second_input", "hal12345").type("@third_input", "hal12345");
        assertFalse(d.find("@second_button").isEnabled());
        d.type("@second_input", "Hal-2025x").type("@third_input", "Hal-2025x");
        d.tap("@second_button").settle(1500).tap("OK").back().tap("Log out").tap("OK").settle(3000);
        d.signIn("hal", "Hal12345");
        assertEquals(SignInActivity.class, d.current().getClass());
        d.signIn("hal", "Hal-2025x");
        assertEquals(MainActivity.class, d.current().getClass());
    }

    /** A photo picked on edit profile is cropped, uploaded and becomes the profile's image on the server. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.LEGACY) // the media store's bitmaps take a size (800x600) in this mode alone
    @Config(shadows = ShadowCropperGpu.class, instrumentedPackages = "com.canhub.cropper")
    public void profilePhotoIsCroppedAndUploaded() throws Exception {
        ScreenDriver d = openSettings("fay", "Fay12345").tap("@action_button").settle(1500);
        d.tap("Change photo");
        pickPhoto(d);
        PermissionsRequest asked = shadowOf(d.current()).getLastRequestedPermission(); // storage, granted by the person
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(asked.requestedPermissions);
        d.current().onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[asked.requestedPermissions.length]);
        d.settle(1500);
        assertEquals(WeCropActivity.class, d.current().getClass());
        d.tap("@crop").settle(3000);
        assertTrue(BackendServer.log().contains("POST /v3/users/me/settings/profile-image -> 200"));
    }

    /** A missing-purchase claim: type, merchant, click, details with a picked photo, duplicate check, review, submit. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.LEGACY) // the media store's bitmaps take a size (800x600) in this mode alone
    public void missingPurchaseClaimIsSubmitted() throws Exception {
        ScreenDriver d = openSettings("alice", "Password1").tap("Transaction claims").settle(1500);
        d.tap("Missing purchase").tap("@submit_button").settle(1500);
        d.tap("Lamp Loft").tap("@submit_button").settle(1500);
        d.tap("Device: android").tap("@submit_button").settle(1500);
        // a second tap on the date field before its picker is shown opens the picker once
        View date = d.find("@category_input");
        date.performClick();
        date.performClick();
        d.settle(1000).back();
        d.type("@first_input", "ORD-77").type("@second_input", "24.99").type("@token_input", "Bought a lamp");
        d.tap("@addPhotoButton");
        pickPhoto(d);
        d.tap("@submit_button").settle(2000);
        assertEquals("24.99", text(d, "@caption_text"));
        d.tap("I confirm the details of this claim are correct").tap("@submit_button").settle(2000);
        assertEquals("Finish", text(d, "@submit_button"));
        assertTrue(BackendServer.log().containsAll(List.of("POST /claims/images/upload -> 200", "GET /claims/duplicate -> 200", "POST /claims -> 200")));
    }

    /** A created claim's answer with a note is written and read back as the Serializable it declares itself. */
    @Test
    public void claimAnswerWithANoteIsSerialized() throws Exception {
        ClaimResponse claim = new ClaimResponse();
        claim.setNotes(List.of(new ClaimNote("n1", "c1", "Receipt attached")));
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        new ObjectOutputStream(bytes).writeObject(claim);
        assertEquals(claim, new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray())).readObject());
    }

    // ---------------------------------------------------------------- helpers

    /** Answers the gallery picker (request 102) as a phone does: a content uri of the media store. */
    /** The address a tap on WORD in the text opens. */
    private static String linkOpens(TextView text, String word) {
        int at = text.getText().toString().indexOf(word);
        ((Spanned) text.getText()).getSpans(at, at + 1, ClickableSpan.class)[0].onClick(text);
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getDataString();
    }

    private static void pickPhoto(ScreenDriver d) throws Exception {
        Uri uri = PhoneGallery.register("media", 800, 600);
        IntentForResult asked;
        while ((asked = shadowOf(d.current()).getNextStartedActivityForResult()) != null) {
            if (asked.requestCode == 102) shadowOf(d.current()).receiveResult(asked.intent, Activity.RESULT_OK, new Intent().setData(uri));
        }
        d.settle(2000);
    }

    /** Signs in, opens the Profile tab and its settings icon. */
    private static ScreenDriver openSettings(String user, String password) {
        return openSettings(System.out, user, password);
    }

    private static ScreenDriver openSettings(PrintStream out, String user, String password) {
        ScreenDriver d = new ScreenDriver(out).start().signIn(user, password);
        d.tap("@action_profile").settle(1000).tap("@static_search_tb_settings_btn").settle(1500);
        assertEquals(SettingsActivity.class, d.current().getClass());
        return d;
    }

    private static String text(ScreenDriver d, String target) {
        return String.valueOf(((TextView) d.find(target)).getText());
    }
}
