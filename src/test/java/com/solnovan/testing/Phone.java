package com.solnovan.testing;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ClipData;
import android.content.ContentProvider;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.service.notification.StatusBarNotification;

import androidx.core.content.FileProvider;

import com.google.firebase.FirebaseApp;
import com.google.firebase.messaging.RemoteMessage;
import com.solnovan.notification.WeShopFirebaseMessagingService;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowActivity.PermissionsRequest;
import org.robolectric.shadows.ShadowBitmapFactory;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.PrintStream;
import java.lang.reflect.AccessibleObject;
import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.net.URLConnection;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import javax.imageio.ImageIO;

import static org.robolectric.Shadows.shadowOf;

/**
 * What the phone and other apps hand the app in ./start: the gallery's or camera's answer (pick), the permission
 * prompt's (grant, deny), a tapped link (open), a launcher shortcut, an image shared in, a push message and its
 * notification, the push token Play services registered, and a new tap on the launcher icon (relaunch).
 */
public class Phone {
    /** The token Firebase's store holds once Play services has registered the app with Firebase Cloud Messaging. */
    public static final String PUSH_TOKEN = "phone-push-token-1";
    private final ScreenDriver driver;
    private final PrintStream out;
    private final List<IntentForResult> outside = new ArrayList<>();
    private PermissionsRequest answered;

    public Phone(ScreenDriver driver, PrintStream out) {
        this.driver = driver;
        this.out = out;
        Context app = RuntimeEnvironment.getApplication();
        // the manifest's file provider, where the camera writes and a shared image is copied
        Robolectric.buildContentProvider(FileProvider.class).create(app.getPackageManager()
                .resolveContentProvider(app.getPackageName() + ".fileprovider", PackageManager.GET_META_DATA));
        try {
            Class<?> metadata = Class.forName("com.google.firebase.messaging.Metadata");
            Method sender = metadata.getDeclaredMethod("getDefaultSenderId", FirebaseApp.class);
            Method version = metadata.getDeclaredMethod("getAppVersionCode");
            Constructor<?> newMetadata = metadata.getDeclaredConstructor(Context.class);
            Class<?> store = Class.forName("com.google.firebase.messaging.Store");
            Constructor<?> newStore = store.getDeclaredConstructor(Context.class);
            Method save = store.getDeclaredMethod("saveToken", String.class, String.class, String.class, String.class);
            for (AccessibleObject o : new AccessibleObject[] {sender, version, newMetadata, newStore, save}) {
                o.setAccessible(true);
            }
            save.invoke(newStore.newInstance(app), "", sender.invoke(null, FirebaseApp.getInstance()), PUSH_TOKEN,
                    version.invoke(newMetadata.newInstance(app)));
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot hand Firebase its push token", e);
        }
    }

    /** The gallery's or camera's answer to the app's last request outside it: FILE as the picked or taken image or video. */
    public void pick(String path) throws IOException {
        File file = existing(path);
        IntentForResult next;
        int older = outside.size(); // Robolectric hands the newest request first: each one after it is older, so goes before it
        while ((next = shadowOf(driver.current()).getNextStartedActivityForResult()) != null) {
            if (!inApp(next.intent) && !PackageManager.ACTION_REQUEST_PERMISSIONS.equals(next.intent.getAction())) outside.add(older, next);
        }
        if (outside.isEmpty()) {
            out.println("nothing asks for a pick");
            return;
        }
        IntentForResult asked = outside.remove(outside.size() - 1);
        Intent result;
        if (MediaStore.ACTION_IMAGE_CAPTURE.equals(asked.intent.getAction()) || MediaStore.ACTION_VIDEO_CAPTURE.equals(asked.intent.getAction())) {
            Uri output = asked.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
            try (OutputStream stream = RuntimeEnvironment.getApplication().getContentResolver().openOutputStream(output)) {
                Files.copy(file.toPath(), stream);
            }
            hint(output, file);
            result = null;
        } else {
            result = new Intent().setData(Gallery.serve(file));
        }
        out.println("picked for: " + asked.intent.getAction());
        shadowOf(driver.current()).receiveResult(asked.intent, Activity.RESULT_OK, result);
        driver.settle(3000);
    }

    /** The person's answer to the permission prompt the app showed last. */
    public void permission(boolean grant) {
        PermissionsRequest asked = shadowOf(driver.current()).getLastRequestedPermission();
        if (asked == null || asked == answered) {
            out.println("no permission prompt");
            return;
        }
        answered = asked;
        int[] results = new int[asked.requestedPermissions.length];
        if (grant) {
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(asked.requestedPermissions);
        } else {
            shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(asked.requestedPermissions);
            Arrays.fill(results, PackageManager.PERMISSION_DENIED);
        }
        out.println((grant ? "granted: " : "denied: ") + String.join(", ", asked.requestedPermissions));
        driver.current().onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, results);
        driver.settle(2000);
    }

    /** A tapped link: the VIEW intent, resolved by the phone through the manifest's filters. */
    public void open(String url) {
        start(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    /** The launcher's shortcut N (from 1, by rank); without N, lists them. */
    public void shortcut(String n) {
        List<ShortcutInfo> shortcuts = new ArrayList<>(RuntimeEnvironment.getApplication().getSystemService(ShortcutManager.class).getDynamicShortcuts());
        shortcuts.sort(Comparator.comparingInt(ShortcutInfo::getRank));
        if (n == null) {
            for (int i = 0; i < shortcuts.size(); i++) out.println("  " + (i + 1) + " " + shortcuts.get(i).getShortLabel());
            return;
        }
        // the launcher starts the shortcut's intents as one back stack, the last on top (the driver opens one start at a time)
        for (Intent intent : shortcuts.get(Integer.parseInt(n) - 1).getIntents()) {
            RuntimeEnvironment.getApplication().startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            driver.settle(0);
        }
        driver.settle(3000);
    }

    /** Another app shares FILE into the app (ACTION_SEND with the file's content uri). */
    public void share(String path) throws IOException {
        File file = existing(path);
        Uri uri = Gallery.serve(file);
        Intent send = new Intent(Intent.ACTION_SEND).setType(Gallery.type(file)).putExtra(Intent.EXTRA_STREAM, uri);
        send.setClipData(ClipData.newRawUri(null, uri));
        send.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        start(send);
    }

    /** A data message from Firebase Cloud Messaging, to the app's messaging service: "KEY=VALUE KEY=VALUE ...", a value may hold spaces. */
    public void push(String pairs) {
        RemoteMessage.Builder message = new RemoteMessage.Builder(RuntimeEnvironment.getApplication().getPackageName());
        for (String pair : pairs.trim().split(" +(?=[\\w.-]+=)")) {
            int eq = pair.indexOf('=');
            if (eq > 0) message.addData(pair.substring(0, eq), pair.substring(eq + 1));
        }
        Robolectric.setupService(WeShopFirebaseMessagingService.class).onMessageReceived(message.build());
        driver.settle(1000);
    }

    /** Taps the latest notification in the shade. */
    public void notification() throws PendingIntent.CanceledException {
        List<StatusBarNotification> shown = Arrays.asList(((NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE)).getActiveNotifications());
        if (shown.isEmpty()) {
            out.println("no notification");
            return;
        }
        Notification n = Collections.max(shown, Comparator.comparingLong(StatusBarNotification::getPostTime)).getNotification();
        out.println("notification: " + n.extras.getCharSequence(Notification.EXTRA_TITLE) + " / " + n.extras.getCharSequence(Notification.EXTRA_TEXT));
        n.contentIntent.send();
        driver.settle(3000);
    }

    /** A new tap on the launcher icon; the app's storage stays. */
    public void relaunch() {
        Context app = RuntimeEnvironment.getApplication();
        start(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
    }

    private void start(Intent intent) {
        RuntimeEnvironment.getApplication().startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        driver.settle(3000);
    }

    private static boolean inApp(Intent intent) {
        if (intent.getComponent() != null) return true;
        Context app = RuntimeEnvironment.getApplication();
        ResolveInfo info = app.getPackageManager().resolveActivity(intent, 0);
        return info != null && info.activityInfo.packageName.equals(app.getPackageName());
    }

    private static File existing(String path) throws FileNotFoundException {
        File file = new File(path);
        if (!file.isFile()) throw new FileNotFoundException(path);
        return file;
    }

    /** Tells Robolectric's legacy bitmap decoding the image's size, which a phone reads from the file. */
    private static void hint(Uri uri, File file) throws IOException {
        BufferedImage image = ImageIO.read(file);
        if (image != null) ShadowBitmapFactory.provideWidthAndHeightHints(uri, image.getWidth(), image.getHeight());
    }

    /** The phone's media store decodes the image behind a uri (Robolectric's gives a blank 100×100 bitmap in native graphics). */
    @Implements(MediaStore.Images.Media.class)
    public static class MediaStoreImages {
        @Implementation
        protected static Bitmap getBitmap(ContentResolver resolver, Uri uri) throws IOException {
            try (InputStream input = resolver.openInputStream(uri)) {
                return BitmapFactory.decodeStream(input);
            }
        }
    }

    /** The phone's media store: serves the files handed to the app by content uri, with path, type and size. */
    public static class Gallery extends ContentProvider {
        private static final List<File> FILES = new ArrayList<>();

        static synchronized Uri serve(File file) throws IOException {
            if (FILES.isEmpty()) Robolectric.setupContentProvider(Gallery.class, "media");
            FILES.add(file.getAbsoluteFile());
            Uri uri = Uri.parse("content://media/external/" + (type(file).startsWith("video") ? "video" : "images") + "/media/" + FILES.size());
            hint(uri, file);
            return uri;
        }

        static String type(File file) {
            String type = URLConnection.guessContentTypeFromName(file.getName());
            return type != null ? type : file.getName().toLowerCase().endsWith(".mp4") ? "video/mp4" : "application/octet-stream";
        }

        private static synchronized File file(Uri uri) throws FileNotFoundException {
            try {
                return FILES.get(Integer.parseInt(uri.getLastPathSegment()) - 1);
            } catch (RuntimeException e) {
                throw new FileNotFoundException(String.valueOf(uri));
            }
        }

        @Override public boolean onCreate() { return true; }
        @Override public String getType(Uri uri) {
            try {
                return type(file(uri));
            } catch (FileNotFoundException e) {
                return null;
            }
        }
        @Override public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            File file;
            try {
                file = file(uri);
            } catch (FileNotFoundException e) {
                return null;
            }
            MatrixCursor cursor = new MatrixCursor(projection != null ? projection : new String[] {"_data", "mime_type", "_display_name", "_size"});
            Object[] row = new Object[cursor.getColumnCount()];
            for (int i = 0; i < row.length; i++) {
                String column = cursor.getColumnName(i);
                row[i] = column.equals("_data") ? file.getPath() : column.equals("mime_type") ? type(file)
                        : column.equals("_display_name") ? file.getName() : column.equals("_size") ? (Object) file.length() : null;
            }
            cursor.addRow(row);
            return cursor;
        }
        @Override public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
            return ParcelFileDescriptor.open(file(uri), ParcelFileDescriptor.MODE_READ_ONLY);
        }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String selection, String[] args) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
    }
}
