/*
 * Resolves media references (content uris, document uris, file uris or plain paths) to files,
 * copies content it cannot resolve into a temporary file, and deletes, sizes and locates files
 * under the app's private storage. Every app-owned path is built by generateWeRootPath under
 * filesDir, so createNewFile, the tmp copies made by mediaModelToFile and deleteTempDir all share
 * one root folder. mediaModelToFile records any copy in the model's tempFilePath, and
 * deleteMediaTempFile later reads that field to remove it. Deletion goes through the content
 * resolver or through a file path, depending on whether the url is a content provider url.
 */
package com.solnovan.util

import android.content.Context
import android.content.ContentUris
import android.database.Cursor
import android.net.Uri
import android.os.Environment
import android.provider.DocumentsContract
import android.provider.MediaStore
import android.provider.OpenableColumns
import android.text.TextUtils
import com.solnovan.R
import com.solnovan.model.ImageMediaModel
import com.solnovan.model.MediaModel
import com.solnovan.model.VideoMediaModel
import java.io.File
import java.io.FileOutputStream
import java.io.InputStream

object FileUtils {
    private val TAG: String = javaClass.name
    private const val CONTENT_SCHEME = "content"
    private const val FILE_SCHEME = "file"
    private const val PUBLIC_DOWNLOADS_DEFAULT_URI = "content://downloads/public_downloads"
    private const val EXTERNAL_DOCUMENTS_AUTHORITY = "com.android.externalstorage.documents"
    private const val DOWNLOAD_DOCUMENTS_AUTHORITY = "com.android.providers.downloads.documents"
    private const val MEDIA_DOCUMENTS_AUTHORITY = "com.android.providers.media.documents"
    private const val GOOGLE_PHOTOS_AUTHORITY = "com.google.android.apps.photos.content"

    private const val TYPE_PRIMARY = "primary"
    private const val TYPE_IMAGE = "image"
    private const val TYPE_VIDEO = "video"
    private const val TYPE_AUDIO = "audio"

    private const val RAW_PREFIX = "raw:"

    /**
     * Only the parent folders are created; the returned File points at fileName inside them, but
     * the file itself is not written.
     */
    internal fun createNewFile(context: Context?, fileName: String, subPath: String? = null): File {
        val root = generateWeRootPathFile(context, subPath)
        val file = File(root, fileName)
        root.mkdirs()
        return file
    }

    fun mediaModelToFile(context: Context?, media: MediaModel, copyToTemp: Boolean = true): File? {
        var file: File? = null

        // Plain paths are tried first; File only wraps the string and does not check that anything
        // exists there.
        if (!MediaUtil.isContentProviderUrl(media.localMediaUrl)
            && !media.localMediaUrl.isNullOrEmpty()) {
            file = MethodUtils.trySilent { File(media.localMediaUrl ?: "") }
        }

        if (file == null) {
            MethodUtils.trySilent {
                // When no plain path applies, the string is parsed as a uri and resolved through
                // the provider lookups in getAbsolutePathFromContentPath.
                file = uriToFile(context, UriUtils.parseSafely(media.localMediaUrl))
            }
            if (file == null && copyToTemp) {
                // Fall back to copying the content into a temporary file
                val stream = context?.contentResolver?.openInputStream(UriUtils.parseSafely(media.localMediaUrl))
                val folderPath = generateWeRootPathFile(context, "tmp")
                // The copy is named by the current time in milliseconds inside the tmp subfolder
                // of the root, which deleteTempDir removes as a whole.
                file = File(folderPath, System.currentTimeMillis().toString())
                Log.d("FileUtils", "Created file at path ${file?.absolutePath}")
                folderPath.mkdirs()
                // Recording the path lets deleteMediaTempFile remove this copy later; it is
                // cleared again below if the copy fails, so no stale path is left on the model.
                media.tempFilePath = file?.absolutePath
                try {
                    stream?.toFile(file!!.absolutePath)
                } catch (e: Exception) {
                    file?.delete()
                    media.tempFilePath = null
                    file = null
                }
            }
        }

        return file
    }

    // Copies the stream into the file; copy errors are printed and rethrown, both streams are closed afterwards
    fun InputStream.toFile(path: String) {
        val output = FileOutputStream(File(path))
        try {
            output.use {
                copyTo(it)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            throw e
        } finally {
            output.flush()
            output.close()
            close()
        }
    }

    /**
     * Relative paths are joined to filesDir; for example, with filesDir /data/x/files, "a/b.jpg"
     * becomes /data/x/files/a/b.jpg, while /data/x/files/a/b.jpg is returned unchanged.
     */
    private fun absolutePathToDevicePath(context: Context, path: String): String {
        val deviceRoot = context.applicationContext.filesDir.absolutePath
        if (!path.startsWith(deviceRoot)) {
            return "$deviceRoot/$path"
        }
        return path
    }

    internal fun deleteDir(file: File?): Boolean {
        Log.d(TAG, "Deleting dir at: ${file?.absolutePath}")
        // A null dir gives false; deleteRecursively returns true only when every entry was
        // removed.
        return file?.deleteRecursively() ?: false
    }

    fun deleteFile(context: Context, fileUrl: String?) {
        if (fileUrl.isNullOrEmpty()) {
            return
        }
        // Content provider urls are deleted through the resolver, and anything else is treated as
        // a path relative to or inside filesDir.
        if (MediaUtil.isContentProviderUrl(fileUrl)) {
            deleteFileByContentProvider(context, fileUrl)
        } else {
            deleteFileByPath(context, fileUrl)
        }
    }

    private fun deleteFileByContentProvider(context: Context, fileUrl: String) {
        MethodUtils.trySilent {
            context.contentResolver.delete(UriUtils.parseSafely(fileUrl), null, null)
        }
    }

    private fun deleteFileByPath(context: Context, fileUrl: String) {
        val devicePath = absolutePathToDevicePath(context, fileUrl)
        val file = File(devicePath)
        if (file.exists()) {
            if (!file.delete()) {
                Log.e(TAG, "Error. Could not delete file: ${file.absoluteFile}")
            }
        } else {
            Log.e(TAG, "Could not delete file, file doesn't exist: ${file.absoluteFile}")
        }
    }

    fun deleteMediaTempFile(context: Context?, mediaModel: MediaModel) {
        // Does nothing when no temp copy was recorded or when context is null.
        if (!mediaModel.tempFilePath.isNullOrEmpty()) {
            context?.let {
                deleteFile(it, mediaModel.tempFilePath)
            }
        }
    }

    fun deleteMediaTempStorageFiles(context: Context?, media: MediaModel) {
        if (context == null) return

        deleteMediaTempFile(context, media)
        // Images and pre-processed videos also have their local media removed, and a video
        // additionally loses its stored image; other media keep their localMediaUrl.
        if (media is ImageMediaModel || (media is VideoMediaModel && media.isPreProcessed())) {
            deleteFile(context, media.localMediaUrl)

            if (media is VideoMediaModel) {
                deleteFile(context, media.localStorageImageUrl)
            }
        }
    }

    fun deleteTempDir(context: Context?): Boolean {
        if (context == null) return false

        // generateWeRootPath yields a relative path, so it is prefixed with filesDir here; the
        // result matches the tmp folder used by mediaModelToFile.
        return deleteDir(File(absolutePathToDevicePath(context, generateWeRootPath(context, "tmp"))))
    }

    fun generateWeRootPathFile(context: Context?, subPath: String? = null): File {
        return File(context?.filesDir?.absolutePath, generateWeRootPath(context, subPath))
    }

    /**
     * Appends subPath after the base folder read from a string resource; for example, subPath
     * "tmp" gives "<base>/tmp", and null gives just the base.
     */
    private fun generateWeRootPath(context: Context?, subPath: String? = null): String {
        val path = StringBuilder(ResourcesUtils.getString(context, R.string.root_superstore_base))

        if (subPath != null) {
            path.append("/$subPath")
        }
        return path.toString()
    }

    fun getFileProviderAuthority(context: Context): String {
        // Joins the fixed package prefix with a suffix read from resources.
        return "com.solnovan${context.getString(R.string.file_provider_suffix)}"
    }

    fun getFileSize(context: Context?, uri: String): Long? {
        if (context == null) {
            return null
        }
        // The provider query is tried first; if it yields nothing, the string is treated as a
        // plain file path, and a missing path or a directory gives null.
        val fileSize = getFileSizeWithDescriptor(context, uri)
        return fileSize ?: getFileSizeWithFileObject(File(uri))
    }

    private fun getFileSizeWithDescriptor(context: Context, uri: String): Long? {
        var size: Long? = null
        MethodUtils.trySilent {
            context.contentResolver?.query(UriUtils.parseSafely(uri), null, null, null, null)?.use { returnCursor ->
                val sizeIndex: Int = returnCursor.getColumnIndex(OpenableColumns.SIZE)
                returnCursor.moveToFirst()
                size = returnCursor.getLong(sizeIndex)
                returnCursor.close()
            }
        }
        return size
    }

    private fun getFileSizeWithFileObject(file: File): Long? {
        return if (file.isFile && file.exists()) file.length() else null
    }

    fun uriToFile(context: Context?, uri: Uri?): File? {
        if (uri == null || context == null) {
            return null
        }

        // When nothing resolves, this yields null.
        return getAbsolutePathFromContentPath(context, uri)?.let { File(it) }
    }

    // Resolves document, content and file uris to a path on the device
    private fun getAbsolutePathFromContentPath(context: Context, uri: Uri): String? {
        when {
            DocumentsContract.isDocumentUri(context, uri) -> when {
                isExternalStorageDocument(uri) -> {
                    // For example, docId "primary:DCIM/a.jpg" splits into "primary" and
                    // "DCIM/a.jpg", giving the external storage directory followed by /DCIM/a.jpg;
                    // other volumes fall through to the final null.
                    val docId = uri.let { DocumentsContract.getDocumentId(it) }
                    val split = docId.split(":".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                    val type = split[0]
                    if (type.equals(TYPE_PRIMARY, ignoreCase = true)) {
                        return "${Environment.getExternalStorageDirectory()}/${split[1]}"
                    }
                }
                isDownloadsDocument(uri) -> {
                    val docId = uri.let { DocumentsContract.getDocumentId(it) }
                    return if (!TextUtils.isEmpty(docId)) {
                        when {
                            // A raw id already holds a path, so "raw:/storage/f.pdf" becomes
                            // "/storage/f.pdf".
                            docId.startsWith(RAW_PREFIX) -> docId.replace(RAW_PREFIX, "")
                            else -> {
                                try {
                                    // A numeric id such as "42" is appended to the public
                                    // downloads uri and looked up there; a non-numeric id gives
                                    // null.
                                    getDataColumn(context, ContentUris.withAppendedId(
                                        Uri.parse(PUBLIC_DOWNLOADS_DEFAULT_URI), docId.toLong()), null, null)
                                } catch (e: NumberFormatException) {
                                    null
                                }
                            }
                        }
                    } else {
                        null
                    }
                }
                isMediaDocument(uri) -> {
                    val docId = uri.let { DocumentsContract.getDocumentId(it) }
                    val split = docId.split(":".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()

                    // The prefix before the colon picks the media table, so "image:17" queries the
                    // images table for _id 17; an unknown prefix gives a null uri and therefore a
                    // null result.
                    val contentUri: Uri? = when (split[0]) {
                        TYPE_IMAGE -> MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                        TYPE_VIDEO -> MediaStore.Video.Media.EXTERNAL_CONTENT_URI
                        TYPE_AUDIO -> MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
                        else -> null
                    }
                    return getDataColumn(context, contentUri, "_id=?", arrayOf(split[1]))
                }
            }
            uri.scheme.equals(CONTENT_SCHEME, ignoreCase = true) -> {
                // For the photos authority, the last path segment is returned as the path without
                // any query.
                return if (isGooglePhotosDocument(uri)) {
                    uri.lastPathSegment
                } else getDataColumn(context, uri, null, null)
            }
            uri.scheme.equals(FILE_SCHEME, ignoreCase = true) -> return uri.path
            else -> return null
        }
        // Reached when an external storage document is not on the primary volume, or when a
        // document uri matches none of the known authorities.
        return null
    }

    /**
     * Queries only the _data column and returns its value from the first row, or null when the uri
     * is null or no row matches; the cursor is closed on every path.
     */
    private fun getDataColumn(context: Context, uri: Uri?, selection: String?, selectionArgs: Array<String>?): String? {
        if (uri == null) return null

        var cursor: Cursor? = null
        val columnName = "_data"
        val projection = arrayOf(columnName)

        try {
            cursor = context.contentResolver.query(uri, projection, selection, selectionArgs, null)

            if (cursor?.moveToFirst() == true) {
                // Throws if the provider returns no _data column.
                val index = cursor.getColumnIndexOrThrow(columnName)
                return cursor.getString(index)
            }
        } finally {
            cursor?.close()
        }

        return null
    }

    private fun isExternalStorageDocument(uri: Uri): Boolean =
        EXTERNAL_DOCUMENTS_AUTHORITY == uri.authority

    private fun isDownloadsDocument(uri: Uri): Boolean =
        DOWNLOAD_DOCUMENTS_AUTHORITY == uri.authority

    private fun isMediaDocument(uri: Uri): Boolean =
        MEDIA_DOCUMENTS_AUTHORITY == uri.authority

    private fun isGooglePhotosDocument(uri: Uri): Boolean =
        GOOGLE_PHOTOS_AUTHORITY == uri.authority
}
