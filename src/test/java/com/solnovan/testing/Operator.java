package com.solnovan.testing;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.os.Parcel;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.tasks.Task;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;
import com.google.android.play.core.review.testing.FakeReviewManager;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowStatFs;

import java.io.IOException;
import java.io.PrintStream;
import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import static org.robolectric.Shadows.shadowOf;

/**
 * For ./start, what the phone has and what operators set, as the tests do it in code: the phone's disk figures and
 * its Play services with Google's account chooser (`google NAME EMAIL`) and Play's review card, the Remote Config console
 * (`config KEY=VALUE`) and the outage file on the backend replacement (`outage on|off`).
 */
public class Operator {
    private static final URI OUTAGE_FILE = URI.create("https://d19ii0lsnjjhlx.cloudfront.net/prd/outage.json");
    private static final String ACCOUNT_CHOOSER = "com.google.android.gms.auth.api.signin.internal.SignInHubActivity";

    private final ScreenDriver driver;
    private final PrintStream out;
    private final Map<String, String> console = new HashMap<>();

    public Operator(ScreenDriver driver, PrintStream out) {
        this.driver = driver;
        this.out = out;
    }

    /** Before the app starts: a 64 GB disk with 20 GB free; Play services' sign-in service is not bound (sign-out completes at once). */
    public static void phone() {
        ShadowStatFs.registerStats(Environment.getDataDirectory(), 16_777_216, 5_242_880, 5_242_880);
        shadowOf(RuntimeEnvironment.getApplication()).declareActionUnbindable("com.google.android.gms.auth.api.signin.service.START");
    }

    /** The Remote Config console publishes KEY=VALUE (an empty VALUE removes it); the app gets it on its next fetch. */
    public void config(String keyValue) {
        int eq = keyValue.indexOf('=');
        if (eq < 1) {
            out.println("usage: config KEY=VALUE");
            return;
        }
        if (eq == keyValue.length() - 1) console.remove(keyValue.substring(0, eq));
        else console.put(keyValue.substring(0, eq), keyValue.substring(eq + 1));
        FirebaseRemoteConfig.getInstance().setConsoleValues(console);
        out.println("console: " + console);
    }

    /** The operator publishes the outage file with outage_active on or off; the app reads it at its next check. */
    public void outage(boolean on) {
        try {
            HttpClient client = HttpClient.newHttpClient();
            JsonObject file = JsonParser.parseString(client.send(HttpRequest.newBuilder(OUTAGE_FILE).build(),
                    HttpResponse.BodyHandlers.ofString()).body()).getAsJsonObject();
            file.addProperty("outage_active", on);
            int status = client.send(HttpRequest.newBuilder(OUTAGE_FILE).header("Content-Type", "application/json")
                    .PUT(HttpRequest.BodyPublishers.ofString(file.toString())).build(), HttpResponse.BodyHandlers.ofString()).statusCode();
            out.println("outage file published: outage_active " + on + " (" + status + ")");
        } catch (IOException | InterruptedException e) {
            throw new IllegalStateException("outage file not published", e);
        }
    }

    /** In Google's account chooser, the person picks the account NAME EMAIL; the chooser hands it back to the app. */
    public void google(String nameAndEmail) {
        Activity chooser = driver.current();
        int space = nameAndEmail.lastIndexOf(' ');
        if (chooser == null || !chooser.getClass().getName().equals(ACCOUNT_CHOOSER) || space < 1) {
            out.println(space < 1 ? "usage: google NAME EMAIL" : "no Google account chooser on screen");
            return;
        }
        String name = nameAndEmail.substring(0, space).trim(), email = nameAndEmail.substring(space + 1);
        chooser.setResult(Activity.RESULT_OK, new Intent().putExtra("googleSignInAccount", account(name, email)));
        chooser.finish();
        driver.settle(4000);
    }

    /** An account as Google's sign-in screen returns it (its parcel form); its server auth code stands for "google:GIVEN:FAMILY:EMAIL" (NAME's first word, the rest). */
    private static GoogleSignInAccount account(String name, String email) {
        String[] given = name.split(" ", 2);
        String family = given.length > 1 ? given[1].trim() : "";
        Parcel p = Parcel.obtain();
        int header = SafeParcelWriter.beginObjectHeader(p);
        SafeParcelWriter.writeInt(p, 1, 3);
        SafeParcelWriter.writeString(p, 4, email, false);
        SafeParcelWriter.writeString(p, 5, name, false);
        SafeParcelWriter.writeString(p, 7, "google:" + given[0] + ":" + family + ":" + email, false);
        SafeParcelWriter.writeString(p, 9, email, false);
        SafeParcelWriter.writeTypedList(p, 10, new ArrayList<Scope>(), false);
        SafeParcelWriter.writeString(p, 11, given[0], false);
        SafeParcelWriter.writeString(p, 12, family, false);
        SafeParcelWriter.finishObjectHeader(p, header);
        p.setDataPosition(0);
        return GoogleSignInAccount.CREATOR.createFromParcel(p);
    }

    /** Play services as on a phone that has them. */
    @Implements(GoogleApiAvailability.class)
    public static class PlayServicesPresent {
        @Implementation
        protected int isGooglePlayServicesAvailable(Context context) {
            return ConnectionResult.SUCCESS;
        }

        @Implementation
        protected int isGooglePlayServicesAvailable(Context context, int minVersion) {
            return ConnectionResult.SUCCESS;
        }
    }

    /** Play's review service, answered as Play's own test double does (FakeReviewManager); the start prints that its card was shown. */
    @Implements(ReviewManagerFactory.class)
    public static class PlayReview {
        @Implementation
        protected static ReviewManager create(Context context) {
            return new FakeReviewManager(context) {
                @Override
                public Task<Void> launchReviewFlow(Activity activity, ReviewInfo info) {
                    System.out.println("Play's review card shown over " + activity.getClass().getSimpleName());
                    return super.launchReviewFlow(activity, info);
                }
            };
        }
    }
}
