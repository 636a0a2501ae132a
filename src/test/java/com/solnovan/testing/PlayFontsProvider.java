/*
 * install builds a package signed with the first certificate in the app's
 * font_provider_certificates resource, adds a provider entry for font_provider_authority to it,
 * and installs it in Robolectric's package manager. It then creates this provider with that entry.
 * query reads name, weight and italic from the first selection argument and looks up the matching
 * res/font resource. The id that resource yields fills both _id and file_id. openFile gets that id
 * back as the uri's last segment and copies the resource into a temp .ttf file.
 */
package com.solnovan.testing;

import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ProviderInfo;
import android.content.pm.Signature;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.util.Base64;

import com.solnovan.R;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.Map;

import static org.robolectric.Shadows.shadowOf;

/**
 * A stand-in for Play services' downloadable-fonts provider (the app's font_provider_authority in the
 * font_provider_package, signed with the font_provider_certificates). It answers a font query
 * ("name=Poppins&weight=700&...") with the font file the project holds for that family and weight
 * (res/font, e.g. poppins_bold), and serves the file by its uri; a family it lacks gets no row.
 */
public class PlayFontsProvider extends ContentProvider {
    /**
     * Only these three weights map. For example, weight=300 or a missing weight gets an empty
     * cursor.
     */
    private static final Map<String, String> WEIGHTS = Map.of("400", "regular", "500", "medium", "700", "bold");

    /** Puts the provider's package, with its signature, on the phone and the provider under its authority. */
    public static void install() {
        Application app = RuntimeEnvironment.getApplication();
        Resources res = app.getResources();
        TypedArray certs = res.obtainTypedArray(R.array.font_provider_certificates);
        // Item 0 of the typed array is itself a string-array resource id. The first string of that
        // array is Base64-decoded into the certificate bytes, so only one certificate is used.
        byte[] cert = Base64.decode(res.getStringArray(certs.getResourceId(0, 0))[0], Base64.DEFAULT);
        certs.recycle();
        PackageInfo pkg = new PackageInfo();
        pkg.packageName = app.getString(R.string.font_provider_package);
        pkg.applicationInfo = new ApplicationInfo();
        pkg.applicationInfo.packageName = pkg.packageName;
        // The package's signature is exactly the certificate bytes the app lists in its own
        // resources.
        pkg.signatures = new Signature[] {new Signature(cert)};
        ProviderInfo info = new ProviderInfo();
        info.authority = app.getString(R.string.font_provider_authority);
        info.packageName = pkg.packageName;
        info.name = PlayFontsProvider.class.getName();
        info.exported = true;
        info.applicationInfo = pkg.applicationInfo;
        pkg.providers = new ProviderInfo[] {info};
        // The package is installed before the provider is created, so its provider entry and
        // signature are already in the package manager.
        shadowOf(app.getPackageManager()).installPackage(pkg);
        Robolectric.buildContentProvider(PlayFontsProvider.class).create(info);
    }

    @Override public boolean onCreate() { return true; }

    @Override public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
        MatrixCursor cursor = new MatrixCursor(new String[] {"_id", "file_id", "font_ttc_index", "font_variation_settings", "font_weight", "font_italic", "result_code"});
        // Only args[0] is read, parsed as a query string; a null args array throws
        // NullPointerException.
        Uri query = Uri.parse("font://query?" + args[0]);
        String name = query.getQueryParameter("name"), weight = query.getQueryParameter("weight");
        boolean italic = "1".equals(query.getQueryParameter("italic"));
        // For name=Poppins, weight=700, italic=1 this looks up font "poppins_bold_italic". A
        // missing name, an unmapped weight, or an unknown resource leaves id at 0.
        int id = name == null || !WEIGHTS.containsKey(weight) ? 0 : getContext().getResources().getIdentifier(
                name.toLowerCase() + "_" + WEIGHTS.get(weight) + (italic ? "_italic" : ""), "font", getContext().getPackageName());
        // Only a found font gets a row: the resource id as both _id and file_id, TTC index 0, the
        // parsed weight, italic as 1 or 0, and result code 0.
        if (id != 0) cursor.addRow(new Object[] {id, id, 0, null, Integer.parseInt(weight), italic ? 1 : 0, 0});
        return cursor;
    }

    /** The font file of content://AUTHORITY/file/ID (ID: the font's resource), copied out of the app's resources. */
    @Override public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        // The last segment must be an integer resource id, or NumberFormatException is thrown.
        int id = Integer.parseInt(uri.getLastPathSegment());
        // The file is named after the resource entry, for example poppins_bold.ttf in the temp
        // dir, and is rewritten on each open.
        File file = new File(System.getProperty("java.io.tmpdir"), getContext().getResources().getResourceEntryName(id) + ".ttf");
        try (InputStream in = getContext().getResources().openRawResource(id)) {
            Files.copy(in, file.toPath(), StandardCopyOption.REPLACE_EXISTING);
        } catch (IOException e) {
            // The IOException is rethrown as FileNotFoundException, the only checked exception
            // openFile may throw.
            throw new FileNotFoundException(e.toString());
        }
        // The mode is ignored; the copy is always opened read-only.
        return ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY);
    }

    @Override public String getType(Uri uri) { return "font/ttf"; }
    @Override public Uri insert(Uri uri, ContentValues values) { return null; }
    @Override public int delete(Uri uri, String selection, String[] args) { return 0; }
    @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
}
