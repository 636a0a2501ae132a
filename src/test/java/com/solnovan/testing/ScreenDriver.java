package com.solnovan.testing;

import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.startup.InitializationProvider;

import com.google.firebase.provider.FirebaseInitProvider;
import com.squareup.picasso.PicassoProvider;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.io.FileOutputStream;
import java.io.PrintStream;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.Deque;
import java.util.Map;

import static org.robolectric.Shadows.shadowOf;

/**
 * Plays the phone's part for the app under Robolectric: launches LauncherActivity through the
 * manifest, starts each activity the app asks for, finishes what the app finishes, and acts as the
 * person at the screen (show, tap, type, back, wait, shot). Used by the tests and by ./start.
 */
public class ScreenDriver {
    private final Deque<ActivityController<? extends Activity>> stack = new ArrayDeque<>();
    private final PrintStream out;

    public ScreenDriver(PrintStream out) {
        this.out = out;
    }

    public ScreenDriver start() {
        BackendServer.ensureStarted();
        startProviders();
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        open(launcher);
        return settle(1500);
    }

    /** The phone starts the manifest's providers with the app's process, Firebase's first (initOrder). */
    public static void startProviders() {
        // A new process starts with FileProvider's path cache empty; this JVM's still holds the folders of an earlier test's app.
        ReflectionHelpers.<Map<?, ?>>getStaticField(FileProvider.class, "sCache").clear();
        Robolectric.setupContentProvider(FirebaseInitProvider.class, "com.solnovan.firebaseinitprovider");
        Robolectric.setupContentProvider(PicassoProvider.class, "com.solnovan.com.squareup.picasso");
        Robolectric.setupContentProvider(InitializationProvider.class, "com.solnovan.androidx-startup");
    }

    public Activity current() {
        return stack.isEmpty() ? null : stack.peek().get();
    }

    /** Runs the main looper and the app's background work until the screen is still for a while. */
    public ScreenDriver settle(long millis) {
        long end = System.currentTimeMillis() + millis;
        do {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Intent next;
            while ((next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
                open(next);
            }
            while (!stack.isEmpty() && (current().isFinishing() || current().isDestroyed())) {
                ActivityController<? extends Activity> done = stack.pop();
                if (!done.get().isDestroyed()) done.pause().stop().destroy();
                if (!stack.isEmpty()) {
                    deliverResult(done.get(), stack.peek().get());
                    stack.peek().restart().resume();
                }
            }
            sleep(20);
        } while (System.currentTimeMillis() < end);
        return this;
    }

    /** Hands a finished screen's result to the one that started it for a result, as the phone does. */
    private static void deliverResult(Activity finished, Activity caller) {
        try {
            shadowOf(caller).receiveResult(finished.getIntent(), shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
        } catch (RuntimeException notStartedForResult) {
            // started without a result wanted
        }
    }

    private void open(Intent intent) {
        ComponentName component = intent.getComponent();
        if (component == null) {
            ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0);
            if (info == null || !info.activityInfo.packageName.equals(RuntimeEnvironment.getApplication().getPackageName())) {
                out.println("outside the app: " + intent);
                return;
            }
            component = new ComponentName(info.activityInfo.packageName, info.activityInfo.name);
        }
        try {
            Class<? extends Activity> type = Class.forName(component.getClassName()).asSubclass(Activity.class);
            if (!stack.isEmpty()) stack.peek().pause().stop();
            stack.push(Robolectric.buildActivity(type, intent).setup());
        } catch (ClassNotFoundException e) {
            out.println("no such activity: " + component.getClassName());
        }
    }

    private View root() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) return dialog.getWindow().getDecorView();
        return current() == null ? null : current().getWindow().getDecorView();
    }

    public void show() {
        out.println("activity: " + (current() == null ? "none" : current().getClass().getName()));
        if (root() != null) print(root());
    }

    private void print(View view) {
        if (!view.isShown()) return;
        String text = view instanceof TextView ? String.valueOf(((TextView) view).getText()) : null;
        if (view.getId() != View.NO_ID || (text != null && !text.isEmpty())) {
            out.println("  " + name(view) + " " + view.getClass().getSimpleName() + (text != null ? " \"" + text + "\"" : ""));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) print(((ViewGroup) view).getChildAt(i));
        }
    }

    private static String name(View view) {
        try {
            return "@" + view.getResources().getResourceEntryName(view.getId());
        } catch (RuntimeException e) {
            return "-";
        }
    }

    /** A view by "@id" or by its shown text. */
    public View find(String target) {
        return find(root(), target);
    }

    private View find(View view, String target) {
        if (view == null || !view.isShown()) return null;
        if (target.startsWith("@") ? name(view).equals(target)
                : view instanceof TextView && target.contentEquals(((TextView) view).getText())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), target);
                if (found != null) return found;
            }
        }
        return null;
    }

    public ScreenDriver tap(String target) {
        View view = find(target);
        if (view == null) {
            out.println("not on screen: " + target);
            return this;
        }
        while (!view.isClickable() && view.getParent() instanceof View) view = (View) view.getParent();
        if (!view.isEnabled()) {
            out.println("not enabled: " + target);
            return this;
        }
        view.performClick();
        return settle(1000);
    }

    public ScreenDriver type(String target, String text) {
        View view = find(target);
        if (view instanceof EditText) ((EditText) view).setText(text);
        else out.println("no field: " + target);
        return settle(300);
    }

    /** From the landing screen (or the sign-in screen): signs in as a person would and waits for the main screen. */
    public ScreenDriver signIn(String user, String password) {
        if (find("@usernameEditText") == null) tap("Sign in");
        return type("@usernameEditText", user).type("@passwordEditText", password).tap("@continueButton").settle(4000);
    }

    public ScreenDriver back() {
        if (current() != null) current().onBackPressed();
        return settle(1000);
    }

    public void shot(String file) throws Exception {
        View view = root();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, view.getWidth()), Math.max(1, view.getHeight()), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        try (FileOutputStream stream = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
    }

    private static void sleep(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}
