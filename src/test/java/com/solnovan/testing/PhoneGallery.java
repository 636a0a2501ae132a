/*
 * Writes an all-black JPEG of the asked size to one temp file and registers this provider under
 * the given authority. It also tells Robolectric's bitmap decoder that size for the returned uri.
 * Every query returns one row describing that same file, whatever its uri or selection, and
 * openFile hands the file out read-only. Inserts, deletes and updates change nothing. Because the
 * path is static, a later register call overwrites the photo behind every uri registered earlier.
 */
package com.solnovan.testing;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowBitmapFactory;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;

import javax.imageio.ImageIO;

/** The phone's gallery: one JPEG photo by content uri, with its file path, type and size, as a media provider serves it. */
public class PhoneGallery extends ContentProvider {
    /**
     * One file shared by every authority and instance, so the last register call decides its size
     * and bytes.
     */
    private static final File PHOTO = new File(System.getProperty("java.io.tmpdir"), "gallery-photo.jpg");

    /** Puts a width×height photo in the gallery, serves it under this authority, and returns its content uri. */
    public static Uri register(String authority, int width, int height) throws IOException {
        // An RGB image, since JPEG keeps no alpha channel; its pixels start at zero, so the photo
        // is black.
        ImageIO.write(new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB), "jpg", PHOTO);
        Robolectric.setupContentProvider(PhoneGallery.class, authority);
        Uri uri = Uri.parse("content://" + authority + "/photo.jpg");
        // Bitmaps decoded from this uri under Robolectric report width×height.
        ShadowBitmapFactory.provideWidthAndHeightHints(uri, width, height);
        return uri;
    }

    @Override public boolean onCreate() { return true; }
    @Override public String getType(Uri uri) { return "image/jpeg"; }
    @Override public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
        // A null projection gets the four default columns. A projection of {"_size",
        // "orientation"} gives the row {file length, null}.
        MatrixCursor cursor = new MatrixCursor(projection != null ? projection : new String[] {"_data", "mime_type", "_display_name", "_size"});
        Object[] row = new Object[cursor.getColumnCount()];
        for (int i = 0; i < row.length; i++) {
            String column = cursor.getColumnName(i);
            // Any column not named here gets null.
            row[i] = column.equals("_data") ? PHOTO.getPath() : column.equals("mime_type") ? "image/jpeg"
                    : column.equals("_display_name") ? "photo.jpg" : column.equals("_size") ? (Object) PHOTO.length() : null;
        }
        cursor.addRow(row);
        return cursor;
    }
    @Override public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        // The requested mode is ignored, so even a write open gets a read-only descriptor.
        return ParcelFileDescriptor.open(PHOTO, ParcelFileDescriptor.MODE_READ_ONLY);
    }
    @Override public Uri insert(Uri uri, ContentValues values) { return null; }
    @Override public int delete(Uri uri, String selection, String[] args) { return 0; }
    @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
}
