package com.solnovan.testing;

import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.media.MediaCodecInfo.CodecCapabilities;
import android.media.MediaCodecInfo.CodecProfileLevel;
import android.media.MediaFormat;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.WindowManagerGlobal;
import android.view.inputmethod.EditorInfo;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import androidx.compose.ui.platform.ViewRootForTest;
import androidx.compose.ui.semantics.SemanticsActions;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsProperties;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.FileProvider;
import androidx.startup.InitializationProvider;
import androidx.viewpager.widget.ViewPager;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.provider.FirebaseInitProvider;
import com.squareup.picasso.PicassoProvider;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.config.ConfigurationRegistry;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.MediaCodecInfoBuilder;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaCodec;
import org.robolectric.shadows.ShadowMediaCodecList;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.FileOutputStream;
import java.io.PrintStream;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Deque;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

import static org.robolectric.Shadows.shadowOf;

/**
 * Plays the phone's part for the app under Robolectric: launches LauncherActivity through the
 * manifest, starts each activity the app asks for, finishes what the app finishes, and acts as the
 * person at the screen (show, tap, hold, type, key, scroll, swipe, back, wait, shot). Used by the tests and by ./start.
 */
public class ScreenDriver {
    private final Deque<ActivityController<? extends Activity>> stack = new ArrayDeque<>();
    private final PrintStream out;
    private int toastsShown;
    private Bitmap frame; // what the settling phone draws its frames on
    private EditText typedInto;

    public ScreenDriver(PrintStream out) {
        this.out = out;
    }

    public ScreenDriver start() {
        BackendServer.ensureStarted();
        startProviders();
        PlayFontsProvider.install();
        videoDecoder();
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

    /** The phone's H.264 video decoder: a pass-through one (its frames are the stream's bytes), as media players' own tests use. */
    private static void videoDecoder() {
        MediaFormat format = new MediaFormat();
        format.setString(MediaFormat.KEY_MIME, MediaFormat.MIMETYPE_VIDEO_AVC);
        CodecProfileLevel level = new CodecProfileLevel();
        level.profile = CodecProfileLevel.AVCProfileHigh;
        level.level = CodecProfileLevel.AVCLevel62;
        ShadowMediaCodecList.addCodec(MediaCodecInfoBuilder.newBuilder().setName("phone.video.avc").setCapabilities(MediaCodecInfoBuilder.CodecCapabilitiesBuilder
                .newBuilder().setMediaFormat(format).setIsEncoder(false).setProfileLevels(new CodecProfileLevel[] {level})
                .setColorFormats(new int[] {CodecCapabilities.COLOR_FormatYUV420Flexible}).build()).build());
        ShadowMediaCodec.addDecoder("phone.video.avc", new ShadowMediaCodec.CodecConfig(10_000, 10_000, (in, out) -> out.put(in)));
    }

    public Activity current() {
        return stack.isEmpty() ? null : stack.peek().get();
    }

    /** Runs the main looper and the app's background work until the screen is still for a while. */
    public ScreenDriver settle(long millis) {
        long end = System.currentTimeMillis() + millis;
        do {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            if (root() != null) computeScroll(root());
            if (root() != null && ConfigurationRegistry.get(GraphicsMode.Mode.class) == GraphicsMode.Mode.NATIVE) drawFrame(root());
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

    /** What drawing a frame does on a phone: a picture fading in (Fresco's) goes on fading in. */
    private void drawFrame(View view) {
        if (frame == null || frame.getWidth() != Math.max(1, view.getWidth()) || frame.getHeight() != Math.max(1, view.getHeight())) {
            frame = Bitmap.createBitmap(Math.max(1, view.getWidth()), Math.max(1, view.getHeight()), Bitmap.Config.ARGB_8888);
        }
        view.draw(new Canvas(frame));
    }

    /** What drawing a frame does on a phone: a pager (or list) moving smoothly to its place goes on moving. */
    private static void computeScroll(View view) {
        view.computeScroll();
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) computeScroll(((ViewGroup) view).getChildAt(i));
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
            if (ConfigurationRegistry.get(GraphicsMode.Mode.class) == GraphicsMode.Mode.NATIVE) { // the window manager shows the started activity's window
                current().getWindow().getDecorView().getViewRootImpl().dispatchAppVisibility(true); // (not in legacy graphics, where a drawn scroll bar's fade never ends)
            }
        } catch (ClassNotFoundException e) {
            out.println("no such activity: " + component.getClassName());
        }
    }

    private View root() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) return dialog.getWindow().getDecorView();
        return current() == null ? null : current().getWindow().getDecorView();
    }

    /** The popups open over the screen or dialog (a dropdown's or a suggestion popup's list), newest first, then it. */
    private List<View> windows() {
        List<View> windows = new ArrayList<>();
        if (root() == null) return windows;
        for (View view : ReflectionHelpers.<List<View>>getField(WindowManagerGlobal.getInstance(), "mViews")) {
            if (view.isShown() && view.getLayoutParams() instanceof WindowManager.LayoutParams
                    && ((WindowManager.LayoutParams) view.getLayoutParams()).token == root().getWindowToken()) windows.add(0, view);
        }
        windows.add(root());
        return windows;
    }

    public void show() {
        out.println("activity: " + (current() == null ? "none" : current().getClass().getName()));
        if (ShadowToast.shownToastCount() > toastsShown) out.println("toast: \"" + ShadowToast.getTextOfLatestToast() + "\"");
        toastsShown = ShadowToast.shownToastCount();
        List<View> windows = windows();
        for (int i = windows.size() - 1; i >= 0; i--) {
            if (i < windows.size() - 1) out.println("  popup:");
            print(windows.get(i));
        }
    }

    private void print(View view) {
        if (!view.isShown()) return;
        String text = view instanceof TextView ? String.valueOf(((TextView) view).getText()) : null;
        if (view.getId() != View.NO_ID || (text != null && !text.isEmpty()) || view instanceof CompoundButton || view instanceof EditText) {
            out.println("  " + name(view) + " " + view.getClass().getSimpleName() + (text != null ? " \"" + text + "\"" : "")
                    + (view instanceof CompoundButton ? (((CompoundButton) view).isChecked() ? " [x]" : " [ ]") : "")
                    + (view instanceof EditText && ((EditText) view).getHint() != null ? " hint \"" + ((EditText) view).getHint() + "\"" : ""));
        }
        if (view instanceof ViewRootForTest) print(((ViewRootForTest) view).getSemanticsOwner().getUnmergedRootSemanticsNode(), null);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) print(((ViewGroup) view).getChildAt(i));
        }
    }

    /** Prints a Compose element's texts (without TARGET), or returns the first element showing TARGET. */
    private SemanticsNode print(SemanticsNode node, String target) {
        List<?> texts = node.getConfig().getOrElseNullable(SemanticsProperties.INSTANCE.getText(), () -> null);
        for (Object text : texts == null ? List.of() : texts) {
            if (target == null) out.println("  - Text \"" + text + "\"");
            else if (target.trim().equals(text.toString().trim())) return node;
        }
        for (SemanticsNode child : node.getChildren()) {
            SemanticsNode found = print(child, target);
            if (found != null) return found;
        }
        return null;
    }

    private static String name(View view) {
        try {
            return "@" + view.getResources().getResourceEntryName(view.getId());
        } catch (RuntimeException e) {
            return "-";
        }
    }

    /**
     * A view by "@id" or by its shown text (an "@..." no view has as id is read as text; a clickable span's text, a
     * field's hint count as shown text). "TARGET N", where TARGET alone is on screen, is its N-th match.
     */
    public View find(String target) {
        List<View> found = all(target);
        int space = target.lastIndexOf(' ');
        if (!found.isEmpty() || space < 1 || !target.substring(space + 1).matches("[1-9][0-9]*")) return found.isEmpty() ? null : found.get(0);
        int number = Integer.parseInt(target.substring(space + 1));
        found = all(target.substring(0, space));
        return found.size() < number ? null : found.get(number - 1);
    }

    private List<View> all(String target) {
        List<Predicate<View>> tests = List.of(v -> target.startsWith("@") && name(v).equals(target),
                v -> v instanceof TextView && target.contentEquals(((TextView) v).getText()), v -> span(v, target) != null,
                v -> v instanceof EditText && target.equals(String.valueOf(((EditText) v).getHint())));
        List<View> found = new ArrayList<>();
        for (int i = 0; i < tests.size() && found.isEmpty(); i++) {
            for (View window : windows()) collect(window, tests.get(i), found);
        }
        // what is on screen first (a pager's or calendar's page beside it is laid out too)
        found.sort(Comparator.comparing(v -> !v.getGlobalVisibleRect(new Rect())));
        return found;
    }

    private static void collect(View view, Predicate<View> test, List<View> found) {
        if (view == null || !view.isShown()) return;
        if (test.test(view)) found.add(view);
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), test, found);
    }

    /** The clickable span a touch on TARGET's middle hits, in a text that shows more than TARGET. */
    private static ClickableSpan span(View view, String target) {
        if (!(view instanceof TextView) || !(((TextView) view).getText() instanceof Spanned) || target.isEmpty()) return null;
        Spanned text = (Spanned) ((TextView) view).getText();
        int at = text.toString().indexOf(target) + target.length() / 2;
        if (at < target.length() / 2 || target.contentEquals(text)) return null;
        ClickableSpan[] spans = text.getSpans(at, at + 1, ClickableSpan.class);
        return spans.length == 0 ? null : spans[0];
    }

    /** Clicks the view (or a link inside a text, or an item of a list such as a calendar's day) as a finger's touch would. */
    public ScreenDriver tap(String target) {
        View view = find(target);
        if (view == null && compose(target)) return settle(1000);
        if (view == null) {
            out.println("not on screen: " + target);
            return this;
        }
        ClickableSpan span = span(view, target) != null ? span(view, target) : span(view, target.replaceFirst(" [1-9][0-9]*$", ""));
        if (span != null) {
            span.onClick(view);
            return settle(1000);
        }
        // A touch on a text field's box lands on its field.
        if (view instanceof TextInputLayout && ((TextInputLayout) view).getEditText() != null) view = ((TextInputLayout) view).getEditText();
        while (!view.isClickable() && view.getParent() instanceof View && !(view.getParent() instanceof AdapterView)) view = (View) view.getParent();
        if (!view.isEnabled()) {
            out.println("not enabled: " + target);
            return this;
        }
        if (!view.isClickable() && view.getParent() instanceof AdapterView) {
            AdapterView<?> list = (AdapterView<?>) view.getParent();
            list.performItemClick(view, list.getPositionForView(view), list.getItemIdAtPosition(list.getPositionForView(view)));
        } else view.performClick();
        return settle(1000);
    }

    /** A touch on the Compose element showing TARGET: its click action, or its nearest clickable parent's. */
    private boolean compose(String target) {
        List<View> hosts = new ArrayList<>();
        for (View window : windows()) collect(window, v -> v instanceof ViewRootForTest, hosts);
        for (View host : hosts) {
            SemanticsNode node = print(((ViewRootForTest) host).getSemanticsOwner().getUnmergedRootSemanticsNode(), target);
            while (node != null && !node.getConfig().contains(SemanticsActions.INSTANCE.getOnClick())) node = node.getParent();
            if (node != null) {
                node.getConfig().get(SemanticsActions.INSTANCE.getOnClick()).getAction().invoke();
                return true;
            }
        }
        return false;
    }

    /** A long press. */
    public ScreenDriver hold(String target) {
        View view = find(target);
        if (view == null) {
            out.println("not on screen: " + target);
            return this;
        }
        while (!view.isLongClickable() && view.getParent() instanceof View) view = (View) view.getParent();
        view.performLongClick();
        return settle(1000);
    }

    /**
     * Types TEXT at the focused field's cursor, over its selection, and leaves the cursor after it, as a keyboard does. A
     * named field (or the field inside the view, or a code view's boxes one character each) is touched and its text selected first.
     */
    public ScreenDriver type(String target, String text) {
        List<View> fields = new ArrayList<>();
        collect(target == null ? (root() == null ? null : root().findFocus()) : find(target), v -> v instanceof EditText, fields);
        if (fields.isEmpty()) out.println("no field: " + (target == null ? "focused" : target));
        for (int i = 0; i < fields.size() && (fields.size() == 1 || i < text.length()); i++) {
            typedInto = (EditText) fields.get(i);
            if (target != null && fields.size() == 1) typedInto.requestFocus();
            if (target != null) typedInto.selectAll();
            int start = Math.min(typedInto.getSelectionStart(), typedInto.getSelectionEnd()), end = Math.max(typedInto.getSelectionStart(), typedInto.getSelectionEnd());
            if (start < 0) start = end = typedInto.length(); // no cursor yet: at the end
            String typed = fields.size() == 1 ? text : text.substring(i, i + 1);
            typedInto.getText().replace(start, end, typed);
            typedInto.setSelection(Math.min(start + typed.length(), typedInto.length()));
        }
        return settle(300);
    }

    /** ./start's "type @id TEXT", "type \"hint\" TEXT" or "type TEXT" (into the focused field). */
    public ScreenDriver type(String line) {
        int end = line.indexOf('"', 1);
        if (line.startsWith("\"") && end > 0) return type(line.substring(1, end), line.substring(end + 1).replaceFirst("^ ", ""));
        if (!line.startsWith("@")) return type(null, line);
        return type(line.split(" ", 2)[0], line.contains(" ") ? line.split(" ", 2)[1] : "");
    }

    /** The keyboard's action key (search, done, go, next, send; enter: the field's own action, or a new line), on the field typed into last or else the focused one. */
    public ScreenDriver key(String name) {
        View field = typedInto != null && typedInto.isShown() ? typedInto : root() == null ? null : root().findFocus();
        if (!(field instanceof TextView)) {
            out.println("no field");
            return this;
        }
        int action = name.equals("enter") ? ((TextView) field).getImeOptions() & EditorInfo.IME_MASK_ACTION
                : List.of("go", "search", "send", "next", "done").indexOf(name) + EditorInfo.IME_ACTION_GO;
        if (action >= EditorInfo.IME_ACTION_GO) ((TextView) field).onEditorAction(action);
        else if (name.equals("enter")) {
            field.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
            field.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
        } else out.println("keys: search, done, go, next, send, enter");
        return settle(1000);
    }

    /** "[@id] [down|up]": moves the named (or the first on-screen) scrollable view by its height, as a swipe would. */
    public ScreenDriver scroll(String args) {
        int by = args.endsWith("up") ? -1 : 1;
        View view = scrollable(args.startsWith("@") ? find(args.split(" ")[0]) : root(), v -> v.canScrollVertically(by));
        if (view == null) out.println("nothing to scroll " + (by > 0 ? "down" : "up"));
        else if (view instanceof AbsListView) ((AbsListView) view).scrollListBy(by * view.getHeight());
        else view.scrollBy(0, by * view.getHeight());
        return settle(1000);
    }

    /** "[@id] left|right": a sideways swipe on a pager or row; left brings in what is to the right. "[@id] up|down": drags a bottom sheet open or down to its peek. */
    public ScreenDriver swipe(String args) {
        if (args.endsWith("up") || args.endsWith("down")) {
            View sheet = scrollable(args.startsWith("@") ? find(args.split(" ")[0]) : root(), v -> v.getLayoutParams() instanceof CoordinatorLayout.LayoutParams
                    && ((CoordinatorLayout.LayoutParams) v.getLayoutParams()).getBehavior() instanceof BottomSheetBehavior);
            if (sheet == null) out.println("no sheet to drag");
            else BottomSheetBehavior.from(sheet).setState(args.endsWith("up") ? BottomSheetBehavior.STATE_EXPANDED : BottomSheetBehavior.STATE_COLLAPSED);
            return settle(1000);
        }
        int by = args.endsWith("right") ? -1 : 1;
        View view = scrollable(args.startsWith("@") ? find(args.split(" ")[0]) : root(), v -> v.canScrollHorizontally(by));
        if (view == null) out.println("nothing to swipe " + (by > 0 ? "left" : "right"));
        else if (view instanceof ViewPager) ((ViewPager) view).setCurrentItem(((ViewPager) view).getCurrentItem() + by, false);
        else if (view instanceof ViewPager2) ((ViewPager2) view).setCurrentItem(((ViewPager2) view).getCurrentItem() + by, false);
        else view.scrollBy(by * view.getWidth(), 0);
        return settle(1000);
    }

    /** The first view at or under VIEW that is on screen and can move. */
    private static View scrollable(View view, Predicate<View> canMove) {
        if (view == null || !view.isShown() || !view.getGlobalVisibleRect(new Rect())) return null;
        if (canMove.test(view)) return view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = scrollable(((ViewGroup) view).getChildAt(i), canMove);
            if (found != null) return found;
        }
        return null;
    }

    /** From the landing screen (or the sign-in screen): signs in as a person would and waits for the main screen. */
    public ScreenDriver signIn(String user, String password) {
        if (find("@usernameEditText") == null) tap("Sign in");
        return type("@usernameEditText", user).type("@passwordEditText", password).tap("@continueButton").settle(4000);
    }

    /** The back key: to the dialog (or bottom sheet) open over the screen, else to the screen. */
    public ScreenDriver back() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) dialog.onBackPressed();
        else if (current() != null) current().onBackPressed();
        return settle(1000);
    }

    public void shot(String file) throws Exception {
        View view = root();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, view.getWidth()), Math.max(1, view.getHeight()), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        view.draw(canvas);
        int[] at = new int[2], rootAt = new int[2];
        view.getLocationOnScreen(rootAt);
        List<View> windows = windows();
        for (int i = windows.size() - 2; i >= 0; i--) { // the popups over it, oldest first
            View popup = windows.get(i);
            popup.getLocationOnScreen(at);
            canvas.save();
            canvas.translate(at[0] - rootAt[0], at[1] - rootAt[1]);
            popup.draw(canvas);
            canvas.restore();
        }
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
